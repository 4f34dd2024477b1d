/*
 * Shows a contest entry's agree and tip counts on two buttons and sends the agree-toggle and tip
 * requests for the entry held in contestUser. setData must run first to store the entry and paint
 * the counters and selected states. Each click listener filters the click and then calls agree or
 * tip. These do nothing without an entry or a contest id, or while a request of the same kind is
 * pending, and only toast once the contest is finished. On success the observers clear the pending
 * flag, update the shared ContestUser and the bound views, and post an UpdateContestUserEvent on
 * the default EventBus.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest.view;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.cosPlay.ContestUser;
import com.ralrelio.xiaodupi.model.event.UpdateContestUserEvent;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import unnamed.ContestAgreeTipBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiServiceProvider;
import unnamed.RxRequestKt;
import unnamed.StringUtils;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public final class ContestAgreeTipView extends ConstraintLayout {
    /**
     * Inflated layout holding both buttons and their count labels, created and attached in the
     * constructor.
     */
    public final ContestAgreeTipBinding mBinding;
    public ContestUser contestUser;
    /**
     * Set by agree() just before a request and cleared by AgreeObserver on success or error, so
     * agree() ignores clicks until the pending request ends.
     */
    public boolean agreeing;
    /**
     * Same guard as agreeing, but for tip requests; only TipObserver clears it.
     */
    private boolean tipping;
    /**
     * Starts empty, and agree and tip do nothing until a non-empty id is set through setContestId.
     */
    public String contestId;
    /**
     * Passed unchanged into every UpdateContestUserEvent the two observers post.
     */
    public boolean needPostEvent;
    /**
     * When true, agree and tip show the contest-ended toast and send nothing.
     */
    public boolean contestFinish;

    public ContestAgreeTipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ContestAgreeTipView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout
        // itself.
        ContestAgreeTipBinding binding = ContestAgreeTipBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewContestAgreeTipViewB\u2026rom(context), this, true)");
        this.mBinding = binding;
        this.contestId = "";
        // Both buttons go through a click filter before reaching agree or tip.
        binding.btnAgree.setOnClickListener(new AgreeClickListener(this));
        this.mBinding.btnTip.setOnClickListener(new TipClickListener(this));
    }

    public ContestAgreeTipView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bits in mask mark arguments to replace with defaults. The two-argument constructor passes
        // 4, so defStyleAttr becomes 0 and attributeSet is kept because bit 2 is clear.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Runs agree on the given view directly, without the click filters the listeners apply.
     */
    public static final void performAgree(ContestAgreeTipView view) {
        view.agree();
    }

    public static final void performTip(ContestAgreeTipView view) {
        view.tip();
    }

    /**
     * Toggles the like on the server. is_agree is the opposite of the current state, so an entry
     * already agreed (isAgree true) sends 0 and one not agreed sends 1. The model and button
     * change only in AgreeObserver.onSuccess, never here.
     */
    public final void agree() {
        if (this.contestUser == null) {
            return;
        }
        // Skip while a previous agree request is still running
        if (TextUtils.isEmpty(this.contestId) || this.agreeing) {
            return;
        }
        if (this.contestFinish) {
            ToastHelper.INSTANCE.showToast(getContext().getString(R.string.contest_end));
            return;
        }
        // Set before the request goes out, so a second click during the call is ignored.
        this.agreeing = true;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("contest_id", this.contestId);
        ContestUser contestUser2 = this.contestUser;
        params.put("channel_id", contestUser2.getId());
        params.put("is_agree", !contestUser2.isAgree() ? 1 : 0);
        // AgreeObserver handles the response and is the one that resets agreeing.
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).agreeContestDetail(params), getContext(), new AgreeObserver(this));
    }

    /**
     * Sends one tip for the entry; there is no undo path here. Entries already tipped
     * (isFinishTip) or for which isTipEnough is true get a toast instead of a request.
     */
    public final void tip() {
        if (this.contestUser == null) {
            return;
        }
        if (TextUtils.isEmpty(this.contestId) || this.tipping) {
            return;
        }
        if (this.contestFinish) {
            ToastHelper.INSTANCE.showToast(getContext().getString(R.string.contest_end));
            return;
        }
        ContestUser contestUser2 = this.contestUser;
        if (contestUser2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contestUser");
            throw null;
        } else if (contestUser2.isFinishTip()) {
            ToastHelper.INSTANCE.showToast(getContext().getString(R.string.tip_food));
        } else if (contestUser2.isTipEnough()) {
            ToastHelper.INSTANCE.showToast(getContext().getString(R.string.max_tip_tip));
        } else {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("contest_id", this.contestId);
            params.put("channel_id", contestUser2.getId());
            // Set only on the path that sends a request, so the toast branches leave tipping
            // false.
            this.tipping = true;
            RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).tipContestDetail(params), getContext(), new TipObserver(this));
        }
    }

    public final String getContestId() {
        return this.contestId;
    }

    /**
     * Throws UninitializedPropertyAccessException rather than returning null before setData or
     * setContestUser has run; both observers read the entry through this getter.
     */
    public final ContestUser getContestUser() {
        ContestUser contestUser = this.contestUser;
        if (contestUser != null) {
            return contestUser;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contestUser");
        throw null;
    }

    public final ContestAgreeTipBinding getMBinding() {
        return this.mBinding;
    }

    public final boolean getNeedPostEvent() {
        return this.needPostEvent;
    }

    public final void setAgreeing(boolean agreeing) {
        this.agreeing = agreeing;
    }

    public final void setContestFinish(boolean contestFinish) {
        this.contestFinish = contestFinish;
    }

    public final void setContestId(String contestId) {
        Intrinsics.checkNotNullParameter(contestId, "<set-?>");
        this.contestId = contestId;
    }

    public final void setContestUser(ContestUser contestUser) {
        Intrinsics.checkNotNullParameter(contestUser, "<set-?>");
        this.contestUser = contestUser;
    }

    public final void setNeedPostEvent(boolean needPostEvent) {
        this.needPostEvent = needPostEvent;
    }

    /**
     * Stores the entry and refreshes both counters through StringUtils.formatCount. The tip button
     * is shown selected in exactly the two cases where tip() only toasts: already tipped, or
     * isTipEnough.
     */
    public final void setData(ContestUser contestUser) {
        Intrinsics.checkNotNullParameter(contestUser, "contestUser");
        this.contestUser = contestUser;
        TextView tvTip = this.mBinding.tvTip;
        Intrinsics.checkNotNullExpressionValue(tvTip, "mBinding.tvTip");
        tvTip.setText(StringUtils.formatCount(contestUser.getTipNum()));
        TextView tvAgree = this.mBinding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(tvAgree, "mBinding.tvAgree");
        tvAgree.setText(StringUtils.formatCount(contestUser.getAgreeNum()));
        RelativeLayout btnAgree = this.mBinding.btnAgree;
        Intrinsics.checkNotNullExpressionValue(btnAgree, "mBinding.btnAgree");
        btnAgree.setSelected(contestUser.isAgree());
        RelativeLayout btnTip = this.mBinding.btnTip;
        Intrinsics.checkNotNullExpressionValue(btnTip, "mBinding.btnTip");
        btnTip.setSelected(contestUser.isFinishTip() || contestUser.isTipEnough());
    }

    public static final class AgreeClickListener implements View.OnClickListener {
        public final ContestAgreeTipView view;

        public AgreeClickListener(ContestAgreeTipView contestAgreeTipView) {
            this.view = contestAgreeTipView;
        }

        @Override
        public final void onClick(View v) {
            // The click reaches agree only when ClickInvoker.onClick returns false and ClickFilter
            // does not flag it as a fast click.
            if (!ClickInvoker.onClick(v) && !ClickFilter.isFastClick()) {
                this.view.agree();
            }
        }
    }

    public static final class AgreeObserver extends BaseResponseObserver<JSONObject> {
        public final ContestAgreeTipView view;

        public AgreeObserver(ContestAgreeTipView contestAgreeTipView) {
            super(null, false, 3, null);
            this.view = contestAgreeTipView;
        }

        @Override
        public void onErrorHandled(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
            // Base error handling runs first, then agreeing is cleared so the user can try again.
            super.onErrorHandled(th);
            this.view.agreeing = false;
        }

        @Override
        public void onSuccess(JSONObject jSONObject) {
            Intrinsics.checkNotNullParameter(jSONObject, "data");
            this.view.agreeing = false;
            RelativeLayout relativeLayout = this.view.getMBinding().btnAgree;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "mBinding.btnAgree");
            RelativeLayout relativeLayout2 = this.view.getMBinding().btnAgree;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "mBinding.btnAgree");
            // Flips whatever the button currently shows instead of reading isAgree, mirroring the
            // model flip on the next lines.
            relativeLayout.setSelected(!relativeLayout2.isSelected());
            ContestUser contestUser = this.view.getContestUser();
            Intrinsics.checkNotNull(contestUser);
            contestUser.setAgree(!this.view.getContestUser().isAgree());
            // The counter follows the new state: an entry with 12 agrees that was not agreed
            // becomes agreed with 13, and undoing it goes back from 13 to 12.
            if (this.view.getContestUser().isAgree()) {
                ContestUser contestUser2 = this.view.getContestUser();
                contestUser2.setAgreeNum(contestUser2.getAgreeNum() + 1);
            } else {
                ContestUser contestUser3 = this.view.getContestUser();
                contestUser3.setAgreeNum(contestUser3.getAgreeNum() - 1);
            }
            TextView textView = this.view.getMBinding().tvAgree;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvAgree");
            textView.setText(StringUtils.formatCount(this.view.getContestUser().getAgreeNum()));
            // Posted after the model and views change, so receivers get the updated counts.
            EventBus.getDefault().post(new UpdateContestUserEvent(this.view.getContestUser(), this.view.getNeedPostEvent()));
        }
    }

    public static final class TipClickListener implements View.OnClickListener {
        public final ContestAgreeTipView view;

        public TipClickListener(ContestAgreeTipView contestAgreeTipView) {
            this.view = contestAgreeTipView;
        }

        @Override
        public final void onClick(View v) {
            // Same filtering as the agree listener before calling tip.
            if (!ClickInvoker.onClick(v) && !ClickFilter.isFastClick()) {
                this.view.tip();
            }
        }
    }

    public static final class TipObserver extends BaseResponseObserver<JSONObject> {
        public final ContestAgreeTipView view;

        public TipObserver(ContestAgreeTipView contestAgreeTipView) {
            super(null, false, 3, null);
            this.view = contestAgreeTipView;
        }

        @Override
        public void onErrorHandled(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
            super.onErrorHandled(th);
            // Clears tipping after the base error handling so another tip can be sent.
            this.view.tipping = false;
        }

        @Override
        public void onSuccess(JSONObject jSONObject) {
            Intrinsics.checkNotNullParameter(jSONObject, "data");
            this.view.tipping = false;
            // cost_gold is the amount this tip spent; JSONObject.optInt yields 0 when the key is
            // missing.
            int optInt = jSONObject.optInt("cost_gold");
            // Deducts the cost from the local gold balance by adding its negative, so cost_gold 5
            // adds -5.
            UserInfoManager.instance.addCurrency(-optInt, "gold");
            ContestUser contestUser = this.view.getContestUser();
            // The tip counter grows by the gold spent, not by one: tipNum 20 with cost_gold 5
            // becomes 25.
            contestUser.setTipNum(contestUser.getTipNum() + optInt);
            // Marks the entry tipped, so a later tip() shows the already-tipped toast and setData
            // selects the button.
            this.view.getContestUser().setFinishTip(true);
            RelativeLayout relativeLayout = this.view.getMBinding().btnTip;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "mBinding.btnTip");
            relativeLayout.setSelected(true);
            TextView textView = this.view.getMBinding().tvTip;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTip");
            textView.setText(StringUtils.formatCount(this.view.getContestUser().getTipNum()));
            ToastHelper toastUtils = ToastHelper.INSTANCE;
            String string = this.view.getContext().getString(R.string.tip_photo_toast);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.tip_photo_toast)");
            Object[] objArr = {Integer.valueOf(optInt)};
            // The tip_photo_toast string is formatted with the cost as its only argument.
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            toastUtils.showToast(format);
            EventBus eventBus = EventBus.getDefault();
            ContestUser contestUser2 = this.view.getContestUser();
            eventBus.post(new UpdateContestUserEvent(contestUser2, this.view.getNeedPostEvent()));
        }
    }
}
