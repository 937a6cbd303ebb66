/*
 * Kinds of camera use case; conflict checks join their names into text such as "PREVIEW or
 * VIDEO_CAPTURE".
 */
package unnamed;

public enum UseCaseKind {
  IMAGE_CAPTURE,
  PREVIEW,
  VIDEO_CAPTURE,
  IMAGE_ANALYSIS
}
