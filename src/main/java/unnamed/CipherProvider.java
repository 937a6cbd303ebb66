/*
 * Yields a cipher object for a transformation, typed as Object so that callers cast it.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherProvider {
  Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
