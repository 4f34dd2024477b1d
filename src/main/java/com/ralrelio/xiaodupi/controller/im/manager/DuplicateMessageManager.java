/*
 * Keeps a short persisted list of recalled-message ids so that a recall already handled can be
 * recognised later. addDeleteMessage loads the stored ids once into memory, appends the new id if
 * it is absent, and writes the whole list back to preferences as one underscore-joined string.
 * isDuplicateMessage does not use the in-memory list: it re-reads that preference string on each
 * call, so it only sees ids that addDeleteMessage has already written.
 */
package com.ralrelio.xiaodupi.controller.im.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.PreferenceHelper;

public class DuplicateMessageManager {

    private static DuplicateMessageManager instance;

    private final String DELETED_MESSAGE_ID = "delete_message_id";
    private final int MAX_LENGTH = 20;

    private List<String> deletedMessageList;

    private Context context;

    private DuplicateMessageManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static DuplicateMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new DuplicateMessageManager(context);
        }
        return instance;
    }

    /**
     * 往缓存添加撤回消息
     *
     * @param deleteMessageId 消息id
     */
    public void addDeleteMessage(String deleteMessageId) {
        // The list is loaded lazily on first add, so ids persisted in an earlier run are kept and
        // extended rather than overwritten.
        if (deletedMessageList == null) {
            deletedMessageList = new ArrayList<>();
            String storedIds = PreferenceHelper.readValue(context, DELETED_MESSAGE_ID, "");
            if (!TextUtils.isEmpty(storedIds)) {
              Collections.addAll(deletedMessageList, storedIds.split("_"));
            }
        }
        if (!deletedMessageList.contains(deleteMessageId)) {
            // Trimming runs before the add and only when size exceeds 20, so the list settles at
            // 21 entries: at size 21 the oldest is removed, then the new id brings it back to 21.
            if (deletedMessageList.size() > MAX_LENGTH) {
                deletedMessageList.remove(0);
            }
            deletedMessageList.add(deleteMessageId);
            // Joins the ids as "a_b_c"; the first id is stored with no leading separator.
            String deleteId = null;
            for (String s : deletedMessageList) {
                if (deleteId == null) {
                    deleteId = s;
                } else {
                    deleteId = deleteId + "_" + s;
                }
            }
            // The full list is rewritten on every new id, replacing the previous stored string.
            PreferenceHelper.writeValue(context, DELETED_MESSAGE_ID, deleteId);
        }
    }

    /**
     * 判断是否重复撤回
     *
     * @param deleteMessageId 消息id
     * @return true 是 or false 否
     */
    public boolean isDuplicateMessage(String deleteMessageId) {
        String storedIds = PreferenceHelper.readValue(context, DELETED_MESSAGE_ID, "");
        return Arrays.asList(storedIds.split("_")).contains(deleteMessageId);
    }
}
