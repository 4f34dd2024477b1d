/*
 * Handles the server reply to creating a discussion group. For a non-null response it saves the
 * returned DPDiscussion through DiscussionDb under the current ImClient uid. If initial messages
 * came back, it stores them through ChatMessageStore and dispatches the list that store returns
 * via MessageDispatcher. The result is the response's discussion, or null when the response itself
 * is null. Parceling matches the other adapters, with one int marker rebuilt into a fresh
 * instance.
 */
package com.ralrelio.xiaodupi.controller.im.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.NewDiscussion;
import com.ralrelio.xiaodupi.controller.im.venus.IResponseAdapter;

import java.util.List;

import unnamed.ChatMessageStore;
import unnamed.DiscussionDb;
import unnamed.ImClient;
import unnamed.MessageDispatcher;

/**
 * Decs: 创建讨论组
 */
public final class CreateDiscussionAdapter extends IResponseAdapter<DPDiscussion, NewDiscussion.Resp> {

        public CreateDiscussionAdapter() {}

        public DPDiscussion onResponse(Object request, NewDiscussion.Resp r) {
                // The uid is read once, so the discussion save and the message store both use the
                // same account even if the current uid changes mid-call.
                String uid = ImClient.INSTANCE.getCurrentUid();
                if (r != null) {
                        DiscussionDb.forUid(uid).saveDiscussion(r.convDiscussion);
                        if (r.initMessages != null) {
                                // Only the list returned by saveAndFilterMessages is dispatched,
                                // not r.initMessages itself, so messages that call leaves out
                                // never reach the dispatcher.
                                List<DPMessage> successInsertMessageList = ChatMessageStore.forUid(uid).saveAndFilterMessages(r.initMessages);
                                MessageDispatcher dispatcher = MessageDispatcher.INSTANCE;
                                dispatcher.dispatchMessages(successInsertMessageList);
                        }
                }

                 // The response's discussion is returned as is, so a non-null response carrying a
                 // null convDiscussion still yields null.
                 return r != null ? r.convDiscussion : null;
        }

        public int describeContents() { return 0; }

        public void writeToParcel(Parcel parcel, int flags) {
                // Marker read back by the Creator, where nonzero means a new adapter is built.
                parcel.writeInt(1);
        }

        public static final Parcelable.Creator<CreateDiscussionAdapter> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<CreateDiscussionAdapter> {
                @Override
                public final CreateDiscussionAdapter createFromParcel(Parcel in) {
                        return in.readInt() != 0 ? new CreateDiscussionAdapter() : null;
                }

                @Override
                public final CreateDiscussionAdapter[] newArray(int size) {
                        return new CreateDiscussionAdapter[size];
                }
        }
}
