/*
 * Keeps one shared QuirkRegistry in a public static field, and current() returns whatever that
 * field holds at the time of the call.
 */
package unnamed;

/** Holds the device's quirk registry, which the camera pipeline fills as it loads quirks. */
public final class CameraQuirks {
  public static QuirkRegistry registry = new QuirkRegistry();

  public static QuirkRegistry current() {
    return registry;
  }
}
