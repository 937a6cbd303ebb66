/*
 * A camera use case known only by its kind, which each subclass fixes.
 */
package unnamed;

/** A use case bound to the camera; video capture has no class of its own here. */
public class CameraUseCase {
  public final UseCaseKind kind;

  public CameraUseCase(UseCaseKind kind) {
    this.kind = kind;
  }
}
