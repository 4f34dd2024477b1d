/*
 * Horizontal strip of emoticon thumbnails in a RelativeLayout, inflated from its own layout and
 * bound with ButterKnife during construction. setData swaps in a new list, refreshes the inner
 * adapter and scrolls back to the start. The adapter reads the outer list and listeners directly,
 * so it holds no copy. Each bound item loads its icon, shows a voice badge when it has a voice
 * URL, and reports taps through OnImageClickListener. Touches on the RecyclerView are reported to
 * OnPreviewTouchListener as pressed or released, without being consumed.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.MaxWidthLayout;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.DrawableLoader;
import unnamed.ClickInvoker;
import unnamed.ImageLoader;

public class EmoticonsPreviewListView extends RelativeLayout implements View.OnTouchListener {

    /**
     * Replaced, not copied, by setData; it must not be null, since getItemCount and binding read
     * it directly.
     */
    public ArrayList<EmoticonEntity> emoticons = new ArrayList<EmoticonEntity>();
    public OnImageClickListener onImageClickListener;
    public EmoticonsPreviewAdapter adapter;
    /**
     * Told when the strip is pressed or released; if it is null, touches go unreported.
     */
    public OnPreviewTouchListener onTouchListListener;

    @BindView(R.id.rv_emoticons_preview)
    public RecyclerView rvEmoticonsPreview;
    @BindView(R.id.max_width_layout)
    public MaxWidthLayout maxWidthLayout;

    public interface OnImageClickListener {
        void onImageClick(EmoticonEntity emoticon);
    }

    public interface OnPreviewTouchListener {
        void onTouchPressed();

        void onTouchReleased();
    }

    public EmoticonsPreviewListView(Context context) {
        this(context, null);
    }

    public EmoticonsPreviewListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so every instance inflates and binds its content once.
     */
    public EmoticonsPreviewListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated layout its child; binding must come before
        // setupRecyclerView, which uses rvEmoticonsPreview.
        View view = inflater.inflate(R.layout.view_emoticons_preview_list, this, true);
        ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal, so the thumbnails form one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEmoticonsPreview.setLayoutManager(manager);

        adapter = new EmoticonsPreviewAdapter();
        // Only the first item gets a left margin while each item gets a right one, so with margin
        // m the strip starts with m and every gap between items is m rather than 2m.
        rvEmoticonsPreview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                Resources res = view.getContext().getResources();
                if (position == 0)
                    outRect.left = res.getDimensionPixelSize(R.dimen.emoticon_preview_item_margin);
                outRect.right = res.getDimensionPixelSize(R.dimen.emoticon_preview_item_margin);
                outRect.top = res.getDimensionPixelSize(R.dimen.emoticon_preview_item_margin);
                outRect.bottom = res.getDimensionPixelSize(R.dimen.emoticon_preview_item_margin);
            }
        });
        rvEmoticonsPreview.setAdapter(adapter);
        // This view listens to the RecyclerView's touches so it can pass on the press state.
        rvEmoticonsPreview.setOnTouchListener(this);
    }

    public MaxWidthLayout getMaxWidthLayout() {
        return maxWidthLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Both down and move report a press, so the listener can be called many times in one drag
        // and must cope with repeats.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (onTouchListListener != null) {
                    onTouchListListener.onTouchPressed();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTouchListListener != null) {
                    onTouchListListener.onTouchReleased();
                }
                break;
        }
        // Returning false leaves scrolling and item clicks to the RecyclerView.
        return false;
    }

    /**
     * An inner, not static, class, so it reads emoticons and onImageClickListener of the enclosing
     * view.
     */
    public class EmoticonsPreviewAdapter extends RecyclerView.Adapter<EmoticonsPreviewAdapter.EmoticonsPreviewHolder> {

        @Override
        public EmoticonsPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoticons_preview, parent, false);
            return new EmoticonsPreviewHolder(view);
        }

        @Override
        public void onBindViewHolder(EmoticonsPreviewHolder holder, int position) {
            // Icons load three ways. A "drawable" scheme goes through DrawableLoader, asset
            // gifs load by file name, and anything else loads by URI with a placeholder.
            final EmoticonEntity entity = emoticons.get(position);
            // getIconUri must not return null, since Uri.parse rejects null.
            final Uri uri = Uri.parse(entity.getIconUri());
            if (TextUtils.equals(uri.getScheme(), "drawable")) {
                holder.gifPreview.setImageDrawable(new DrawableLoader(getContext()).loadDrawable(uri.toString()));
            } else {
                // assets 中的 gif 按文件名加载
                if (DrawableLoader.UriScheme.Companion.fromUri(entity.getIconUri()) == DrawableLoader.UriScheme.ASSETS && entity.getIconUri().endsWith("gif")) {
                    ImageLoader
                            .with(holder.gifPreview.getContext())
                            .loadAsset(entity.getFileName())
                            .into(holder.gifPreview);
                } else { // 其他图标则直接加载
                    ImageLoader
                            .with(holder.gifPreview.getContext())
                            .load(uri.toString())
                            .placeholder(R.drawable.emoticon_placeholder)
                            .into(holder.gifPreview);
                }
            }

            // Visibility is set both ways because holders are reused across items.
            if (entity instanceof CustomEmoticonEntity && !TextUtils.isEmpty(((CustomEmoticonEntity) entity).getVoiceUrl())) {
                holder.ivVoice.setVisibility(VISIBLE);
            } else {
                holder.ivVoice.setVisibility(GONE);
            }

            // A new listener on each bind captures this position's entity, so a reused holder
            // reports the item it now shows.
            holder.gifPreview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickInvoker.onClick returns true, the tap is not passed on.
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(entity);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return emoticons.size();
        }

        public class EmoticonsPreviewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.gif_preview)
            public XdpRoundImageView gifPreview;
            @BindView(R.id.iv_voice)
            public ImageView ivVoice;

            public EmoticonsPreviewHolder(View itemView) {
                super(itemView);
                // Fills gifPreview and ivVoice from the item view through the holder's binding
                // class.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public void setData(ArrayList<EmoticonEntity> emoticons) {
        // Stores the given list itself, so later changes to it show only after another notify.
        this.emoticons = emoticons;
        adapter.notifyDataSetChanged();
        // Each new data set starts from the first item rather than the old scroll position.
        rvEmoticonsPreview.scrollToPosition(0);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnTouchListListener(OnPreviewTouchListener onTouchListListener) {
        this.onTouchListListener = onTouchListListener;
    }
}
