/*
 * The kinds of camera feature that a feature group can ask for.
 */
package unnamed;

public enum FeatureType {
  IMAGE_FORMAT,
  DYNAMIC_RANGE,
  FPS_RANGE,
  RECORDING_QUALITY,
  VIDEO_STABILIZATION
}
