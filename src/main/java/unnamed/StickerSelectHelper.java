package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.activity.BaseActivity;

/**
 * The sticker panel of TakePictureActivity: the boy panel's row, filled with stickers.
 */
public class StickerSelectHelper extends BoySelectHelper {

    public StickerSelectHelper(Context context, BaseActivity activity, RecyclerView recyclerView, OnItemSelectListener listener) {
        super(context, activity, recyclerView, listener, "chs/getTakePictureStickerList");
    }
}
