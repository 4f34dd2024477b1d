/*
 * Extends the dot indicator with a second mode: when the dots would not fit within a bar that
 * defaults to 90% of the screen width, it hides the dot views and draws a flat track with a round
 * thumb. Each update calls updateMode first, so the mode follows the current page count before
 * choosing the inherited dot logic or the line logic. In line mode selectPage stores thumbX and
 * invalidates, and onDraw paints from that field. pageIndexAt maps a touch x to a page using the
 * same track geometry.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.ralrelio.xiaodupi.R;

import unnamed.DeviceUtils;
import unnamed.PageModel;

/**
 * Comment: 自定义指示器，对EmoticonsIndicatorView拓展性实现
 */
public class EmoticonsCustomIndicatorView extends EmoticonsIndicatorView {
    //指示器模式
    public IndicatorMode mode = IndicatorMode.DOT;
    //进度条，dot点为thumb
    public float screenWidth, progressWidth, thumbX;

    public EmoticonsCustomIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts skip onDraw by default, so this flag is cleared to let the line-mode track be
        // painted.
        setWillNotDraw(false);
        screenWidth = DeviceUtils.getScreenWidth(context);
        progressWidth = screenWidth * 0.9f;
    }

    @Override
    public int pageIndexAt(Point point) {
        switch (mode) {
            case DOT:
                return super.pageIndexAt(point);
            case LINE:
                // Example: screenWidth 1000 and progressWidth 900 give a padding of 50; with 10
                // pages each page covers 90px of the track.
                float itemWidth = progressWidth / pageCount;
                float startPadding = (screenWidth - progressWidth) / 2;
                // Touches in the left padding pick the first page, and touches in the right
                // padding pick the last.
                if (point.x <= startPadding) {
                    point.x = 0;
                    return 0;
                } else if (point.x >= screenWidth - startPadding) {
                    return pageCount - 1;
                }
                // With the numbers above, x = 500 gives (500 - 50) / 90 = 5, which rounds to page
                // 5; the min keeps a rounded value from going past the last page.
                return Math.min(Math.round((point.x - startPadding) / itemWidth), pageCount - 1);
        }
        return -1;
    }

    @Override
    public void updateSelectedPages(int preSelectedPage, int selectPage, PageModel pageModel) {
        // The mode is recomputed here because the page count may have changed since the last call.
        updateMode(pageModel);
        switch (mode) {
            case DOT:
                super.updateSelectedPages(preSelectedPage, selectPage, pageModel);
                break;
            case LINE:
                selectPage(selectPage, pageModel);
                break;
        }
    }

    @Override
    public void selectPage(int selectPage, PageModel pageModel) {
        updateMode(pageModel);
        switch (mode) {
            case DOT:
                super.selectPage(selectPage, pageModel);
                break;
            case LINE:
                if (!updateVisibility(pageModel)) {
                    return;
                }
                // pageCount is set directly instead of through setPageCount, so line mode creates
                // no new dot views; existing ones are hidden below.
                pageCount = pageModel.getPageCount();
                //隐藏指示器
                if (indicators != null) {
                    for (int i = 0; i < indicators.size(); i++) {
                        indicators.get(i).setVisibility(View.GONE);
                    }
                }
                //重绘
                float padding = (screenWidth - progressWidth) / 2;
                // The last page is mapped to pageCount so the thumb reaches the right end. With 10
                // pages, padding 50 and width 900, page 3 puts it at 50 + 0.3 * 900 = 320 and page
                // 9 at 950.
                thumbX = padding + (selectPage == pageCount - 1 ? pageCount : selectPage) / (float) pageModel.getPageCount() * progressWidth;
                invalidate();
                break;
        }
    }

    public final void updateMode(PageModel pageModel) {
        int itemWidth = dotLayoutSize + dotSpacing;
        // LINE is used once the dots would be wider than the bar. Each dot counts as its laid-out
        // size plus its left margin, both already in pixels.
        mode = pageModel.getPageCount() * itemWidth > progressWidth ? IndicatorMode.LINE : IndicatorMode.DOT;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == IndicatorMode.LINE) {
            //draw background
            paint.setColor(Color.parseColor("#acbacb"));
            // The track runs from padding to screenWidth minus padding and is 2 * q0 tall, centred
            // vertically; the thumb is drawn on top with the dot radius.
            float startPadding = (screenWidth - progressWidth) / 2;
            canvas.drawRect(
                    startPadding,
                    getHeight() / 2f - getResources().getDimension(R.dimen.q0),
                    screenWidth - (screenWidth - progressWidth) / 2,
                    getHeight() / 2f + getResources().getDimension(R.dimen.q0),
                    paint);
            paint.setColor(Color.parseColor("#708aa7"));
            canvas.drawCircle(thumbX, getHeight() / 2f, dotRadius, paint);
        }
    }

    public void setProgressWidth(int width) {
        // The new width is used from the next updateMode, hit-test and draw; thumbX keeps its old
        // value until selectPage runs again.
        progressWidth = width;
    }

    /**
     * 自定义模式：少于屏幕宽度显示圆点，多余屏幕宽度显示线条
     */
    public enum IndicatorMode {
        DOT,
        LINE
    }
}
