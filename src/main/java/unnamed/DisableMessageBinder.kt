package unnamed

import android.view.Gravity
import com.ralrelio.component.base.model.user.HomeDecorationItem

class DisableMessageBinder(private val item: HomeDecorationItem) : (hi) -> Unit {
    /**
     * A missing message shows empty, centred text.
     */
    override fun invoke(binding: hi) {
        val name = binding as CommonDialogTextBinding
        val message = item.disableInfo?.message ?: ""
        name.tvText.text = message
        name.tvText.gravity = Gravity.CENTER_HORIZONTAL
    }

}
