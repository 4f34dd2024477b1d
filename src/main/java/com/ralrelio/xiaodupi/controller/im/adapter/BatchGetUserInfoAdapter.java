/*
 * Handles the server reply to a batch user-info request. Each returned UserInfo is stamped with
 * the current time in seconds and wrapped in a DPFriend. The list is then saved through FriendDb
 * for the current uid, and any friend record FriendDb then returns for a uid replaces its wrapper.
 * The final list is posted on the EventBus as an IMUserInfoUpdateEvent and handed to
 * DPFriendCache. The adapter holds no state, so parceling writes only a one-int marker, and the
 * Creator rebuilds a fresh instance from it.
 */
package com.ralrelio.xiaodupi.controller.im.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.api.friend.BatchGetUserInfo;
import com.ralrelio.xiaodupi.controller.im.utils.DPFriendCache;
import com.ralrelio.xiaodupi.controller.im.venus.IResponseAdapter;
import com.ralrelio.xiaodupi.controller.im.venus.Null;
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import unnamed.FriendDb;

/**
 * Decs: 批量获取用户信息
 */
public final class BatchGetUserInfoAdapter extends IResponseAdapter<Null, BatchGetUserInfo.Resp> {

        public BatchGetUserInfoAdapter() {}

        /**
         * A null response skips saving and notification entirely, and a new Null is returned
         * either way, so callers get no user data back from this method.
         */
        public Null onResponse(Object request, BatchGetUserInfo.Resp r) {
                if (r != null) {
                        ArrayList<DPFriend> dpFriends = new ArrayList();

                        // r.userInfoList is read without a null check, so a non-null response
                        // whose list is null throws here.
                        for (UserInfo userInfo : r.userInfoList) {
                                // Divides milliseconds by 1000 to get whole seconds, e.g.
                                // 1700000000123 ms becomes 1700000000. It is computed per entry,
                                // so stamps in one batch can differ by a second.
                                long updateTime = System.currentTimeMillis() / (long)1000;
                                userInfo.setLastUpdateTime(updateTime);
                                dpFriends.add(new DPFriend(userInfo));
                        }

                        // The stamps were set on the same UserInfo objects held in r.userInfoList,
                        // so the saved records carry them. Saving comes before the lookups below,
                        // so getFriend runs after this save.
                        FriendDb.forUid(this.currentUid()).saveUserInfos(r.userInfoList);
                        // A friend stays a friend in the cache: its stored record, with the new info.
                        for (int i = 0; i < dpFriends.size(); i++) {
                                // Replaces by index, so the list keeps its order and size, and an
                                // entry with no stored friend keeps its freshly wrapped DPFriend.
                                DPFriend stored = FriendDb.forUid(this.currentUid()).getFriend(dpFriends.get(i).getUid());
                                if (stored != null) dpFriends.set(i, stored);
                        }
                        // The same list instance goes both to event subscribers and to
                        // DPFriendCache.
                        EventBus.getDefault().post(new IMUserInfoUpdateEvent(dpFriends));
                        DPFriendCache.getInstance().updateUserInfos(dpFriends);
                }

                return new Null();
        }

        public int describeContents() { return 0; }

        public void writeToParcel(Parcel parcel, int flags) {
                // Only a marker is written, because the adapter has no fields to carry.
                parcel.writeInt(1);
        }

        public static final Parcelable.Creator<BatchGetUserInfoAdapter> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<BatchGetUserInfoAdapter> {
                @Override
                public final BatchGetUserInfoAdapter createFromParcel(Parcel in) {
                        // A zero marker yields null, and any other value yields a new adapter.
                        return in.readInt() != 0 ? new BatchGetUserInfoAdapter() :  null;
                }

                @Override
                public final BatchGetUserInfoAdapter[] newArray(int size) {
                        return new BatchGetUserInfoAdapter[size];
                }
        }
}
