/*
 * Builds each view by inflating R.layout.factory_view with no parent, so no container supplies
 * layout params.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class LayoutViewFactory implements ViewFactory {
    @Override // unnamed.ViewFactory
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.factory_view, null);
    }
}
