/*
 * Adapts android.media.ImageReader to ImageReaderSource by passing each call straight to the
 * reader and wrapping each acquired image as a ReaderImage.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageReaderWrapper implements ImageReaderSource {
  public final ImageReader reader;

  public ImageReaderWrapper(ImageReader reader) {
    this.reader = reader;
  }

  @Override
  public CameraImage acquireNextImage() {
    return wrap(reader.acquireNextImage());
  }

  @Override
  public CameraImage acquireLatestImage() {
    // Drops the older queued images and returns the newest one, whereas acquireNextImage takes the
    // oldest.
    return wrap(reader.acquireLatestImage());
  }

  /**
   * The acquire methods return null when the reader has no image ready, and that null is passed on
   * instead of being wrapped.
   */
  static CameraImage wrap(Image image) {
    return image == null ? null : new ReaderImage(image);
  }

  @Override
  public int getMaxImages() {
    return reader.getMaxImages();
  }

  @Override
  public int getImageFormat() {
    return reader.getImageFormat();
  }

  @Override
  public int getWidth() {
    return reader.getWidth();
  }

  @Override
  public int getHeight() {
    return reader.getHeight();
  }

  @Override
  public Surface getSurface() {
    return reader.getSurface();
  }

  @Override
  public void close() {
    reader.close();
  }

  // Frees the buffers that no image holds; the reader stays open.
  @Override
  public void release() {
    reader.discardFreeBuffers();
  }

  // The reader posts to the calling thread's looper, and the listener runs on the executor.
  @Override
  public void addListener(CameraImageListener listener, Executor executor) {
    // A null handler makes setOnImageAvailableListener throw on a thread with no Looper. Each
    // callback ignores the raw reader and passes this wrapper to the listener.
    reader.setOnImageAvailableListener(
        ignored -> executor.execute(() -> listener.onImageAvailable(this)), null);
  }
}
