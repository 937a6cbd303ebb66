/*
 * An image from the camera, giving its size and its metadata.
 */
package unnamed;

public interface CameraImage {
  int getWidth();

  int getHeight();

  ImageMetadata getInfo();
}
