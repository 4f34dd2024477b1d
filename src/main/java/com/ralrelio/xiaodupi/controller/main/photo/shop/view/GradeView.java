/*
 * A score bar that sizes and shifts a progress image inside its track to show a score out of 100,
 * and can print the score near the end of the fill. The constructor inflates and binds the layout,
 * then reads showGrade and three drawable attributes, each with a default. setGoodAndBadComment
 * puts all measuring in a Runnable posted on rootView, so widths come from the laid-out track and
 * not from zero before layout.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

import unnamed.DensityUtils;
import unnamed.ViewLocationUtils;

public class GradeView extends RelativeLayout {
    @BindView(R.id.rj)
    public ImageView progressImg;//红色进度图片

    @BindView(R.id.u9)
    public ImageView goodImg;//XX好评文字图片

    @BindView(R.id.sj)
    public RelativeLayout progressLayout;//进度条区域

    @BindView(R.id.v9)
    public TextView gradeText;//分数

    @BindView(R.id.yD)
    public RelativeLayout wholeLayout;//整体控件

    @BindView(R.id.Dm)
    public RelativeLayout rootView;

    /**
     * As a field it starts false; it becomes true unless XML sets it otherwise. When attrs is null
     * it stays false and no attribute drawables are applied.
     */
    public boolean showGrade;

    public GradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.i8, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradeView);
            showGrade = typedArray.getBoolean(R.styleable.GradeView_showGrade, true);

            goodImg.setImageResource(
                    typedArray.getResourceId(
                            R.styleable.GradeView_goodImage,
                            R.drawable.b9)
            );
            progressLayout.setBackgroundResource(
                    typedArray.getResourceId(
                            R.styleable.GradeView_progressBackground,
                            R.drawable.D7)
            );
            progressImg.setBackgroundResource(
                    typedArray.getResourceId(
                            R.styleable.GradeView_progressImage,
                            R.drawable.q8)
            );
            // The TypedArray is recycled once its four values are read; it is only obtained when
            // attrs is non-null.
            typedArray.recycle();
        }
    }

    public static boolean shouldShowGrade(GradeView view) {
        return view.showGrade;
    }

    public void setGoodAndBadComment(final int score) {
        updateProgress(score);
    }

    public final void updateProgress(final int score) {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // The score is treated as a percentage, so 80 gives 0.8. Values outside 0 to 100
                // are not clamped.
                float progress = score / 100.0f;
                //View控件的实际宽度和高度
                int[] realSize = new int[2];
                realSize[0] = progressLayout.getWidth();//progressLayout
                realSize[1] = progressLayout.getHeight();
                //红色进度条高度
                int progressHeight = realSize[1] - DensityUtils.dpToPx(getContext(), 2);
                // The image is at least 15 times its height wide and never narrower than the
                // track. For example, a 300x20 px track at density 2 gives height 16 and width
                // max(240, 300) = 300.
                int progressWidth = Math.max(progressHeight * 15, realSize[0]);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressImg.getLayoutParams();
                params.width = progressWidth;
                params.height = progressHeight;
                // The negative left margin puts the image's right edge at the fill point. With
                // width 300 and score 80, the margin is -300 + 240 = -60, so the right edge lands
                // 240 px into the track.
                params.setMargins(-progressWidth + (int) (progress * realSize[0]), 0, 0, 0);
                progressImg.setLayoutParams(params);

                // A zero score, or showGrade false, hides the number.
                if (score > 0 && shouldShowGrade(GradeView.this)) {
                    //显示分数
                    gradeText.setText(score + "");
                    gradeText.setVisibility(View.VISIBLE);
                    int[] gradeTextSize = ViewLocationUtils.measureView(gradeText);//分数的宽度和高度
                    RelativeLayout.LayoutParams gradeTextParams = (RelativeLayout.LayoutParams) gradeText.getLayoutParams();
                    // The label is centred on the fill end, moved by dimen x0 and 1 dp, then
                    // capped so its right edge stays 1 dp inside the track plus x0. With a 300 px
                    // track and a 30 px label, score 80 gives min(226+x0, 269+x0) = 226+x0, while
                    // score 100 gives min(286+x0, 269+x0), so the cap applies.
                    int left = (int) (progress * realSize[0]) - gradeTextSize[0] / 2;
                    left += (int) getContext().getResources().getDimension(R.dimen.x0);
                    left = Math.min(left + DensityUtils.dpToPx(getContext(), 1),
                            realSize[0] - gradeTextSize[0] - DensityUtils.dpToPx(getContext(), 1) + (int) getContext().getResources().getDimension(R.dimen.x0));

                    gradeTextParams.setMargins(left, 0, 0, 0);
                    gradeText.setLayoutParams(gradeTextParams);
                } else {
                    //隐藏分数
                    gradeText.setVisibility(View.GONE);
                }
            }
        });
    }
}
