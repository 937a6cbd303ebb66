/*
 * Logs a fixed error line under the tag "Errors" and returns without throwing.
 */
package unnamed;

import android.util.Log;

/** Reports a case the code does not handle; callers go on after it. */
public final class Errors {
  public static void notSupported() {
    Log.e("Errors", "Not supported");
  }

  public static void unexpectedCase() {
    Log.e("Errors", "Unexpected case");
  }
}
