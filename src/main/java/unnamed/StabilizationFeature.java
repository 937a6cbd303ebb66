/*
 * Video-stabilization camera feature that also carries the requested StabilizationMode.
 */
package unnamed;

public final class StabilizationFeature extends CameraFeature {
  public final StabilizationMode mode;

  public StabilizationFeature(StabilizationMode mode) {
    super(FeatureType.VIDEO_STABILIZATION);
    this.mode = mode;
  }
}
