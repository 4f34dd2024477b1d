/*
 * Binds the views of the report_new_dialog layout: inflate creates it and bind looks up the
 * report-type list and the close and confirm buttons by id, in that order. A missing view makes
 * bind throw a NullPointerException that names the first id not found.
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
 * View binding for layout/report_new_dialog.xml: its root and one field per view with an id.
 */
public final class ReportNewDialogBinding implements ViewBinding {
    /**
     * Set by casting the view given to bind, so that view must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvReportType;

    public final ScaleButton btnClose;

    public final ScaleButton btnConfirm;

    private ReportNewDialogBinding(LinearLayout rootView, RecyclerView rvReportType, ScaleButton btnClose, ScaleButton btnConfirm) {
        this.rootView = rootView;
        this.rvReportType = rvReportType;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReportNewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportNewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here even when attachToParent is true, so the layout root, not parent,
        // reaches bind; a true flag then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.report_new_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportNewDialogBinding bind(View rootView) {
        int id;
        // A break jumps past the return to the throw, with id still holding the lookup that
        // failed; a missing btn_close is reported even though rv_report_type was found, and
        // btn_confirm is never looked up.
        missingId: {
            id = R.id.rv_report_type;
            RecyclerView rvReportType = (RecyclerView) rootView.findViewById(id);
            if (rvReportType == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ScaleButton btnClose = (ScaleButton) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new ReportNewDialogBinding((LinearLayout) rootView, rvReportType, btnClose, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
