package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralrelio.xiaodupi.R;

public final class ImagePopup {

    /**
     * Static: showPreview dismisses the popup shown before it, and a dismissed popup (also when its
     * anchor leaves the window) clears this field.
     */
    public static PopupWindow popupWindow;
    public static final ImagePopup INSTANCE = new ImagePopup();

    /**
     * Where a preview lines up with its anchor: its left edge, its middle or its right edge.
     */
    public enum Position {
        LEFT, MIDDLE, RIGHT
    }

    public final void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final void showPreview(View view, String imageUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.z6, null, false);
        popupView.setBackgroundResource(R.drawable.S4);
        // The popup sizes itself to the inflated layout.
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow = window;
        final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                window.dismiss();
            }
        };
        view.addOnAttachStateChangeListener(detachListener);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.removeOnAttachStateChangeListener(detachListener);
                if (popupWindow == window) {
                    popupWindow = null;
                }
            }
        });
        if (popupWindow != null) {
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            // A background drawable, even a transparent one, lets outside touches dismiss the
            // popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
            ImageView image = (ImageView) popupView.findViewById(R.id.qb);
            ImageLoader.with(view.getContext()).load(imageUrl).into(image);

            // 显示在锚点视图上方
            int top = -view.getHeight() - DensityUtils.dpToPx(65f);
            int left = -DensityUtils.dpIntToPx(2);
            // yoff is negative: with a 100px anchor and 65dp at 130px, yoff is -230px, lifting the
            // popup above the anchor.
            popupWindow.showAsDropDown(view, left, top);
        }
    }

    /**
     * Shows the preview above the anchor like showPreview, lined up with the anchor as position
     * says, so a preview of a cell at the grid's edge stays on screen.
     */
    public final void showImage(View view, String imageUrl, Position position) {
        showPreview(view, imageUrl);
        if (popupWindow == null) {
            return;
        }
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int left;
        if (position == Position.LEFT) {
            left = 0;
        } else if (position == Position.RIGHT) {
            left = view.getWidth() - width;
        } else {
            left = (view.getWidth() - width) / 2;
        }
        popupWindow.update(view, left, -view.getHeight() - DensityUtils.dpToPx(65f), -1, -1);
    }
}
