package unnamed;

/** The camera could not be reached while a feature group was checked. */
public final class CameraAccessFailure extends RuntimeException {
}
