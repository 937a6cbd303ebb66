/*
 * Keeps a mutable list of quirk objects and looks one up by type. find returns the first entry in
 * list order that is an instance of the requested class, or null when none matches.
 */
package unnamed;

import java.util.ArrayList;

/** The quirks of this device. */
public final class QuirkRegistry {
  public final ArrayList<Object> quirks = new ArrayList<>();

  public <T> T find(Class<T> quirkClass) {
    for (Object quirk : quirks) {
      if (quirkClass.isInstance(quirk)) {
        return quirkClass.cast(quirk);
      }
    }
    return null;
  }
}
