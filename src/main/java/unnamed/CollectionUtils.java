/*
 * Returns a collection's size. A null collection throws NullPointerException.
 */
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
  public static int sizeOf(Collection collection) {
    return collection.size();
  }
}
