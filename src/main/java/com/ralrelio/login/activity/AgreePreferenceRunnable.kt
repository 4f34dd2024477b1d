/*
 * Writes true under the login agreement preference key; used as a dialog confirm callback.
 */
package com.ralrelio.login.activity

import unnamed.PreferenceUtils

/**
 * 记住用户已同意登录协议。
 */
object AgreePreferenceRunnable : Runnable {
    override fun run() {
        PreferenceUtils.putValue("preferenceLoginAgreeAgreement", true)
    }
}
