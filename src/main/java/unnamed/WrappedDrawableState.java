/*
 * Drawable constant state holding a configuration mask, an inner constant state, a tint list and a
 * tint mode; new drawables are built as c8 on Lollipop and later, and as b8 before that.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class WrappedDrawableState extends Drawable.ConstantState {

    public int a;

    public Drawable.ConstantState b;

    public ColorStateList c = null;

    public PorterDuff.Mode d = b8.e;

    /**
     * Shares the source's references; a null source keeps no tint list and mode b8.e.
     */
    public WrappedDrawableState(WrappedDrawableState orig) {
        if (orig != null) {
            a = orig.a;
            b = orig.b;
            c = orig.c;
            d = orig.d;
        }
    }

    public boolean a() {
        return b != null;
    }

    @Override
    public int getChangingConfigurations() {
        // Merges both masks with OR; e.g. a = 1 and an inner mask of 4 give 5.
        return a
                | (b != null ? b.getChangingConfigurations() : 0);
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new c8(this, res);
        } else {
            return new b8(this, res);
        }
    }
}
