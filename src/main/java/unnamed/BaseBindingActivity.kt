package unnamed

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A screen built from a view binding: the binding's root becomes the content view once the base
 * activity is created.
 */
abstract class BaseBindingActivity : AppBaseActivity() {

    abstract val mBinding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
    }
}
