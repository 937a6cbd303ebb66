/*
 * Reports whether a use case's kind is VIDEO_CAPTURE; a null argument throws NullPointerException.
 */
package unnamed;

public final class VideoUseCases {
  public static boolean isVideoCapture(CameraUseCase useCase) {
    return useCase.kind == UseCaseKind.VIDEO_CAPTURE;
  }
}
