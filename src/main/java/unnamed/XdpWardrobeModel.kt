package unnamed

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.model.userPage.ClothModel

/**
 * One page of the user's xdp clothes (ChsApi.getUserXdpWardrobe), with its paging state.
 */
data class XdpWardrobeModel(
    @SerializedName("cloth_list") val wearables: ArrayList<ClothModel>,
    @SerializedName("pages") val pages: Pages
)
