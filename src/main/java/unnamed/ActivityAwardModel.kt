package unnamed

import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.AwardModel

/**
 * The activity award that the start data (appInit) may carry; the main screen shows it in an
 * award dialog.
 */
class ActivityAwardModel(
    @SerializedName("activity_award")
    private val awards: List<AwardModel>?
) {
    fun getAwards(): List<AwardModel>? = awards
}
