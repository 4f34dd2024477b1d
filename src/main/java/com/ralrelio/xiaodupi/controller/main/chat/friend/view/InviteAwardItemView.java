/*
 * A RelativeLayout row for one invite reward. It inflates its layout and binds its child views
 * with ButterKnife. When the get button is pressed, it compares the caller-supplied score with the
 * award's required score. If the score is too low it opens the add-friend route; otherwise it
 * passes the award to the registered listener. Callers must set award and score before a click can
 * happen.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.InviteAward;

public class InviteAwardItemView extends RelativeLayout {

    public OnAwardGetListener listener;

    public interface OnAwardGetListener {
        void onAwardGet(InviteAward award);
    }

    @BindView(R.id.ld)
    public ImageView decorateIv;
    @BindView(R.id.ow)
    public TextView inviteFriendAmountTv;
    @BindView(R.id.Yv)
    public TextView dupiSugarAmountTv;
    @BindView(R.id.Hw)
    public TextView magicStoneAmountTv;
    @BindView(R.id.ux)
    public TextView progressTv;
    @BindView(R.id.Zl)
    public RelativeLayout progressRl;
    @BindView(R.id.Ee)
    public ImageView progressIv;
    @BindView(R.id.K2)
    public ScaleButton getBtn;

    /**
     * The award shown by this row; clickGet reads it, so it must be non-null before the button is
     * pressed.
     */
    public InviteAward award;
    /**
     * The user's current score, compared against award.getScore() on every click.
     */
    public int score;

    public int[] iconRes = new int[]{R.drawable.x5, R.drawable.y5, R.drawable.z5, R.drawable.A5};

    public InviteAwardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true puts the layout's views under this view, so
        // ButterKnife.bind can find them by id on the next line.
        LayoutInflater.from(getContext()).inflate(R.layout.b3, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.K2)
    public void clickGet() {
        // With score 3 and an award needing 5, the user goes to add friends; with score 5 or more,
        // the award is handed to the listener.
        if (score < award.getScore()) {
            ARouter.getInstance().build("/chs/AddFriend").navigation(getContext());
        } else {
            // There is no null check here, so a listener must be registered via
            // setInviteAwardItemListener whenever the score can reach the award's threshold.
            listener.onAwardGet(award);
        }
    }

    public void setInviteAwardItemListener(OnAwardGetListener listener) {
        this.listener = listener;
    }
}
