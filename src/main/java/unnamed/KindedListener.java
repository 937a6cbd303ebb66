/*
 * Relays an image-available event to another listener and always names the stored bridge as the
 * source, so that listener sees the bridge, not the reader that fired.
 */
package unnamed;

/** Kind 3: tells the listener of a new image with the bridge as the reader. */
public final class KindedListener implements CameraImageListener {
  public final int kind;
  public final ImageReaderSource bridge;
  public final CameraImageListener listener;

  public KindedListener(int kind, ImageReaderSource bridge, CameraImageListener listener) {
    this.kind = kind;
    this.bridge = bridge;
    this.listener = listener;
  }

  @Override
  public void onImageAvailable(ImageReaderSource reader) {
    listener.onImageAvailable(bridge);
  }
}
