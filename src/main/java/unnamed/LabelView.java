/*
 * Plain View subclass that keeps a text, an icon and an icon padding in public fields and adds no
 * drawing or measuring of its own.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class LabelView extends View {

    public CharSequence text;
    public Drawable icon;
    public int iconPadding;

    public LabelView(Context context) {
        super(context);
    }
}
