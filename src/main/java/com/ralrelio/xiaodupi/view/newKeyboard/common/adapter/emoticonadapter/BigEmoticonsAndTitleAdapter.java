/*
 * Builds large-emoticon cells that also show a name line, with ASCII-text emoticons drawn as fixed
 * square tiles. bindView replaces the parent's binding: it resets the voice badge, then sets the
 * image, name, tile look and badge. updateUI keeps the parent's clamped row height but does not
 * force the icon height, so the size chosen in bindView stays.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.common.adapter.emoticonadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import unnamed.DrawableLoader;
import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.OnEmoticonClickListener;
import unnamed.EmoticonGridPage;
import unnamed.EmoticonType;
import unnamed.ImageLoader;

/**
 * 大表情和标题显示
 */
public class BigEmoticonsAndTitleAdapter extends BigEmoticonsAdapter {

    /**
     * This repeats the parent's setup; the parent constructor has already set the same values.
     */
    public BigEmoticonsAndTitleAdapter(Context context, EmoticonGridPage emoticonStyle, OnEmoticonClickListener emoticonConfig) {
        super(context, emoticonStyle, emoticonConfig);

        mItemHeight = (int) context.getResources().getDimension(R.dimen.P);

        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
    }

    /**
     * Shadows the parent's field of the same name and value; the constructor here reads this one.
     */
    public final double DEF_HEIGHTMAXTATIO = 1.6;

    /**
     * Holds the icon params as first inflated, captured on the first ASCII cell before it is
     * resized. They are copied back onto non-ASCII cells so a recycled tile returns to its normal
     * size.
     */
    private RelativeLayout.LayoutParams mIconLayoutParams;

    /**
     * 绑定数据
     */
    @Override
    public void bindView(int position, ViewHolder holder) {

        boolean isDelBtn = isDelBtn(position);

        final EmoticonEntity emoticonEntity = mData.get(position);

        holder.iv_voice.setVisibility(View.GONE);
        if (isDelBtn) {
            holder.iv_emoticon.setImageResource(R.drawable.j8);
        } else if (emoticonEntity != null) {
            // Everything after the image load shares this try, so an IOException from a GIF skips
            // the name, tile look and voice badge, and those keep the recycled cell's old state.
            try {
                switch (DrawableLoader.UriScheme.Companion.fromUri(emoticonEntity.getIconUri())) {
                    case ASSETS:
                        // 设置对象的图片View
                        if (emoticonEntity.getIconUri().endsWith("gif")) {
                            GifDrawable gifDecoder = new GifDrawable(mContext.getAssets(),
                                    DrawableLoader.UriScheme.ASSETS.stripScheme(emoticonEntity.getIconUri()));
                            holder.iv_emoticon.setImageBitmap(gifDecoder.getCurrentFrame());
                        } else {
                            holder.iv_emoticon.setImageDrawable(new DrawableLoader(holder.iv_emoticon.getContext()).loadDrawable(emoticonEntity.getIconUri()));
                        }
                        break;
                    default:
                        // 设置对象的图片View
                        ImageLoader.with(holder.iv_emoticon.getContext()).load(emoticonEntity.getIconUri())
                                .dontAnimate().placeholder(R.drawable.h1).into(holder.iv_emoticon);
                        break;
                }
                if (emoticonEntity.isShowName()) {
                    holder.tv_content.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }
                holder.tv_content.setText(emoticonEntity.getContent());

                // ASCII-text entries get a background and a square of mItemHeight on each side,
                // scaled to 0.8 on tablets.
                if (!TextUtils.isEmpty(emoticonEntity.getAsciiText())) {
                    holder.iv_emoticon.setBackgroundResource(R.drawable.A7);
                    if (mIconLayoutParams == null) {
                        mIconLayoutParams = (RelativeLayout.LayoutParams) holder.iv_emoticon.getLayoutParams();
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mItemHeight,
                            mItemHeight);
                    if (DeviceUtils.isTablet(holder.iv_emoticon.getContext())) {
                        holder.iv_emoticon.setScaleX(0.8f);
                        holder.iv_emoticon.setScaleY(0.8f);
                    }
                    holder.iv_emoticon.setLayoutParams(layoutParams);
                } else {
                    // Other entries undo the tile changes to background, scale and size; the size
                    // is restored only once params have been captured.
                    holder.iv_emoticon.setBackground(null);
                    holder.iv_emoticon.setScaleX(1f);
                    holder.iv_emoticon.setScaleY(1f);
                    if (mIconLayoutParams != null) {
                        // A copy is applied so cells do not share one params object.
                        holder.iv_emoticon.setLayoutParams(new RelativeLayout.LayoutParams(mIconLayoutParams));
                    }
                }

                if (emoticonEntity instanceof CustomEmoticonEntity) {
                    CustomEmoticonEntity customEmoticonEntity = (CustomEmoticonEntity) emoticonEntity;
                    // Limited emoticons never get the voice badge, even when they have a voice
                    // URL.
                    if (!customEmoticonEntity.getVoiceUrl().isEmpty() && !customEmoticonEntity.isLimitedEmoticon()) {
                        holder.iv_voice.setVisibility(View.VISIBLE);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The listener is rebuilt on each bind, so the click reports this position's entity and
        // delete flag.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 防止快速点击
                if (ClickInvoker.onClick(view)) {
                    return;
                }

                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, EmoticonType.BIG, isDelBtn);

                }
            }
        });
    }

    /**
     * Uses the same clamp as the parent; for example, a parent height of 500 over 5 rows gives
     * 100, which is kept if it lies between min and max. The icon-height step is left out, so the
     * square tile or the captured size stays.
     */
    @Override
    public void updateUI(ViewHolder holder, ViewGroup container) {
        // 高度自定义表情集合（更改行数会重新计算表情第适应高度）
        if (mItemHeightMax == 0) {
            mItemHeightMax = (int) ((mItemHeight) * mItemHeightMaxRatio);
        }
        if (mItemHeightMin == 0) {
            mItemHeightMin = mItemHeight;
        }
        int adjustHeight = ((View) container.getParent()).getMeasuredHeight();
        adjustHeight = adjustHeight / mEmoticonPageEntity.getRow();
        // 在min max范围内取值
        adjustHeight = Math.max(Math.min(adjustHeight, mItemHeightMax), mItemHeightMin);

        android.view.ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, adjustHeight);

        holder.ly_root.setLayoutParams(lp);
    }

}
