/*
 * Draws a full-size translucent mask with transparent holes cut at each target, and lays its child
 * views beside or over those holes. Targets live in a map keyed by id. onLayout reads each child's
 * LayoutParams.anchorId to find its hole and position the child. onDraw paints the mask color into
 * an offscreen bitmap, clears each visible target as a circle or rounded rectangle, and draws that
 * bitmap before the children are drawn on top. When the measured height changes, onMeasure records
 * the difference and the next onDraw shifts every target rect by it; the bitmap is released on
 * detach and rebuilt on attach.
 */
package com.ralrelio.xiaodupi.view.guideView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import unnamed.TargetInfo

/**
 * 作用：用来实现“半透明蒙板”的效果
 * 蒙板上为每个目标区域清除出透明区域，子View（标记框体View）摆放在目标区域的左、上、右、下方或与其中心重合
 */
class MaskView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    //当前测量高度与基本高度的差值
    private var heightDelta: Int = 0

    //基本高度 - 首次测量时的高度，在绘制时按高度差更新
    private var baseHeight: Int = 0

    /**
     * 目标区域 - 由addTarget()或setTarget()设置，在 onLayout 与 onDraw 中使用
     *
     * Key - 目标区域的id
     * Value - 目标区域的信息
     */
    var targets: MutableMap<Int, TargetInfo> = mutableMapOf()
        private set

    //分别用来存储蒙板尺寸和布局计算中的临时数据
    private val screenRect: RectF = RectF()
    private val tempRect: RectF = RectF()

    /**
     * Only the first onMeasure captures baseHeight; every later height is compared against it.
     */
    private var firstMeasure = true

    //利用bitmap画蒙板图层
    private var maskBitmap: Bitmap? = null
    /**
     * Bound to maskBitmap while attached; onDetachedFromWindow unbinds it and onAttachedToWindow
     * binds a fresh bitmap.
     */
    private val maskCanvas: Canvas //在maskBitmap上作画的画布
    /**
     * Only its color, alpha included, is used, as the fill passed to drawColor in onDraw.
     */
    private val fullingPaint: Paint = Paint()
    /**
     * Draws in CLEAR mode, so any shape drawn with it on maskCanvas becomes fully transparent,
     * cutting a hole in the mask.
     */
    private val clearPaint: Paint = Paint()

    init {
        // A ViewGroup skips onDraw by default; turning this off is what lets the mask be painted.
        setWillNotDraw(false)

        //按屏幕真实尺寸初始化
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // Real metrics include the system bars, so the bitmap covers the whole display even if the
        // view is measured smaller.
        wm.defaultDisplay.getRealMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        screenRect.set(0f, 0f, screenWidth.toFloat(), screenHeight.toFloat())

        //初始化 -> 专用于画半透明图层的画布
        maskBitmap =
            Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)
        //设置清除用画笔
        clearPaint.color = -0x1
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.flags = Paint.ANTI_ALIAS_FLAG //抗锯齿
    }


    /**
     * 添加要标识的目标区域.
     *
     * @param resId 目标区域的id
     * @param targetRect [TargetInfo]
     */
    fun addTarget(resId: Int, targetRect: TargetInfo) {
        //不允许重复添加同一个id
        if (targets.containsKey(resId)) {
            // Duplicate ids are rejected; setTarget replaces the whole map instead.
            throw RuntimeException(
                "the id(" + resId
                        + ") has already exist."
            )
        }
        targets[resId] = targetRect
    }

    /**
     * 设置蒙版的透明度和颜色
     */
    fun setFullingAlpha(alpha: Int) {
        // Paint's color carries its own alpha, so a later setFullingColor overwrites this value;
        // call setFullingColor first and setFullingAlpha after it.
        fullingPaint.alpha = alpha
    }

    fun setFullingColor(color: Int) {
        fullingPaint.color = color
    }

    fun setTarget(map: MutableMap<Int, TargetInfo>) {
        // The map is stored as given, without copying, so later changes the caller makes to it
        // show up in the next layout and draw.
        this.targets = map
    }

    /**
     * 记录高度变化，并测量所有子View
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec) //获取宽度
        val height = MeasureSpec.getSize(heightMeasureSpec) //获取高度
        if (firstMeasure) {
            baseHeight = height
            firstMeasure = false
        }
        // baseHeight only moves in onDraw, so several measures before one draw leave just the
        // latest difference; for example, base 2000 and measured 1400 give -600.
        heightDelta = if (baseHeight > height || baseHeight < height) { //当前高度 和 基本高度 不同
            height - baseHeight
        } else {
            0
        }
        setMeasuredDimension(width, height)
        // The mask bitmap is drawn at this rect's top-left, which is always the origin here.
        screenRect.set(0f, 0f, width.toFloat(), height.toFloat())
        resetLayout()
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child != null) {
                // Children get the mask's own specs; their placement comes from the target rects
                // in onLayout, not from the parent size.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun resetLayout() {
    }


    /**
     * 矫正childView layout 的横向位置
     * 16 左边对齐，32 居中，48 右边对齐
     */
    fun alignHorizontal(
        child: View, tempRect: RectF, align: Int,
        targetRect: RectF
    ) {
        // Sets only the horizontal edges of tempRect. Any align value other than 16, 32 or 48
        // leaves them untouched.
        when (align) {
            48 -> {
                tempRect.right = targetRect.right
                tempRect.left = tempRect.right - child.measuredWidth
            }
            32 -> {
                // Centering is computed relative to the target's width and then shifted by its
                // left edge: target left 100, width 200 and child width 80 give 60..140, shifted
                // to 160..240.
                tempRect.left = (targetRect.width() - child.measuredWidth) / 2
                tempRect.right = (targetRect.width() + child.measuredWidth) / 2
                tempRect.offset(targetRect.left, 0f)
            }
            16 -> {
                tempRect.left = targetRect.left
                tempRect.right = tempRect.left + child.measuredWidth
            }
            else -> {
            }
        }
    }


    /**
     * 矫正childView layout 的纵向位置
     * 16 顶部对齐，32 居中，48 底部对齐
     */
    fun alignVertical(
        child: View, tempRect: RectF, align: Int,
        anchor: RectF
    ) {
        // Same as alignHorizontal on the vertical axis. For example, target top 50, height 100 and
        // child height 40 give 30..70, shifted to 80..120.
        when (align) {
            48 -> {
                tempRect.bottom = anchor.bottom
                tempRect.top = tempRect.bottom - child.measuredHeight
            }
            32 -> {
                tempRect.top = (anchor.height() - child.measuredHeight) / 2
                tempRect.bottom = (anchor.height() + child.measuredHeight) / 2
                tempRect.offset(0f, anchor.top)
            }
            16 -> {
                tempRect.top = anchor.top
                tempRect.bottom = tempRect.top + child.measuredHeight
            }
            else -> {
            }
        }
    }

    /**
     * 根据各子View的LayoutParams，把子View摆放在对应目标区域的周围
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val displayMetrics = this.resources.displayMetrics
        val xhdpi = displayMetrics.density
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child != null) {
                // The cast requires every child to carry MaskView.LayoutParams. Children whose
                // anchorId has no target, or whose target has no rect, are not laid out.
                val params = child.layoutParams as LayoutParams
                val targetRect = targets[params.anchorId] ?: continue //通过Key获得当前Map中对应的TargetInfo
                val targetHole = targetRect.rect //通过TargetInfo获得当前引导区域的Rect
                    ?: continue
                //计算子View的摆放区域，赋值给tempRect -- 最终被真正layout的区域.
                when (params.anchorSide) { //anchorSide来确定子View摆放的位置
                //Side为左侧
                    1 -> {
                        // Left side: the child's right edge touches the hole's left edge, and
                        // gravity then sets its vertical position.
                        tempRect.right = targetHole.left
                        tempRect.left = targetHole.left - child.measuredWidth
                        alignVertical(
                            child,
                            tempRect,
                            params.gravity,
                            targetHole
                        )
                    } //Side为右侧
                    3 -> {
                        tempRect.left = targetHole.right
                        tempRect.right = targetHole.right + child.measuredWidth
                        alignVertical(
                            child,
                            tempRect,
                            params.gravity,
                            targetHole
                        )
                    } //Side为顶部
                    // Top side: the child's bottom sits on the hole's top, and gravity then sets
                    // its horizontal position.
                    2 -> {
                        tempRect.bottom = targetHole.top
                        tempRect.top = targetHole.top - child.measuredHeight
                        alignHorizontal(
                            child,
                            tempRect,
                            params.gravity,
                            targetHole
                        )
                    } //Side为底部
                    4 -> {
                        tempRect.top = targetHole.bottom
                        tempRect.bottom = targetHole.bottom + child.measuredHeight
                        alignHorizontal(
                            child,
                            tempRect,
                            params.gravity,
                            targetHole
                        )
                    } //让子View的中心点与目标区域的中点重合.
                    5 -> {

                        //横向
                        val leftPoint =
                            targetHole.left - (child.measuredWidth - targetHole.width()) / 2

                        //纵向
                        val topPoint =
                            targetHole.top - (child.measuredHeight - targetHole.height()) / 2
                        // Centering works whether the child is larger or smaller than the hole:
                        // hole left 100, width 200 and child width 80 give leftPoint 160, so the
                        // child spans 160..240.
                        tempRect.left = leftPoint
                        tempRect.right = tempRect.left + child.measuredWidth
                        tempRect.top = topPoint
                        tempRect.bottom = tempRect.top + child.measuredHeight
                    }
                    else -> {
                    }
                }
                //子View的layout区域偏移值修正
                tempRect.offset(
                    params.offsetX * xhdpi + 0.5f,
                    params.offsetY * xhdpi + 0.5f
                )
                // toInt truncates the coordinates; the 0.5 added with the dp offset above turns
                // that into rounding for non-negative values. With density 3 and offsetX 10, the
                // shift is 30.5 px.
                child.layout(
                    tempRect.left.toInt(), tempRect.top.toInt(),
                    tempRect.right.toInt(), tempRect.bottom.toInt()
                )
            }
        }
    }


    /**
     * 定义子View相对目标区域的摆放方式
     */
    class LayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
        /**
         * 目标区域的id（targets中的key）
         */
        var anchorId = 0

        /**
         * 相对于目标区域的位置：1 左侧，2 顶部，3 右侧，4 底部，5 中心重合
         * 默认为底部
         */
        var anchorSide = 4

        /**
         * 在该侧的对齐方式：16 起始边对齐，32 居中，48 末尾边对齐
         * 默认为居中
         */
        var gravity = 32

        /**
         * x轴偏移，单位dp
         */
        var offsetX = 0

        /**
         * y轴偏移，单位dp
         */
        var offsetY = 0

        companion object

    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //高度发生变化后，依次对目标区域做纵向位移
        val delta = heightDelta
        // The delta is folded into baseHeight and then cleared, so each height change moves the
        // targets once. A height shrinking by 600 moves every hole up 600 px.
        if (delta != 0) {
            baseHeight += delta
            heightDelta = 0
            if (targets != null) {
                for (entry in targets.entries) {
                    entry.value.rect.offset(0f, delta.toFloat())
                }
            }
        }
        //重置为全透明
        maskBitmap!!.eraseColor(Color.TRANSPARENT)
        //把画布整个染成蒙板颜色
        maskCanvas.drawColor(fullingPaint.color)
        // The bitmap is erased and refilled on every draw, so holes from earlier frames never
        // linger; only the targets present now are cut.
        if (targets != null) {
            //在染色的画布上清除出目标区域
            for (entry in targets.entries) {
                // Hidden targets stay covered by the mask, but their children are still laid out
                // and their rects still follow height changes.
                if (entry.value.isHidden) {
                    //不显示target的高亮效果，则跳过
                    continue
                }
                val rectF = entry.value.rect
                // Shape 1 clears a circle centered on the rect with the rect's width as its
                // diameter, ignoring its height. Any other shape clears a rounded rectangle using
                // radius on both axes.
                if (entry.value.shape == 1) {
                    //圆形区域
                    maskCanvas.drawCircle(
                        rectF.centerX(),
                        rectF.centerY(),
                        rectF.width() / 2,
                        clearPaint
                    )
                } else {
                    maskCanvas.drawRoundRect(//画圆角矩形
                        rectF,
                        entry.value.radius.toFloat(),
                        entry.value.radius.toFloat(),
                        clearPaint
                    )
                }
            }
        }
        //先画出蒙板图层，子元素随后在dispatchDraw中画在其上
        canvas.drawBitmap(maskBitmap!!, screenRect.left, screenRect.top, null)
    }

    /**
     * 依次绘制所有子View
     */
    public override fun dispatchDraw(canvas: Canvas) {
        // Runs after onDraw, so children are painted over the mask and are not touched by the
        // cleared holes.
        val time = drawingTime
        try {
            val count = childCount
            for (i in 0 until count) {
                drawChild(
                    canvas,
                    getChildAt(i),
                    time
                )
            }
        } catch (e: NullPointerException) {
        }
    }


    /**
     * Children added without explicit params get WRAP_CONTENT and the LayoutParams defaults:
     * anchorId 0, bottom side, centered.
     */
    public override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * 重新关联到窗口时重建蒙板位图
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow drops the bitmap, so re-attaching allocates a new real-screen-size
        // bitmap and rebinds maskCanvas before onDraw uses it.
        if (maskBitmap == null) {
            val wm =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(dm)
            maskBitmap =
                Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
            maskCanvas.setBitmap(maskBitmap)
        }
    }

    /**
     * 释放蒙板位图
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            clearFocus()
            // The canvas is unbound before the field is cleared, so it keeps no reference to the
            // old bitmap.
            maskCanvas.setBitmap(null)
            maskBitmap = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
