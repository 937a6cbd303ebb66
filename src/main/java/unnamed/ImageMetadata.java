/*
 * Carries an image's source, tags and timestamp, and getTimestamp returns the value given at
 * construction.
 */
package unnamed;

public final class ImageMetadata {
  public final Object source;
  public final ImageTags tags;
  public final long timestamp;

  public ImageMetadata(Object source, ImageTags tags, long timestamp) {
    this.source = source;
    this.tags = tags;
    this.timestamp = timestamp;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
