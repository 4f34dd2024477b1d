/*
 * Callback that gets a view and a WindowInsetsCompat and returns a WindowInsetsCompat.
 */
package unnamed;

import android.view.View;

public interface OnApplyWindowInsetsListener {
	WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
