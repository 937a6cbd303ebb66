/*
 * A plain View that takes a pointer icon through PointerIconTarget. View's own setPointerIcon
 * satisfies that interface, so no override is needed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The view that Flutter draws into. */
public class HostView extends View implements PointerIconTarget {
  public HostView(Context context) {
    super(context);
  }
}
