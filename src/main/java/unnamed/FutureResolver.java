/*
 * Receives a Completer with which to resolve a future, and returns an Object.
 */
package unnamed;

public interface FutureResolver {
  Object setFutureResult(Completer result);
}
