/*
 * Builds the cells of a large-emoticon grid page. getView inflates or reuses a cell and its
 * ViewHolder, bindView fills the image, voice badge and click handler for the position, and
 * updateUI sizes the cell. That size is the height of the container's parent divided by the page's
 * row count, kept between limits derived from mItemHeight. The limits are computed once and then
 * kept in the base fields.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.common.adapter.emoticonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import unnamed.DrawableLoader;
import unnamed.BaseEmoticonsAdapter;
import unnamed.ClickInvoker;
import unnamed.OnEmoticonClickListener;
import unnamed.EmoticonGridPage;
import unnamed.EmoticonType;
import unnamed.ImageLoader;

/**
 * 大表情显示
 */
public class BigEmoticonsAdapter extends BaseEmoticonsAdapter<EmoticonEntity> {

    /**
     * DEF_HEIGHTMAXTATIO is already 1.6 when read below, because field initializers run right
     * after the super constructor returns.
     */
    public BigEmoticonsAdapter(Context context, EmoticonGridPage emoticonStyle, OnEmoticonClickListener emoticonConfig) {
        super(context, emoticonStyle, emoticonConfig);

        mItemHeight = (int) context.getResources().getDimension(R.dimen.P);

        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
    }

    public final double DEF_HEIGHTMAXTATIO = 1.6;

    /**
     * 绑定数据
     */
    public void bindView(int position, ViewHolder holder) {

        // The delete slot takes priority over whatever entity sits at its position.
        boolean isDelBtn = isDelBtn(position);

        final EmoticonEntity emoticonEntity = mData.get(position);

        if (isDelBtn) {
            holder.iv_emoticon.setImageResource(R.drawable.j8);
            holder.iv_voice.setVisibility(View.GONE);
        } else if (emoticonEntity != null) {
            if (emoticonEntity instanceof CustomEmoticonEntity
                    && ((CustomEmoticonEntity) emoticonEntity).isAddBtn()) {
                holder.iv_emoticon.setImageResource(R.drawable.c1);
                holder.iv_voice.setVisibility(View.GONE);
            } else {
                holder.iv_voice.setVisibility(View.GONE);
                if (emoticonEntity instanceof CustomEmoticonEntity) {
                    // getVoiceUrl must not return null here, since isEmpty is called on its result
                    // directly.
                    if (!((CustomEmoticonEntity) emoticonEntity).getVoiceUrl().isEmpty()) {
                        holder.iv_voice.setVisibility(View.VISIBLE);
                    }
                }
                switch (DrawableLoader.UriScheme.Companion.fromUri(emoticonEntity.getIconUri())) {
                    case ASSETS:
                        try {
                            // 设置对象的图片View
                            if (emoticonEntity.getIconUri().endsWith("gif")) {
                                // A GIF from assets is shown as a single still bitmap frame, so it
                                // does not animate in the grid.
                                GifDrawable gifDecoder = new GifDrawable(mContext.getAssets(),
                                        DrawableLoader.UriScheme.ASSETS.stripScheme(emoticonEntity.getIconUri()));
                                holder.iv_emoticon.setImageBitmap(gifDecoder.getCurrentFrame());
                            } else {
                                holder.iv_emoticon.setImageDrawable(new DrawableLoader(holder.iv_emoticon.getContext()).loadDrawable(emoticonEntity.getIconUri()));
                            }

                        } catch (IOException e) {
                            // On a read failure the error is only logged, and the image view keeps
                            // whatever a recycled cell held before.
                            e.printStackTrace();
                        }
                        break;
                    default:
                        // 设置对象的图片View
                        ImageLoader.with(holder.iv_emoticon.getContext()).load(emoticonEntity.getIconUri())
                                .dontAnimate().placeholder(R.drawable.h1).into(holder.iv_emoticon);
                        break;
                }
            }
        }

        // A new listener is set on each bind, so a recycled cell reports its current entity, which
        // may be null, with the BIG type and the delete flag.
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
     * 加载View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        BigEmoticonsAdapter.ViewHolder holder = null;
        if (convertView == null) {
            holder = new BigEmoticonsAdapter.ViewHolder();

            convertView = mInflater.inflate(R.layout.u3, null);

            holder.rootView = convertView;
            holder.ly_root = (RelativeLayout) convertView.findViewById(R.id.Pg);
            holder.iv_emoticon = (ImageView) convertView.findViewById(R.id.Ed);
            holder.tv_content = (TextView) convertView.findViewById(R.id.Hv);
            holder.iv_voice = (ImageView) convertView.findViewById(R.id.mf);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entity tag is set on every call, not only on inflation, so a reused view points at
        // the current position's data.
        convertView.setTag(R.id.t7, mData.get(position));
        bindView(position, holder);

        updateUI(holder, container);

        return convertView;
    }

    /**
     * Example: mItemHeight 100 and ratio 1.6 give max 160 and min 100; a 600 px parent with 2 rows
     * gives 300, which is clamped to 160. An unmeasured parent gives 0, which is raised to 100.
     * getRow must be above zero, or the division throws.
     */
    public void updateUI(ViewHolder holder, ViewGroup container) {

        // Pins the icon to mItemHeight only when it differs from the default height.
        if (mDefalutItemHeight != mItemHeight) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, mItemHeight);
            holder.iv_emoticon.setLayoutParams(lp);
        }

        // 高度自定义表情集合（更改行数会重新计算表情第适应高度）
        if (mItemHeightMax == 0) {
            // These limits are computed only while they are zero, so later changes to mItemHeight
            // or the ratio do not move them.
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

    public static class ViewHolder {
        public View rootView;
        public ImageView iv_emoticon;
        public TextView tv_content;
        public ImageView iv_voice;
        public RelativeLayout ly_root;
    }
}
