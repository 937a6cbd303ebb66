/*
 * Holds the set of features a camera supports, which CameraFeature.isSupported reads.
 */
package unnamed;

import java.util.Set;

public final class CameraInfoState {
  public final Set<CameraFeature> supportedFeatures;

  public CameraInfoState(Set<CameraFeature> supportedFeatures) {
    this.supportedFeatures = supportedFeatures;
  }
}
