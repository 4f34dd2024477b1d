/*
 * When the root view is a CoordinatorLayout, turns off nested scrolling on the holder's layout and
 * adds an offset listener to every AppBarLayout among its direct children, which reports each
 * offset as an expanded flag and a collapsed flag. Any error thrown during this setup is caught
 * and printed, not rethrown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetHelper {


    public static void applyOffsetListeners(View rootView, final LayoutKernel dslViewHolder, final AppBarStateListener ddScrollOffsetListener) {
        try {

            if (rootView instanceof CoordinatorLayout) {
                dslViewHolder.getLayout().setNestedScrollEnabled(false);
                ViewGroup rootGroup = (ViewGroup) rootView;
                for (int i = rootGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = rootGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            // verticalOffset is 0 when the bar is fully expanded and goes negative
                            // as it collapses, so with a total scroll range of 300, an offset of
                            // -300 gives 300 + -300 = 0 and the collapsed flag turns true.
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // First flag: app bar fully expanded; second flag: app bar fully collapsed.
                                ddScrollOffsetListener.onAppBarStateChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
