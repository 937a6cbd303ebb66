/*
 * Callback contract for running one text action and for listing the available text actions.
 */
package unnamed;

import java.util.Map;

public interface ProcessTextHandler {
  void processTextAction(String actionId, String text, boolean isInternal, CallResult result);

  Map<String, String> queryTextActions();
}
