/*
 * Handles only SensitiveContent.setContentSensitivity. Its Integer argument is applied to the
 * bridge's delegate, which must be a View, and null is sent as the reply; any other method gets
 * notImplemented.
 */
package unnamed;

import android.view.View;

/** Kind 2: sets the content sensitivity of the view in the bridge's delegate. */
public final class KindedCallback implements CallHandler {
  public final int kind;
  public final PluginBridge bridge;

  public KindedCallback(int kind, PluginBridge bridge) {
    this.kind = kind;
    this.bridge = bridge;
  }

  @Override
  public void handleProcessText(CallPair call, CallResult result) {
    if ("SensitiveContent.setContentSensitivity".equals(call.first)) {
      ((View) bridge.delegate).setContentSensitivity((Integer) call.second);
      result.success(null);
    } else {
      result.notImplemented();
    }
  }
}
