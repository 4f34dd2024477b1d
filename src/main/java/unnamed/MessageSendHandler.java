/*
 * transform casts the received event to ActivityEvent, passes it with the stored message to the
 * chat activity's confirmDeleteMessage, and always returns null.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;

public final class MessageSendHandler implements Transformer {
   public final IMChatActivity chatActivity;
   public final DPMessage message;

   public MessageSendHandler(IMChatActivity chatActivity, DPMessage message) {
      this.chatActivity = chatActivity;
      this.message = message;
   }

   @Override
   public final Object transform(Object event) {
      this.chatActivity.confirmDeleteMessage(this.message, (ActivityEvent)event);
      return null;
   }
}
