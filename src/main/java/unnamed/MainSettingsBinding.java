/*
 * Binds layout main_settings to three typed views: inflate creates the tree without attaching it
 * through the inflater, adds it to the parent itself when asked, then hands the root to bind. bind
 * looks up each id in order and throws on the first one absent, so a returned binding has no null
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/main_settings.xml: its root and one field per view with an id.
 */
public final class MainSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so R.id.title_bar may be any view type.
     */
    public final View titleBar;

    public final ImageView ivBack;

    public final RecyclerView rvSettings;

    private MainSettingsBinding(LinearLayout rootView, View titleBar, ImageView ivBack, RecyclerView rvSettings) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.rvSettings = rvSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the new root, not the parent; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.main_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainSettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rv_settings;
            RecyclerView rvSettings = (RecyclerView) rootView.findViewById(id);
            if (rvSettings == null) {
                break missingId;
            }
            // Cast to LinearLayout here, so a different root type throws ClassCastException even
            // when all three ids exist.
            return new MainSettingsBinding((LinearLayout) rootView, titleBar, ivBack, rvSettings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
