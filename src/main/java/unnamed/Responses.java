/*
 * Immutable holder of one StatusCode; outside the package it can only be built through the static
 * of factory.
 */
package unnamed;

/** A response carrying a status. */
public final class Responses {
  public final StatusCode status;

  Responses(StatusCode status) {
    this.status = status;
  }

  public static Responses of(StatusCode status) {
    return new Responses(status);
  }
}
