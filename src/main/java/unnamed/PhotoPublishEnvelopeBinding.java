/*
 * Binds layout photo_publish_envelope to typed fields for eleven views it looks up by id, among
 * them two text inputs, a checkbox, a submit button and three frame layouts. inflate turns the XML
 * into views and may add the result to a parent. bind then checks the views one by one and
 * constructs the binding only after all have been found. The first view bind cannot find ends the
 * call with a NullPointerException carrying that view's resource name, so a binding never holds a
 * null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;

/**
 * View binding for layout/photo_publish_envelope.xml: its root and one field per view with an id.
 */
public final class PhotoPublishEnvelopeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout, and every
     * other field is found inside it.
     */
    private final LinearLayout rootView;

    public final EditText etGold;

    public final EditText etCount;

    public final TextView tvCountTip;

    public final TextView tvGoldTip;

    public final DPButton btnSubmit;

    public final CheckBox cbFriend;

    public final TextView tvGold;

    /**
     * rootLayout is a FrameLayout found by id inside the tree, so it is a different view from
     * rootView, which bind casts to LinearLayout.
     */
    public final FrameLayout rootLayout;

    public final ImageView ivClose;

    public final FrameLayout friendLayout;

    public final FrameLayout contentLayout;

    private PhotoPublishEnvelopeBinding(LinearLayout rootView, EditText etGold, EditText etCount, TextView tvCountTip, TextView tvGoldTip, DPButton btnSubmit, CheckBox cbFriend, TextView tvGold, FrameLayout rootLayout, ImageView ivClose, FrameLayout friendLayout, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.etGold = etGold;
        this.etCount = etCount;
        this.tvCountTip = tvCountTip;
        this.tvGoldTip = tvGoldTip;
        this.btnSubmit = btnSubmit;
        this.cbFriend = cbFriend;
        this.tvGold = tvGold;
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.friendLayout = friendLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is left unattached, and the inflater gives it no
     * layout params from a container.
     */
    public static PhotoPublishEnvelopeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoPublishEnvelopeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching is done by addView below, so
        // the returned root is always the inflated view. Passing attachToParent true with a null
        // parent fails on addView.
        View root = inflater.inflate(R.layout.photo_publish_envelope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoPublishEnvelopeBinding bind(View rootView) {
        int id;
        // Labeled block: every failed lookup breaks out with id still set to the missing view,
        // skipping the remaining lookups and the constructor.
        missingId: {
            id = R.id.et_gold;
            EditText etGold = (EditText) rootView.findViewById(id);
            if (etGold == null) {
                break missingId;
            }
            id = R.id.et_count;
            EditText etCount = (EditText) rootView.findViewById(id);
            if (etCount == null) {
                break missingId;
            }
            id = R.id.tv_count_tip;
            TextView tvCountTip = (TextView) rootView.findViewById(id);
            if (tvCountTip == null) {
                break missingId;
            }
            id = R.id.tv_gold_tip;
            TextView tvGoldTip = (TextView) rootView.findViewById(id);
            if (tvGoldTip == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            DPButton btnSubmit = (DPButton) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.cb_friend;
            CheckBox cbFriend = (CheckBox) rootView.findViewById(id);
            if (cbFriend == null) {
                break missingId;
            }
            id = R.id.tv_gold;
            TextView tvGold = (TextView) rootView.findViewById(id);
            if (tvGold == null) {
                break missingId;
            }
            id = R.id.root_layout;
            FrameLayout rootLayout = (FrameLayout) rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.friend_layout;
            FrameLayout friendLayout = (FrameLayout) rootView.findViewById(id);
            if (friendLayout == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            return new PhotoPublishEnvelopeBinding((LinearLayout) rootView, etGold, etCount, tvCountTip, tvGoldTip, btnSubmit, cbFriend, tvGold, rootLayout, ivClose, friendLayout, contentLayout);
        }
        // getResourceName gives the package:id/name form, e.g. a name ending in id/et_count when
        // that view is absent, and the exception message carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
