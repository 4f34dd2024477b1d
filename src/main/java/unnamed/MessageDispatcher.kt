/*
 * Routes incoming chat messages. Messages with an invalid conversation type and hidden discussion
 * notices are dropped, command messages update local storage through ImClient, and chat-check
 * choice messages save their choice id. Surviving messages, commands included, are then posted on
 * the default EventBus as a NewMessageEvent so the UI can refresh. Command handling runs before
 * that post, so subscribers see storage after the command has been applied.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ChoiceMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.CommandMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent
import com.ralrelio.xiaodupi.model.event.im.MessageRecallEvent
import com.ralrelio.xiaodupi.model.event.im.NewMessageEvent
import com.ralrelio.xiaodupi.model.event.im.WhisperDeleteMessageEvent

object MessageDispatcher {

    // 处理指令消息
    fun handleCommand(msg: DPMessage) {
        // The content is cast to CommandMessage without a check, so command messages with other
        // content throw ClassCastException; command types matching no branch change nothing.
        when (((msg.msgContent as CommandMessage).commandType)){
            "recall" -> {
                ImClient.handleCommandMessage(msg)
                // The lookup runs after handleCommandMessage has processed the recall, so the
                // event carries whatever the store holds for that id at this point.
                EventBus.getDefault().post(MessageRecallEvent(ImClient.queryMessage((msg.msgContent as CommandMessage).messageId)))
            }
            "modify_message" ->{
                Logger.d("test_modify","handleCommonMessage")

                ImClient.updateMessageContent((msg.msgContent as CommandMessage).messageId, (msg.msgContent as CommandMessage).content)
            }
            "delete_whisper" -> {
                // The command message itself is passed along with the target id, and the follow-up
                // event carries only the id.
                ImClient.deleteMessage((msg.msgContent as CommandMessage).messageId, msg)


                EventBus.getDefault()
                    .post(
                        WhisperDeleteMessageEvent(
                            (msg.msgContent as CommandMessage).messageId
                        )
                    )

            }
            "image_sexy" -> {
                // Only the stored status changes here; no command-specific event is posted, just
                // the generic NewMessageEvent afterwards.
                ImClient.updateMessageStatus(
                    (msg.msgContent as CommandMessage).messageId,
                    MessageContent.ILLEGAL_STATUS_SEXY
                )
            }
        }
    }

    fun dispatchMessages(messageList: List<DPMessage>) {
        messageList.forEach {
            dispatchMessage(it)
        }
    }

    fun dispatchMessage(msg: DPMessage) {
        // Both filters return before any event, so dropped messages never reach subscribers.
        if(!msg.isConvTypeValid){
            return
        }
        if(ChatMessageStore.shouldHideDiscussionNotify(msg)){
            return
        }
        // 判断是否是指令信息，指令信息
        if(msg.msgType == "command"){
            handleCommand(msg)
        }
        // 判断是否是学习检测消息，检测消息
        if(msg.msgType == "choice"){
            // A choice message whose content is not a ChoiceMessage returns here and gets no
            // NewMessageEvent.
            val content = msg.msgContent as? ChoiceMessage?: return
            if(content.isChatCheckType){
                ChatHelper.saveChoiceId(content.choiceId.toString(), msg.targetId)
            }
        }
        // 将新消息通知UI更新
        EventBus.getDefault().post(NewMessageEvent(msg))
    }
}
