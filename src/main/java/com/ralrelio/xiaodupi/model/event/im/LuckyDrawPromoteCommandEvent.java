/*
 * Carries a LuckyDrawPromoteCommand reference in one public field, unchanged from its constructor,
 * and null is allowed.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.pushCommand.LuckyDrawPromoteCommand;

public class LuckyDrawPromoteCommandEvent {
    public LuckyDrawPromoteCommand command;

    public LuckyDrawPromoteCommandEvent(LuckyDrawPromoteCommand command) {
        this.command = command;
    }
}
