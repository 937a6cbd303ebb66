/*
 * Describes one selected file by path, MIME type, name, size and contents, with an error field for
 * a selection that failed.
 */
package unnamed;

public final class FileResponse {
  public final String path;
  public final String mimeType;
  public final String name;
  public final long size;
  public final byte[] bytes;
  public final FileSelectorError error;

  public FileResponse(
      String path, String mimeType, String name, long size, byte[] bytes, FileSelectorError error) {
    this.path = path;
    this.mimeType = mimeType;
    this.name = name;
    this.size = size;
    this.bytes = bytes;
    this.error = error;
  }
}
