/*
 * Draws one day cell of a sign-in calendar. setData stores the CheckDateItem and the showDetail
 * flag, hides placeholder cells, writes the day number and loads the award image. It then works
 * out whether the award has a non-empty image and passes that to updateState. updateState reads
 * the stored item's status and, for each of the four known statuses, sets the day text's offset
 * and colour, the visibility of the reissue, award and done views, and the cell background.
 * Because the item and flag are kept, updateState can be called again later without new data, but
 * it does nothing until setData has run once.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.AwardModel;

import unnamed.CheckDateItem;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImageRequests;
import unnamed.ViewCalendarSignInItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarSignInItemView extends RelativeLayout {

    /**
     * Inflated with this view as parent. tvDay, ivAward, viewDone, viewReissue and viewBackground
     * are the views updateState restyles.
     */
    public final ViewCalendarSignInItemBinding mBinding;
    /**
     * Overwritten by every setData; it is read only inside updateState.
     */
    public boolean showDetail = true;
    /**
     * Null until the first setData; updateState returns at once while it is null.
     */
    public CheckDateItem item;

    /**
     * Binds one calendar cell. showDetail says if award details are shown, and is kept for later
     * updateState calls.
     */
    public final void setData(CheckDateItem calendarSignInItem, boolean showDetail) {
        Intrinsics.checkNotNullParameter(calendarSignInItem, "item");
        this.item = calendarSignInItem;
        this.showDetail = showDetail;
        // Starts true and turns false when the award is missing or its image is null or empty. For
        // example, an award with image "" gives false, so updateState hides the award view.
        boolean hasAwardImage = true;
        // Placeholder cells use INVISIBLE, not GONE, so they still take up their layout space.
        if (!calendarSignInItem.isPlaceholder()) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.INVISIBLE);
        }
        TextView tvDay = this.mBinding.tvDay;
        Intrinsics.checkNotNullExpressionValue(tvDay, "mBinding.tvDay");
        tvDay.setText(String.valueOf(calendarSignInItem.getDay()));
        ImageRequests requests = ImageLoader.with(getContext());
        AwardModel award = calendarSignInItem.getAward();
        // The loader is still called when there is no award, with a null source.
        requests.load(award != null ? award.getAwardImage() : null).into(this.mBinding.ivAward);
        AwardModel awardModel = calendarSignInItem.getAward();
        String awardImage = awardModel != null ? awardModel.getAwardImage() : null;
        if (awardImage == null || awardImage.length() == 0) {
            hasAwardImage = false;
        }
        // Runs after item and showDetail are stored, because updateState reads both fields.
        updateState(hasAwardImage);
    }

    public CalendarSignInItemView(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public CalendarSignInItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask swaps attributeSet for null, and bit 4 swaps defStyleAttr for 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CalendarSignInItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToParent is true, so the inflated views are added as children of this cell.
        ViewCalendarSignInItemBinding binding = ViewCalendarSignInItemBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewCalendarSignInItemBi\u2026rom(context), this, true)");
        this.mBinding = binding;
    }

    /**
     * Restyles the cell from the stored item's status. hasAwardImage: the item has an award image.
     * Does nothing before setData. A null status throws on hashCode().
     */
    public final void updateState(boolean hasAwardImage) {
        CheckDateItem calendarSignInItem = this.item;
        if (calendarSignInItem != null) {
            String status = calendarSignInItem.getStatus();
            // i acts as a 0/1 flag for award visibility. translationY stays 0, leaving the day
            // text unshifted, unless a branch sets the 4dp offset.
            int i = 0;
            float translationY = 0.0f;
            // Matching compares hashCode first, then equals. A status that is not listed,
            // including a different case such as "done" next to "DONE", returns without touching
            // any view, so the cell keeps the styling of the previous call.
            switch (status.hashCode()) {
                case 95763319:
                    if (status.equals("doing")) {
                        TextView tvDay = this.mBinding.tvDay;
                        Intrinsics.checkNotNullExpressionValue(tvDay, "mBinding.tvDay");
                        // For doing, fix and wait, the day text moves down 4dp only when details
                        // are on and an image exists.
                        if (this.showDetail && hasAwardImage) {
                            translationY = DensityUtils.dpToPx(4);
                        }
                        tvDay.setTranslationY(translationY);
                        this.mBinding.tvDay.setTextColor(Color.parseColor("#FF825151"));
                        View reissueView = this.mBinding.viewReissue;
                        Intrinsics.checkNotNullExpressionValue(reissueView, "mBinding.viewReissue");
                        reissueView.setVisibility(View.INVISIBLE);
                        View awardView = this.mBinding.ivAward;
                        Intrinsics.checkNotNullExpressionValue(awardView, "mBinding.ivAward");
                        // The award icon is VISIBLE only with details on and an image present;
                        // otherwise it is GONE and takes no space.
                        if (this.showDetail && hasAwardImage) {
                            i = 1;
                        }
                        if (i != 0) {
                            awardView.setVisibility(View.VISIBLE);
                        } else {
                            awardView.setVisibility(View.GONE);
                        }
                        // With the award shown, the done mark is INVISIBLE and keeps its space;
                        // otherwise it is GONE.
                        if (this.showDetail && hasAwardImage) {
                            View doneView = this.mBinding.viewDone;
                            Intrinsics.checkNotNullExpressionValue(doneView, "mBinding.viewDone");
                            doneView.setVisibility(View.INVISIBLE);
                        } else {
                            View doneView = this.mBinding.viewDone;
                            Intrinsics.checkNotNullExpressionValue(doneView, "mBinding.viewDone");
                            doneView.setVisibility(View.GONE);
                        }
                        this.mBinding.viewBackground.setBackgroundResource(R.drawable.j3);
                        return;
                    }
                    return;
                case 101397:
                    if (status.equals("fix")) {
                        TextView tvDay = this.mBinding.tvDay;
                        Intrinsics.checkNotNullExpressionValue(tvDay, "mBinding.tvDay");
                        if (this.showDetail && hasAwardImage) {
                            translationY = DensityUtils.dpToPx(4);
                        }
                        tvDay.setTranslationY(translationY);
                        this.mBinding.tvDay.setTextColor(Color.parseColor("#FFAEAAC5"));
                        View reissueView = this.mBinding.viewReissue;
                        Intrinsics.checkNotNullExpressionValue(reissueView, "mBinding.viewReissue");
                        // fix is the only status that can show the reissue mark. That mark depends
                        // on showDetail alone, not on hasAwardImage.
                        if (this.showDetail) {
                            reissueView.setVisibility(View.VISIBLE);
                        } else {
                            reissueView.setVisibility(View.INVISIBLE);
                        }
                        View awardView = this.mBinding.ivAward;
                        Intrinsics.checkNotNullExpressionValue(awardView, "mBinding.ivAward");
                        if (this.showDetail && hasAwardImage) {
                            i = 1;
                        }
                        if (i != 0) {
                            awardView.setVisibility(View.VISIBLE);
                        } else {
                            awardView.setVisibility(View.GONE);
                        }
                        if (this.showDetail && hasAwardImage) {
                            View doneView = this.mBinding.viewDone;
                            Intrinsics.checkNotNullExpressionValue(doneView, "mBinding.viewDone");
                            doneView.setVisibility(View.INVISIBLE);
                        } else {
                            View doneView = this.mBinding.viewDone;
                            Intrinsics.checkNotNullExpressionValue(doneView, "mBinding.viewDone");
                            doneView.setVisibility(View.GONE);
                        }
                        this.mBinding.viewBackground.setBackgroundResource(R.drawable.g3);
                        return;
                    }
                    return;
                case 3641717:
                    // Same layout rules as doing, but with the grey text colour used by fix and
                    // the m3 background.
                    if (status.equals("wait")) {
                        TextView tvDay = this.mBinding.tvDay;
                        Intrinsics.checkNotNullExpressionValue(tvDay, "mBinding.tvDay");
                        if (this.showDetail && hasAwardImage) {
                            translationY = DensityUtils.dpToPx(4);
                        }
                        tvDay.setTranslationY(translationY);
                        this.mBinding.tvDay.setTextColor(Color.parseColor("#FFAEAAC5"));
                        View reissueView = this.mBinding.viewReissue;
                        Intrinsics.checkNotNullExpressionValue(reissueView, "mBinding.viewReissue");
                        reissueView.setVisibility(View.INVISIBLE);
                        View awardView = this.mBinding.ivAward;
                        Intrinsics.checkNotNullExpressionValue(awardView, "mBinding.ivAward");
                        if (this.showDetail && hasAwardImage) {
                            i = 1;
                        }
                        if (i != 0) {
                            awardView.setVisibility(View.VISIBLE);
                        } else {
                            awardView.setVisibility(View.GONE);
                        }
                        if (this.showDetail && hasAwardImage) {
                            View doneView = this.mBinding.viewDone;
                            Intrinsics.checkNotNullExpressionValue(doneView, "mBinding.viewDone");
                            doneView.setVisibility(View.INVISIBLE);
                        } else {
                            View doneView = this.mBinding.viewDone;
                            Intrinsics.checkNotNullExpressionValue(doneView, "mBinding.viewDone");
                            doneView.setVisibility(View.GONE);
                        }
                        this.mBinding.viewBackground.setBackgroundResource(R.drawable.m3);
                        return;
                    }
                    return;
                case 2104194:
                    // Skips the showDetail and hasAwardImage checks: the day is always shifted, the
                    // done mark is shown and the award is hidden.
                    if (status.equals("DONE")) {
                        TextView tvDay = this.mBinding.tvDay;
                        Intrinsics.checkNotNullExpressionValue(tvDay, "mBinding.tvDay");
                        tvDay.setTranslationY(DensityUtils.dpToPx(4));
                        this.mBinding.tvDay.setTextColor(Color.parseColor("#FFC0A79A"));
                        View doneView = this.mBinding.viewDone;
                        Intrinsics.checkNotNullExpressionValue(doneView, "mBinding.viewDone");
                        doneView.setVisibility(View.VISIBLE);
                        View reissueView = this.mBinding.viewReissue;
                        Intrinsics.checkNotNullExpressionValue(reissueView, "mBinding.viewReissue");
                        reissueView.setVisibility(View.INVISIBLE);
                        View awardView = this.mBinding.ivAward;
                        Intrinsics.checkNotNullExpressionValue(awardView, "mBinding.ivAward");
                        awardView.setVisibility(View.GONE);
                        // DONE is the only branch that shows viewDone, and it hides the award even
                        // when an image exists.
                        this.mBinding.viewBackground.setBackgroundResource(R.drawable.p3);
                        return;
                    }
                    return;
                // Unknown statuses leave every view as it was.
                default:
                    return;
            }
        }
    }
}
