/*
 * Replies success(null) whatever the method name or arguments, so no call on its channel is ever
 * reported as not implemented.
 */
package unnamed;

/** Kind 14: the back-gesture channel's handler, which acknowledges every call. */
public final class KindedTask implements CallHandler {
  public final int kind;

  public KindedTask(int kind) {
    this.kind = kind;
  }

  @Override
  public void handleProcessText(CallPair call, CallResult result) {
    result.success(null);
  }
}
