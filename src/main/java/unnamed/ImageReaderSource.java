/*
 * Abstracts a camera image reader: acquire images, read its format and size, get its surface,
 * register for new images, and trim or close it.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** A source of camera images, read from its surface. */
public interface ImageReaderSource extends ClosableResource {
  CameraImage acquireNextImage();

  CameraImage acquireLatestImage();

  int getMaxImages();

  int getImageFormat();

  int getWidth();

  int getHeight();

  Surface getSurface();

  void release();

  void addListener(CameraImageListener listener, Executor executor);
}
