/*
 * Holds one ImageMetadata in a final field so it can be passed along.
 */
package unnamed;

public final class InfoHolder {
  public final ImageMetadata metadata;

  public InfoHolder(ImageMetadata metadata) {
    this.metadata = metadata;
  }
}
