/*
 * Groups the required features with the use cases they are checked against. FeatureGroupSupport
 * reads useCases to find any feature whose use case is missing.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/** The features a group must have and the use cases it is resolved for. */
public final class FeatureQuery {
  public final Set<CameraFeature> requiredFeatures;
  public final List<CameraUseCase> useCases;

  public FeatureQuery(Set<CameraFeature> requiredFeatures, List<CameraUseCase> useCases) {
    this.requiredFeatures = requiredFeatures;
    this.useCases = useCases;
  }
}
