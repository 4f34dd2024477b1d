/*
 * Horizontal strip of quick emojis that slides mostly off to the left or back in, and remembers
 * its state in preferences under "isOpenExpressEmoji". initView inflates and binds the layout,
 * then defers measuring to a posted runnable because widths are zero before layout. animateExpand
 * animates the strip's left margin, and switchClick toggles and saves the state.
 * ExpressEmojiAdapter fills the list and forwards clicks, presses, moves and releases to the
 * registered ExpressEmojiListener.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.ExpressEmoji;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.PreferenceUtils;

public class ChatExpressEmojiView extends RelativeLayout {
    /**
     * Backing list handed to the adapter in initView.
     */
    public List<ExpressEmoji> emojis;
    @BindView(R.id.rootView)
    public RelativeLayout rootView;
    @BindView(R.id.expressEmojiRL)
    public RelativeLayout expressEmojiRL;
    @BindView(R.id.expressEmojiRV)
    public RecyclerView expressEmojiRV;
    @BindView(R.id.switchIV)
    public ScaleButton switchIV;
    /**
     * Captured in the posted runnable after first layout; animateExpand and the press handler need
     * it, so it must be set before they run.
     */
    public RelativeLayout.LayoutParams expressLayoutParams;
    public int shownMargin = 0; //展开时的左边距
    /**
     * 98% of the strip's width as a negative margin, leaving a sliver visible; a 500px strip gives
     * -490.
     */
    public int hiddenMargin; //收起时的左边距
    public boolean expanded = true; //是否展开
    public ExpressEmojiListener listener;

    public ChatExpressEmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.p7, this);
        ButterKnife.bind(this, view);
        // Posting defers this until after layout, when getWidth returns the real strip width.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                expressLayoutParams = (RelativeLayout.LayoutParams) expressEmojiRL.getLayoutParams();
                shownMargin = expressLayoutParams.leftMargin;
                hiddenMargin = (int) (expressEmojiRL.getWidth() * (-0.98));
                // With no saved value the strip starts expanded.
                expanded = PreferenceUtils.getValue(getContext(), "isOpenExpressEmoji", true);
                if (!expanded) {
                    // Same value as hiddenMargin, applied at once without animation.
                    expressLayoutParams.leftMargin = (int) (expressEmojiRL.getWidth() * (-0.98));
                    expressEmojiRL.setLayoutParams(expressLayoutParams);
                    // g1 is the same background animateExpand sets when it collapses the strip.
                    switchIV.setBackgroundResource(R.drawable.g1);
                }
            }
        });
        emojis = new ArrayList<>();
        expressEmojiRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The item layout id passed to the adapter is 0 because onCreateDefViewHolder builds item
        // views in code.
        expressEmojiRV.setAdapter(new ExpressEmojiAdapter(emojis, getContext()));
    }

    /**
     * Passing true collapses the strip: the margin goes from shownMargin to hiddenMargin and
     * expanded becomes false. Passing false expands it with a 15dp overshoot and sets expanded to
     * true.
     */
    public void animateExpand(boolean show) {
        switchIV.setBackgroundResource(show ? R.drawable.g1 : R.drawable.M7);
        expanded = !show;
        int padding = DensityUtils.dp2px(getContext(), 15.0F);
        // Example: shownMargin 0, strip width 500px and a 15dp padding of 45px make expanding run
        // -490, then 45, then 0 over 220ms.
        ValueAnimator valueAnimator = show ? ValueAnimator.ofInt(shownMargin, hiddenMargin) : ValueAnimator.ofInt(hiddenMargin, shownMargin + padding, shownMargin);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The same params object is changed on every frame and set again so the strip's
                // layout is redone.
                expressLayoutParams.leftMargin = value;
                expressEmojiRL.setLayoutParams(expressLayoutParams);
            }
        });
        valueAnimator.setDuration(220);
        valueAnimator.setTarget(expressEmojiRL);
        valueAnimator.start();
    }

    /**
     * 设置表情点击事件
     */
    public void setOnExpressEmojiClickListener(ExpressEmojiListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.switchIV)
    public void switchClick() {
        // The current state picks the direction; animateExpand flips expanded before this line
        // stores it, so the saved value is the new state.
        animateExpand(expanded);
        PreferenceUtils.putValue(getContext(), "isOpenExpressEmoji", expanded);
    }

    /**
     * Callbacks for the emoji strip; onEmojiPressed receives an x position for the pressed item.
     */
    public interface ExpressEmojiListener {
        void onEmojiClicked(String emotionId, String emotionName, String emotionGif);

        void onEmojiPressed(String emotionGif, int expectX);

        void onTouchMoved();

        void onTouchRelease();
    }

    public class ExpressEmojiAdapter extends BaseQuickAdapter<ExpressEmoji, BaseViewHolder> {
        public Context context;

        public ExpressEmojiAdapter(List<ExpressEmoji> expressEmojis, Context context) {
            super(0, expressEmojis);
            this.context = context;
        }

        @Override
        public void convert(final BaseViewHolder helper, final ExpressEmoji item) {
            // This cast relies on onCreateDefViewHolder always creating an ExpressEmojiItemView.
            ExpressEmojiItemView itemView = (ExpressEmojiItemView) helper.itemView;
            itemView.setData(item);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    // A listener must be registered through setOnExpressEmojiClickListener before
                    // any tap, press or release, since it is called without a null check.
                    listener.onEmojiClicked(item.getEmojiFileName(), item.getEmojiName(), item.getEmojiGif());
                }
            });
            // One-element arrays let the anonymous touch listener keep the down position between
            // events.
            final int[] downX = {0};
            final int[] downY = {0};
            itemView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX[0] = (int) event.getX();
                            downY[0] = (int) event.getY();
                            // The x position is the left margins of the list and the strip plus
                            // the centre of the item, treating each item as a quarter of the list
                            // width. Example: margins 0, list width 800 and position 2 give 0 + 0
                            // + 800 × 0.25 × 2.5 = 500.
                            listener.onEmojiPressed(item.getEmojiGif(), (int) (((RelativeLayout.LayoutParams) expressEmojiRV.getLayoutParams()).leftMargin + ((RelativeLayout.LayoutParams) expressEmojiRL.getLayoutParams())
                                    .leftMargin + expressEmojiRV.getWidth() * 0.25 * (helper.getPosition() + 0.5)));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Movement of 10px or less on both axes is ignored, so small finger
                            // jitter does not report a move.
                            if (Math.abs(event.getX() - downX[0]) > 10 || Math.abs(event.getY() - downY[0]) > 10) {
                                listener.onTouchMoved();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            listener.onTouchRelease();
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the event unconsumed, so click and long-click
                    // handling still run.
                    return false;
                }
            });
            itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Consuming the long click keeps the release after a long press from also
                    // firing onEmojiClicked.
                    return true;
                }
            });
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Items are built in code, not inflated from a layout.
            return new BaseViewHolder(new ExpressEmojiItemView(getContext()));
        }
    }

}
