/*
 * Wraps an activity_keys tree: a LinearLayout root, a ScaleButton and a RecyclerView. inflate
 * builds the tree and passes it to bind. bind finds both ids and throws on the first one absent;
 * otherwise it returns a binding whose fields are all non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/activity_keys.xml: its root and one field per view with an id.
 */
public final class ActivityKeysBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton btnBack;

    public final RecyclerView rvKeys;

    private ActivityKeysBinding(LinearLayout rootView, ScaleButton btnBack, RecyclerView rvKeys) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvKeys = rvKeys;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityKeysBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * bind always gets the inflated root because the inflater never attaches it; addView does.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static ActivityKeysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_keys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityKeysBinding bind(View rootView) {
        int id;
        // If btn_back is missing, id stays R.id.btn_back and rv_keys is never searched. The
        // message then gives btn_back's resource name.
        missingId: {
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.rv_keys;
            RecyclerView rvKeys = (RecyclerView) rootView.findViewById(id);
            if (rvKeys == null) {
                break missingId;
            }
            return new ActivityKeysBinding((LinearLayout) rootView, btnBack, rvKeys);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
