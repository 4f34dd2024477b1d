/*
 * Dialog for typing a short text, picking its color from a fixed row of 21 swatches, and turning
 * the result into a transparent bitmap that is saved and reported to a Listener. onCreateView
 * parses the color strings and wires every listener through setupListeners. A one-shot layout
 * listener then measures the picker and places the color indicator, and touches on the picker move
 * the indicator through applyIndicatorOffset. A second layout listener on the window's decor view
 * watches for the soft keyboard and lifts the bottom bar; onDestroyView removes it. The static
 * assign helpers are how the inner listener classes write the dialog's fields.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.colorpicker.LineColorPicker;

import unnamed.AppBaseDialogFragment;
import unnamed.BitmapUtils2;
import unnamed.ClickInvoker;
import unnamed.ColorPickerTouchListener;
import unnamed.DeviceUtils;
import unnamed.OnColorChangedListener;

public class TextDoodleDialog extends AppBaseDialogFragment {

    @BindView(7452)
    public ScaleButton rightBtn;

    @BindView(6905)
    public ScaleButton backBtn;

    @BindView(6239)
    public LineColorPicker colorPicker;

    @BindView(6279)
    public ImageView currentColor;

    @BindView(6238)
    public ColorIndicatorView colorIndicatorView;

    @BindView(6240)
    public RelativeLayout colorPickerLayout;

    @BindView(6241)
    public RelativeLayout colorRoundLayout;

    @BindView(6326)
    public EditText editContent;

    @BindView(7946)
    public TextView textContent;

    @BindView(7481)
    public RelativeLayout rlBottom;

    /**
     * Width of the color picker, set by the first layout pass; until then it is 0 and
     * applyIndicatorOffset ignores every x.
     */
    public int pickerWidth;

    /**
     * Color used for the edit text and for the rendered bitmap; it starts at the default swatch
     * and then follows the picker's color callbacks.
     */
    public int selectedColor;

    /**
     * Added to a touch x to get the indicator's left margin; it adds the left edges of the
     * enclosing layouts and subtracts half the indicator's width.
     */
    public int indicatorLeftOffset;

    public int indicatorTopOffset;

    /**
     * Index into colors; the default 20 is the last of the 21 entries, and it also sets where the
     * indicator is first drawn.
     */
    public int selectedColorIndex;

    /**
     * Last keyboard state seen by the decor layout listener, so the bottom bar is only laid out
     * again when the state changes.
     */
    public boolean keyboardVisible;

    public TextDoodleDialog.Listener listener;

    /**
     * The decor view and its listener are kept so onDestroyView can remove the listener, because
     * the decor view belongs to the activity window and outlives this dialog's views.
     */
    private View keyboardDecorView;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    public String[] colors;

    public TextDoodleDialog() {
        this.keyboardVisible = false;
        this.selectedColorIndex = 20;
        String[] colorValues = new String[]{"#ff7979", "#ffa879", "#ffc879", "#ffee79", "#e7ff63", "#b4ff63", "#73f063", "#54eaa8", "#26e8d8", "#26d3e8", "#3fb6ed", "#4d96e9", "#4d7de9", "#6367f3", "#9663f3", "#b863f3", "#ec6dff", "#ff7fd0", "#ffffff", "#b6b6b6", "#000000"};
        this.colors = colorValues;
    }

    /**
     * Static helpers used by the anonymous listener classes; each assign method stores the value
     * and returns it unchanged.
     */
    public static int assignSelectedColor(TextDoodleDialog dialog, int color) {
        dialog.selectedColor = color;
        return color;
    }

    public static void moveIndicator(TextDoodleDialog dialog, float x) {
        dialog.applyIndicatorOffset(x);
    }

    public static TextDoodleDialog.Listener getListener(TextDoodleDialog dialog) {
        return dialog.listener;
    }

    public static int assignPickerWidth(TextDoodleDialog dialog, int width) {
        dialog.pickerWidth = width;
        return width;
    }

    public static int assignIndicatorLeftOffset(TextDoodleDialog dialog, int offset) {
        dialog.indicatorLeftOffset = offset;
        return offset;
    }

    public static int assignIndicatorTopOffset(TextDoodleDialog dialog, int offset) {
        dialog.indicatorTopOffset = offset;
        return offset;
    }

    @Override
    public int getLayoutId() {
        return R.layout.J1;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * The bound fields are used as soon as super.onCreateView returns, and setupListeners runs
     * before the colors are applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = 0;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.backBtn.setBackgroundResource(R.drawable.a1);
        this.rightBtn.setBackgroundResource(R.drawable.b1);
        this.setupListeners();
        int length = this.colors.length;
        int[] colorInts = new int[length];
        // Each hex string becomes an ARGB int; Color.parseColor throws IllegalArgumentException on
        // a malformed entry.
        while (i < length) {
            colorInts[i] = Color.parseColor(this.colors[i]);
            ++i;
        }

        // The same default swatch sets the stored color, the text color, the picker's selection
        // and the preview square.
        this.selectedColor = colorInts[this.selectedColorIndex];
        this.editContent.setTextColor(colorInts[this.selectedColorIndex]);
        this.colorPicker.setColors(colorInts);
        this.colorPicker.setSelectedColor(colorInts[this.selectedColorIndex]);
        this.currentColor.setBackgroundColor(colorInts[this.selectedColorIndex]);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.focusEditContent();
    }

    @Override
    public void onDestroyView() {
        // Both fields are null if setupListeners never ran, and this check avoids a
        // NullPointerException in that case.
        if(this.keyboardDecorView != null && this.keyboardLayoutListener != null) {
            this.keyboardDecorView.getViewTreeObserver().removeGlobalOnLayoutListener(this.keyboardLayoutListener);
        }

        this.keyboardDecorView = null;
        this.keyboardLayoutListener = null;
        super.onDestroyView();
    }

    /**
     * Draws the typed text at 32dp in the selected color onto a transparent bitmap. The width
     * starts as the smaller of the edit field's width and the mirrored text's width plus 10dp.
     * Text on several lines is left-aligned, and a single line is centered.
     */
    public Bitmap renderTextToBitmap() {
        TextPaint paint = new TextPaint();
        String text = this.editContent.getText().toString();
        int width = Math.min(this.editContent.getWidth(), this.textContent.getWidth() + ((int)(this.getContext().getResources().getDisplayMetrics().density * 10f)));
        paint.setColor(this.selectedColor);
        paint.setAntiAlias(true);
        paint.setTextSize(this.getContext().getResources().getDisplayMetrics().density * 32f);
        StaticLayout layout = new StaticLayout(text, paint, width, this.editContent.getLineCount() > 1 ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
        int screenWidth = DeviceUtils.getScreenWidth(this.getContext());
        int screenHeight = DeviceUtils.getScreenHeight(this.getContext());
        // Text taller than the screen: widen the layout to keep the screen's aspect ratio
        if(layout.getHeight() > screenHeight) {
            // Solves for a width whose wrapped height keeps about the screen's height-to-width
            // ratio, taking the text area as unchanged. Example: height 3000 and width 500 on a
            // 2000 by 1000 screen give a ratio of 2, 3000*500/2 = 750000, and the square root is
            // 866; the text is then laid out again, centered, at that width.
            width = (int)Math.sqrt(((float)(layout.getHeight() * width)) / (((float)screenHeight) / ((float)screenWidth)));
            layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
        }

        // ARGB_8888 keeps an alpha channel, and clearing with CLEAR makes every pixel that the
        // text does not cover transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0f, 0f);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        layout.draw(canvas);
        return bitmap;
    }

    public final void setupListeners() {
        this.colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                TextDoodleDialog.assignSelectedColor(TextDoodleDialog.this, color);
                TextDoodleDialog.this.editContent.setTextColor(color);
                TextDoodleDialog.this.currentColor.setBackgroundColor(color);
                TextDoodleDialog.this.colorIndicatorView.currentImg.setBackgroundColor(color);
            }
        });
        // Down and move put the indicator under the finger with status true; up moves it one last
        // time with status false. Other actions, such as cancel, are ignored.
        this.colorPicker.setOnTouchListener(new ColorPickerTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE: {
                        TextDoodleDialog.moveIndicator(TextDoodleDialog.this, event.getX());
                        TextDoodleDialog.this.colorIndicatorView.setStatus(true);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        TextDoodleDialog.moveIndicator(TextDoodleDialog.this, event.getX());
                        TextDoodleDialog.this.colorIndicatorView.setStatus(false);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        this.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickInvoker.onClick(view)) {
                    return;
                }

                // Empty text is not rendered; the listener gets onCancel instead, and with no
                // listener set the tap does nothing.
                if(TextUtils.isEmpty(TextDoodleDialog.this.editContent.getText().toString())) {
                    if(TextDoodleDialog.getListener(TextDoodleDialog.this) != null) {
                        TextDoodleDialog.getListener(TextDoodleDialog.this).onCancel();
                    }

                    return;
                }

                // The rendered bitmap is saved under a name built from the current time, and the
                // path that BitmapUtils2.saveImage returns is passed to onSave.
                String path = BitmapUtils2.saveImage(TextDoodleDialog.this.renderTextToBitmap(), TextDoodleDialog.this.getContext(), System.currentTimeMillis() + "png");
                if(TextDoodleDialog.getListener(TextDoodleDialog.this) != null) {
                    TextDoodleDialog.getListener(TextDoodleDialog.this).onSave(path);
                }
            }
        });
        this.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickInvoker.onClick(view)) {
                    return;
                }

                if(TextDoodleDialog.getListener(TextDoodleDialog.this) != null) {
                    TextDoodleDialog.getListener(TextDoodleDialog.this).onCancel();
                }
            }
        });
        // Runs once, after the first layout pass, when the picker and the indicator have real
        // sizes. It removes itself at the end so later layouts do not reset the indicator.
        this.currentColor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextDoodleDialog.assignPickerWidth(TextDoodleDialog.this, TextDoodleDialog.this.colorPicker.getWidth());
                TextDoodleDialog.assignIndicatorLeftOffset(TextDoodleDialog.this, TextDoodleDialog.this.colorPickerLayout.getLeft() + TextDoodleDialog.this.colorRoundLayout.getLeft() - (TextDoodleDialog.this.colorIndicatorView.getWidth() / 2));
                // The top offset centers the indicator image vertically on the picker layout,
                // minus the image's own top inside ColorIndicatorView.
                TextDoodleDialog.assignIndicatorTopOffset(TextDoodleDialog.this, TextDoodleDialog.this.colorPickerLayout.getTop() + TextDoodleDialog.this.colorPickerLayout.getHeight() / 2 - TextDoodleDialog.this.colorIndicatorView.indicatorImg.getHeight() / 2 - TextDoodleDialog.this.colorIndicatorView.indicatorImg.getTop());
                // Starts the indicator at the center of the selected swatch. With a picker 630 px
                // wide, each of the 21 swatches is 30 px, and index 20 gives 30 * 20.5 = 615,
                // which falls inside the range applyIndicatorOffset accepts.
                TextDoodleDialog.moveIndicator(TextDoodleDialog.this, ((float)TextDoodleDialog.this.colorPicker.getWidth()) / ((float)TextDoodleDialog.this.colors.length) * (((float)TextDoodleDialog.this.selectedColorIndex) + 0.5f));
                TextDoodleDialog.this.currentColor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        final View decorView = this.getActivity().getWindow().getDecorView();
        // Lift the bottom bar above the soft keyboard when it is shown
        this.keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean visible;
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                int keyboardHeight = height - visibleHeight;
                // The keyboard counts as shown when the visible frame is under 80% of the decor
                // height. Example: a decor of 2000 px and a visible height of 1400 px give 0.7, so
                // the bottom margin becomes the 600 px difference; when the keyboard is hidden,
                // the margin returns to 0.
                if(((double)visibleHeight) / (((double)height)) < 0.8) {
                    visible = true;
                }
                else {
                    visible = false;
                }

                if(visible != TextDoodleDialog.this.keyboardVisible) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)TextDoodleDialog.this.rlBottom.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, (!visible ? 0 : keyboardHeight));
                    TextDoodleDialog.this.rlBottom.setLayoutParams(layoutParams);
                }

                TextDoodleDialog.this.keyboardVisible = visible;
            }
        };
        this.keyboardDecorView = decorView;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardLayoutListener);
        // Copies the edit text into textContent, whose measured width renderTextToBitmap uses to
        // size the bitmap.
        this.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                TextDoodleDialog.this.textContent.setText(TextDoodleDialog.this.editContent.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    public void setListener(TextDoodleDialog.Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two outcomes: onCancel for the back button or empty text, and onSave with
     * the saved image path.
     */
    public interface Listener {
        public void onCancel();

        public void onSave(String path);
    }

    /**
     * x is in the picker's coordinates. Values at or beyond either edge are dropped, so the
     * indicator stays within the picker's width, and the fractional part of x is truncated.
     */
    public final void applyIndicatorOffset(float x) {
        if(x <= 0f || (x >= ((float)this.pickerWidth))) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.colorIndicatorView.getLayoutParams();
        layoutParams.leftMargin = (((int)x)) + this.indicatorLeftOffset;
        layoutParams.topMargin = this.indicatorTopOffset;
        this.colorIndicatorView.setLayoutParams(layoutParams);
    }

    /**
     * After 200 ms, makes the edit field focusable, focuses it and asks the input method to show
     * the soft keyboard, which in turn triggers the decor layout listener.
     */
    public final void focusEditContent() {
        this.editContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                TextDoodleDialog.this.editContent.setFocusable(true);
                TextDoodleDialog.this.editContent.setFocusableInTouchMode(true);
                TextDoodleDialog.this.editContent.requestFocus();
                ((InputMethodManager)TextDoodleDialog.this.editContent.getContext().getSystemService("input_method")).showSoftInput(TextDoodleDialog.this.editContent, 0);
            }
        }, 200L);
    }
}
