/*
 * Lets a channel register its handler, alone or with a KindedTask, and lets a caller swap the
 * messenger's current KindedTask.
 */
package unnamed;

/** Where channels set their handlers; a BinaryMessageSender also sends on them. */
public interface PlatformMessenger {
  void setMessageHandler(String channel, MessageListener handler);

  void setMessageHandlerWithCallback(String channel, MessageListener handler, KindedTask callback);

  KindedTask replaceHandler(KindedTask handler);
}
