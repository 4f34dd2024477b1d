package com.ralrelio.xiaodupi.controller.main.photo.publish

import unnamed.DialogConfig

object DialogConfigurer : (DialogConfig) -> Unit {
    override fun invoke(config: DialogConfig) {
        // The button action only dismisses the dialog. Nothing else runs.
        config.setButtonAction(DialogDismisser)
    }
}
