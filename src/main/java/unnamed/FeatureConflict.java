/*
 * Pairs a feature with the use case it requires, as FeatureGroupSupport reports it in its error
 * message.
 */
package unnamed;

public final class FeatureConflict {
  public final String requiredUsage;
  public final CameraFeature feature;

  public FeatureConflict(String requiredUsage, CameraFeature feature) {
    this.requiredUsage = requiredUsage;
    this.feature = feature;
  }
}
