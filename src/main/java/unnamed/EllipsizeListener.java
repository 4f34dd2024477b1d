/*
 * Reacts when a TextViewEllipseEndFixed reports that its text was truncated. It flags the given
 * model as having more text through setTextMore(true) and makes the given expand view visible.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;

public final class EllipsizeListener implements TextViewEllipseEndFixed.OnEllipsizeListener {
    public final TextModel item;
    public final TextView expandView;

    public EllipsizeListener(TextModel item, TextView expandView) {
        this.item = item;
        this.expandView = expandView;
    }

    @Override
    public final void onEllipsize() {
        this.item.setTextMore(true);
        this.expandView.setVisibility(View.VISIBLE);
    }
}
