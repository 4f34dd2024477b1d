package com.ralrelio.login.activity

import unnamed.PreferenceHelper

/**
 * Remembers that the login agreement was accepted.
 */
object SetAgreementRunnable: Runnable{
    override fun run() {
        // Writes this key under the name shown; the activity reads the tick from
        // "PreferenceHasTickAgreement".
        PreferenceHelper.writeValue("preferenceLoginAgreeAgreement", true)
    }

}
