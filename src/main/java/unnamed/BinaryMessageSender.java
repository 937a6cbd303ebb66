/*
 * A PlatformMessenger that also sends binary messages on a channel, with or without a reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessageSender extends PlatformMessenger {
  void sendBinaryMessage(String channel, ByteBuffer message);

  void sendBinaryMessageWithReply(String channel, ByteBuffer message, BinaryReply callback);
}
