/*
 * Holds only an integer kind tag; nothing here reads a clock.
 */
package unnamed;

/** The wall clock. */
public final class TimeSource {
  public final int kind;

  public TimeSource(int kind) {
    this.kind = kind;
  }
}
