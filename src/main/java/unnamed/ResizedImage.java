/*
 * Keeps the wrapped CameraImage only as a reference: every getter reads the Size or InfoHolder
 * given at construction, so the wrapped image's own dimensions and metadata never surface through
 * this class.
 */
package unnamed;

import android.util.Size;

/** An image with a size and info of its own in place of the wrapped image's. */
public final class ResizedImage implements CameraImage {
  public final CameraImage image;
  public final Size size;
  public final InfoHolder info;

  public ResizedImage(CameraImage image, Size size, InfoHolder info) {
    this.image = image;
    this.size = size;
    this.info = info;
  }

  @Override
  public int getWidth() {
    return size.getWidth();
  }

  @Override
  public int getHeight() {
    return size.getHeight();
  }

  @Override
  public ImageMetadata getInfo() {
    return info.metadata;
  }
}
