/*
 * A RelativeLayout with a rotatable panel holding in/out buttons and an add button. It keeps an
 * integer state and reports each change to an optional outside listener. Construction inflates and
 * binds the views, then resets to a collapsed pose: panel invisible, rotated -45 degrees, scaled
 * 0.2, in/out buttons disabled, state 0. The overridden setRotation drives the panel's rotation
 * and scale and the logo's rotation from one angle, so animating that single property moves all
 * three together. The add button opens the add-friend route.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public class InviteView extends RelativeLayout {

    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }

    public OnStateChangeListener outsideListener;

    @BindView(R.id.Em)
    public RelativeLayout rotateView;
    @BindView(R.id.p)
    public ScaleButton outBtn;
    @BindView(R.id.n)
    public ScaleButton inBtn;
    @BindView(R.id.j)
    public ScaleButton addBtn;
    @BindView(R.id.o)
    public ImageView addLogo;

    public int state;

    public InviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Notifies the listener only if one is set. The reset during construction runs before any
     * listener can be registered, so that initial 0 is never delivered.
     */
    private void setState(int state) {
        this.state = state;
        if (outsideListener != null) {
            outsideListener.onStateChanged(state);
        }
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.u8, this, true);
        // bind must come before reset, because reset uses the bound rotateView, addLogo and
        // buttons.
        ButterKnife.bind(this);
        reset();
    }

    @OnClick(R.id.j)
    public void addClick() {
        ARouter.getInstance().build("/chs/AddFriend").navigation(getContext());
    }

    public void reset() {
        setBtnEnable(false);
        setViewVisible(false);
        rotateView.setRotation(-45f);
        rotateView.setScaleX(0.2f);
        rotateView.setScaleY(0.2f);
        addLogo.setRotation(0f);
        setState(0);
    }

    public int getState() {
        return state;
    }

    public void setBtnEnable(boolean enable) {
        inBtn.setEnabled(enable);
        outBtn.setEnabled(enable);
    }

    public void setOutSideListener(OnStateChangeListener listener) {
        outsideListener = listener;
    }

    @Override
    public void setRotation(float rotation) {
        rotateView.setRotation(rotation);
        // The offset is measured from the -45 degree rest angle. For example, rotation 0 gives
        // offset 45, a scale of 45/45*0.8 = 0.8, and a logo turned 45 degrees. Rotation -45 gives
        // scale 0. This view's own rotation is never changed, because super is not called.
        float offset = rotation - (-45f);
        float scale = offset / 45f * 0.8f;
        rotateView.setScaleX(scale);
        rotateView.setScaleY(scale);

        addLogo.setRotation(offset);
    }

    public void setViewVisible(boolean visible) {
        // INVISIBLE hides the panel but keeps its layout space.
        rotateView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
