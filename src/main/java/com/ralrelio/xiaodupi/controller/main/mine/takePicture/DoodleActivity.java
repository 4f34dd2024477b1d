/*
 * Lets the user draw over an optional background picture and returns the drawn area as a saved
 * image. onCreate loads, then deletes, the background file named in the intent, selects the middle
 * brush and fills the colour picker with its start colour. Picker touches move a floating
 * indicator whose offsets are measured in onWindowFocusChanged. Undo and redo buttons follow
 * DrawView after each stroke and canvas change. finishDoodle crops the capture to the drawing's
 * bounds, widened to at least 50dp per axis, and returns its path and top-left offset; back with
 * undoable strokes asks for confirmation first.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.takePicture.view.drawview.views.DrawView;
import com.ralrelio.xiaodupi.controller.main.mine.view.ColorIndicatorView;
import com.ralrelio.xiaodupi.controller.main.mine.view.PickItemView;
import com.ralrelio.xiaodupi.controller.main.mine.view.colorpicker.LineColorPicker;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppBaseActivity;
import unnamed.CaptureType;
import unnamed.BitmapUtils2;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.DialogTextContentBinding;
import unnamed.EmoticonData;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.OnColorChangedListener;
import unnamed.ColorPickerTouchListener;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;

public class DoodleActivity extends AppBaseActivity {
    /**
     * Brush index 0 to 4 maps to a stroke width for DrawView.setPaintWidth; any other key yields 0
     * from SparseIntArray.get.
     */
    public static final SparseIntArray brushSizes = new SparseIntArray();

    static {
        brushSizes.put(0, 4);
        brushSizes.put(1, 8);
        brushSizes.put(2, 12);
        brushSizes.put(3, 20);
        brushSizes.put(4, 32);
    }

    @BindView(6323)
    public DrawView drawView;
    @BindView(5847)
    public ImageView rootView;
    @BindView(7424)
    public ScaleButton redoBtn;
    @BindView(8410)
    public ScaleButton undoBtn;
    @BindView(6279)
    public ImageView currentColor;
    @BindView(6239)
    public LineColorPicker colorPicker;
    @BindView(6238)
    public ColorIndicatorView colorIndicatorView;
    @BindView(7318)
    public PickItemView paintPick1;
    @BindView(7319)
    public PickItemView paintPick2;
    @BindView(7320)
    public PickItemView paintPick3;
    @BindView(7321)
    public PickItemView paintPick4;
    @BindView(7322)
    public PickItemView paintPick5;
    @BindView(6241)
    public RelativeLayout colorRoundLayout;
    @BindView(6240)
    public RelativeLayout colorPickerLayout;

    /**
     * The offsets from the picker's touch x to the indicator's margins, and the picker width that
     * bounds moveIndicator. All three are 0 until onWindowFocusChanged measures them, so
     * moveIndicator does nothing before then.
     */
    public int colorOffsetX;
    public int colorOffsetY;

    public int colorPickerWidth;
    /**
     * The palette order defines the colour indexes: the picker's slots, defaultPaintIndex and the
     * intent's colour index all count into this array.
     */
    public String[] colorHexes = new String[]{
            "#ff7979", "#ffa879", "#ffc879",
            "#ffee79", "#e7ff63", "#b4ff63",
            "#73f063", "#54eaa8",
            "#26e8d8", "#26d3e8",
            "#3fb6ed", "#4d96e9",
            "#4d7de9", "#6367f3",
            "#9663f3", "#b863f3",
            "#ec6dff", "#ff7fd0", "#ffffff", "#b6b6b6", "#000000",};

    /**
     * Despite its name this is a colour index into colorHexes, not a brush index. It starts at 18,
     * can be replaced by the intent extra, and follows the last colour picked.
     */
    public int defaultPaintIndex = 18;
    /**
     * -1 means no brush is selected yet, so the first selectPaint call has nothing to uncheck.
     */
    public int selectedPaintIndex = -1;
    /**
     * Filled in onCreate from paintPick1 to paintPick5, so a view's list position equals the brush
     * index used with brushSizes.
     */
    public final ArrayList<PickItemView> paintPickViews = new ArrayList<>();

    @OnClick({6074})
    public void cancel() {
        // Goes through onBackPressed, so cancel gets the same unsaved-drawing prompt as the back
        // key.
        onBackPressed();
    }

    public final void updateUndoRedoButtons() {
        if (!drawView.canUndo()) {
            undoBtn.setVisibility(View.INVISIBLE);
        } else {
            undoBtn.setVisibility(View.VISIBLE);
        }

        if (!drawView.canRedo()) {
            redoBtn.setVisibility(View.INVISIBLE);
        } else {
            redoBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({8410})
    public void undoClick() {
        // Undo and redo both check first, so a tap on a stale visible button does nothing. They
        // then refresh both buttons, because one step can change both states.
        if (drawView.canUndo()) {
            drawView.undo();
            updateUndoRedoButtons();
        }
    }

    @OnClick({7424})
    public void redoClick() {
        if (drawView.canRedo()) {
            drawView.redo();
            updateUndoRedoButtons();
        }
    }

    @OnClick({7978})
    public void clickPaint1() {
        selectPaint(0);
    }

    @OnClick({7979})
    public void clickPaint2() {
        selectPaint(1);
    }

    @OnClick({7980})
    public void clickPaint3() {
        selectPaint(2);
    }

    @OnClick({7981})
    public void clickPaint4() {
        selectPaint(3);
    }

    @OnClick({7982})
    public void clickPaint5() {
        selectPaint(4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_doodle);
        super.onCreate(savedInstanceState);

        setAutoPaddingStatusBar(false);

        // Binding must happen before any use of the annotated fields below.
        ButterKnife.bind(this);

        String bgPath = getIntent().getStringExtra("DoodleBg");
        int defaultColorIndex = getIntent().getIntExtra("extra_doodle_paint_color_index", -1);
        if (bgPath != null) {
            Bitmap bmp = BitmapFactory.decodeFile(bgPath);
            if (bmp != null) {
                rootView.setImageBitmap(bmp);
                // The background is scaled to the display width with its aspect ratio kept: a 1000
                // by 500 bitmap on a 1080px-wide display gets a 1080 by 540 view.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                lp.width = DeviceUtils.getDisplayWidth();
                lp.height = (int) (((float) bmp.getHeight()) / bmp.getWidth() * DeviceUtils.getDisplayWidth());
                rootView.setLayoutParams(lp);
            }
            // The file is deleted once read, whether or not it decoded.
            FileUtils.deleteFile(new File(bgPath));
        }

        if (defaultColorIndex >= 0) {
            defaultPaintIndex = defaultColorIndex;
        }
        paintPickViews.add(paintPick1);
        paintPickViews.add(paintPick2);
        paintPickViews.add(paintPick3);
        paintPickViews.add(paintPick4);
        paintPickViews.add(paintPick5);
        // 默认选中第3个画笔
        selectPaint(2);

        // Fixes the start colour index before the listener below can change defaultPaintIndex.
        int selectIndex = this.defaultPaintIndex;

        int[] colors = new int[this.colorHexes.length];
        for (int i = 0, size = colors.length; i < size; ++i) {
            colors[i] = Color.parseColor(colorHexes[i]);
        }

        colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Reverse lookup by value: the first palette entry equal to the picked colour
                // becomes defaultPaintIndex, so onWindowFocusChanged later places the indicator on
                // it. A colour not in the palette leaves the index unchanged.
                for (int i = 0; i < colors.length; ++i) {
                    if (colors[i] == color) {
                        defaultPaintIndex = i;
                        break;
                    }
                }
                drawView.setPaintColor(color);
                currentColor.setBackgroundColor(color);
                colorIndicatorView.currentImg.setBackgroundColor(color);
            }
        });
        colorPicker.setOnTouchListener(new ColorPickerTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Down and move show the indicator in its active state while it follows the
                // finger. Up moves it one last time and sets it back, and other actions such as
                // cancel are ignored.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        moveIndicator(event.getX());
                        colorIndicatorView.setStatus(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 结束触摸
                        moveIndicator(event.getX());
                        colorIndicatorView.setStatus(false);
                        break;
                }
            }
        });

        colorPicker.setColors(colors);
        colorPicker.setSelectedColor(colors[selectIndex]);
        currentColor.setBackgroundColor(colors[selectIndex]);

        bindDrawViewListener();
    }

    public final void bindDrawViewListener() {
        // The undo and redo buttons are refreshed when a stroke ends and when the canvas changes;
        // nothing happens when a stroke starts.
        drawView.setOnDrawViewListener(new DrawView.OnDrawViewListener() {
            @Override
            public void onStartDrawing() {
            }

            @Override
            public void onEndDrawing() {
                DoodleActivity.refreshUndoRedo(DoodleActivity.this);
            }

            @Override
            public void onCanvasChanged() {
                DoodleActivity.refreshUndoRedo(DoodleActivity.this);
            }
        });
    }

    @OnClick({6395})
    public void finishDoodle() {
        Bitmap bitmap = (Bitmap) this.drawView.createCapture(CaptureType.BITMAP);
        Logger.d("test_bitmap", "width:" + bitmap.getWidth() + "height:" + bitmap.getHeight() + "screenW:" + DeviceUtils.getScreenWidth(this) + "screenH:" + DeviceUtils.getScreenHeight(this));
        if (this.drawView.hasDrawing()) {
            DrawView drawView = this.drawView;
            // The crop bounds start as the bounding box that DrawView recorded for the drawing.
            float offsetX1 = drawView.drawLeft;
            float offsetX2 = drawView.drawRight;
            float offsetY1 = drawView.drawTop;
            float offsetY2 = drawView.drawBottom;
            int randomMinWidth = DensityUtils.dp2px(getApplicationContext(), 50.0f);
            int randomMinHeight = DensityUtils.dp2px(getApplicationContext(), 50.0f);
            // An axis under the minimum grows by half the minimum on each side, and any overshoot
            // past 0 on the near side is added to the far side before clamping. For example, with
            // a 150px minimum, left 20 and right 60 become -55 and 190; left then clamps to 0,
            // which gives a 190px-wide crop.
            if (offsetX2 - offsetX1 < (float) randomMinWidth) {
                int areaX = randomMinWidth / 2;
                offsetX1 -= (float) areaX;
                offsetX2 += (float) areaX + (offsetX1 < 0.0F ? -offsetX1 : 0.0F);
                if (offsetX1 < 0.0F) {
                    offsetX1 = 0.0F;
                }

                // Overshoot past the far edge is only clamped, not moved to the near side, so near
                // that edge the crop can stay under the minimum.
                if (offsetX2 > (float) bitmap.getWidth()) {
                    offsetX2 = (float) bitmap.getWidth();
                }
            }

            if (offsetY2 - offsetY1 < (float) randomMinHeight) {
                int areaY = randomMinHeight / 2;
                offsetY1 -= (float) areaY;
                offsetY2 += (float) areaY + (offsetY1 < 0.0F ? -offsetY1 : 0.0F);
                if (offsetY1 < 0.0F) {
                    offsetY1 = 0.0F;
                }

                if (offsetY2 > (float) bitmap.getHeight()) {
                    offsetY2 = (float) bitmap.getHeight();
                }
            }
            int offsetFinalX1 = (int) offsetX1;
            int offsetFinalX2 = (int) offsetX2;
            int offsetFinalY1 = (int) offsetY1;
            int offsetFinalY2 = (int) offsetY2;
            // The far edges are clamped again here because an axis that needed no widening was
            // never checked against the bitmap size.
            int randomResultX = offsetFinalX2 > bitmap.getWidth() ? bitmap.getWidth() : offsetFinalX2;
            int randomResultY = offsetFinalY2 > bitmap.getHeight() ? bitmap.getHeight() : offsetFinalY2;
            Bitmap result = Bitmap.createBitmap(bitmap, offsetFinalX1, offsetFinalY1, randomResultX - offsetFinalX1, randomResultY - offsetFinalY1);
            bitmap.recycle();

            // Save the cropped bitmap and pass its path back.
            String path = BitmapUtils2.saveImage(result, getApplicationContext(), System.currentTimeMillis() + "png");
            Intent intent = new Intent();
            intent.putExtra("DoodleResult", path);
            // DoodleX and DoodleY give the crop's top-left corner within the capture, in pixels.
            intent.putExtra("DoodleX", offsetFinalX1);
            intent.putExtra("DoodleY", offsetFinalY1);
            setResult(Activity.RESULT_OK, intent);
            result.recycle();
        } else {
            // With no drawing, the result is cancelled and carries no extras.
            setResult(Activity.RESULT_CANCELED);
        }

        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit prompt only when there is something to undo, and the dialog is built
        // not cancelable.
        if (drawView.canUndo()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            // The content handler fills in the exit tip text. The cancel button dismisses the
            // dialog and leaves the screen, while the confirm button only dismisses it and keeps
            // the user here.
            builder.setStyle(1).setContentHandler(0, this::bindDialogText).setCancelable(false).configCancel(this::bindDialogAction).configConfirm(DoodleActivity::clearDialogAction).build().show();
        } else {
            super.onBackPressed();
        }
    }

    private Unit setDialogText(ViewBinding binding) {
        ((DialogTextContentBinding) binding).tvContent.setText(getString(R.string.doodle_exit_tip));
        return null;
    }

    private Unit dismissAndExit(Dialog d) {
        d.dismiss();
        // Calls the superclass onBackPressed directly and skips the canUndo check above, so the
        // prompt does not show again and the activity goes back.
        super.onBackPressed();
        return null;
    }

    private Unit setupDialogAction(EmoticonData config) {
        config.setOnClick(this::onDialogCancel);
        return null;
    }

    public Unit bindDialogText(ViewBinding binding) {
        setDialogText(binding);
        return null;
    }

    public Unit onDialogCancel(Dialog dialog) {
        dismissAndExit(dialog);
        return null;
    }

    public Unit bindDialogAction(EmoticonData config) {
        setupDialogAction(config);
        return null;
    }

    public static Unit dismissDialog(Dialog it) {
        it.dismiss();
        return null;
    }

    public static Unit clearDialogAction(EmoticonData config) {
        config.setOnClick(DoodleActivity::dismissDialog);
        return null;
    }

    public final void moveIndicator(float currentX) {
        // A position at or beyond either end of the picker, and every call made before the width
        // is measured, leaves the indicator where it is.
        if (currentX > 0.0F && currentX < (float) this.colorPickerWidth) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.colorIndicatorView.getLayoutParams();
            // The x offset includes minus half the indicator width, so the indicator's centre
            // lands on the touched x.
            lp.leftMargin = (int) currentX + this.colorOffsetX;
            lp.topMargin = this.colorOffsetY;
            this.colorIndicatorView.setLayoutParams(lp);
        }
    }

    public final void selectPaint(int index) {
        // Re-selecting the current brush does nothing; otherwise the new width is applied, the new
        // button checked and the previous one unchecked.
        if (index == selectedPaintIndex) {
            return;
        }
        drawView.setPaintWidth(brushSizes.get(index));
        if (paintPickViews.get(index) != null) {
            paintPickViews.get(index).setChecked(true);
        }
        if (selectedPaintIndex >= 0 && selectedPaintIndex < paintPickViews.size()) {
            if (paintPickViews.get(selectedPaintIndex) != null) {
                paintPickViews.get(selectedPaintIndex).setChecked(false);
            }
        }
        selectedPaintIndex = index;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so on returning to this window the indicator is put back on
        // the slot of defaultPaintIndex, the last colour picked.
        this.colorPickerWidth = this.colorPicker.getWidth();
        this.colorOffsetX = this.colorPickerLayout.getLeft() + this.colorRoundLayout.getLeft() - this.colorIndicatorView.getWidth() / 2;
        // The y offset centres the indicator image vertically on the picker layout.
        this.colorOffsetY = this.colorPickerLayout.getTop() + this.colorPickerLayout.getHeight() / 2 - this.colorIndicatorView.indicatorImg.getHeight() / 2 - this.colorIndicatorView.indicatorImg.getTop();
        // The indicator goes to the centre of the selected colour's slot. With an 840px picker and
        // 21 colours, each slot is 40px, so index 18 gives 40 * 18.5 = 740.
        this.moveIndicator((float) this.colorPicker.getWidth() / this.colorHexes.length * (defaultPaintIndex + 0.5f));
    }

    public static void moveIndicatorFromTouch(DoodleActivity activity, float currentX) {
        activity.moveIndicator(currentX);
    }

    /**
     * Static forwarder that the draw listener calls to refresh the undo and redo buttons.
     */
    public static void refreshUndoRedo(DoodleActivity activity) {
        activity.updateUndoRedoButtons();
    }
}
