/*
 * Camera use case whose kind is always IMAGE_CAPTURE.
 */
package unnamed;

public final class StillCaptureUseCase extends CameraUseCase {
  public StillCaptureUseCase() {
    super(UseCaseKind.IMAGE_CAPTURE);
  }
}
