/*
 * Overlay for dragging a text item onto a delete zone. startDrag stores the item, shows a copy of
 * its text at the item's position, and shows a mask and the delete area. moveDragItem then shifts
 * that copy by the drag offsets, and endDrag fires the delete listener only if the copy overlaps
 * the delete area before hiding everything again. setTopOffset has to be called before startDrag
 * because the copy's start position subtracts it, and setOnDeleteListener has to be called before
 * endDrag for a drop to do anything. The photoText and dragging fields are valid only between
 * startDrag and endDrag.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText;

import unnamed.ConstraintView2Binding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer;
import kotlin.Unit;

/**
 * 拖拽文字删除的View
 */
public final class PhotoTextDragDeleteView extends ConstraintLayout {

    public final ConstraintView2Binding binding;

    /**
     * Y translation of the copy at drag start, rect.top minus topOffset; moveDragItem adds its y
     * to this.
     */
    public float dragStartY;

    /**
     * The item being dragged; set in startDrag and cleared to null by endDrag after the listener
     * has run.
     */
    public PhotoText photoText;

    /**
     * True only between startDrag and endDrag; endDrag checks it so a call without an active drag
     * never deletes anything.
     */
    public boolean dragging;

    /**
     * Called with the dragged item when it is released over the delete area; while it is null,
     * drops are ignored.
     */
    public Transformer<? super PhotoText, Unit> deleteListener;

    /**
     * Subtracted from rect.top in startDrag; it stays 0 until setTopOffset is called.
     */
    public int topOffset;

    /**
     * Reused by every isOverlappingDelete call, together with itemRect, so the check allocates no
     * new objects.
     */
    public Rect deleteRect;

    public Rect itemRect;

    public PhotoTextDragDeleteView(Context context, AttributeSet attrs) {
        // mask 4 keeps attrs and puts 0 in for defStyleAttr.
        this(context, attrs, 0, 4, null);
    }

    public PhotoTextDragDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ConstraintView2Binding binding = ConstraintView2Binding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewPhotoTextDragDeleteB…rom(context), this, true)");
        this.binding = binding;
        View viewMask = binding.footerView;
        Intrinsics.checkNotNullExpressionValue(viewMask, "mBinding.viewMask");
        // The mask, delete area and drag copy all begin hidden and are shown only by startDrag.
        viewMask.setVisibility(View.INVISIBLE);
        ViewGroup clDragDelete = binding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(clDragDelete, "mBinding.clDragDelete");
        clDragDelete.setVisibility(View.INVISIBLE);
        TextView tvDragItem = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDragItem, "mBinding.tvDragItem");
        tvDragItem.setVisibility(View.INVISIBLE);
        deleteRect = new Rect();
        itemRect = new Rect();
    }

    // mask 中置位的参数使用默认值
    public PhotoTextDragDeleteView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void startDrag(PhotoText photoText, Rect rect) {
        Intrinsics.checkNotNullParameter(photoText, "photoText");
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.photoText = photoText;
        dragging = true;

        TextView tvDragItem = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDragItem, "mBinding.tvDragItem");
        tvDragItem.setText(photoText.getText());
        // Example: rect.top 500 and topOffset 120 put the copy at translationY 380.
        dragStartY = (float) rect.top - topOffset;
        TextView tvDragItem2 = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDragItem2, "mBinding.tvDragItem");
        tvDragItem2.setTranslationY(dragStartY);

        TextView tvDragItem3 = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDragItem3, "mBinding.tvDragItem");
        tvDragItem3.setVisibility(View.VISIBLE);

        View viewMask = binding.footerView;
        Intrinsics.checkNotNullExpressionValue(viewMask, "mBinding.viewMask");
        viewMask.setVisibility(View.VISIBLE);

        ViewGroup clDragDelete = binding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(clDragDelete, "mBinding.clDragDelete");
        clDragDelete.setVisibility(View.VISIBLE);

        // Resets the hint text, since a previous drag may have left the release hint showing.
        showDragHint();
    }

    public final void endDrag() {
        if (dragging) {
            // The overlap is measured with the views still visible, before they are hidden further
            // down.
            if (isOverlappingDelete()) {
                Transformer<? super PhotoText, Unit> listener = this.deleteListener;
                if (listener != null) {
                    // While dragging is true, photoText was set by startDrag, which rejects null,
                    // so this check holds.
                    Intrinsics.checkNotNull(this.photoText);
                    listener.transform(this.photoText);
                }
            }
        }

        // The reset runs even when no drag is active, so a second endDrag only hides views again
        // and fires no listener.
        dragging = false;
        photoText = null;

        TextView tvDragItem = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDragItem, "mBinding.tvDragItem");
        tvDragItem.setVisibility(View.INVISIBLE);

        View viewMask = binding.footerView;
        Intrinsics.checkNotNullExpressionValue(viewMask, "mBinding.viewMask");
        viewMask.setVisibility(View.INVISIBLE);

        ViewGroup clDragDelete = binding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(clDragDelete, "mBinding.clDragDelete");
        clDragDelete.setVisibility(View.INVISIBLE);
    }

    public final void setOnDeleteListener(Transformer<? super PhotoText, Unit> onDeleteListener) {
        Intrinsics.checkNotNullParameter(onDeleteListener, "onDeleteListener");
        this.deleteListener = onDeleteListener;
    }

    public final void setTopOffset(int offset) {
        this.topOffset = offset;
    }

    /**
     * Keeps the delete area above the navigation bar.
     */
    public final void setNavigationBarHeight(int height) {
        ViewGroup clDragDelete = binding.contentLayout;
        // Only the bottom padding is replaced; the other three sides keep their current values.
        clDragDelete.setPadding(clDragDelete.getPaddingLeft(), clDragDelete.getPaddingTop(), clDragDelete.getPaddingRight(), height);
    }

    public final void showDragHint() {
        TextView tvDragDelete = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvDragDelete, "mBinding.tvDragDelete");
        tvDragDelete.setText(getContext().getString(R.string.T8));
    }

    public final void showReleaseHint() {
        TextView tvDragDelete = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvDragDelete, "mBinding.tvDragDelete");
        tvDragDelete.setText(getContext().getString(R.string.U8));
    }

    /**
     * Global visible rects compare the delete area and the copy in one coordinate space, whatever
     * their parents are.
     */
    public final boolean isOverlappingDelete() {
        binding.contentLayout.getGlobalVisibleRect(deleteRect);
        binding.subtitleText.getGlobalVisibleRect(itemRect);
        // Rect.intersect changes deleteRect to the overlap when it returns true; this does no harm
        // because the next call fills deleteRect again.
        return deleteRect.intersect(itemRect);
    }

    public final void moveDragItem(float x, float y) {
        TextView tvDragItem = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDragItem, "mBinding.tvDragItem");
        // y is an offset from the start position, while x is used directly as the X translation;
        // e.g. dragStartY 380 and y 50 give 430.
        tvDragItem.setTranslationY(dragStartY + y);

        TextView tvDragItem2 = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvDragItem2, "mBinding.tvDragItem");
        tvDragItem2.setTranslationX(x);
    }
}
