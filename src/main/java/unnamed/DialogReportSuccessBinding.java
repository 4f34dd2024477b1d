/*
 * Wraps the report success dialog's layout, which exposes no child views, so the binding holds
 * only its root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/dialog_report_success.xml: its root and one field per view with an id.
 */
public final class DialogReportSuccessBinding implements ViewBinding {
    /**
     * Typed as plain View, so unlike the other bindings any root element type is accepted.
     */
    private final View rootView;

    private DialogReportSuccessBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogReportSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogReportSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params; attaching happens below and needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_report_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogReportSuccessBinding bind(View rootView) {
        // No lookups and no cast, so this never throws for a missing id.
        return new DialogReportSuccessBinding(rootView);
    }
}
