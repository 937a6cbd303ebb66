/*
 * Singleton resolution outcome returned when the required feature set cannot be satisfied.
 */
package unnamed;

public enum UnsupportedGroup implements ResolutionResult {
  INSTANCE
}
