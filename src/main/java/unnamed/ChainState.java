/*
 * Holds a chain's Completer in a mutable field, which is null until it is set.
 */
package unnamed;

public final class ChainState {
  public Completer completer;
}
