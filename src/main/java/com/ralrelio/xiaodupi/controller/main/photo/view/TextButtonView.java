/*
 * Keeps the end drawable in buttonDrawable so that setButtonEnabled can take it out and put it
 * back. onTouchEvent tests raw screen coordinates against getButtonRectF. That rectangle comes
 * from whatever end drawable is set now, its bounds, the end padding and the layout direction.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A text with a button drawn as its end compound drawable, as PhotoTextSelectView shows a chosen
 * photo text with its delete button. While the button is enabled it is shown and a tap inside it
 * calls the button listener; while disabled it is hidden. getButtonRectF gives the button's area
 * on screen, where a dragged text can be dropped.
 */
public class TextButtonView extends TextView {
    /**
     * Fired only when a gesture that began inside the button also lifts inside it. While it is
     * null, every touch goes to TextView.
     */
    private Function0<Unit> buttonClickListener;
    /**
     * Starts true, so touches are tested against the button even before setButtonEnabled is first
     * called.
     */
    private boolean buttonEnabled = true;
    /**
     * Taken from the end slot on the first call; later calls reuse it.
     */
    private Drawable buttonDrawable;
    /**
     * Whether the current gesture began inside the button; it makes later moves and the up event
     * belong to the button.
     */
    private boolean buttonPressed;

    public TextButtonView(Context context) {
        super(context);
    }

    public TextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnButtonClickListener(Function0<Unit> listener) {
        this.buttonClickListener = listener;
    }

    public void setButtonEnabled(boolean enabled) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // If the end slot is empty on the first call, this stays null and the next call checks the
        // slot again.
        if (buttonDrawable == null) {
            buttonDrawable = drawables[2];
        }
        buttonEnabled = enabled;
        // Index 2 is the end slot (start, top, end, bottom). Intrinsic bounds give the drawable
        // the size that getButtonRectF reads.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], enabled ? buttonDrawable : null, drawables[3]);
    }

    /**
     * Empty when no button is shown.
     */
    public RectF getButtonRectF() {
        Drawable button = getCompoundDrawablesRelative()[2];
        if (button == null) {
            return new RectF();
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        int width = button.getBounds().width();
        int height = button.getBounds().height();
        // In RTL the end slot is on the left. Example in LTR: x=100, width 300, paddingEnd 10,
        // drawable 40 wide gives left = 100+300-10-40 = 350.
        float left = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                ? location[0] + getPaddingEnd()
                : location[0] + getWidth() - getPaddingEnd() - width;
        // Centred vertically in the view's height.
        float top = location[1] + (getHeight() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (buttonEnabled && buttonClickListener != null) {
            boolean inButton = getButtonRectF().contains(event.getRawX(), event.getRawY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Claiming the down inside the button keeps the text from handling it.
                    buttonPressed = inButton;
                    if (inButton) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (buttonPressed) {
                        buttonPressed = false;
                        // Lifting outside the button still consumes the gesture but fires nothing.
                        if (inButton) {
                            buttonClickListener.invoke();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    buttonPressed = false;
                    break;
                default:
                    // Moves during a button gesture are consumed here.
                    if (buttonPressed) {
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
