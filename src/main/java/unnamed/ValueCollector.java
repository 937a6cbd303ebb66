/*
 * Takes each emitted value together with a resume handle and returns an Object result.
 */
package unnamed;

public interface ValueCollector {
  Object emit(Object value, ResumeHandle completion);
}
