/*
 * Shows up to ten awards from a multiple draw in a fixed grid of SingleAwardItemView children from
 * the inflated layout. The constructor lists those children in a fixed visiting order. setAwards
 * walks that order, gives the i-th award to the i-th slot with a start delay of i × 250 ms, and
 * hides the background of any slot left over.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.model.AwardModel;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawAwardMultipleBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MultipleAwardDisplay extends ConstraintLayout {
    public final DrawAwardMultipleBinding mBinding;
    /**
     * Slot order used by setAwards: award1, award5, award9, award3 and so on, as added in the
     * constructor, not the numeric suffix order.
     */
    public ArrayList<SingleAwardItemView> awardImageList;

    public MultipleAwardDisplay(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MultipleAwardDisplay(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        DrawAwardMultipleBinding binding = DrawAwardMultipleBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewDrawAwardMultipleBin\u2026rom(context), this, true)");
        this.mBinding = binding;
        this.awardImageList = new ArrayList<>();
        // This order decides which slot gets each award and when it animates; reordering these
        // adds changes the reveal sequence.
        this.awardImageList.add(binding.award1);
        this.awardImageList.add(binding.award5);
        this.awardImageList.add(binding.award9);
        this.awardImageList.add(binding.award3);
        this.awardImageList.add(binding.award6);
        this.awardImageList.add(binding.award10);
        this.awardImageList.add(binding.award4);
        this.awardImageList.add(binding.award7);
        this.awardImageList.add(binding.award2);
        this.awardImageList.add(binding.award8);
    }

    public MultipleAwardDisplay(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final ArrayList<SingleAwardItemView> getAwardImageList() {
        return this.awardImageList;
    }

    /**
     * Replacing the list changes which slots, and how many, setAwards fills.
     */
    public final void setAwardImageList(ArrayList<SingleAwardItemView> awardImageList) {
        Intrinsics.checkNotNullParameter(awardImageList, "<set-?>");
        this.awardImageList = awardImageList;
    }

    /**
     * The loop runs over the slots, so awards past the list's size are ignored. For example, 3
     * awards fill award1, award5 and award9 with delays 0, 250 and 500 ms and hide the other
     * seven.
     */
    public final void setAwards(ArrayList<AwardModel> awardList) {
        Intrinsics.checkNotNullParameter(awardList, "awardList");
        int size = this.awardImageList.size();
        for (int i = 0; i < size; i++) {
            SingleAwardItemView singleAwardItemView = this.awardImageList.get(i);
            Intrinsics.checkNotNullExpressionValue(singleAwardItemView, "awardImageList[i]");
            if (i < awardList.size()) {
                AwardModel awardModel = awardList.get(i);
                Intrinsics.checkNotNullExpressionValue(awardModel, "awardList[i]");
                // Stagger the item animations by 250 ms each
                singleAwardItemView.showAward(awardModel, ((long) i) * 250);
            } else {
                // Slots beyond the award count only have their background hidden.
                singleAwardItemView.hideBackground();
            }
        }
    }
}
