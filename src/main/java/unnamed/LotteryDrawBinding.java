/*
 * Binds layout lottery_draw to typed fields: inflate builds the view tree and passes it to bind,
 * which finds each required id in turn, casts it to its expected type, and calls the private
 * constructor only if every one is found. The first id that is absent stops the search and raises
 * a NullPointerException naming that id's resource, so a returned binding never holds a null view.
 * Nothing is cached beyond these fields, so each bind call looks everything up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view.DrawBroadcastView;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view.DrawCountDownView;
import uk.co.senab.photoview.PhotoView;

/**
 * View binding for layout/lottery_draw.xml: its root and one field per view with an id.
 */
public final class LotteryDrawBinding implements ViewBinding {
    /**
     * The layout's root, exposed through getRoot; bind casts whatever view it receives to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Set only from R.id.tv_ticket in bind; like every public field here it cannot be null once a
     * binding exists.
     */
    public final TextView tvTicket;

    public final RelativeLayout btnLeft;

    public final RelativeLayout btnRight;

    public final ImageView leftRedDot;

    public final ImageView rightRedDot;

    /**
     * A custom view from the prize-draw package, cast directly, so a different class at this id
     * fails with ClassCastException rather than the missing-id error.
     */
    public final DrawBroadcastView broadcastView;

    public final TextView tvTitle;

    public final TextView tvDurationH;

    public final TextView tvDuration;

    public final TextView tvTitleE;

    public final TextView tvDurationE;

    public final DrawCountDownView clCountDown;

    public final TextView tvOneCost;

    public final TextView tvTenCost;

    public final PhotoView ivBg;

    public final TextView tvOwned;

    /**
     * Kept as a plain View, so R.id.wealth_guide may be any view type; lotteryGuide is held the
     * same way.
     */
    public final View wealthGuide;

    public final ScaleButton btnDetail;

    public final View lotteryGuide;

    public final RelativeLayout btnTenTimes;

    public final ImageView ivCurrency;

    public final FrameLayout skeletonContainer;

    public final ScaleButton btnBack;

    public final ImageView ivTicketBg;

    public final ImageView ivBgTitle;

    public final ScaleButton btnKeys;

    public final ScaleButton btnCharge;

    public final ScaleButton btnOnce;

    public final ImageView ivTitle;

    public final ImageView ivContent;

    public final ImageView ivLevel;

    public final ImageView ivOneCurrency;

    public final ImageView ivTenCurrency;

    /**
     * Private: bind is the only caller, and it passes views already checked for null, in the order
     * the fields are declared.
     */
    private LotteryDrawBinding(LinearLayout rootView, TextView tvTicket, RelativeLayout btnLeft, RelativeLayout btnRight, ImageView leftRedDot, ImageView rightRedDot, DrawBroadcastView broadcastView, TextView tvTitle, TextView tvDurationH, TextView tvDuration, TextView tvTitleE, TextView tvDurationE, DrawCountDownView clCountDown, TextView tvOneCost, TextView tvTenCost, PhotoView ivBg, TextView tvOwned, View wealthGuide, ScaleButton btnDetail, View lotteryGuide, RelativeLayout btnTenTimes, ImageView ivCurrency, FrameLayout skeletonContainer, ScaleButton btnBack, ImageView ivTicketBg, ImageView ivBgTitle, ScaleButton btnKeys, ScaleButton btnCharge, ScaleButton btnOnce, ImageView ivTitle, ImageView ivContent, ImageView ivLevel, ImageView ivOneCurrency, ImageView ivTenCurrency) {
        this.rootView = rootView;
        this.tvTicket = tvTicket;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.leftRedDot = leftRedDot;
        this.rightRedDot = rightRedDot;
        this.broadcastView = broadcastView;
        this.tvTitle = tvTitle;
        this.tvDurationH = tvDurationH;
        this.tvDuration = tvDuration;
        this.tvTitleE = tvTitleE;
        this.tvDurationE = tvDurationE;
        this.clCountDown = clCountDown;
        this.tvOneCost = tvOneCost;
        this.tvTenCost = tvTenCost;
        this.ivBg = ivBg;
        this.tvOwned = tvOwned;
        this.wealthGuide = wealthGuide;
        this.btnDetail = btnDetail;
        this.lotteryGuide = lotteryGuide;
        this.btnTenTimes = btnTenTimes;
        this.ivCurrency = ivCurrency;
        this.skeletonContainer = skeletonContainer;
        this.btnBack = btnBack;
        this.ivTicketBg = ivTicketBg;
        this.ivBgTitle = ivBgTitle;
        this.btnKeys = btnKeys;
        this.btnCharge = btnCharge;
        this.btnOnce = btnOnce;
        this.ivTitle = ivTitle;
        this.ivContent = ivContent;
        this.ivLevel = ivLevel;
        this.ivOneCurrency = ivOneCurrency;
        this.ivTenCurrency = ivTenCurrency;
    }

    /**
     * Returns the LinearLayout given to the constructor, which is the same view that was passed to
     * bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and attaches nothing, so the root's layout_ attributes have no
     * parent to build params from.
     */
    public static LotteryDrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The two inflate overloads differ only in the parent and whether the new root is added to it.
     */
    public static LotteryDrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true LayoutInflater returns the
        // parent rather than the new root, and bind needs the root; a non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.lottery_draw, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree has these ids, not only one made by inflate, such as a view
     * inflated earlier or included in another layout.
     */
    public static LotteryDrawBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Leaving this block by break skips the return and falls through to the error path below;
        // finishing every lookup returns from inside it.
        missingId: {
            id = R.id.tv_ticket;
            // Each lookup searches rootView and its descendants; the cast runs before the null
            // check, and null casts without error, so only a wrong view type throws here.
            TextView tvTicket = (TextView) rootView.findViewById(id);
            if (tvTicket == null) {
                break missingId;
            }
            id = R.id.btn_left;
            RelativeLayout btnLeft = (RelativeLayout) rootView.findViewById(id);
            if (btnLeft == null) {
                break missingId;
            }
            id = R.id.btn_right;
            RelativeLayout btnRight = (RelativeLayout) rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }
            id = R.id.left_red_dot;
            ImageView leftRedDot = (ImageView) rootView.findViewById(id);
            if (leftRedDot == null) {
                break missingId;
            }
            id = R.id.right_red_dot;
            ImageView rightRedDot = (ImageView) rootView.findViewById(id);
            if (rightRedDot == null) {
                break missingId;
            }
            id = R.id.broadcast_view;
            DrawBroadcastView broadcastView = (DrawBroadcastView) rootView.findViewById(id);
            if (broadcastView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_duration_h;
            TextView tvDurationH = (TextView) rootView.findViewById(id);
            if (tvDurationH == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = (TextView) rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tv_title_e;
            TextView tvTitleE = (TextView) rootView.findViewById(id);
            if (tvTitleE == null) {
                break missingId;
            }
            id = R.id.tv_duration_e;
            TextView tvDurationE = (TextView) rootView.findViewById(id);
            if (tvDurationE == null) {
                break missingId;
            }
            id = R.id.cl_count_down;
            DrawCountDownView clCountDown = (DrawCountDownView) rootView.findViewById(id);
            if (clCountDown == null) {
                break missingId;
            }
            id = R.id.tv_one_cost;
            TextView tvOneCost = (TextView) rootView.findViewById(id);
            if (tvOneCost == null) {
                break missingId;
            }
            id = R.id.tv_ten_cost;
            TextView tvTenCost = (TextView) rootView.findViewById(id);
            if (tvTenCost == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            // Cast like the others, so the view at R.id.iv_bg must be a PhotoView or a subclass of
            // it.
            PhotoView ivBg = (PhotoView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.tv_owned;
            TextView tvOwned = (TextView) rootView.findViewById(id);
            if (tvOwned == null) {
                break missingId;
            }
            id = R.id.wealth_guide;
            // No cast: any view class at this id is accepted.
            View wealthGuide = rootView.findViewById(id);
            if (wealthGuide == null) {
                break missingId;
            }
            id = R.id.btn_detail;
            ScaleButton btnDetail = (ScaleButton) rootView.findViewById(id);
            if (btnDetail == null) {
                break missingId;
            }
            id = R.id.lottery_guide;
            // Also uncast, the same as wealthGuide.
            View lotteryGuide = rootView.findViewById(id);
            if (lotteryGuide == null) {
                break missingId;
            }
            id = R.id.btn_ten_times;
            RelativeLayout btnTenTimes = (RelativeLayout) rootView.findViewById(id);
            if (btnTenTimes == null) {
                break missingId;
            }
            id = R.id.iv_currency;
            ImageView ivCurrency = (ImageView) rootView.findViewById(id);
            if (ivCurrency == null) {
                break missingId;
            }
            id = R.id.skeleton_container;
            FrameLayout skeletonContainer = (FrameLayout) rootView.findViewById(id);
            if (skeletonContainer == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.iv_ticket_bg;
            ImageView ivTicketBg = (ImageView) rootView.findViewById(id);
            if (ivTicketBg == null) {
                break missingId;
            }
            id = R.id.iv_bg_title;
            ImageView ivBgTitle = (ImageView) rootView.findViewById(id);
            if (ivBgTitle == null) {
                break missingId;
            }
            id = R.id.btn_keys;
            ScaleButton btnKeys = (ScaleButton) rootView.findViewById(id);
            if (btnKeys == null) {
                break missingId;
            }
            id = R.id.btn_charge;
            ScaleButton btnCharge = (ScaleButton) rootView.findViewById(id);
            if (btnCharge == null) {
                break missingId;
            }
            id = R.id.btn_once;
            ScaleButton btnOnce = (ScaleButton) rootView.findViewById(id);
            if (btnOnce == null) {
                break missingId;
            }
            id = R.id.iv_title;
            ImageView ivTitle = (ImageView) rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }
            id = R.id.iv_content;
            ImageView ivContent = (ImageView) rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.iv_level;
            ImageView ivLevel = (ImageView) rootView.findViewById(id);
            if (ivLevel == null) {
                break missingId;
            }
            id = R.id.iv_one_currency;
            ImageView ivOneCurrency = (ImageView) rootView.findViewById(id);
            if (ivOneCurrency == null) {
                break missingId;
            }
            id = R.id.iv_ten_currency;
            ImageView ivTenCurrency = (ImageView) rootView.findViewById(id);
            if (ivTenCurrency == null) {
                break missingId;
            }
            // Reached only when all 33 lookups found a view; the root cast to LinearLayout here
            // throws ClassCastException if the layout's root is another type.
            return new LotteryDrawBinding((LinearLayout) rootView, tvTicket, btnLeft, btnRight, leftRedDot, rightRedDot, broadcastView, tvTitle, tvDurationH, tvDuration, tvTitleE, tvDurationE, clCountDown, tvOneCost, tvTenCost, ivBg, tvOwned, wealthGuide, btnDetail, lotteryGuide, btnTenTimes, ivCurrency, skeletonContainer, btnBack, ivTicketBg, ivBgTitle, btnKeys, btnCharge, btnOnce, ivTitle, ivContent, ivLevel, ivOneCurrency, ivTenCurrency);
        }
        // id still holds the failing lookup, so getResourceName yields its full name in
        // package:type/entry form, such as one ending in id/tv_ticket when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first missing view; ids after it are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
