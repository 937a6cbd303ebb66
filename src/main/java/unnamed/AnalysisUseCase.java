/*
 * A camera use case of kind IMAGE_ANALYSIS, with no state beyond its kind.
 */
package unnamed;

public final class AnalysisUseCase extends CameraUseCase {
  public AnalysisUseCase() {
    super(UseCaseKind.IMAGE_ANALYSIS);
  }
}
