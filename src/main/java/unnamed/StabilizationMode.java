/*
 * Stabilization settings; the tests expect OFF to need no use case and ON to need video capture.
 */
package unnamed;

public enum StabilizationMode {
  OFF,
  ON,
  PREVIEW
}
