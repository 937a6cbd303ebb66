/*
 * Receiver for a SQL call's outcome: either one success value or an error message with details.
 */
package unnamed;

public interface SqlResultSink {
  void sendSuccess(Object result);

  void sendError(String message, Object details);
}
