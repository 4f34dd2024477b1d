/*
 * Lets the user drag a row of a BaseQuickAdapter list over a PhotoTextDragDeleteView, and removes
 * the row when it is released onto the delete area. Long press does not start a drag, and rows are
 * never reordered or swiped. While a drag runs, onChildDraw moves the overlay view and hides the
 * real row. If the row is released while the overlay overlaps the delete area, the row at
 * fromPosition is removed and the drop listener is called. Removal needs fromPosition set through
 * setFromPosition first. clearView and resetState return the fields to idle.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoTextDragDeleteView;

import kotlin.Unit;

public final class PostTextDragAndDropCallback extends ItemTouchHelper.Callback {
    public final BaseQuickAdapter<?, ?> adapter;
    public DragListener dragListener;
    /**
     * Copies of the flags last returned by getMovementFlags.
     */
    public int dragFlags;
    /**
     * Adapter position of the dragged row, or -1 when none is known; while it is -1 a drop onto
     * delete removes nothing.
     */
    public int fromPosition;
    /**
     * Once true, onChildDraw keeps the row fully transparent even after release, until
     * setCanceled(false) is called.
     */
    public boolean isCanceled;
    public boolean isDragging;
    public ResultSupplier<Unit> onDropListener;
    public final PhotoTextDragDeleteView photoTextDragDeleteView;
    public int swipeFlags;

    public interface DragListener {
        void onDragFinished();

        void setDragging(boolean dragging);

        void setVisible(boolean visible);
    }

    public PostTextDragAndDropCallback(BaseQuickAdapter<?, ?> adapter, PhotoTextDragDeleteView photoTextDragDeleteView) {
        this.adapter = adapter;
        this.photoTextDragDeleteView = photoTextDragDeleteView;
        this.fromPosition = -1;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, ItemTouchHelper starts a drag only through explicit startDrag
        // calls.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means hovering over another row never counts as a move, so the list
        // order stays the same during a drag.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2 is the drag action state
        if (2 == actionState) {
            DragListener listener = this.dragListener;
            if (listener != null) {
                // Shows the drag overlay as soon as a drag begins.
                listener.setVisible(true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Returns to idle: the overlay is hidden, dragging is off and there is no source position.
     * isCanceled is left unchanged.
     */
    public final void resetState() {
        DragListener listener = this.dragListener;
        if (listener != null) {
            listener.setDragging(false);
            this.dragListener.setVisible(false);
        }
        this.isDragging = false;
        this.fromPosition = -1;
    }

    public final void setFromPosition(int fromPosition) {
        this.fromPosition = fromPosition;
    }

    public final void setCanceled(boolean canceled) {
        this.isCanceled = canceled;
    }

    public final void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public final void setOnDropListener(ResultSupplier<Unit> listener) {
        this.onDropListener = listener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // State is reset before onDragFinished, so the listener already sees the idle state.
        resetState();
        DragListener listener = this.dragListener;
        if (listener != null) {
            listener.onDragFinished();
        }
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float dX, float dY) {
        // ItemTouchHelper asks for this duration when a held row is released and starts animating
        // back. From this point, isDragging means the finger has lifted.
        this.isDragging = true;
        return super.getAnimationDuration(recyclerView, animationType, dX, dY);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 15 is UP|DOWN|LEFT|RIGHT (1|2|4|8), so the row can be dragged in every direction; 0
        // turns swiping off.
        this.dragFlags = 15;
        this.swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Without a listener nothing moves at all, not even the default translation from super.
        if (this.dragListener == null) {
            return;
        }
        // The overlay view follows the finger by the same dX and dY that would move the row.
        this.photoTextDragDeleteView.moveDragItem(dX, dY);
        // The real row stays transparent while held, so only the overlay shows. After release it
        // becomes opaque again unless a delete has already canceled it.
        if (isCurrentlyActive || this.isCanceled) {
            viewHolder.itemView.setAlpha(0.0f);
        } else {
            viewHolder.itemView.setAlpha(1.0f);
        }
        if (this.photoTextDragDeleteView.isOverlappingDelete()) {
            this.dragListener.setDragging(true);
            // Deletion happens only after release. While the row is still held over the area, the
            // listener just gets setDragging(true).
            if (this.isDragging) {
                viewHolder.itemView.setAlpha(0.0f);
                this.isCanceled = true;
                this.dragListener.setVisible(false);
                int position = this.fromPosition;
                if (position != -1) {
                    // Removes the row from the adapter first, then notifies the drop listener.
                    this.adapter.removeAt(position);
                    ResultSupplier<Unit> listener = this.onDropListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
                resetState();
                // Returning before super leaves the removed row untranslated.
                return;
            }
        } else {
            // If the row has been made INVISIBLE, the overlay is hidden as well.
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                this.dragListener.setVisible(false);
            }
            this.dragListener.setDragging(false);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
