/*
 * Function1 adapter that passes its argument, cast to Dialog, to the activity's
 * confirmChoiceDialog together with the stored choice event, and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Dialog;

import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.model.event.im.SelectChatChoiceEvent;

public final class ChatChoiceAction implements Function1 {
    public final IMChatActivity activity;
    public final SelectChatChoiceEvent choiceEvent;

    public ChatChoiceAction(IMChatActivity $activity, SelectChatChoiceEvent $choiceEvent) {
        this.activity = $activity;
        this.choiceEvent = $choiceEvent;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a Dialog throws ClassCastException here.
        this.activity.confirmChoiceDialog(this.choiceEvent, (Dialog) o);
        return null;
    }
}
