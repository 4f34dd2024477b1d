/*
 * Renders one custom-emoticon cell sized to a fifth of the screen width, showing the image, a
 * check marker and an optional voice icon. setData loads the image only when its URI changes, then
 * redraws the marker. onClick either toggles the entry between checked and unchecked, asking
 * CheckChangeListener.isBusy before checking, or, for the add-button entry, calls
 * AddExpressionListener. setData must run before any tap, since both paths read data.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;

import org.xutils.x;

import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.ImageLoader;

public class CustomItemView extends RelativeLayout implements View.OnClickListener {
    @BindView(6520)
    public ImageView imageView;
    @BindView(6100)
    public ImageView checkStatusImg;
    @BindView(7586)
    public RelativeLayout rootView;
    @BindView(8637)
    public ImageView voiceIV;

    public CustomEmoticonEntity data;
    public CheckChangeListener checkChangeListener;
    public AddExpressionListener addExpressionListener;
    public boolean showVoice = true;

    /**
     * 选中项改变监听器
     *
     */
    public interface CheckChangeListener {
        /**
         * 选中项改变监听器
         *
         * @param data     选中项的表情
         * @param itemView 被点击的项
         */
        void onCheckChanged(CustomEmoticonEntity data, CustomItemView itemView);

        /**
         * Consulted only when an unchecked item is tapped; returning true blocks checking it.
         */
        boolean isBusy();
    }

    /**
     * 添加按钮点击监听器
     */
    public interface AddExpressionListener {
        void onAddClicked();
    }

    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CustomItemView(Context context, boolean showVoice) {
        this(context, null);
        // Set after initViews has run; only setData reads it, so it takes effect from the first
        // setData on.
        this. showVoice = showVoice;
    }

    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.x8, this, true);
        ButterKnife.bind(this);
        //设置背景框大小
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int rootWidth = DeviceUtils.getScreenWidth(getContext());
        // Five cells per screen width: at 1080 px with dimen O of 12 px, the image is 216 - 24 =
        // 192 px square and the root is 216 px tall.
        layoutParams.width = rootWidth / 5 - getResources().getDimensionPixelSize(R.dimen.O) * 2;
        layoutParams.height = rootWidth / 5 - getResources().getDimensionPixelSize(R.dimen.O) * 2;
        imageView.setLayoutParams(layoutParams);

        layoutParams = rootView.getLayoutParams();
        layoutParams.height = rootWidth / 5;
        rootView.setLayoutParams(layoutParams);

        setOnClickListener(this);
    }

    //更新选中状态
    public final void updateCheckStatus() {
        // The add-button entry never shows a marker, whatever its status.
        if (data.isAddBtn()) {
            checkStatusImg.setVisibility(INVISIBLE);
            return;
        }
        switch (data.getStatus()) {
            case CustomEmoticonEntity.STATUS_NONE:
                checkStatusImg.setVisibility(INVISIBLE);
                break;
            case CustomEmoticonEntity.STATUS_UNCHECKED:
                checkStatusImg.setImageResource(R.drawable.e1);
                checkStatusImg.setVisibility(VISIBLE);
                break;
            case CustomEmoticonEntity.STATUS_CHECKED:
                checkStatusImg.setImageResource(R.drawable.d1);
                checkStatusImg.setVisibility(VISIBLE);
                break;
            // Any other status leaves the marker as it was.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickInvoker.onClick reports true for the view, the tap is ignored.
        if (ClickInvoker.onClick(v)) {
            return;
        }
        if (!data.isAddBtn()) {
            // Without a check listener, taps on normal entries change nothing.
            if (checkChangeListener != null) {
                // Checked always flips to unchecked; unchecked becomes checked only when isBusy
                // returns false; any other status, such as STATUS_NONE, returns without change.
                if (data.getStatus() == CustomEmoticonEntity.STATUS_CHECKED) {
                    data.setStatus(CustomEmoticonEntity.STATUS_UNCHECKED);
                } else if (data.getStatus() == CustomEmoticonEntity.STATUS_UNCHECKED) {
                    if (checkChangeListener.isBusy()) {
                        return;
                    } else {
                        data.setStatus(CustomEmoticonEntity.STATUS_CHECKED);
                    }
                } else {
                    return;
                }
                // The marker is redrawn before the listener is told, so the listener sees the view
                // already updated.
                updateCheckStatus();
                checkChangeListener.onCheckChanged(data, this);
            }
        } else {
            if (addExpressionListener != null) {
                addExpressionListener.onAddClicked();
            }
        }
    }

    public void setAddExpressionListener(AddExpressionListener listener) {
        addExpressionListener = listener;
    }

    public void setCheckChangeListener(CheckChangeListener listener) {
        checkChangeListener = listener;
    }

    public void setData(CustomEmoticonEntity data) {
        try {
            // Compares against the previously bound entry so that a rebind with the same URI skips
            // reloading; a first call, with data still null, always loads.
            if (this.data == null || !this.data.getIconUri().equals(data.getIconUri())) {
                x.image().bind(imageView, data.getIconUri());
            }
            if (data.isAddBtn()) {
                imageView.setBackgroundResource(R.drawable.c1);
            } else {
                if (this.data == null || !this.data.getIconUri().equals(data.getIconUri())) {
                    ImageLoader.with(getContext())
                            .load(data.getIconUri())
                            .dontAnimate()
                            .into(imageView);
                }
            }
        } catch (Exception e) {
            // A failure here, including a null previous URI, is printed and skipped, so the voice
            // icon and marker below still update.
            e.printStackTrace();
        }

        // The voice icon appears only when the entry has a non-empty voice URL and showVoice is
        // true; otherwise INVISIBLE keeps its space in the layout.
        if (!TextUtils.isEmpty(data.getVoiceUrl()) && showVoice) {
            voiceIV.setVisibility(VISIBLE);
        } else {
            voiceIV.setVisibility(INVISIBLE);
        }

        // Stored only after the comparisons above, which need the old entry.
        this.data = data;
        updateCheckStatus();
    }
}
