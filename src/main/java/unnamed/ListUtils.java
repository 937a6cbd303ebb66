/*
 * Raw-typed list helpers that each return a new ArrayList and leave the input list unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListUtils {
  public static List plus(Object element, List list) {
    ArrayList result = new ArrayList(list);
    result.add(element);
    return result;
  }

  public static List distinct(List list) {
    // The LinkedHashSet keeps first occurrences in their order, so [b, a, b] gives [b, a].
    return new ArrayList(new LinkedHashSet(list));
  }

  public static List sorted(List list) {
    ArrayList result = new ArrayList(list);
    Collections.sort(result);
    return result;
  }
}
