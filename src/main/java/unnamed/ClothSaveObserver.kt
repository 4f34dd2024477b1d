/*
 * Applies the server's answer to saveDressedClothes. On success it stores the suit number and
 * replaces ClothManager's cloth list with the worn map computed before the request. The callback
 * gets null on success and the throwable on failure.
 */
package unnamed

import kotlin.Unit
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import org.json.JSONObject

class ClothSaveObserver(
    private val number: Int,
    private val clothes: Map<String, ClothModel>,
    private val errorCallback: ((Throwable?) -> Unit)?) : BaseResponseObserver<JSONObject>() {
    override fun onErrorHandled(e: Throwable) {
        super.onErrorHandled(e)
        e.printStackTrace()
        errorCallback?.invoke(e)
    }

    override fun onSuccess(data: JSONObject) {
        UserInfoManager.instance.setSuitNumber(number)
        val _clothes = clothes.values.toMutableList()
        ClothManager.updateClothes(_clothes)
        errorCallback?.invoke(null)
    }
}
