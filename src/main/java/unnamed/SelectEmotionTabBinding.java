/*
 * Binds layout select_emotion_tab to its LinearLayout root and the one required image view,
 * tab_image. inflate creates the view tree, and bind checks that id before building the instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/select_emotion_tab.xml: its root and one field per view with an id.
 */
public final class SelectEmotionTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView tabImage;

    private SelectEmotionTabBinding(LinearLayout rootView, ImageView tabImage) {
        this.rootView = rootView;
        this.tabImage = tabImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectEmotionTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root itself when attachToParent is
     * true, which needs a non-null parent.
     */
    public static SelectEmotionTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_emotion_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectEmotionTabBinding bind(View rootView) {
        int id;
        // If tab_image is absent, the break skips the constructor and id still holds
        // R.id.tab_image for the exception message below.
        missingId: {
            id = R.id.tab_image;
            ImageView tabImage = (ImageView) rootView.findViewById(id);
            if (tabImage == null) {
                break missingId;
            }
            // The root passed in must be a LinearLayout, or the cast throws.
            return new SelectEmotionTabBinding((LinearLayout) rootView, tabImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
