/*
 * Plain mutable fields for version, status, name and serial.
 */
package unnamed;

/** The caller's copy of the printer's device info. */
public final class PrinterInfo {
  public String version;
  public int status;
  public String name;
  public String serial;
}
