/*
 * Common type for feature-group resolution outcomes such as ResolvedGroup and UnsupportedGroup.
 */
package unnamed;

public interface ResolutionResult {
}
