/*
 * Binds a multi-type list of PickModel items to a RecyclerView laid out as a grid, configured
 * through the nested Builder. The constructor reads the builder's settings once and adds an offset
 * decoration that spaces items by column and row. It then installs a GridLayoutManager with the
 * configured span count and attaches itself as the adapter, so building an adapter also wires up
 * the view. Each item's view type comes from the item itself.
 */
package unnamed;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 宫格布局适配器
 * */
public final class GridSectionAdapter extends BaseProviderMultiAdapter<PickModel> implements LoadMoreModule {
    public static final Companion companion = new Companion(null);

    public GridSectionAdapter(final Builder builder) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(builder, "builder");
        // A missing view fails construction at once, before any decoration, layout manager or
        // adapter is set.
        if (builder.getRecyclerView() == null) {
            throw new RuntimeException("必须指定绑定的RecyclerView！");
        }
        // Settings are copied into final locals, so the decoration keeps these values even if the
        // builder is changed after build.
        final int spanCount = builder.getSpanCount();
        final int edgeMargin = builder.getEdgeMargin();
        final int bottomSpacing = builder.getBottomSpacing();
        final int topSpacing = builder.getTopSpacing();
        final int lastRowBottomSpacing = builder.getLastRowBottomSpacing();
        final int leftEdgeMargin = builder.getLeftEdgeMargin();
        final int rightEdgeMargin = builder.getRightEdgeMargin();
        // 首列右侧与末列左侧的间距
        final int innerMargin = (2 * edgeMargin - (leftEdgeMargin + rightEdgeMargin) / 2) / 3;
        final RecyclerView recyclerView = builder.getRecyclerView();
        Intrinsics.checkNotNull(recyclerView);
        // The decoration is added only when the view has none, so building another adapter for the
        // same view does not stack offsets; a decoration added elsewhere also suppresses it.
        if (recyclerView.getItemDecorationCount() <= 0) {
            final RecyclerView recyclerView2 = builder.getRecyclerView();
            Intrinsics.checkNotNull(recyclerView2);
            if (recyclerView2.getItemDecorationCount() <= 0) {
                final RecyclerView recyclerView3 = builder.getRecyclerView();
                Intrinsics.checkNotNull(recyclerView3);
                recyclerView3.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(final Rect rect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                        Intrinsics.checkNotNullParameter(rect, "outRect");
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(parent, "parent");
                        Intrinsics.checkNotNullParameter(state, "state");
                        // Header views are subtracted so columns count from the first data item; a
                        // negative index is a header, and its rect is left unchanged.
                        final int childAdapterPosition = parent.getChildAdapterPosition(view) - GridSectionAdapter.this.getHeaderLayoutCount();
                        if (childAdapterPosition < 0) {
                            return;
                        }
                        // The column is the index modulo spanCount, so spanCount must be positive.
                        // With 3 columns, index 4 falls in column 1 and takes the middle branch.
                        // With one column the first branch wins, giving leftEdgeMargin and
                        // innerMargin.
                        final int column = childAdapterPosition % spanCount;
                        if (column == 0) {
                            rect.right = innerMargin;
                            rect.left = leftEdgeMargin;
                        }
                        else if (column == spanCount - 1) {
                            rect.left = innerMargin;
                            rect.right = rightEdgeMargin;
                        }
                        else {
                            rect.left = edgeMargin - innerMargin;
                            rect.right = edgeMargin - innerMargin;
                        }
                        // Rows after the first get no top offset, and the last spanCount items by
                        // count get lastRowBottomSpacing; with 10 items and 3 columns that is
                        // indices 7, 8 and 9. The first row always takes topSpacing and
                        // bottomSpacing.
                        if (childAdapterPosition / spanCount != 0) {
                            rect.top = 0;
                            if (GridSectionAdapter.this.getData().size() - childAdapterPosition <= spanCount) {
                                rect.bottom = lastRowBottomSpacing;
                            }
                            else {
                                rect.bottom = bottomSpacing;
                            }
                        }
                        else {
                            rect.top = topSpacing;
                            rect.bottom = bottomSpacing;
                        }
                    }
                });
            }
        }
        final RecyclerView recyclerView4 = builder.getRecyclerView();
        Intrinsics.checkNotNull(recyclerView4);
        final RecyclerView recyclerView5 = builder.getRecyclerView();
        Intrinsics.checkNotNull(recyclerView5);
        final Context context = recyclerView5.getContext();
        // The layout manager's span count matches the modulo used by the decoration.
        recyclerView4.setLayoutManager(new GridLayoutManager(context, spanCount));
        final RecyclerView recyclerView6 = builder.getRecyclerView();
        Intrinsics.checkNotNull(recyclerView6);
        recyclerView6.setAdapter(this);
    }

    @Override
    public int getItemType(final List<? extends PickModel> data, final int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Each PickModel reports its own item type, which selects the item provider used for that
        // position.
        return data.get(position).getItemType();
    }

    /**
     * Mutable settings read once by the adapter constructor; every int except spanCount starts at
     * 0, and a RecyclerView must be set before build.
     */
    public static final class Builder
    {
         public RecyclerView recyclerView;
         public int lastRowBottomSpacing;
         public int spanCount;
         public int edgeMargin;
         public int leftEdgeMargin;
         public int rightEdgeMargin;
         public int topSpacing;
         public int bottomSpacing;

        public final RecyclerView getRecyclerView() {
            return this.recyclerView;
        }

        public final int getLastRowBottomSpacing() {
            return this.lastRowBottomSpacing;
        }

        public final int getEdgeMargin() {
            return this.edgeMargin;
        }

        public final int getLeftEdgeMargin() {
            return this.leftEdgeMargin;
        }

        public final int getRightEdgeMargin() {
            return this.rightEdgeMargin;
        }

        public final int getSpanCount() {
            return this.spanCount;
        }

        public final int getTopSpacing() {
            return this.topSpacing;
        }

        public final int getBottomSpacing() {
            return this.bottomSpacing;
        }

        /**
         * Building also binds the adapter to the configured RecyclerView, replacing its layout
         * manager and adapter.
         */
        public final GridSectionAdapter build() {
            return new GridSectionAdapter(this);
        }

        public final void setRecyclerView(final RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public final void setLastRowBottomSpacing(int lastRowBottomSpacing) {
            this.lastRowBottomSpacing = lastRowBottomSpacing;
        }

        public final void setEdgeMargin(int edgeMargin) {
            this.edgeMargin = edgeMargin;
        }

        public final void setLeftEdgeMargin(int leftEdgeMargin) {
            this.leftEdgeMargin = leftEdgeMargin;
        }

        public final void setRightEdgeMargin(int rightEdgeMargin) {
            this.rightEdgeMargin = rightEdgeMargin;
        }

        public final void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public final void setTopSpacing(int topSpacing) {
            this.topSpacing = topSpacing;
        }

        public final void setBottomSpacing(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        public Builder() {
            this.spanCount = 1;
        }
    }

    public static final class Companion
    {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
