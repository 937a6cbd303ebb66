/*
 * Single-method callback that receives one completion value as a plain Object.
 */
package unnamed;

public interface ReplyCallback {
  void onComplete(Object complete);
}
