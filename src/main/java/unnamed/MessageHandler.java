/*
 * Handles one accessibility message and answers through the given reply.
 */
package unnamed;

public interface MessageHandler {
  void handleAccessibilityMessage(Object message, MessageReply reply);
}
