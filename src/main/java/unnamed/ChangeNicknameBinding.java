/*
 * Wraps the change_nickname layout, whose root is a LinearLayout, and gives each of its seventeen
 * required views its own final field. Both inflate methods inflate without letting the inflater
 * attach, add the root to parent only when attachToParent is set, and pass the root to bind. bind
 * searches the root for each id in field order, stopping at the first view it cannot find. Then it
 * throws a NullPointerException naming that id. A binding is built only when all seventeen lookups
 * succeed, so callers can use every field without null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/change_nickname.xml: its root and one field per view with an id.
 */
public final class ChangeNicknameBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;

    public final TextView tvNickname;

    public final ScaleButton btnBack;

    public final ScaleButton btnHistory;

    public final ScaleButton btnRandomNickname;

    /**
     * Declared as a TextView, so bind casts the view under this id to TextView; the layout must
     * use a TextView or a subclass here.
     */
    public final TextView btnChangeNicknameCard;

    public final RecyclerView rvTopTips;

    public final ScaleButton btnVip;

    public final TextView tvDisableTips;

    public final TextView tvBottomTips;

    public final TextView tvChangeNicknameCount;

    public final TextView tvJumpToVip;

    public final TextView tvPrice;

    public final TextView tvOriginPrice;

    public final TextView tvSale;

    public final ImageView ivSale;

    /**
     * A plain View, the only field in this binding whose lookup needs no cast.
     */
    public final View viewUsing;

    public final TextView tvChecking;

    /**
     * Private; bind calls it only after every lookup has returned a view, so no field is ever
     * null.
     */
    private ChangeNicknameBinding(LinearLayout rootView, TextView tvNickname, ScaleButton btnBack, ScaleButton btnHistory, ScaleButton btnRandomNickname, TextView btnChangeNicknameCard, RecyclerView rvTopTips, ScaleButton btnVip, TextView tvDisableTips, TextView tvBottomTips, TextView tvChangeNicknameCount, TextView tvJumpToVip, TextView tvPrice, TextView tvOriginPrice, TextView tvSale, ImageView ivSale, View viewUsing, TextView tvChecking) {
        this.rootView = rootView;
        this.tvNickname = tvNickname;
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.btnRandomNickname = btnRandomNickname;
        this.btnChangeNicknameCard = btnChangeNicknameCard;
        this.rvTopTips = rvTopTips;
        this.btnVip = btnVip;
        this.tvDisableTips = tvDisableTips;
        this.tvBottomTips = tvBottomTips;
        this.tvChangeNicknameCount = tvChangeNicknameCount;
        this.tvJumpToVip = tvJumpToVip;
        this.tvPrice = tvPrice;
        this.tvOriginPrice = tvOriginPrice;
        this.tvSale = tvSale;
        this.ivSale = ivSale;
        this.viewUsing = viewUsing;
        this.tvChecking = tvChecking;
    }

    /**
     * Returns the root with its LinearLayout type rather than the plain View that ViewBinding
     * declares.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, so the root's XML layout attributes have
     * nothing to resolve against until a container adds it.
     */
    public static ChangeNicknameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeNicknameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is kept false so that inflate returns the layout root itself; with true it would
        // return parent, and bind would search from there.
        View root = inflater.inflate(R.layout.change_nickname, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangeNicknameBinding bind(View rootView) {
        // Assigned before each lookup, so when the block is left it still holds the id that
        // failed.
        int id;
        // A failed lookup breaks out of this labeled block to the shared error path; when several
        // views are missing, only the first in field order is reported.
        missingId: {
            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_history;
            ScaleButton btnHistory = (ScaleButton) rootView.findViewById(id);
            if (btnHistory == null) {
                break missingId;
            }
            id = R.id.btn_random_nickname;
            ScaleButton btnRandomNickname = (ScaleButton) rootView.findViewById(id);
            if (btnRandomNickname == null) {
                break missingId;
            }
            id = R.id.btn_change_nickname_card;
            // A view under this id that is not a TextView throws ClassCastException here rather
            // than reaching the missing-view path.
            TextView btnChangeNicknameCard = (TextView) rootView.findViewById(id);
            if (btnChangeNicknameCard == null) {
                break missingId;
            }
            id = R.id.rv_top_tips;
            RecyclerView rvTopTips = (RecyclerView) rootView.findViewById(id);
            if (rvTopTips == null) {
                break missingId;
            }
            id = R.id.btn_vip;
            ScaleButton btnVip = (ScaleButton) rootView.findViewById(id);
            if (btnVip == null) {
                break missingId;
            }
            id = R.id.tv_disable_tips;
            TextView tvDisableTips = (TextView) rootView.findViewById(id);
            if (tvDisableTips == null) {
                break missingId;
            }
            id = R.id.tv_bottom_tips;
            TextView tvBottomTips = (TextView) rootView.findViewById(id);
            if (tvBottomTips == null) {
                break missingId;
            }
            id = R.id.tv_change_nickname_count;
            TextView tvChangeNicknameCount = (TextView) rootView.findViewById(id);
            if (tvChangeNicknameCount == null) {
                break missingId;
            }
            id = R.id.tv_jump_to_vip;
            TextView tvJumpToVip = (TextView) rootView.findViewById(id);
            if (tvJumpToVip == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_origin_price;
            TextView tvOriginPrice = (TextView) rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }
            id = R.id.tv_sale;
            TextView tvSale = (TextView) rootView.findViewById(id);
            if (tvSale == null) {
                break missingId;
            }
            id = R.id.iv_sale;
            ImageView ivSale = (ImageView) rootView.findViewById(id);
            if (ivSale == null) {
                break missingId;
            }
            id = R.id.view_using;
            // No cast is needed because the field is a plain View; the null check still applies.
            View viewUsing = rootView.findViewById(id);
            if (viewUsing == null) {
                break missingId;
            }
            id = R.id.tv_checking;
            TextView tvChecking = (TextView) rootView.findViewById(id);
            if (tvChecking == null) {
                break missingId;
            }
            // Builds the binding only after all seventeen views were found; a root that is not a
            // LinearLayout throws ClassCastException.
            return new ChangeNicknameBinding((LinearLayout) rootView, tvNickname, btnBack, btnHistory, btnRandomNickname, btnChangeNicknameCard, rvTopTips, btnVip, tvDisableTips, tvBottomTips, tvChangeNicknameCount, tvJumpToVip, tvPrice, tvOriginPrice, tvSale, ivSale, viewUsing, tvChecking);
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the view's name, e.g. when a layout variant leaves
        // out tv_checking, that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
