/*
 * Returns a new insertion-ordered set with the set's elements first and then the list's, dropping
 * duplicates; the input set is left unchanged.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetUtils {
  public static LinkedHashSet plus(Set set, List list) {
    LinkedHashSet result = new LinkedHashSet(set);
    result.addAll(list);
    return result;
  }
}
