/*
 * A camera use case of kind PREVIEW, with no state beyond its kind.
 */
package unnamed;

public final class PreviewUseCase extends CameraUseCase {
  public PreviewUseCase() {
    super(UseCaseKind.PREVIEW);
  }
}
