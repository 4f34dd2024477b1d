package unnamed;

import android.content.Intent;

/**
 * Receives the results that BaseActivity.onActivityResult gets.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
