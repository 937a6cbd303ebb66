/*
 * Gets a Cipher for a transformation either from a given Provider or from the installed ones. Both
 * paths throw the same checked exceptions for an unknown algorithm or padding.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CipherEngine {
  // A null provider leaves the choice to the installed providers.
  public Cipher getInstance(String transformation, Provider provider)
      throws NoSuchAlgorithmException, NoSuchPaddingException {
    return provider == null
        ? Cipher.getInstance(transformation)
        : Cipher.getInstance(transformation, provider);
  }
}
