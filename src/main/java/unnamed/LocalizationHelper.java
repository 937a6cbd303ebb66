/*
 * Holds a Context and parses locale tags into Locale objects.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class LocalizationHelper {
  public final Context context;

  public LocalizationHelper(Context context) {
    this.context = context;
  }

  // Tags come as "fr", "en-US", "en_US" or "zh-Hans-CN".
  public static Locale localeFromString(String tag) {
    // forLanguageTag reads only hyphens, so "en_US" becomes "en-US", which gives language en and
    // region US.
    return Locale.forLanguageTag(tag.replace('_', '-'));
  }
}
