package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ralrelio.xiaodupi.R

/**
 * Asks the user to confirm deleting the account (DeleteAccountConfirmFragment); the listener gets
 * true for confirm and false for cancel. [content] replaces the default question.
 */
open class DeleteAccountConfirmDialog(private val content: String? = null) : DialogFragment() {
    private var onResult: ((DialogFragment, Boolean) -> Unit)? = null

    fun setOnResultListener(listener: (DialogFragment, Boolean) -> Unit) {
        onResult = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content and listener are not in the bundle, so an instance restored after
        // recreation closes instead.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(content ?: getString(R.string.delete_account_confirm_tip))
            .setPositiveButton(R.string.confirm) { _, _ -> onResult?.invoke(this, true) }
            .setNegativeButton(R.string.cancel) { _, _ -> onResult?.invoke(this, false) }
            .create()
}

/** The last confirm before the delete request (DeleteAccountAgreementFragment), with the server's text. */
class DeleteAccountFinalConfirmDialog(content: String? = null) : DeleteAccountConfirmDialog(content)
