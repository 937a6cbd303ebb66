/*
 * Waits for one request code among the results that ActivityBindingImpl fans out. On a match it
 * drops itself from the ActivityBindingImpl held as the bridge's delegate before calling back, so
 * it does not see that code again.
 */
package unnamed;

import android.content.Intent;

/** Hands the result for one request code to its callback, once. */
public final class ActivityResultHandler {
  public final PluginBridge bridge;
  public final int requestCode;
  public final FileResultCallback callback;

  public ActivityResultHandler(PluginBridge bridge, int requestCode, FileResultCallback callback) {
    this.bridge = bridge;
    this.requestCode = requestCode;
    this.callback = callback;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == this.requestCode) {
      ((ActivityBindingImpl) bridge.delegate).resultListeners.remove(this);
      callback.onResult(resultCode, data);
    }
  }
}
