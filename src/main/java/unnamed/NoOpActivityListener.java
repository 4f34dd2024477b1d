/*
 * ActivityListener whose onActivity ignores the given activity and returns at once.
 */
package unnamed;

import android.app.Activity;

public final class NoOpActivityListener implements ActivityListener {
  @Override
  public void onActivity(Activity activity) {
    // Does nothing.
  }
}
