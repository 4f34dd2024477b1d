/*
 * Connects the picture_header layout to code: inflate builds the view tree and hands it to bind,
 * which looks up the title text, the edit button and the quote text under the root and fails on
 * the first one it cannot find. The fields are final, so a binding keeps the views it found for
 * its whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/picture_header.xml: its root and one field per view with an id.
 */
public final class PictureHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final ScaleButton btnEdit;

    public final TextView ivQuote;

    private PictureHeaderBinding(LinearLayout rootView, TextView titleText, ScaleButton btnEdit, TextView ivQuote) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.btnEdit = btnEdit;
        this.ivQuote = ivQuote;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PictureHeaderBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root stays detached and its XML layout attributes are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static PictureHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so it returns this layout's own root; the root is
        // then added by hand, and with attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.picture_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureHeaderBinding bind(View rootView) {
        int id;
        // The lookups run in order and each one sets id first, so the exception names the first
        // view that is missing.
        missingId: {
            id = R.id.title_text;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.btn_edit;
            ScaleButton btnEdit = (ScaleButton) rootView.findViewById(id);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.iv_quote;
            TextView ivQuote = (TextView) rootView.findViewById(id);
            if (ivQuote == null) {
                break missingId;
            }
            return new PictureHeaderBinding((LinearLayout) rootView, titleText, btnEdit, ivQuote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
