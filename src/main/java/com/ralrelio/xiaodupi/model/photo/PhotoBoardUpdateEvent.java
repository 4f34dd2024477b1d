package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.base.UserInfo;
import java.util.List;

/**
 * New message-board users for the board's two slots; null leaves a slot as it is.
 */
public class PhotoBoardUpdateEvent {
    public String boardId;
    public List<UserInfo> userList1;
    public List<UserInfo> userList2;

    public PhotoBoardUpdateEvent(String boardId, List<UserInfo> userList1, List<UserInfo> userList2) {
        this.boardId = boardId;
        this.userList1 = userList1;
        this.userList2 = userList2;
    }
}
