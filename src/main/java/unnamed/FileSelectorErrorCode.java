/*
 * The kinds of file selection error; only an illegal argument exists.
 */
package unnamed;

public enum FileSelectorErrorCode {
  ILLEGAL_ARGUMENT_EXCEPTION
}
