/*
 * Wraps an int status; fromValue makes a new instance on every call, so compare value rather than
 * identity.
 */
package unnamed;

public final class StatusCode {
  public final int value;

  StatusCode(int value) {
    this.value = value;
  }

  public static StatusCode fromValue(int value) {
    return new StatusCode(value);
  }
}
