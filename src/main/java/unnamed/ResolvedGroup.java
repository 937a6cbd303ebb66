/*
 * Successful resolution outcome that holds the chosen features inside a KindedAction.
 */
package unnamed;

public final class ResolvedGroup implements ResolutionResult {
  public final KindedAction features;

  public ResolvedGroup(KindedAction features) {
    this.features = features;
  }
}
