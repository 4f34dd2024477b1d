/*
 * Animatable alpha for a ViewGroup's children: the value is kept in a view tag and copied onto
 * each current child, leaving the group's own alpha alone.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(R.id.childrenAlphaTag);
        // A group whose tag was never set reports fully opaque 1.0.
        return alpha != null ? alpha : Float.valueOf(1.0f);
    }

    @Override
    public void set(ViewGroup viewGroup, Float alpha) {
        float floatValue = alpha;
        viewGroup.setTag(R.id.childrenAlphaTag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        // Only children present now are changed; ones added later keep their own alpha.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
