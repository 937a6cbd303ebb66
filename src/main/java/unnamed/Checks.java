/*
 * Throws IllegalStateException with the given message when the required condition is false.
 */
package unnamed;

public final class Checks {
  public static void checkState(String message, boolean condition) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
