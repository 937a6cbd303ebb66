/*
 * Holds the host Activity and the result handlers waiting on it, and fans each Activity result out
 * to every handler. A handler whose request code matches removes itself from resultListeners while
 * the walk is still running.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityBindingImpl implements ActivityBinding {
  public final Activity activity;
  public final List<ActivityResultHandler> resultListeners = new ArrayList<>();

  public ActivityBindingImpl(Activity activity) {
    this.activity = activity;
  }

  // The host Activity calls this with each result. Listeners may take themselves off, so a copy
  // is walked.
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    for (ActivityResultHandler listener : new ArrayList<>(resultListeners)) {
      listener.onActivityResult(requestCode, resultCode, data);
    }
  }
}
