package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife

/**
 * A page fragment: a LoadableFragment (event bus, requests, page tracking) whose view is its
 * binding's root, or, for a page without a binding, the layout that getLayoutResId names, whose
 * views ButterKnife binds into the page's @BindView fields.
 */
abstract class BaseFragment : LoadableFragment() {

    /**
     * The page's views when it is built from a view binding; null when it inflates a layout.
     */
    open val mBinding: ViewBinding?
        get() = null

    /**
     * The layout inflated when the page has no binding.
     */
    open fun getLayoutResId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return mBinding?.root ?: inflater.inflate(getLayoutResId(), container, false).also {
            mUnBinder = ButterKnife.bind(this, it)
        }
    }
}
