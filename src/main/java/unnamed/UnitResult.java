/*
 * Single-value result that runSuspended gives for any upstream outcome other than the suspension
 * marker.
 */
package unnamed;

public enum UnitResult {
  INSTANCE
}
