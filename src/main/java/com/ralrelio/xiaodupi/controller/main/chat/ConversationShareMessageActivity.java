/*
 * Lets the user send one prepared message to a conversation picked from the IM client's list, or
 * to a friend found through a separate search screen. start packs the message and an optional
 * share model into the intent, onCreate unpacks them, and buildMessage hands back that same
 * message for whichever conversation is chosen. When onShareSucceeded is called, or the search
 * screen returns result code 1000, recordShareEvent reports the share to the server, but only if a
 * share model was supplied.
 */
package com.ralrelio.xiaodupi.controller.main.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrelio.component.base.model.share.ShareEventModel;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClickInvoker;
import unnamed.ShareConversationActivity;
import unnamed.GameHttpClient;
import unnamed.ImClient;
import unnamed.R;
import unnamed.ToastHelper;

public class ConversationShareMessageActivity extends ShareConversationActivity {

    public MessageContent messageContent;

    public ShareEventModel shareModel;

    public static void start(Context context, MessageContent extraMessageContent, ShareEventModel shareModel) {
        Intent intent = new Intent(context, ConversationShareMessageActivity.class);
        intent.putExtra("extraMessageContent", extraMessageContent);
        // The new-task flag lets start be called with a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The share model is optional; without it shareModel stays null after onCreate and
        // recordShareEvent does nothing.
        if (shareModel != null) {
            intent.putExtra("share_model", shareModel);
        }
        context.startActivity(intent);
    }

    @Override
    public List<DPConversation> loadConversations() {
        return ImClient.INSTANCE.getConversations();
    }

    /**
     * The target conversation is ignored: every recipient gets the same MessageContent read from
     * the intent in onCreate.
     */
    @Override
    public MessageContent buildMessage(DPConversation dpConversation) {
        return this.messageContent;
    }

    @Override
    public void onBeforeSetup() {
        super.onBeforeSetup();
        this.binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickInvoker.onClick returns true the click is dropped and the search
                // screen is not opened.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                Intent intent = new Intent(ConversationShareMessageActivity.this, ShareFriendActivity.class);
                intent.putExtra("searchFriendForShare", true);
                intent.putExtra("extraMessageContent", ConversationShareMessageActivity.this.messageContent);
                // Request code 396 is matched in onActivityResult, where result code 1000 from
                // this screen triggers recordShareEvent.
                ConversationShareMessageActivity.this.startActivityForResult(intent, 396);
            }
        });
    }

    @Override
    public void onShareResult(int status, String msg, DPConversation dpConversation) {
        // Any status other than 4 is shown as success; for example status 4 shows
        // share_send_failed, while 0 or 1 show share_send_success. The screen closes in both
        // cases.
        ToastHelper.INSTANCE.show(this, getString(status != 4 ? R.string.share_send_success : R.string.share_send_failed));
        finish();
    }

    @Override
    public void onShareSucceeded() {
        ToastHelper.INSTANCE.show(this, getString(R.string.share_send_success));
        recordShareEvent();
    }

    /**
     * Sends source, source_id and the fixed type "chat" to chsInfo/shareEvent; the response
     * callback is empty, so the result has no effect on the screen.
     */
    public void recordShareEvent() {
        if (this.shareModel != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("source", this.shareModel.getSourceType());
            params.put("source_id", this.shareModel.getSourceId());
            params.put("type", "chat");
            GameHttpClient client = new GameHttpClient();
            client.postJson("chsInfo/shareEvent", params, null, false);
            client.listener = new BaseHTTPClient.ResponseListener() {
                @Override
                public void onResult(Object result, BaseHTTPClient.ApiError apiError) {
                }
            };
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result just goes on to the superclass.
        if (requestCode == 396 && resultCode == 1000) {
            recordShareEvent();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent, leaving the field null; recordShareEvent checks shareModel
        // for this case.
        this.messageContent = (MessageContent) getIntent().getParcelableExtra("extraMessageContent");
        this.shareModel = (ShareEventModel) getIntent().getParcelableExtra("share_model");
    }
}
