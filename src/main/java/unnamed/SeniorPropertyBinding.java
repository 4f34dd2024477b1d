/*
 * Binds layout senior_property to typed fields: its LinearLayout root, the back button btnBack and
 * the list rlContent. inflate creates the tree and calls bind, which returns an instance only when
 * both views are found, so neither field is ever null.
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
 * View binding for layout/senior_property.xml: its root and one field per view with an id.
 */
public final class SeniorPropertyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton btnBack;

    public final RecyclerView rlContent;

    private SeniorPropertyBinding(LinearLayout rootView, ScaleButton btnBack, RecyclerView rlContent) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rlContent = rlContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SeniorPropertyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but never attaches the root. Attaching is done with addView, only
     * when attachToParent is true.
     */
    public static SeniorPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.senior_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeniorPropertyBinding bind(View rootView) {
        int id;
        // Lookups run btn_back, then rl_content. id is updated before each lookup, so a break
        // leaves it on the first id not found.
        missingId: {
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.rl_content;
            RecyclerView rlContent = (RecyclerView) rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }
            return new SeniorPropertyBinding((LinearLayout) rootView, btnBack, rlContent);
        }
        // Converts the missing id to its resource name, so the NullPointerException names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
