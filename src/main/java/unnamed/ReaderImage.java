/*
 * Adapts an android.media.Image to CameraImage by reading width, height and timestamp straight
 * from the wrapped image on each call.
 */
package unnamed;

import android.media.Image;

/** An image that an android.media.ImageReader gave. */
public final class ReaderImage implements CameraImage {
  public final Image image;

  public ReaderImage(Image image) {
    this.image = image;
  }

  @Override
  public int getWidth() {
    return image.getWidth();
  }

  @Override
  public int getHeight() {
    return image.getHeight();
  }

  @Override
  public ImageMetadata getInfo() {
    // Every call builds a fresh ImageMetadata with a null first argument, the shared empty tags
    // and the image's current timestamp.
    return new ImageMetadata(null, ImageTags.EMPTY, image.getTimestamp());
  }
}
