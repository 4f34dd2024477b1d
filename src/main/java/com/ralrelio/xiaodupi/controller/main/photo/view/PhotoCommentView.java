/*
 * Shows up to five comment rows for a photo, using a pool of PhotoListCommentItemView children
 * that the constructor creates once and adds to the binding's comment container. setData maps the
 * given list onto that pool by position. Row i receives element i and is shown, rows past the end
 * of the list are hidden, and the whole view hides itself when the list is empty. Comments beyond
 * the fifth are never displayed.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoComment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewPhotoCommentBinding;

public final class PhotoCommentView extends RelativeLayout {
    public final ViewPhotoCommentBinding mBinding;
    public final ArrayList<PhotoListCommentItemView> commentViews = new ArrayList<>();

    /**
     * Passes mask 4 to the mask constructor, so attributeSet is kept and defStyleAttr becomes 0.
     */
    public PhotoCommentView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PhotoCommentView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated into this view, so commentContainer only exists after this call
        // and the rows can only be added afterwards.
        ViewPhotoCommentBinding binding = ViewPhotoCommentBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewPhotoCommentBinding.\u2026ater.from(context), this)");
        this.mBinding = binding;
        // A fixed pool of five comment rows, shown or hidden by setData
        for (int i = 0; i <= 4; i++) {
            PhotoListCommentItemView photoListCommentItemView = new PhotoListCommentItemView(context, null, 0, 6, null);
            this.commentViews.add(photoListCommentItemView);
            this.mBinding.commentContainer.addView(photoListCommentItemView);
        }
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. For
     * example, mask 4 from the two-argument constructor keeps the attributes and uses style 0.
     */
    public PhotoCommentView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final ViewPhotoCommentBinding getMBinding() {
        return this.mBinding;
    }

    /**
     * Rows are reused between calls, so every row's visibility is set again on each non-empty
     * call. With three comments, rows 0 to 2 get data and are shown, while rows 3 and 4 become
     * GONE. With seven comments, all five rows are shown and the last two comments are dropped.
     */
    public final void setData(List<PhotoComment> list) {
        Intrinsics.checkNotNullParameter(list, "photoComments");
        if (!list.isEmpty()) {
            setVisibility(View.VISIBLE);
            int i = 0;
            for (Object row : this.commentViews) {
                int nextIndex = i + 1;
                // Guards the running index against wrapping past Integer.MAX_VALUE; with five rows
                // it is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PhotoListCommentItemView photoListCommentItemView = (PhotoListCommentItemView) row;
                if (list.size() > i) {
                    photoListCommentItemView.setData(list.get(i));
                    photoListCommentItemView.setVisibility(View.VISIBLE);
                } else {
                    photoListCommentItemView.setVisibility(View.GONE);
                }
                i = nextIndex;
            }
            return;
        }
        // An empty list hides only the outer view, and the rows keep their old data. The next
        // non-empty call resets each row.
        setVisibility(View.GONE);
    }
}
