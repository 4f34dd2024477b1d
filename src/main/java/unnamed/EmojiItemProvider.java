/*
 * Binds an emoji grid item. convert loads the emoji's URL into the image view with a placeholder
 * and sends taps to the view model's onEmojiClick along with this provider's tag. A long press on
 * the same view opens a preview popup whose anchor side depends on the item's adapter position.
 * Items are cast to EmojiInfo in both paths, so every PickModel given to this provider must be
 * one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

public final class EmojiItemProvider extends BaseItemProvider<PickModel> {

    public final EmojiViewModel emotionViewModel;
    public final String tag;

    public EmojiItemProvider(EmojiViewModel emotionViewModel,
                             String mTag) {
        super();

        this.emotionViewModel = emotionViewModel;
        this.tag = mTag;

        // Registering the image id here is what routes long presses on it to onChildLongClick.
        addChildLongClickViewIds(R.id.emojiImage);
    }

    @Override
    public boolean onChildLongClick(BaseViewHolder helper,
                                    View view,
                                    PickModel data,
                                    int position) {
        ImagePopup.Position previewPosition;
        // Position modulo 4 picks the popup side. For example, position 8 gives 0 (LEFT), position
        // 7 gives 3 (RIGHT), and positions 5 and 6 give MIDDLE.
        switch (helper.getAdapterPosition() % 4) {
            case 0:
                previewPosition = ImagePopup.Position.LEFT;
                break;
            case 3:
                previewPosition = ImagePopup.Position.RIGHT;
                break;
            default:
                previewPosition = ImagePopup.Position.MIDDLE;
                break;
        }
        ImagePopup.INSTANCE.showImage(view, ((EmojiInfo) data).getUrl(), previewPosition);
        return true;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.emojiItemLayout;
    }

    @Override
    public void convert(BaseViewHolder helper,
                        final PickModel item) {
        final EmojiInfo emojiInfo = (EmojiInfo) item;
        ImageLoader.with(getContext())
                .load(emojiInfo.getUrl())
                .placeholder(R.drawable.placeholder)
                .into((ImageView) helper.getView(R.id.emojiImage));
        ((XdpRoundImageView) helper.getView(R.id.emojiImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When ClickInvoker.onClick returns true, the tap is dropped and the view model is
                // not told.
                if (ClickInvoker.onClick(view))
                    return;
                getEmotionViewModel().onEmojiClick(emojiInfo, getTag());
            }
        });
    }

    public final EmojiViewModel getEmotionViewModel() {
        return this.emotionViewModel;
    }

    public final String getTag() {
        return this.tag;
    }
}
