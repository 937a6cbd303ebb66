/*
 * Receives each decoded method call with the result object used to answer it.
 */
package unnamed;

/** A method channel's handler; every call on the channel reaches this method. */
public interface CallHandler {
  void handleProcessText(CallPair call, CallResult result);
}
