/*
 * Receives the int result code of a print job.
 */
package unnamed;

public interface PrinterCallback {
  void onResult(int result);
}
