/*
 * The MIME types and the file extensions for a file selection, kept as two separate lists.
 */
package unnamed;

import java.util.List;

public final class FileTypes {
  public final List<String> mimeTypes;
  public final List<String> extensions;

  public FileTypes(List<String> mimeTypes, List<String> extensions) {
    this.mimeTypes = mimeTypes;
    this.extensions = extensions;
  }
}
