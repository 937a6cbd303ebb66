/*
 * Receives the decoded answer to a message as a plain Object.
 */
package unnamed;

public interface MessageReply {
  void reply(Object reply);
}
