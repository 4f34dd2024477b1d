package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.xiaodupi.model.photo.newPhoto.FootPrintItemX;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a user's footprints (photos and questions) with its paging state. The list shows
 * the footprints' photos as row models, built by {@link #getItems()}.
 */
public class PhotoListResponse {

    @SerializedName("list")
    private List<FootPrintItemX> footPrints;

    @SerializedName("pages")
    private Pages pages;

    public List<FootPrintItemX> getFootPrints() {
        return footPrints == null ? new ArrayList<>() : footPrints;
    }

    public Pages getPages() {
        return pages == null ? new Pages() : pages;
    }

    /**
     * The rows of every footprint that holds a photo, in order. Read after the adapter has taken
     * the footprints, so each footprint's date mark (showData) is already set.
     */
    public List<BaseShareModel> getItems() {
        List<BaseShareModel> items = new ArrayList<>();
        for (FootPrintItemX footPrint : getFootPrints()) {
            PhotoItemX photoItem = footPrint.getPhotoItem();
            if (photoItem == null) {
                continue;
            }
            FootprintContent content = new FootprintContent(footPrint.getItemId(), footPrint.getType(),
                    footPrint.getCreateDateTime(), footPrint.getWeight(), footPrint.isTop());
            content.setShowData(footPrint.getShowData());
            items.addAll(photoItem.convertToPhotoModel(true, content));
        }
        return items;
    }
}
