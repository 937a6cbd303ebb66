// Stand-in for Flutter's accessibility bridge (io.flutter.view.e). Field a is the root view;
// the events that g sends to a node, which the engine would deliver, are kept as [nodeId, type].
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

public final class e {
  public final View a;
  public final ArrayList<int[]> events = new ArrayList<>();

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

  public void g(int nodeId, int eventType) {
    events.add(new int[] {nodeId, eventType});
  }

  public void h(AccessibilityEvent event) {
    if (a.getParent() != null) {
      a.getParent().requestSendAccessibilityEvent(a, event);
    }
  }
}
