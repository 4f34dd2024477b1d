/*
 * Shows a message-board chat message by converting it into a MessageBoard and handing that to the
 * bound BoardContentView. updateSentStatus reads the current message, calls buildBoard, and
 * buildBoard calls buildBoardContent for each entry it keeps. Subclasses provide the rest of the
 * abstract base view.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.ContentMap;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.MessageBoardMessage;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.BoardContentView;
import com.ralrelio.xiaodupi.model.photo.newPhoto.MessageBoard;
import com.ralrelio.xiaodupi.model.photo.newPhoto.MessageBoardContent;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageBoardBaseView extends ChatMessageBaseView {
    @BindView(8556)
    public BoardContentView boardContentView; //留言板视图

    public MessageBoardBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Depends on boardContentView being bound by the time super returns. Long presses on the
        // board reach this view's listener.
        boardContentView.setOnLongClickListener(this);
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // Non-board content leaves the board view as it was.
        if (!(message.getMsgContent() instanceof MessageBoardMessage)) return;
        MessageBoardMessage messageBoardMessage=(MessageBoardMessage)message.getMsgContent();
        boardContentView.setData(buildBoard(messageBoardMessage));
    }

    /**
     * 将消息转换为留言板数据，最多取前两条内容
     */
    public final MessageBoard buildBoard(MessageBoardMessage messageBoardMessage){
        // Each entry is added under its own size check. A null or empty map gives an empty list,
        // one entry gives one item, and three entries give two.
        List<MessageBoardContent> list=new ArrayList<>();
        if(messageBoardMessage.getContentMap()!=null && messageBoardMessage.getContentMap().size()>0){
            list.add(buildBoardContent(messageBoardMessage.getContentMap().get(0)));
        }
        if(messageBoardMessage.getContentMap()!=null && messageBoardMessage.getContentMap().size()>1){
            list.add(buildBoardContent(messageBoardMessage.getContentMap().get(1)));
        }
        // The numeric message id is turned into a String for the board.
        return  new MessageBoard(list,String.valueOf(messageBoardMessage.getId()),messageBoardMessage.getTitle());
    }

    public final MessageBoardContent buildBoardContent(ContentMap contentMap){
        List<UserInfo> userInfos=new ArrayList<>();
        // getNames must not be null, or this loop throws. Each name becomes a UserInfo that has
        // only its nickname set.
        for(String name : contentMap.getNames()){
            UserInfo userInfo=new UserInfo();
            userInfo.setNickname(name);
            userInfos.add(userInfo);
        }
        // The content text and name list come from the map entry, and the middle argument is
        // always 0.
        return new MessageBoardContent(contentMap.getContent(),0,userInfos);

    }
}
