/*
 * A shared, stateless listener that sends each click to ClickInvoker.onClick and ignores the
 * result.
 */
package unnamed;

import android.view.View;

/**
 * 仅调用 ClickUtils.onClick 的点击监听
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View v) {
        ClickInvoker.onClick(v);
    }
}
