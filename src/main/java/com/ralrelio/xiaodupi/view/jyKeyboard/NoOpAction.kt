/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard

object NoOpAction: () -> Unit {
    override fun invoke() {}
}
