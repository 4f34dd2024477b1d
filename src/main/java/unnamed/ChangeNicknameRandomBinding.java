/*
 * Holds typed references to the views of the random-nickname layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind searches the
 * ids in field order and either returns a binding holding all five views or throws on the first
 * one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/change_nickname_random.xml: its root and one field per view with an id.
 */
public final class ChangeNicknameRandomBinding implements ViewBinding {
    /**
     * getRoot returns this as a ConstraintLayout; bind casts the root it is given, so a root of
     * another type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final ConstraintLayout clTop;

    public final RecyclerView rvNickname;

    public final ScaleButton btnConfirm;

    public final ScaleButton btnRefresh;

    private ChangeNicknameRandomBinding(ConstraintLayout rootView, ImageView ivBack, ConstraintLayout clTop, RecyclerView rvNickname, ScaleButton btnConfirm, ScaleButton btnRefresh) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.clTop = clTop;
        this.rvNickname = rvNickname;
        this.btnConfirm = btnConfirm;
        this.btnRefresh = btnRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChangeNicknameRandomBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is left detached, with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ChangeNicknameRandomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below, not by inflate; with true, the parent must
        // not be null.
        View root = inflater.inflate(R.layout.change_nickname_random, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangeNicknameRandomBinding bind(View rootView) {
        int id;
        // A break leaves the labeled block early when a lookup returns null, so the return inside
        // it is reached only when all five views exist. For example, a missing btnRefresh leaves
        // id at R.id.btn_refresh.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.cl_top;
            ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }
            id = R.id.rv_nickname;
            RecyclerView rvNickname = (RecyclerView) rootView.findViewById(id);
            if (rvNickname == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            ScaleButton btnConfirm = (ScaleButton) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btn_refresh;
            ScaleButton btnRefresh = (ScaleButton) rootView.findViewById(id);
            if (btnRefresh == null) {
                break missingId;
            }
            return new ChangeNicknameRandomBinding((ConstraintLayout) rootView, ivBack, clTop, rvNickname, btnConfirm, btnRefresh);
        }
        // The missing view's resource name, not its number, goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
