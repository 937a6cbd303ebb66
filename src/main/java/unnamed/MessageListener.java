/*
 * Called with each raw message on its channel and the reply used to answer it.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A channel's handler of binary messages. */
public interface MessageListener {
  void onMessage(ByteBuffer message, BinaryReply reply);
}
