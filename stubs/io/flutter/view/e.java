// Stand-in for Flutter's accessibility bridge (io.flutter.view.e). Field a is the root view;
// semantics actions, which the engine would perform, are kept in actions as [nodeId, action].
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

public final class e {
  public final View a;
  public final ArrayList<int[]> actions = new ArrayList<>();

  public e(View rootView) {
    this.a = rootView;
  }

  // Obtains an event of the given type for one virtual node of the root view.
  public AccessibilityEvent d(int virtualViewId, int eventType) {
    AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
    event.setPackageName(a.getContext().getPackageName());
    event.setSource(a, virtualViewId);
    return event;
  }

  public void g(int nodeId, int action) {
    actions.add(new int[] {nodeId, action});
  }

  public void h(AccessibilityEvent event) {
    if (a.getParent() != null) {
      a.getParent().requestSendAccessibilityEvent(a, event);
    }
  }
}
