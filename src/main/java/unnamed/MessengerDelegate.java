/*
 * Maps each channel name to its handler and delivers each outgoing message synchronously, on the
 * caller's thread, to that channel's handler. It also holds one swappable KindedTask.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** Routes each channel's messages to the handler set for it. */
public final class MessengerDelegate {
  // Per channel, the handler and the task given with it.
  public final HashMap<String, CallPair> handlers = new HashMap<>();
  public KindedTask task;

  public void setMessageHandlerWithCallback(
      String channel, MessageListener handler, KindedTask callback) {
    // A null handler removes the channel, so later messages on it get a null reply.
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, new CallPair(handler, callback));
    }
  }

  public KindedTask replaceHandler(KindedTask handler) {
    // Swaps in the new task and returns the one it replaces, which is null the first time.
    KindedTask replaced = task;
    task = handler;
    return replaced;
  }

  // A channel with no handler replies null.
  public void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply callback) {
    // A null callback becomes a no-op reply, so both the handler path and the no-handler path can
    // always call reply.
    BinaryReply reply = callback != null ? callback : ignored -> { };
    CallPair entry = handlers.get(channel);
    if (entry == null) {
      reply.reply(null);
    } else {
      ((MessageListener) entry.first).onMessage(message, reply);
    }
  }
}
