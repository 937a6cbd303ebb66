/*
 * Wraps android.util.Log for the camera code and trims tags for older releases.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class CameraLog {
  public static void debug(String tag, String message) {
    Log.d(tagFor(tag), message);
  }

  // Before API 26, Log rejects tags longer than 23 characters.
  public static String tagFor(String tag) {
    // A 30-character tag on API 25 keeps only its first 23 characters.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tag.length() > 23 ? tag.substring(0, 23) : tag;
  }

  public static boolean isLoggable(int level, String tag) {
    return Log.isLoggable(tag, level);
  }
}
