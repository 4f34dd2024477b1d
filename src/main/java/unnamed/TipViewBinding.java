/*
 * Wraps the tip_view layout: a LinearLayout root and its one TextView. inflate creates the layout
 * and bind finds the TextView by id, throwing with that id's name if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/tip_view.xml: its root and one field per view with an id.
 */
public final class TipViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    private TipViewBinding(LinearLayout rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TipViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TipViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView lets the parent supply layout params;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.tip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TipViewBinding bind(View rootView) {
        int id;
        // With a single lookup, a break always leaves id at R.id.tv_content, so the message ends
        // in id/tv_content.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new TipViewBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
