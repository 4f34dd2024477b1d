/*
 * Gives typed access to the dialog_common layout: three ScaleButtons, a hint TextView, an inner
 * ConstraintLayout and a FrameLayout under a ConstraintLayout root. inflate creates the tree and
 * bind resolves all six views in a fixed order, so a missing one is reported by the first failed
 * id rather than surfacing later as a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_common.xml: its root and one field per view with an id.
 */
public final class DialogCommonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ScaleButton dpbConfirm;

    public final TextView tvHint;

    public final ScaleButton dpbClose;

    public final ScaleButton dpbCancel;

    public final ConstraintLayout clDialog;

    public final FrameLayout flContent;

    private DialogCommonBinding(ConstraintLayout rootView, ScaleButton dpbConfirm, TextView tvHint, ScaleButton dpbClose, ScaleButton dpbCancel, ConstraintLayout clDialog, FrameLayout flContent) {
        this.rootView = rootView;
        this.dpbConfirm = dpbConfirm;
        this.tvHint = tvHint;
        this.dpbClose = dpbClose;
        this.dpbCancel = dpbCancel;
        this.clDialog = clDialog;
        this.flContent = flContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and attaches afterwards only on request; parent must be non-null when
     * attachToParent is true, or addView fails.
     */
    public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonBinding bind(View rootView) {
        int id;
        // The six lookups run in this order and stop at the first null. Example: if dpb_confirm
        // and tv_hint exist but dpb_close does not, the break leaves id as R.id.dpb_close and that
        // name appears in the exception; the later ids are never checked.
        missingId: {
            id = R.id.dpb_confirm;
            ScaleButton dpbConfirm = (ScaleButton) rootView.findViewById(id);
            if (dpbConfirm == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView tvHint = (TextView) rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.dpb_close;
            ScaleButton dpbClose = (ScaleButton) rootView.findViewById(id);
            if (dpbClose == null) {
                break missingId;
            }
            id = R.id.dpb_cancel;
            ScaleButton dpbCancel = (ScaleButton) rootView.findViewById(id);
            if (dpbCancel == null) {
                break missingId;
            }
            id = R.id.cl_dialog;
            ConstraintLayout clDialog = (ConstraintLayout) rootView.findViewById(id);
            if (clDialog == null) {
                break missingId;
            }
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }
            // Reached only when all six lookups returned non-null, so every public field of the
            // new holder is non-null.
            return new DialogCommonBinding((ConstraintLayout) rootView, dpbConfirm, tvHint, dpbClose, dpbCancel, clDialog, flContent);
        }
        // getResourceName turns the failed id into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
