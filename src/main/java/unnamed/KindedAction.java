/*
 * Answers method calls according to kind. Kind 25 handles "dispose" by disposing the platform view
 * whose Integer id is the argument and replying null; every other method or kind replies
 * notImplemented.
 */
package unnamed;

public final class KindedAction implements CallHandler {
  public final int kind;
  // Kind 25: the bridge whose platform views are disposed. Kind 1: a feature group's features.
  public final Object target;

  public KindedAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void handleProcessText(CallPair call, CallResult result) {
    switch (kind) {
      case 25:
        if ("dispose".equals(call.first)) {
          ((PluginBridge) target).disposePlatformView((Integer) call.second);
          result.success(null);
          return;
        }
        break;
      default:
        break;
    }
    result.notImplemented();
  }
}
