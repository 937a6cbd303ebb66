/*
 * Source that feeds its values to a ValueCollector when it is run with a completion handle.
 */
package unnamed;

/** A flow of values, collected by suspending code. */
public interface ValueFlow {
  Object runSuspended(ValueCollector block, ResumeHandle completion);
}
