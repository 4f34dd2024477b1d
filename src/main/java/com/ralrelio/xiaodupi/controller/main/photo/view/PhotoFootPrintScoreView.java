/*
 * Shows a horizontal list of score icons. The constructor inflates the layout and gives its
 * RecyclerView a horizontal, non-reversed LinearLayoutManager, the view's single ScoreIconAdapter
 * and the 6 dp spacing decoration. setScoreInfo then pushes a type and the icon list from a
 * ScoreInfo into that same adapter, so the list updates in place and the adapter is never swapped.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScoreIconAdapter;
import unnamed.ViewPhotoFootprintScoreBinding;

public final class PhotoFootPrintScoreView extends RelativeLayout {
    public final ScoreIconAdapter adapter = new ScoreIconAdapter();
    public final ViewPhotoFootprintScoreBinding mBinding;

    /**
     * Passes mask 4, so attributeSet is kept and the style attribute defaults to 0.
     */
    public PhotoFootPrintScoreView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PhotoFootPrintScoreView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewPhotoFootprintScoreBinding binding = ViewPhotoFootprintScoreBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewPhotoFootprintScoreB\u2026rom(context), this, true)");
        this.mBinding = binding;
        RecyclerView recyclerView = binding.rvScoreImageList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvScoreImageList");
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        RecyclerView recyclerView2 = this.mBinding.rvScoreImageList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.rvScoreImageList");
        recyclerView2.setAdapter(this.adapter);
        // Added once per view. RecyclerView adds up the offsets of all decorations, so adding
        // another would widen the gaps.
        this.mBinding.rvScoreImageList.addItemDecoration(new PhotoFootPrintScoreView$ScoreItemDecoration());
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces the style attribute with 0.
     */
    public PhotoFootPrintScoreView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public final ScoreIconAdapter getAdapter() {
        return this.adapter;
    }

    public final ViewPhotoFootprintScoreBinding getMBinding() {
        return this.mBinding;
    }

    /**
     * i goes to the adapter as its type before the icon list is set.
     */
    public final void setScoreInfo(ScoreInfo scoreInfo, int i) {
        this.adapter.setType(i);
        if (scoreInfo != null) {
            this.adapter.setList(scoreInfo.getScoreIconList());
        } else {
            Intrinsics.checkNotNull(null);
            throw null;
        }
    }
}
