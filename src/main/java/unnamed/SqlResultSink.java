package unnamed;

public interface SqlResultSink {
  void sendSuccess(Object it);

  void sendError(String it, Object details);
}
