/*
 * An error from file selection, made of a FileSelectorErrorCode and a message.
 */
package unnamed;

public final class FileSelectorError {
  public final FileSelectorErrorCode code;
  public final String message;

  public FileSelectorError(FileSelectorErrorCode code, String message) {
    this.code = code;
    this.message = message;
  }
}
