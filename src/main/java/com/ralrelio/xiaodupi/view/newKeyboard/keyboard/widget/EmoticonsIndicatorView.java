/*
 * Shows one ImageView dot per page in a horizontal row: the current page uses selectedDrawable and
 * every other page uses normalDrawable. setPageCount grows the row as needed and hides extra dots
 * instead of removing them, so the list never shrinks. updateSelectedPages swaps the images of two
 * dots, while selectPage resets every dot and then marks one. Touch DOWN and MOVE events are
 * hit-tested through pageIndexAt and passed to the listener. Both update methods first hide the
 * whole view when the page model is null or says the indicator is not visible.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;

import unnamed.PageModel;
import unnamed.GuideViewUtil;

/**
 * EmoticonsIndicatorView
 * 表情页面选择指示器
 */
public class EmoticonsIndicatorView extends LinearLayout implements View.OnTouchListener {
    //画笔
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //半径
    public int dotRadius;
    //选中后的Drawable
    public Drawable selectedDrawable;
    //正常的Drawable
    public Drawable normalDrawable;
    //上下文
    public Context context;
    //指示器list
    public ArrayList<ImageView> indicators;
    //点布局样式
    public LayoutParams dotParams;
    //点之间的间隙px
    public int dotSpacing;
    //点的大小
    public int dotLayoutSize;
    //页数
    public int pageCount;
    //当前选择了某页后，回调
    public PageSelectedListener listener;
    //此次点击的区域
    public Rect touchRect;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius and the spacing both come from the same dimension, so they start out equal.
        dotSpacing = dotRadius = (int) getResources().getDimension(R.dimen.v0);
        this.context = context;
        setOrientation(HORIZONTAL);
        //TypedArray可以从XML中加载一系列值，并且可以事先由“style”定义为一组资源,在自定义控件中使用自定义属性时比较常用
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmoticonsIndicatorView, 0, 0);
        try {
            selectedDrawable = array.getDrawable(R.styleable.EmoticonsIndicatorView_selectedDrawable);
            normalDrawable = array.getDrawable(R.styleable.EmoticonsIndicatorView_normalDrawable);
        } finally {
            array.recycle();
        }
        // These resource drawables are used when the layout attributes do not supply one.
        if (normalDrawable == null) {
            normalDrawable = getResources().getDrawable(R.drawable.A8);
        }
        if (selectedDrawable == null) {
            selectedDrawable = getResources().getDrawable(R.drawable.z8);
        }
        //布局样式
        dotLayoutSize = (int) (dotRadius * 1.2f);
        dotParams = new LayoutParams(dotLayoutSize, dotLayoutSize);
        dotParams.leftMargin = dotSpacing;
        //初始化
        touchRect = new Rect();
        setOnTouchListener(this);
    }

    /**
     * 计算某个点在第几位，点击分页
     */
    public int pageIndexAt(Point point) {
        //依次检查每个点的位置，判断点的位置（每个点的区域内）
        for (int i = 0; i < indicators.size(); i++) {
            ImageView itemView = indicators.get(i);
            // Hidden dots are skipped, so dots beyond the current page count can never be hit.
            if (itemView.getVisibility() != VISIBLE) continue;
            //得到点的位置
            Rect tmpRect = GuideViewUtil.getViewRect(itemView, 0, 0);
            //扩大区域
            Rect touchRect = new Rect(
                    tmpRect.left - dotSpacing / 2,
                    0,
                    tmpRect.right + dotSpacing / 2,
                    getHeight()
            );
            if (point.x >= touchRect.left && point.x <= touchRect.right) {
                return i;
            }
        }
        return -1;
    }

    public boolean updateVisibility(PageModel pageModel) {
        // The return value tells callers whether to go on updating the dots.
        if (pageModel == null || !pageModel.isIndicatorVisible()) {
            setVisibility(GONE);
            return false;
        }
        setVisibility(VISIBLE);
        return true;
    }

    /**
     * 通过改变指示器的图片更新指示器
     */
    public void updateSelectedPages(int preSelectedPage, int selectPage, PageModel pageModel) {
        if (!updateVisibility(pageModel)) {
            return;
        }
        setPageCount(pageModel.getPageCount());
        // Negative indices reset both to the first page.
        if (preSelectedPage < 0 || selectPage < 0) {
            preSelectedPage = selectPage = 0;
        }
        //如果上一个选项小于0,就选中第一个
        if (preSelectedPage < 0) {
            preSelectedPage = selectPage = 0;
        }
        // Both indices must be below the page count. Only these two dots change, for example pre 2
        // and select 3 turn dot 2 normal and dot 3 selected.
        ImageView pre = indicators.get(preSelectedPage);
        ImageView now = indicators.get(selectPage);
        pre.setImageDrawable(normalDrawable);
        now.setImageDrawable(selectedDrawable);
    }

    /**
     * 选中页
     */
    public void selectPage(int selectPage, final PageModel pageModel) {
        if (!updateVisibility(pageModel)) {
            return;
        }
        setPageCount(pageModel.getPageCount());
        //重置其他未选择项目的dot图片
        for (ImageView indicator : indicators) {
            indicator.setImageDrawable(normalDrawable);
        }
        //将要选中项的图片改变为选择时的图片
        ImageView indicator = indicators.get(selectPage);
        indicator.setImageDrawable(selectedDrawable);
    }

    /**
     * 点击分页
     */
    public Point selectPageAt(Point point) {
        int index = pageIndexAt(point);
        if (index != -1) {
            // The listener is known to be set here because onTouch returns early when it is null.
            // The point is returned on a hit, and null otherwise.
            listener.onPageSelected(index);
            return point;
        }
        return null;
    }

    /**
     * 设置页数
     */
    public void setPageCount(int count) {
        pageCount = count;
        if (indicators == null) {
            indicators = new ArrayList<ImageView>();
        }
        //默认显示第一个图片
        if (count > indicators.size()) {
            for (int i = indicators.size(); i < count; i++) {
                ImageView indicator = new ImageView(context);
                // A new dot at index 0 starts out selected. Example: growing from 3 pages to 5
                // adds dots 3 and 4 as normal, and going back to 2 only hides dot 2.
                indicator.setImageDrawable(i == 0 ? selectedDrawable : normalDrawable);
                addView(indicator, dotParams);
                indicators.add(indicator);
            }
        }
        //超出页数的指示器隐藏
        for (int i = 0; i < indicators.size(); i++) {
            ImageView indicator = indicators.get(i);
            if (i >= count) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false when no listener is set lets the event go elsewhere.
        if (listener == null) return false;
        switch (event.getAction()) {
            //手按下时去掉前面选中的图标，显示现在选中的图标
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // DOWN falls through to MOVE, so dragging across the row selects each page the
                // finger passes over.
                selectPageAt(new Point((int) event.getX(), (int) event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Every event is consumed once a listener is set, including UP and any other action.
        return true;
    }

    /**
     * 分页回调
     */
    public interface PageSelectedListener {
        void onPageSelected(int pageIndex);
    }

    public void setOnSelectedPageListener(PageSelectedListener l) {
        this.listener = l;
    }
}
