/*
 * Tags a clock with an int kind and holds nothing else.
 */
package unnamed;

/** The elapsed-time clock. */
public final class ElapsedTimeSource {
  public final int kind;

  public ElapsedTimeSource(int kind) {
    this.kind = kind;
  }
}
