/*
 * Binds the debug web screen layout, exposing its title bar, two ScaleButtons and an EditText
 * under a LinearLayout root. Callers reach the tree through inflate or bind, and both end in bind.
 * bind resolves the four ids in order and only then builds the binding, so a returned instance
 * never has a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_debug_web.xml: its root and one field per view with an id.
 */
public final class ActivityDebugWebBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as View, so no cast can fail for this id; only its absence stops binding.
     */
    public final View titleBar;

    public final ScaleButton btnBack;

    public final ScaleButton btnOpen;

    public final EditText etUrl;

    private ActivityDebugWebBinding(LinearLayout rootView, View titleBar, ScaleButton btnBack, ScaleButton btnOpen, EditText etUrl) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.btnBack = btnBack;
        this.btnOpen = btnOpen;
        this.etUrl = etUrl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the root stays detached and its layout params are not
     * resolved against any container.
     */
    public static ActivityDebugWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDebugWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_debug_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is followed by a null check that jumps past the return. For example, if only
     * et_url is absent, the first three lookups succeed and id ends as R.id.et_url for the
     * message.
     */
    public static ActivityDebugWebBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_open;
            ScaleButton btnOpen = (ScaleButton) rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }
            id = R.id.et_url;
            EditText etUrl = (EditText) rootView.findViewById(id);
            if (etUrl == null) {
                break missingId;
            }
            // The LinearLayout cast applies to whatever view was passed in, so binding a tree
            // whose root is another type throws ClassCastException here.
            return new ActivityDebugWebBinding((LinearLayout) rootView, titleBar, btnBack, btnOpen, etUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
