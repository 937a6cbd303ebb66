/*
 * Checks a feature group against the query's use cases. featureSet.target must be a Set of
 * CameraFeature, and the first conflict throws IllegalArgumentException naming the feature type
 * and the missing use case.
 */
package unnamed;

import java.util.Set;

public final class FeatureGroupSupport {
  /** Fails when a feature of the set needs a use case that the query does not bind. */
  public static void verify(CameraInfoState cameraInfo, FeatureQuery query, KindedAction featureSet) {
    for (CameraFeature feature : (Set<CameraFeature>) featureSet.target) {
      FeatureConflict conflict = PluginBridge.checkUseCaseConflict(feature, query.useCases);
      if (conflict != null) {
        throw new IllegalArgumentException(
            feature.getType() + " needs " + conflict.requiredUsage);
      }
    }
  }
}
