/*
 * Single shared listener that passes each click to ClickInvoker and ignores what it returns.
 */
package unnamed;

import android.view.View;

public final class ClickGuardListener implements View.OnClickListener {
    public static final ClickGuardListener INSTANCE = new ClickGuardListener();

    @Override
    public final void onClick(View view) {
        ClickInvoker.onClick(view);
    }
}
