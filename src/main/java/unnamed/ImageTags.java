/*
 * A single-value enum, and images use EMPTY as their tags.
 */
package unnamed;

/** The tags carried with an image; images here carry none. */
public enum ImageTags {
  EMPTY
}
