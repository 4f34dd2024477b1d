package unnamed

import android.view.View
import android.view.ViewGroup
import com.ralrelio.component.base.model.IModel
import com.ralrelio.component.base.model.base.XDPModelMethod

/**
 * Base of the comment screens: the comment list is the BaseListPage that createTableHelper makes
 * once the content view is set, and the screen serves that list's requests.
 */
abstract class BaseCommentActivity<T : IModel> : AppBaseActivity(), NetworkRequester {
    lateinit var networkTableHelper: BaseListPage<T>

    abstract fun createTableHelper(): BaseListPage<T>

    /**
     * Page size of the list; -1 keeps the list's own limit.
     */
    open fun getMaxItemCount(): Int = -1

    /**
     * Runs in finish, before the screen closes, so subclasses can set the result.
     */
    open fun beforeFinish() {
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        networkTableHelper = createTableHelper()
        if (getMaxItemCount() > 0) {
            networkTableHelper.pageLimit = getMaxItemCount()
        }
        networkTableHelper.bindViews(view as ViewGroup)
    }

    override fun finish() {
        beforeFinish()
        super.finish()
    }

    override fun requestFull(api: String, bodyData: Map<*, *>?, outType: Class<*>?, handleBusinessError: Boolean?, retry: Boolean?,
                             successCallback: SuccessCallback?, errorCallback: ErrorHandler?, flag: Boolean?, tag: String?): GameHttpClient? =
        requestWithTag(api, bodyData, outType, handleBusinessError, retry, successCallback, errorCallback, flag, tag)

    override fun requestCustom(api: String, bodyData: Map<*, *>?, outType: Class<*>?, handleBusinessError: Boolean?, retry: Boolean?,
                               completion: SuccessCallback?): GameHttpClient? =
        requestSimple(api, bodyData, outType, handleBusinessError, retry, completion)

    override fun requestModel(modelMethod: XDPModelMethod, handleBusinessError: Boolean?, retry: Boolean?, successCallback: ModelCallback?,
                              errorCallback: ErrorHandler?, sendAppVersion: Boolean?): GameHttpClient? =
        request(modelMethod, handleBusinessError, retry, successCallback, errorCallback, sendAppVersion)
}
