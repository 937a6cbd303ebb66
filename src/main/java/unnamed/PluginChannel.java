/*
 * Connects a channel name on the messenger to a CallHandler through the CallCodec. setHandler
 * registers a listener that decodes each incoming message into a CallPair and passes it to the
 * handler with a CallResult. That CallResult encodes success or error answers back into the reply.
 */
package unnamed;

/** A method channel: calls on its name are decoded and handed to its handler. */
public final class PluginChannel {
  public final PlatformMessenger messenger;
  public final String name;
  public final CallCodec codec;
  public final KindedTask taskQueue;
  public final int kind;

  public PluginChannel(
      PlatformMessenger messenger, String name, CallCodec codec, KindedTask taskQueue, int kind) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
    this.kind = kind;
  }

  public void setHandler(CallHandler handler) {
    // A message that is not a valid call makes decodeMethodCall throw IllegalArgumentException
    // before the handler is reached, so this listener sends no reply for it.
    messenger.setMessageHandlerWithCallback(
        name,
        (message, reply) -> handler.handleProcessText(codec.decodeMethodCall(message),
            new CallResult() {
              @Override
              public void success(Object result) {
                reply.reply(codec.encodeSuccess(result));
              }

              @Override
              public void error(String code, String message, Object details) {
                reply.reply(codec.encodeError(code, message, details));
              }

              // An empty reply tells the sender that no handler knows the method.
              @Override
              public void notImplemented() {
                reply.reply(null);
              }
            }),
        taskQueue);
  }
}
