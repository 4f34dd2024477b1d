/*
 * Sets a common dialog's text to the item's disable message, or empty when absent, centered
 * horizontally; the binding must be DialogCommonContentTextBinding.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import kotlin.Unit
import android.view.Gravity
import com.ralrelio.component.base.model.user.HomeDecorationItem

class DisableMessageBinder(private val item: HomeDecorationItem) : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        val name = binding as DialogCommonContentTextBinding
        val message = item.disableInfo?.message ?: ""
        name.tvText.text = message
        name.tvText.gravity = Gravity.CENTER_HORIZONTAL
    }

}
