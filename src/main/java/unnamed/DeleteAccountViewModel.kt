package unnamed

import androidx.lifecycle.ViewModel

/**
 * What the steps of account deletion (DeleteAccountActivity's fragments) hand on to each other:
 * the captcha checked in the verify step, which the later requests send as their token, and the
 * agreement text and final dialog content that the confirm step loads for the agreement step.
 */
class DeleteAccountViewModel : ViewModel() {
    private var verifyCode: String? = null
    private var agreement: String = ""
    private var dialogText: String = ""

    fun saveVerifyCode(code: String) {
        verifyCode = code
    }

    /** Null when the user was verified by password instead of a captcha. */
    fun getRequestToken(): String? = verifyCode

    fun setAgreementText(text: String) {
        agreement = text
    }

    fun getAgreementText(): String = agreement

    fun setDialogContent(text: String) {
        dialogText = text
    }

    fun getDialogContent(): String = dialogText
}
