/*
 * Callback that receives the current list of DPConversation objects whenever conversations change.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPConversation;

import java.util.List;

public interface ConversationListener {
    void onConversationsChanged(List<DPConversation> list);
}
