/*
 * Sets the emoticon data's click handler to dismiss the dialog it receives.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import unnamed.EmoticonData

object DialogConfigurer : (EmoticonData) -> Unit {
    override fun invoke(config: EmoticonData) {
        config.setOnClick(DialogDismisser)
    }
}
