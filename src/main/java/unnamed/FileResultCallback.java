/*
 * Receives the result code and the data of an Activity result.
 */
package unnamed;

import android.content.Intent;

public interface FileResultCallback {
  void onResult(int resultCode, Intent data);
}
