/*
 * Holds typed references to the views of the agreement dialog, so callers reach its title,
 * content, links, spacer and the refuse and agree buttons without lookups. Both inflate methods
 * build the layout and then go through bind, which looks up each required id in a fixed order and
 * throws on the first one absent. The binding only holds the views; it sets no text or listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/dialog_agreement.xml: its root and one field per view with an id.
 */
public final class DialogAgreementBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires.
     */
    private final ConstraintLayout rootView;

    public final TextView tvContent;

    public final TextView tvTitle;

    public final TextView tvAboutLink;

    public final TextView tvPrivacyLink;

    public final View refuseSpacer;

    public final ScaleButton btnRefuse;

    public final ConstraintLayout clContent;

    public final ScaleButton btnAgree;

    private DialogAgreementBinding(ConstraintLayout rootView, TextView tvContent, TextView tvTitle, TextView tvAboutLink, TextView tvPrivacyLink, View refuseSpacer, ScaleButton btnRefuse, ConstraintLayout clContent, ScaleButton btnAgree) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvAboutLink = tvAboutLink;
        this.tvPrivacyLink = tvPrivacyLink;
        this.refuseSpacer = refuseSpacer;
        this.btnRefuse = btnRefuse;
        this.clContent = clContent;
        this.btnAgree = btnAgree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from any parent.
        return inflate(inflater, null, false);
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the root still gets layout params from parent. Attaching
        // happens in the next step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAgreementBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first missing view for the error below.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_about_link;
            TextView tvAboutLink = (TextView) rootView.findViewById(id);
            if (tvAboutLink == null) {
                break missingId;
            }
            id = R.id.tv_privacy_link;
            TextView tvPrivacyLink = (TextView) rootView.findViewById(id);
            if (tvPrivacyLink == null) {
                break missingId;
            }
            id = R.id.refuse_spacer;
            View refuseSpacer = rootView.findViewById(id);
            if (refuseSpacer == null) {
                break missingId;
            }
            id = R.id.btn_refuse;
            ScaleButton btnRefuse = (ScaleButton) rootView.findViewById(id);
            if (btnRefuse == null) {
                break missingId;
            }
            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.btn_agree;
            ScaleButton btnAgree = (ScaleButton) rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, so a layout whose root is of another type throws
            // ClassCastException here.
            return new DialogAgreementBinding((ConstraintLayout) rootView, tvContent, tvTitle, tvAboutLink, tvPrivacyLink, refuseSpacer, btnRefuse, clContent, btnAgree);
        }
        // getResourceName gives the full name in the form package:id/tv_title, so the message says
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
