package unnamed;

import com.ralrelio.xiaodupi.controller.im.adapter.BatchGetUserInfoAdapter;
import com.ralrelio.xiaodupi.controller.im.model.api.friend.BatchGetUserInfo;
import com.ralrelio.xiaodupi.controller.im.venus.Null;
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the IM server for the infos of users that are neither cached nor stored (ImHelper,
 * DPFriendCache); BatchGetUserInfoAdapter stores them, refreshes the cache and posts the update.
 */
public final class UserInfoFetcher {

    private UserInfoFetcher() {}

    /**
     * Takes the uids as numbers (ImHelper) or as their decimal text (DPFriendCache); one that is
     * not a number is skipped.
     */
    public static void fetchUserInfo(List<?> uids) {
        List<Long> ids = new ArrayList<>();
        if (uids != null) {
            for (Object uid : uids) {
                try {
                    ids.add(Long.valueOf(String.valueOf(uid)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        new VenusCall<Null>("friend.BatchGetUserInfo", Null.class, VenusCall.CHANNEL_TYPE_TCP,
                new BatchGetUserInfo.Req(ids), new BatchGetUserInfoAdapter())
                .showErrorMessage(false)
                .hideNetworkError(true)
                .request();
    }
}
