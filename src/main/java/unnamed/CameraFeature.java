/*
 * Support means this very object is in the camera's supported set, since equals is not overridden.
 * The query plays no part.
 */
package unnamed;

/** One feature that a feature group may ask of the camera. */
public class CameraFeature {
  public final FeatureType type;

  public CameraFeature(FeatureType type) {
    this.type = type;
  }

  public FeatureType getType() {
    return type;
  }

  public boolean isSupported(CameraInfoState cameraInfo, FeatureQuery query) {
    return cameraInfo.supportedFeatures.contains(this);
  }
}
