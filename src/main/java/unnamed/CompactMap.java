/*
 * A String-to-Integer HashMap created with a chosen initial capacity.
 */
package unnamed;

import java.util.HashMap;

public final class CompactMap extends HashMap<String, Integer> {
  public CompactMap(int capacity) {
    super(capacity);
  }
}
