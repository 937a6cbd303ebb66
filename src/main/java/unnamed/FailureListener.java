/*
 * Receives, through closeOnError, the Throwable that ends an operation.
 */
package unnamed;

public interface FailureListener {
  void closeOnError(Throwable error);
}
