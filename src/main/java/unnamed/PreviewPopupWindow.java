/*
 * Shows an enlarged emoticon in a square popup: setEmoticon stores the item and refresh draws it.
 * showAt opens the popup over a cell and moveTo slides it to another cell, and both place it
 * through position.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupWindow;

import com.ralrelio.xiaodupi.controller.main.chat.view.ExpressEmojiPreviewView;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

/**
 * The enlarged preview of an emoticon held down in a picker grid: it sits centred above the held
 * cell and follows the finger from cell to cell.
 */
public class PreviewPopupWindow extends PopupWindow {
    public final ExpressEmojiPreviewView previewView;
    public EmoticonEntity emoticon;
    public final int size;

    public PreviewPopupWindow(Context context) {
        super(context);
        // A square 100 dp wide, for example 300 px at density 3.
        size = (int) (context.getResources().getDisplayMetrics().density * 100);
        previewView = new ExpressEmojiPreviewView(context, null);
        setContentView(previewView);
        setWidth(size);
        setHeight(size);
        setBackgroundDrawable(new ColorDrawable(0));
        // The popup is not touchable, so touch events are not delivered to it. It is also
        // unclipped, so it may extend past the screen edge above a top-row cell.
        setTouchable(false);
        setClippingEnabled(false);
        previewView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }

    public void setEmoticon(EmoticonEntity emoticon) {
        this.emoticon = emoticon;
    }

    /** Shows the current emoticon's image. */
    public void refresh() {
        if (emoticon != null) {
            previewView.setData(emoticon.getIconUri());
        }
    }

    public void showAt(View anchor) {
        int[] xy = position(anchor);
        showAtLocation(anchor, Gravity.NO_GRAVITY, xy[0], xy[1]);
    }

    public void moveTo(View anchor) {
        int[] xy = position(anchor);
        // Passing -1 keeps the current width and height, so only the position changes.
        update(xy[0], xy[1], -1, -1);
    }

    private int[] position(View anchor) {
        int[] xy = new int[2];
        anchor.getLocationInWindow(xy);
        // Centres the popup horizontally on the anchor: a 60 px cell at x 100 with size 300 gives
        // 100 + (60 - 300) / 2 = -20. The next line puts the popup's bottom edge on the cell's top
        // edge.
        xy[0] += (anchor.getWidth() - size) / 2;
        xy[1] -= size;
        return xy;
    }
}
