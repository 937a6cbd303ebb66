/*
 * Told when a reader has a new image ready to acquire.
 */
package unnamed;

public interface CameraImageListener {
  void onImageAvailable(ImageReaderSource reader);
}
