/*
 * Single-value marker that runSuspended passes through unchanged when the upstream flow returns
 * it.
 */
package unnamed;

public enum SuspendState {
  COROUTINE_SUSPENDED
}
