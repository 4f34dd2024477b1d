/*
 * Gives typed access to the dialog_change_diamonds2 layout: inflate builds the view tree and
 * passes its root to bind, which finds the one required TextView and wraps both, or throws if that
 * view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_change_diamonds2.xml: its root and one field per view with an id.
 */
public final class DialogChangeDiamonds2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvContent;

    private DialogChangeDiamonds2Binding(LinearLayout rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChangeDiamonds2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChangeDiamonds2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent only supplies layout params, and
        // addView below does the attaching, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_change_diamonds2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChangeDiamonds2Binding bind(View rootView) {
        int id;
        // On a null lookup the break skips the return, and id still holds the id that failed,
        // which names the missing view in the exception.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            return new DialogChangeDiamonds2Binding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
