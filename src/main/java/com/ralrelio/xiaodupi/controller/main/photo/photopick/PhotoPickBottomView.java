/*
 * A bottom bar for a photo picker that shows the selected items as a horizontal thumbnail strip,
 * with a completion button labelled with their count. observeSelection links the bar to a
 * PhotoPickAdapter's selection LiveData. Each change copies the set into selectedItems, updates
 * the label and the list, and shows or hides the bar. The completion button hands the strip's
 * current list to onConfirmListener. The bar starts hidden and appears only after a non-empty
 * selection arrives.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photopick;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PickModel;
import unnamed.PhotoPickAdapter;
import unnamed.R;
import unnamed.PhotoPickerAdapter;
import unnamed.Transformer;
import kotlin.Unit;
import unnamed.ViewPhotoPickBottomBinding;

public final class PhotoPickBottomView extends ConstraintLayout {

    public final ViewPhotoPickBottomBinding binding;
    public final PhotoPickerAdapter selectedAdapter;
    /**
     * The base label; the count suffix is added only when a selection change arrives.
     */
    public String completeText;
    public Transformer<? super List<PickModel>, Unit> onConfirmListener;
    /**
     * Mirrors the latest selection set for getPictureCount, while the strip's adapter holds its
     * own list.
     */
    public ArrayList<Object> selectedItems;

    // Spacing between the selected thumbnails, wider at both ends of the list.
    public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public ItemSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Example with three items: position 0 gets 18 dp on the left, position 1 gets 10 dp,
            // and position 2 gets 10 dp on the left plus 18 dp on the right. A single item gets 18
            // dp on both sides.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            rect.left = DensityUtils.dpToPx(10.0f);
            if (childAdapterPosition == 0) {
                rect.left = DensityUtils.dpToPx(18.0f);
            }
            // The right offset is set only here, so all other items keep the zero right offset
            // that RecyclerView starts them with.
            if (childAdapterPosition == PhotoPickBottomView.this.selectedAdapter.getItemCount() - 1) {
                rect.right = DensityUtils.dpToPx(18.0f);
            }
        }
    }

    public static final class CompleteClickListener implements View.OnClickListener {
        public final PhotoPickBottomView bottomView;

        public CompleteClickListener(PhotoPickBottomView photoPickBottomView) {
            this.bottomView = photoPickBottomView;
        }

        @Override
        public final void onClick(View view) {
            if (!ClickInvoker.onClick(view)) {
                // Sends the adapter's data, which is the list from the last non-empty selection,
                // not selectedItems.
                Transformer listener = this.bottomView.onConfirmListener;
                if (listener != null) {
                    listener.transform(this.bottomView.selectedAdapter.getData());
                }
            }
        }
    }

    public static final class SelectionObserver implements Observer<Set<PickModel>> {
        public final PhotoPickBottomView bottomView;

        public SelectionObserver(PhotoPickBottomView photoPickBottomView) {
            this.bottomView = photoPickBottomView;
        }

        @Override
        public final void onChanged(Set<PickModel> set) {
            // Clears and refills the same list object rather than replacing it.
            this.bottomView.selectedItems.clear();
            this.bottomView.selectedItems.addAll(set);
            if (set.size() > 0) {
                this.bottomView.setVisibility(View.VISIBLE);
                // With a base label L and three selected items, the button reads L(3).
                this.bottomView.binding.completeButton.setText(this.bottomView.completeText + "(" + set.size() + ")");
                BaseQuickAdapter adapter = this.bottomView.selectedAdapter;
                Intrinsics.checkNotNullExpressionValue(set, "selectSet");
                // Copies the set into a list in the set's iteration order, which becomes the order
                // of the strip.
                adapter.setList(CollectionsKt.toList(set));
                return;
            }
            // The adapter keeps its previous list.
            this.bottomView.setVisibility(View.GONE);
        }
    }

    public PhotoPickBottomView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public PhotoPickBottomView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates into this view with attachToParent true, so the bar's children are added here.
        ViewPhotoPickBottomBinding inflated = ViewPhotoPickBottomBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "ViewPhotoPickBottomBindi\u2026rom(context), this, true)");
        this.binding = inflated;
        this.completeText = "完成";
        this.selectedAdapter = new PhotoPickerAdapter();
        this.selectedItems = new ArrayList<>();
        // The default label is replaced when attributes are given. Layouts without completeText
        // keep the default label.
        if (attributeSet != null) {
            // Reads completeText from the layout attributes; the TypedArray is recycled once the
            // value has been copied.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PhotoPickBottomView);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026able.PhotoPickBottomView)");
            CharSequence text = obtainStyledAttributes.getText(R.styleable.PhotoPickBottomView_completeText);
            if (text != null) {
                this.completeText = text.toString();
            }
            obtainStyledAttributes.recycle();
        }
        RecyclerView recyclerView = inflated.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        recyclerView.setAdapter(this.selectedAdapter);
        // Hidden until the first non-empty selection arrives through SelectionObserver.
        setVisibility(View.GONE);
        inflated.completeButton.setOnClickListener(new CompleteClickListener(this));
    }

    public PhotoPickBottomView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Same Kotlin default-argument rule: bit 2 drops the attribute set and bit 4 sets the
        // style to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Counts selectedItems, so it reflects the last set delivered to the observer, including 0
     * after an empty set.
     */
    public final int getPictureCount() {
        return this.selectedItems.size();
    }

    /**
     * Only stores the label; the button text changes at the next selection update, and the same
     * holds for setConfirmText below.
     */
    public final void setCompleteButtonText(String completeText) {
        Intrinsics.checkNotNullParameter(completeText, "completeText");
        this.completeText = completeText;
    }

    public final void setConfirmText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.completeText = text;
    }

    public final void setOnConfirmListener(Transformer<? super List<PickModel>, Unit> transformer) {
        Intrinsics.checkNotNullParameter(transformer, "onConfirmListener");
        this.onConfirmListener = transformer;
    }

    /**
     * Without this call the bar never receives a selection and stays hidden; LiveData stops
     * sending updates once the lifecycle owner is destroyed.
     */
    public final void observeSelection(LifecycleOwner lifecycleOwner, PhotoPickAdapter photoPickProvider) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(photoPickProvider, "photoPickProvider");
        photoPickProvider.getSelectedLiveData().observe(lifecycleOwner, new SelectionObserver(this));
    }
}
