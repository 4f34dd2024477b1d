/*
 * Acts as the single process-wide entry point of the instant-messaging layer. It owns the TCP
 * connection, turns socket status into a byte connection state, and routes server pushes to friend
 * sync, chat sync, the clothChange handler or command handling. Every local read or write goes
 * through per-user stores (ConversationDbManager, ChatMessageStore, FriendDb, DiscussionDb) keyed
 * by currentUid, so connect must set that key before they are useful and disconnect empties it.
 * Server calls go through VenusRequester with a type token and a callback object, and most results
 * reach the UI as EventBus events rather than return values. Sync keys kept in preferences, under
 * a name plus the uid, decide whether a connect or a push fetches full or incremental data.
 */
package unnamed

import de.greenrobot.event.EventBus
import android.annotation.SuppressLint
import android.content.Context
import android.os.RemoteException
import android.text.TextUtils

import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.im.db.model.Conversation
import com.ralrelio.xiaodupi.controller.im.manager.DuplicateMessageManager
import com.ralrelio.xiaodupi.controller.im.manager.XdpPushCommandManager
import com.ralrelio.xiaodupi.controller.im.model.DPConversation
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget
import com.ralrelio.xiaodupi.controller.im.model.api.Notify
import com.ralrelio.xiaodupi.controller.im.model.api.chat.AddMessage
import com.ralrelio.xiaodupi.controller.im.model.api.chat.GetHistoryMessageList
import com.ralrelio.xiaodupi.controller.im.model.api.chat.GetMessageList
import com.ralrelio.xiaodupi.controller.im.model.api.chat.RecallMessage
import com.ralrelio.xiaodupi.controller.im.model.api.chat.UpdateMessageReceivedStatus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.AddDiscussionMember
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.BatchGetDiscussionInfo
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.ModifyDiscussionName
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.ModifyUserDiscussionNickName
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.QuitDiscussion
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.RemoveDiscussionMember
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.SetDiscussionNotDisturb
import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendChangeList
import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendList
import com.ralrelio.xiaodupi.controller.im.model.messageContent.CommandMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.DiscussionNotifyMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisAddMemberNotify
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisNotifyContent
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisQuitNotify
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisRemoveMemberNotify
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisRenameMemberNotify
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisRenameNotify
import com.ralrelio.xiaodupi.controller.im.utils.DPFriendCache
import com.ralrelio.xiaodupi.controller.im.utils.ImHelper
import com.ralrelio.xiaodupi.controller.im.venus.AdapterContainer
import com.ralrelio.xiaodupi.controller.im.venus.ResponseContainer
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall
import com.ralrelio.xiaodupi.model.event.KickOffEvent
import com.ralrelio.xiaodupi.model.event.im.ClearUserAllConversation
import com.ralrelio.xiaodupi.model.event.im.ClearUserConversation
import com.ralrelio.xiaodupi.model.event.im.ConnectStateChangeEvent
import com.ralrelio.xiaodupi.model.event.im.ConversationTopStatusChangeEvent
import com.ralrelio.xiaodupi.model.event.im.DeleteConversationEvent
import com.ralrelio.xiaodupi.model.event.im.DeleteMessageEvent
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent
import com.ralrelio.xiaodupi.model.event.im.IMConnectedEvent
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent
import com.ralrelio.xiaodupi.model.event.im.MessageSentEvent
import com.ralrelio.xiaodupi.model.event.im.MessageUpdateEvent
import com.ralrelio.xiaodupi.model.event.im.NewMessageEvent
import com.ralrelio.zztcp.TcpClient
import com.ralrelio.zztcp.ZLog

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

/**
 * Holds a Context in a static field, which the lint suppression allows. The object is also the
 * TcpConnection listener, so it receives pushes, disconnect codes and status changes.
 */
@SuppressLint("StaticFieldLeak")
object ImClient : TcpConnection.Listener {

    val lock = Object()
    /**
     * Byte code for the link: 0 connected, 1 connecting, 2 disconnected, 3 fetching the message
     * list. The starting value 4 matches none of them, so stateName falls to its else label and
     * checkOnlineAndToast reports offline until the first status change.
     */
    var connectState: Byte = 4
    /**
     * Turns true on the first state 0. Until then changeConnectState stores a state 3 but posts no
     * event for it.
     */
    var hasConnected: Boolean = false
    /**
     * Passed to TcpConnection.init on connect. It is cleared the first time changeConnectState
     * posts, so IMConnectedEvent is posted only once per process.
     */
    var firstConnect: Boolean = true
    /**
     * Key for every per-user store and preference name. It is empty before connect and after
     * disconnect; in that case initData, fetchFriendChanges and sendMessage stop early.
     */
    private var currentUid: String = ""
    /**
     * Set by setContext and used for preference reads, duplicate tracking and message
     * preprocessing. While it is null, connect skips TcpConnection.init.
     */
    internal var context: Context? = null

    // 正在拉取消息列表
    internal var chatSyncing = false
    // 拉取消息列表期间收到了新的 sync key
    internal var chatSyncPending = false
    /**
     * 1 * 60 * 1000 = 60,000 ms, one minute.
     */
    var timeoutMillis = 1 * 60 * 1000
    /**
     * Created fresh in connect, then closed and dropped in disconnect.
     */
    private var tcpConnection: TcpConnection? = null

    /**
     * Dispatches a push by its type string. A syncId payload is parsed as Notify and feeds the
     * friend key handler before the chat key handler. A clothChange payload goes to
     * ClothServerUtils, and any other non-empty type goes to XdpPushCommandManager. A null or
     * empty type is only logged.
     */
    fun handlePush(type: String?, payload: String?) {
        ZLog.logI("ZIMClient", "onPushReceived type = $type payload = $payload")
        if (TextUtils.equals(type, "syncId")) {
            val notify = JsonUtils.getInstance().fromJson(payload, Notify::class.java)
            handleFriendSyncKey(notify.friendSyncKey)
            handleChatSyncKey(notify.chatSyncKey)
        } else if (TextUtils.equals(type, "clothChange")) {
            ClothServerUtils.INSTANCE.onVersionChanged(
                JsonUtils.getInstance().fromJson(
                    payload,
                    ClothChangeNotify::class.java
                )
            )
        } else if (!TextUtils.isEmpty(type)) {
            XdpPushCommandManager.getInstance().handleMessage(type, payload)
        }
    }

    /**
     * Server-initiated requests arrive here from the connection and take the same route as pushes.
     */
    override fun onSendReq(type: String, payload: String) {
        handlePush(type, payload)
    }

    /**
     * Only code 1 is acted on, by posting a kick-off event. Every other code is ignored here;
     * status changes come in through onConnectStateChanged instead.
     */
    override fun onServerDisconnect(code: Int) {
        if (code == 1) {
            EventBus.getDefault().post(KickOffEvent())
        }
    }

    /**
     * 初始化 context
     */
    fun setContext(context: Context) {
        ImClient.context = context
    }

    /**
     * 设置 conversation 状态
     */
    fun setConversationTop(
        conversationType: Int,
        conversationId: String?,
        bTop: Boolean
    ) {
        // Writes the pin flag to the store before posting, so listeners that reload on the event
        // see the new value.
        ConversationDbManager.forUser(currentUid)
            .setTopStatus(conversationType, conversationId, bTop)
        EventBus.getDefault().post(ConversationTopStatusChangeEvent(conversationId, bTop))
    }

    /**
     * 手动断开连接
     */
    fun disconnect(reset: Boolean) {
        ZLog.logI("ZIMClient", "user disconnect")
        // Cleared before the socket closes, so calls that arrive meanwhile see no user and the uid
        // guards stop them.
        currentUid = ""
        tcpConnection?.close(reset)
        tcpConnection = null
    }

    fun flushLog(sync: Boolean) {
        ZLog.appenderFlush(sync)
    }

    /**
     * 设置群聊是否免打扰
     */
    fun setDiscussionNotDisturb(
        discussionId: String,
        notDisturb: Boolean,
        notDisturbListener: LoadCallback?
    ) {
        // When offline, the listener is called with code 0 and an empty message, and because of
        // the !! it must then be non-null. When online it is only handed on to the callback, so
        // null is allowed there.
        if (!isOnlineOrToast()) {
            notDisturbListener!!.onFailed(0, "")
            return
        }
        VenusRequester.request<SetDiscussionNotDisturb.Req, Nothing>(
            "discussion.SetUserDisturbStatus",
            SetDiscussionNotDisturb.Req(discussionId, notDisturb), SetNotDisturbTypeToken().type,
            SetNotDisturbCallback(discussionId, notDisturb, notDisturbListener)
        )
    }

    /**
     * 获取所有 conversation
     */
    fun getConversations(): List<DPConversation> {
        val conversationDb = ConversationDbManager.forUser(currentUid)
        val conversations = conversationDb.conversations

        // Works in two passes. The first gathers every target uid, last-sender uid and discussion
        // id so the caches are queried once in bulk. The second attaches the looked-up target to
        // each conversation.
        val uids = HashSet<String>()
        val discussionIds = HashSet<String>()
        for (conversation in conversations) {
            // Type 0 is a one-to-one chat whose target is a uid; a blank target is skipped and
            // later finds no entry. Type 1 is a discussion, and its last sender is collected as
            // well so the preview can show a nickname.
            if (conversation.convType == 0 && !TextUtils.isEmpty(conversation.targetId)) {
                val targetId = conversation.targetId //消息接收者
                uids.add(targetId)
            } else if (conversation.convType == 1) {
                val targetId = conversation.targetId //群组id
                discussionIds.add(targetId)
                if (conversation.lastMsgSenderUid != null) {
                    uids.add(conversation.lastMsgSenderUid)
                }
            }
        }

        val userInfoMap = DPFriendCache.getInstance().getUserInfoMap(currentUid, uids)
        val discussionMap = DiscussionDb.forUser(currentUid).getDiscussionMap(discussionIds)
        for (conversation in conversations) {
            // A conversation of any other type keeps a null target, and so does a cache miss.
            var target: IConversationTarget? = null
            if (conversation.convType == 0) {
                target = userInfoMap[conversation.targetId]
            } else if (conversation.convType == 1) {
                target = discussionMap[conversation.targetId]
                if (conversation.lastMsgSenderUid != null) {
                    val friend = userInfoMap[conversation.lastMsgSenderUid]
                    // Only a known sender overwrites the nickname; an unknown one leaves the
                    // conversation's current value.
                    if (friend != null) {
                        conversation.setLastMsgSenderNickname(friend.nickname)
                    }
                }
            }
            conversation.target = target
        }
        return conversations
    }

    /**
     * 单独标记已读
     */
    fun markMessageRead(messageId: String) {
        // Wraps one id in a list and sends it without a callback, so the outcome is not reported.
        val list = ArrayList<String>()
        list.add(messageId)
        markMessagesRead(list, null)
    }

    /**
     * 拉取conversation
     */
    fun fetchConversations(getConversationListener: ConversationListener) {
        val conversationDb = ConversationDbManager.forUser(currentUid)
        // Loading is asynchronous, and the listener is reached through the
        // ConversationTargetFiller built around it.
        conversationDb.loadConversations(ConversationTargetFiller(getConversationListener))
    }

    /**
     * 将消息标记为已读
     *
     * @param messageIds 消息ID
     * @param requestListener 接口回调
     */
    fun markMessagesRead(messageIds: List<String>?, requestListener: ReadStatusCallback?) {
        // A null list returns without calling the listener. An empty list yields no chunks, so no
        // request is sent and the listener is never called either.
        if (messageIds == null) {
            return
        }
        // 每次最多提交 100 条
        val lists = messageIds.chunked(100)
        // Each chunk gets its own request, and its callback receives the chunk index and the full
        // list. For example, 250 ids give chunks of 100, 100 and 50 with indexes 0, 1 and 2.
        for (index in lists.indices) {
            val list = lists[index]
            VenusRequester.request(
                "chat.UpdateMsgReceivedStatus",
                UpdateMessageReceivedStatus.Req(list, DPMessage.RECEIVED_STATUS_READ),
                UpdateReceivedStatusTypeToken().type,
                UpdateReceivedStatusCallback(list, index, messageIds, requestListener)
            )
        }
    }

    /**
     * 获取所有好友
     */
    fun getFriends(): List<DPFriend> {
        val friendDb = FriendDb.forUser(currentUid)
        return friendDb.all
    }

    /**
     * 获取所有好友，结果交给回调；读取失败时回调 onError
     */
    fun getFriends(callback: FriendLoadCallback) {
        // Only a RuntimeException from the store becomes onError. onFriendsLoaded runs outside the
        // try, so an exception thrown by the callback itself propagates.
        val friends = try {
            getFriends()
        } catch (e: RuntimeException) {
            callback.onError()
            return
        }
        callback.onFriendsLoaded(friends)
    }


    fun fetchDiscussionIfAbsent(discussionId: String?) {
        // A null or empty id is ignored. Any other id is requested from the server without
        // checking the local store first.
        if (discussionId.isNullOrEmpty()) {
            return
        }
        fetchDiscussions(arrayListOf(discussionId))
    }

    /**
     * 注册好友回调
     */
    fun registerFriendListener(friendListener: FriendListener?) {
        FriendDb.forUser(currentUid).registerListener(friendListener)
    }

    /**
     * 设置好友是否置顶
     */
    fun setFriendStar(uid: String?, starred: Boolean) {
        FriendDb.forUser(currentUid).setStar(uid, starred)
    }

    fun getConnectStatus(): Byte {
        // Reads the live TcpClient status and maps it the way onConnectStateChanged does. It
        // therefore never returns 3 and can differ from connectState while messages are being
        // fetched.
        return this.toConnectState(TcpClient.getConnectStatus())
    }

    /**
     * 设置好友状态
     */
    fun changeFriendState(uid: String?, state: Int) {
        // The store is given a FriendStarUpdater that carries the same uid and state.
        FriendDb.forUser(currentUid).changeState(uid, state, FriendStarUpdater(uid, state))
    }

    /**
     * 获取 conversation
     */
    fun getConversation(targetId: String?, convType: Int): DPConversation? {
        return ConversationDbManager.forUser(currentUid).getConversation(targetId, convType)
    }

    fun saveMessage(dpMessage: DPMessage) {
        // Regenerates the raw type and content from the content object before the write, so the
        // stored raw form matches any edits made to it.
        dpMessage.msgContent.generateRawTypeAndContent()
        ChatMessageStore.forUid(currentUid).updateMessage(dpMessage)
    }


    fun getConversationId(conversationType: Int, targetId: String): String? {
        // Returns whatever the conversation store's getDraft gives for this type and target.
        return ConversationDbManager.forUser(currentUid).getDraft(
            conversationType,
            targetId
        )
    }

    fun updateMessageStatus(messageId: String?, status: Int) {
        // The lookup is asynchronous; LegalStatusUpdater receives the status to apply once the
        // message is loaded.
        ChatMessageStore.forUid(currentUid).getMessageAsync(
            messageId,
            LegalStatusUpdater(status)
        )
    }

    fun getCurrentUid(): String {
        return currentUid
    }

    fun updateUserInfo2(
        user: UserInfo, isFriend: Boolean, starred: Boolean, canChat: Boolean?,
        remark: String?
    ) {
        //更新FriendDb数据
        user.lastUpdateTime = System.currentTimeMillis() / 1000

        // The lastUpdateTime set above is in seconds and is written into the caller's UserInfo;
        // for example, 12,345 ms gives 12. canChat!! throws on null before anything reaches the
        // store, so a null leaves both the store and the cache unchanged.
        val friend = DPFriend(user)
        friend.setIsFriend(isFriend)
        friend.star = if (starred) 1 else 0
        friend.isCanChat = canChat!!
        friend.remark = remark ?: ""

        // Writes the store first, then the in-memory cache, then posts the event, so a listener
        // reading either source sees the new values.
        val friendDb = FriendDb.forUser(currentUid)
        val list = ArrayList<DPFriend>()
        list.add(friend)
        friendDb.update(list)
        DPFriendCache.getInstance().updateUserInfo(friend)

        EventBus.getDefault().post(IMUserInfoUpdateEvent(friend))
        // A friend who cannot chat is still saved; this case is only logged.
        if (isFriend && !canChat) {
            ZLog.logE("XdpImClient", "can not chat friend:" + user.uid)
        }
    }

    /**
     * 根据群组ID获取群组信息
     */
    fun getDiscussion(discussionId: String?): DPDiscussion? {
        // Delegates to getDiscussionWithMembers. A missing discussion therefore starts a server
        // fetch, and this call returns null.
        return getDiscussionWithMembers(discussionId)
    }

    fun updateFriend(dpFriend: DPFriend) {
        val list = ArrayList<DPFriend>()
        list.add(dpFriend)
        FriendDb.forUser(currentUid).update(list)
        DPFriendCache.getInstance().updateUserInfo(dpFriend)
    }

    fun findDiscussion(discussionId: String?, fetchIfAbsent: Boolean): DPDiscussion? {
        val discussionDb = DiscussionDb.forUser(currentUid)
        // The !! throws on a null id. The fetch does not block: this call still returns the local
        // value, or null when it is absent, and the server reply goes to
        // BatchGetDiscussionCallback.
        val discussion = discussionDb.getById(discussionId!!)
        if (discussion == null && fetchIfAbsent) {
            fetchDiscussions(arrayListOf(discussionId))
        }
        return discussion
    }

    fun sendVenusRequest(
        path: String?,
        body: Map<*, *>?,
        iAdapter: AdapterContainer<*>?,
        onResponseListener: VenusCall.OnResponseListener<ResponseContainer>,
        onFailedListener: VenusCall.onFailedListener
    ) {
        // The response type is the second type argument of the adapter's generic superclass; an
        // adapter extending Base<A, B> yields B. A superclass without type arguments makes the
        // cast throw ClassCastException. With no adapter, the type stays null.
        val adapter = iAdapter?.let { it.iAdapter }
        var aClass: Type? = null
        adapter?.let {
            val type = it.javaClass.genericSuperclass
            val paramType = type as ParameterizedType
            aClass = paramType.actualTypeArguments[1]
        }
        // VenusResponseCallback is given the adapter, both listeners and the request body.
        VenusRequester.request(
            path,
            body,
            aClass,
            VenusResponseCallback(adapter, onResponseListener, body, onFailedListener)
        )
    }


    fun getDiscussionWithMembers(discussionId: String?): DPDiscussion? {
        // Asks findDiscussion to fetch when the discussion is absent, so a first call for an
        // unknown id returns null and starts a request.
        val discussion = findDiscussion(discussionId, true)
        if (discussion != null) {

            // Member uids are collected twice: as strings for the friend cache and as longs for
            // getNotExistUser. getNotExistUser receives every member uid, whether or not it is
            // known.
            val uids = HashSet<String>()
            val list = ArrayList<Long>()
            for (discussionUser in discussion.members) {
                uids.add(discussionUser.uid.toString())
                list.add(discussionUser.uid)
            }
            val userInfoMap = DPFriendCache.getInstance().getUserInfoMap(currentUid, uids)
            for (discussionUser in discussion.members) {
                // A member missing from the cache gets a null friend.
                discussionUser.friend = userInfoMap[discussionUser.uid.toString()]
            }
            ImHelper.getInstance().getNotExistUser(list)
        }
        return discussion
    }

    fun sendVenusRequestByString(
        path: String?,
        body: String?,
        iAdapter: AdapterContainer<*>?,
        onResponseListener: VenusCall.OnResponseListener<ResponseContainer>,
        onFailedListener: VenusCall.onFailedListener
    ) {
        // Uses the same response-type lookup as sendVenusRequest. Here the body is a ready string,
        // and AdapterResponseListener takes the result.
        val adapter = iAdapter?.let { it.iAdapter }
        var aClass: Type? = null
        adapter?.let {
            val type = it.javaClass.genericSuperclass
            val paramType = type as ParameterizedType
            aClass = paramType.actualTypeArguments[1]
        }
        VenusRequester.request(
            path,
            body,
            aClass,
            AdapterResponseListener(adapter, onResponseListener, body, onFailedListener)
        )
    }

    /**
     * 根据群组id列表拉取群组信息
     */
    fun fetchDiscussions(ids: List<String>?) {
        // A null or empty list sends nothing; otherwise all ids go into one batch request.
        if (ids == null || ids.isEmpty()) {
            return
        }
        VenusRequester.request<BatchGetDiscussionInfo.Req, BatchGetDiscussionInfo.Resp>(
            "discussion.BatchGetDiscussionInfo",
            BatchGetDiscussionInfo.Req(ids), BatchGetDiscussionTypeToken().type,
            BatchGetDiscussionCallback()
        )
    }

    /**
     * 拉取好友更新信息
     */
    internal fun fetchFriendChanges(syncId: String?) {
        // Without a user there is nothing to sync, so no request is made.
        if (TextUtils.isEmpty(currentUid)) {
            return
        }
        Logger.i("initData getFriendChangeList $syncId")
        VenusRequester.request<GetFriendChangeList.Req, GetFriendChangeList.Resp>(
            "friend.GetFriendChangeList", GetFriendChangeList.Req(syncId),
            FriendChangeListTypeToken().type, FriendChangeCallback()
        )
    }

    /**
     * 获取好友列表
     */
    internal fun fetchFriendList(searchId: String?) {
        VenusRequester.request<GetFriendList.Req, GetFriendList.Resp>(
            "friend.GetFriendList", GetFriendList.Req(searchId),
            GetFriendListResponseType().type, FriendListCallback()
        )
    }

    /**
     * 获取历史聊天消息列表
     *
     * @param chatType     0为单聊
     * @param chatTargetId 单聊目标uid
     * @param addTime      加入群聊时间
     */
    fun fetchHistoryMessages(
        chatType: Int,
        chatTargetId: String?,
        addTime: String?,
        callback: HistoryListener
    ) {
        // chatType 0 marks a one-to-one chat, and addTime goes into the request as given.
        VenusRequester.request<GetHistoryMessageList.Req, GetHistoryMessageList.Resp>(
            "chat.GetHistoryMessageList",
            GetHistoryMessageList.Req(chatTargetId, chatType, addTime),
            HistoryMessageListResponseType().type,
            HistoryMessageListCallback(callback)
        )
    }

    fun queryMessage(messageSearchId: String?): DPMessage? {
        val chatMessageDb = ChatMessageStore.forUid(currentUid)
        return chatMessageDb.getMessageByServerId(messageSearchId)
    }

    /**
     * 获取最新聊天消息列表
     */
    internal fun fetchMessages(chatOldSearchId: String?) {
        //在未获取完消息之前，不要接收push上面的消息列表
        chatSyncing = true
        // chatSyncing is set before the request so that handleChatSyncKey defers new keys. On the
        // first connection hasConnected is still false, so this 3 is stored but not posted. The 0
        // that onConnectStateChanged sets right after initData then replaces it.
        changeConnectState(3)

        Logger.i("getMessageList search_id:$chatOldSearchId")
        VenusRequester.request<GetMessageList.Req, GetMessageList.Resp>(
            "chat.GetMessageList", GetMessageList.Req(chatOldSearchId),
            MessageListResponseType().type, MessageListCallback()
        )
    }

    /**
     * 处理 push 下来的好友更新 sync key
     */
    private fun handleFriendSyncKey(syncKey: String?) {
        // Acts only after the full friend list has been fetched once (HasGetFriendInfo plus the
        // uid); before that, the push is ignored.
        if (syncKey == null || syncKey.isEmpty()) {
            return
        }
        val hasGetFriendInfoList = PreferenceUtils.getValue(
            context,
            "HasGetFriendInfo" + currentUid, false
        )

        if (hasGetFriendInfoList) {
            val savedKey = PreferenceUtils.getValue(
                context,
                "FriendSyncKey" + currentUid, ""
            )
            if (!TextUtils.isEmpty(savedKey)) {
                // Keys are compared as strings in lexicographic order, not as numbers. A pushed
                // key that is not greater than the saved one does nothing. The fetch starts from
                // the saved key, not the pushed one.
                if (syncKey.compareTo(savedKey) > 0) {
                    //拉去好友信息
                    fetchFriendChanges(savedKey)
                }
            } else {
                // With no saved key yet, changes are fetched from an empty key.
                fetchFriendChanges("")
            }
        }
    }

    /**
     * 处理 push 下来的聊天信息更新 sync key
     */
    fun handleChatSyncKey(syncKey: String?) {
        if (syncKey == null || syncKey.isEmpty()) {
            return
        }
        // Follows the same rules as the friend key: an empty saved key fetches from the empty key,
        // and a larger pushed key fetches from the saved one. Unlike the friend path, no
        // prior-fetch flag is required.
        val savedKey = PreferenceUtils.getValue(
            context,
            "ChatSyncKey" + currentUid, ""
        )
        if (!TextUtils.isEmpty(savedKey)) {
            if (syncKey.compareTo(savedKey) > 0) {
                // While a fetch is running, only chatSyncPending is raised, so no second fetch
                // starts from here.
                if (!chatSyncing) {
                    fetchMessages(savedKey)
                } else {
                    chatSyncPending = true
                }
            }
        } else {
            fetchMessages("")
        }
    }

    @Suppress("SameParameterValue")
    private fun stateName(state: Byte): String? {
        return when (state.toInt()) {
            0 -> "已连接"
            1 -> "连接中"
            2 -> "断开链接"
            3 -> "收取中"
            else -> "未知状态"
        }
    }

    fun getConversationCount(): Int {
        // Returns the conversation store's unread count.
        return ConversationDbManager.forUser(currentUid).unreadCount
    }

    fun getDiscussions(): List<DPDiscussion> {
        return DiscussionDb.forUser(currentUid).all
    }
    fun getFriend(uid: String): DPFriend? {
        if (uid.isEmpty()) {
            return null
        }
        val userInfo =
            DPFriendCache.getInstance().getUserInfo(currentUid, uid)
        // A cache miss, or an entry without user info, queues the uid for getNotExistUser. The
        // call still returns what the cache held, which may be null. A non-numeric uid makes
        // toLong throw NumberFormatException.
        if (userInfo == null || userInfo.userInfo == null) {
            val list = ArrayList<Long>()
            list.add(uid.toLong())
            ImHelper.getInstance().getNotExistUser(list)
        }
        return userInfo
    }

    fun getMemberNickname(opUid: Long, discussionId: String?): String? {
        // Returns null when the discussion, its member list, the member with opUid or that
        // member's friend is missing. The lookup may also start a discussion fetch.
        return getDiscussionWithMembers(discussionId)?.let { di ->
            di.members?.let {
                it.firstOrNull { discussionUser -> discussionUser.uid == opUid }?.friend?.showName
            }
        }
    }

    fun isOnlineOrToast() : Boolean {
        return checkOnlineAndToast(true)
    }

    fun checkOnlineAndToast(showToast: Boolean): Boolean {
        // States 0 and 3 count as online, so requests are allowed while the message list is being
        // fetched. Any other state, including the initial 4, fails and shows a toast when asked
        // to.
        if (connectState != 0.toByte() && connectState != 3.toByte()) {
            if (showToast) {
                ToastHelper.showToast(
                    SampleApplicationLike.getAppContext().applicationContext,
                    SampleApplicationLike.getAppContext().getString(R.string.im_not_connected)
                )
            }
            return false
        }
        return true
    }
    fun isConnected(): Boolean {
        // Stricter than checkOnlineAndToast: state 3 does not count as connected here.
        return connectState == 0.toByte()
    }

    /**
     * 处理收到的新消息
     */
    fun handleNewMessages(newMessageList: List<DPMessage>) {
        // Sorts one incoming batch into messages to store, command messages and discussion
        // notifications. It also collects discussion ids and the peer uid of each one-to-one
        // message.
        val saveList = ArrayList<DPMessage>()
        val commandList = ArrayList<DPMessage>()
        val discussionNotifyList = ArrayList<DPMessage>()
        // Keeps insertion order, so the later fetch lists discussions in the order they first
        // appear.
        val discussionIds = LinkedHashSet<String>()
        val uids = HashSet<Long>()
        for (dpMessage in newMessageList) {
            if (dpMessage.convType == DPMessage.ConvType.PRIVATE) {
                // 单聊取对方的 uid
                val uid: Long = if (dpMessage.senderUid != 0L) {
                    // For example, with own id 5, a message from 5 to 9 yields 9, and a message
                    // from 9 to 5 also yields 9. A sender uid of 0 falls back to the target id.
                    if (dpMessage.senderUid == java.lang.Long.valueOf(UserInfoManager.getUserId())) {
                        java.lang.Long.valueOf(dpMessage.targetId)
                    } else {
                        dpMessage.senderUid
                    }
                } else {
                    java.lang.Long.valueOf(dpMessage.targetId)
                }
                uids.add(uid)
            }
            if (shouldSaveMessage(dpMessage)) {
                saveList.add(dpMessage)
            }
            if (dpMessage.msgType == "command") {
                commandList.add(dpMessage)
            }
            if (dpMessage.convType == DPMessage.ConvType.DISCUSSION) {
                val targetId: String = dpMessage.getTargetId()
                discussionIds.add(targetId)
                if (dpMessage.msgContent != null && dpMessage.msgType.equals("discussion_notify")) {
                    discussionNotifyList.add(dpMessage)
                }
            }
        }
        // Only messages the store reports as inserted are dispatched. Commands are never stored
        // and are dispatched separately afterwards.
        val successInsertMessageList = ChatMessageStore.forUid(currentUid).saveAndFilterMessages(saveList)
        MessageDispatcher.dispatchMessages(successInsertMessageList)
        MessageDispatcher.dispatchMessages(commandList)

        val discussionMap = DiscussionDb.forUser(currentUid).getDiscussionMap(discussionIds)
        // Notifications are applied only for discussions already in the local store. Unknown
        // discussions are fetched below instead, and their notifications are not applied here.
        for (dpMessage in discussionNotifyList) {
            val discussion = discussionMap[dpMessage.targetId]
            if (discussion != null) {
                applyDiscussionNotify(dpMessage, discussion)
            }
        }
        // 本地没有的群组去服务器拉取
        discussionIds.removeAll(discussionMap.keys)
        // After the ids found locally are removed, whatever remains goes to one batch fetch.
        if (discussionIds.size > 0) {
            val ids = ArrayList<String>()
            ids.addAll(discussionIds)
            fetchDiscussions(ids)
        }
        // Hands every one-to-one peer uid in the batch over for user-info loading.
        ImHelper.getInstance().getNotExistUser(ArrayList(uids))
    }

    private fun shouldSaveMessage(message: DPMessage): Boolean {
        if (message.msgType == "command") {
            return false
        }
        // Commands are never stored. A message from another user is always stored; one sent by
        // this user is stored only when OpenHistoryMessage plus the uid is true in preferences.
        return !message.isSelfSend || PreferenceUtils.getValue("OpenHistoryMessage" + currentUid, false)
    }

    fun applyDiscussionNotify(message: DPMessage, discussion: DPDiscussion?) {
        // Returns without effect unless the content type is discussion_notify and a discussion is
        // given.
        if (message.msgContent == null || message.msgContent.type == null) {
            return
        }
        if (message.msgContent.type != "discussion_notify" ||
            discussion == null
        ) {
            return
        }
        val discussionDb = DiscussionDb.forUser(currentUid)
        val notifyMessage = message.msgContent as DiscussionNotifyMessage
        var showNotify = true
        var targetDiscussion: DPDiscussion? = discussion

        val notifyContent: DisNotifyContent = notifyMessage.notifyContent

        // Each notification type updates the store and replaces targetDiscussion with the store's
        // result. An unlisted type changes nothing, but the event is still posted with the
        // discussion passed in. The casts throw ClassCastException when the content object does
        // not match its type string.
        when (notifyContent.type) {
            "rename" -> {
                val nameNotifyMessage = notifyMessage.notifyContent as DisRenameNotify
                targetDiscussion = discussionDb.updateName(message.targetId, nameNotifyMessage.name)
            }
            "add_member" -> {
                notifyContent as DisAddMemberNotify

                // If the current user is in the discussion, the added uids are queued for
                // user-info loading and appended to the members. Otherwise no event is posted and
                // the whole discussion is fetched again.
                if (discussion.isInDiscussion(currentUid)) {
                    val uids = ArrayList<String>()
                    val uidLongs = ArrayList<Long>()
                    notifyContent.members?.forEach {
                        if (it != null) {
                            uidLongs.add(it.uid)
                            uids.add(it.uid.toString())
                        }
                    }
                    ImHelper.getInstance().getNotExistUser(uidLongs)
                    targetDiscussion =
                        discussionDb.addMembers(message.targetId, uids, notifyContent.avatarUrl)
                } else {
                    showNotify = false
                    val ids = ArrayList<String>()
                    ids.add(discussion.id)
                    try {
                        fetchDiscussions(ids)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
            "quit" -> {
                val quitNotifyMessage = notifyMessage.notifyContent as DisQuitNotify
                val uids = ArrayList<String>()
                // For quit, the member removed is the operator, not a list carried in the content.
                uids.add(notifyMessage.operatorUid.toString())
                targetDiscussion =
                    discussionDb.removeMembers(message.targetId, uids, quitNotifyMessage.avatarUrl)
            }
            "remove_member" -> {
                val removeNotifyMessage = notifyMessage.notifyContent as DisRemoveMemberNotify
                val uids = ArrayList<String>()
                for (disNotifyUser in removeNotifyMessage.members) {
                    uids.add(disNotifyUser.uid.toString())
                }
                targetDiscussion = discussionDb
                    .removeMembers(message.targetId, uids, removeNotifyMessage.avatarUrl)
            }
            "rename_member" -> {
                // The operator is the member whose nickname changes.
                val renameNotifyMessage = message.msgContent as DiscussionNotifyMessage
                targetDiscussion = discussionDb
                    .updateMemberNickname(
                        message.targetId, renameNotifyMessage.operatorUid.toString(),
                        (renameNotifyMessage.notifyContent as DisRenameMemberNotify).nickname
                    )
            }
        }
        if (showNotify) {
            EventBus.getDefault().post(DiscussionUpdateEvent(targetDiscussion))
        }
    }

    /**
     * 根据自定义 msgId 更新消息内容
     *
     * @param messageId 消息id
     * @param content   消息内容
     */
    fun updateMessageContent(
        messageId: String,
        content: HashMap<Any, Any>
    ) {
        ChatMessageStore.forUid(currentUid).updateMessageContent(messageId, content)
    }

    /**
     * 修改用户在群中的名字
     */
    fun modifyUserDiscussionNickname(
        discussionId: String?, nickname: String?,
        callback: LoadCallback
    ) {
        // When offline, the request fails at once with code 0 and an empty message. The same guard
        // opens every discussion mutation below.
        if (!isOnlineOrToast()) {
            callback.onFailed(0, "")
            return
        }
        VenusRequester.request<ModifyUserDiscussionNickName.Req, Nothing>(
            "discussion.ModifyUserDiscussionNickname",
            ModifyUserDiscussionNickName.Req(discussionId, nickname), ModifyNickNameResponseType().type,
            ModifyNickNameCallback(discussionId, nickname, callback)
        )
    }


    /**
     * 退出聊天群
     *
     * @param discussionId 群组ID
     * @param name         用户名
     * @param callback     监听器
     */
    fun quitDiscussion(
        discussionId: String,
        name: String?,
        callback: LoadCallback
    ) {
        if (!isOnlineOrToast()) {
            callback.onFailed(0, "")
            return
        }
        VenusRequester.request<QuitDiscussion.Req, Nothing>(
            "discussion.QuitDiscussion", QuitDiscussion.Req(discussionId, name), QuitDiscussionResponseType().type,
            QuitDiscussionCallback(discussionId, callback)
        )
    }

    /**
     * 添加群组成员
     *
     * @param discussionId 群组ID
     * @param memberUids   成员列表
     * @param name         用户名
     * @param callback     回调监听器
     */
    fun addDiscussionMembers(
        discussionId: String?, memberUids: List<String>, name: String?,
        callback: LoadCallback
    ) {
        // An empty member list returns before the online check, so neither a toast nor the
        // callback happens.
        if (memberUids.isEmpty()) {
            return
        }
        if (!isOnlineOrToast()) {
            callback.onFailed(0, "")
            return
        }
        VenusRequester.request<AddDiscussionMember.Req, Nothing>(
            "discussion.AddDiscussionMember", AddDiscussionMember.Req(discussionId, memberUids, name),
            AddDiscussionMemberTypeToken().type,
            AddDiscussionMemberCallback(discussionId, memberUids, name, callback)
        )
    }

    fun recallMessage(message: DPMessage) {
        // The request carries only message.id, and RecallMessageCallback keeps the message for the
        // response.
        VenusRequester.request<RecallMessage.Req, Nothing>(
            "chat.RecallMessage", RecallMessage.Req(message.id), RecallMessageResponseType().type,
            RecallMessageCallback(message)
        )
    }

    internal fun loadFriendsByCondition(limit: Int, condition: String?) {
        // The store counts friends first, and CheckFriendCountListener, which carries the limit
        // and condition, handles the result.
        FriendDb.forUser(currentUid)
            .checkCount(CheckFriendCountListener(limit, condition))
    }

    fun handleCommandMessage(message: DPMessage) {
        //更新命令所指消息的状态
        if (message.msgContent !is CommandMessage) {
            return
        }
        // Non-command content has already returned above. The status of the command's target
        // message is updated, then the conversation row is rebuilt from the latest remaining
        // message. If no message is left, the row is not touched.
        ChatMessageStore.forUid(currentUid).updateMessageStatus(
            (message.msgContent as CommandMessage).messageId
        )

        val conversationId = Conversation
            .generateId(currentUid, message.convType, message.convTargetId)

        //更新会话列表
        val chatMessage = ChatMessageStore.forUid(currentUid)
            .getLatestMessage(conversationId)
        if (chatMessage != null) {
            ConversationDbManager.forUser(currentUid)
                .updateConversationAsync(chatMessage, false)
        }
    }

    fun queryFriendInfo(uid: String?) {
        FriendDb.forUser(currentUid).queryInfo(uid, UserInfoUpdateListener)
    }

    fun clearUnread(conversationType: Int, targetId: String) {
        val conversationDb = ConversationDbManager.forUser(currentUid)
        //清除未读消息
        conversationDb.clearUnread(conversationType, targetId)
    }

    fun clearAllData() {
        // Conversations are deleted before the event is posted, so listeners that refresh on it
        // find none. Cached chat images are cleared last.
        ConversationDbManager.forUser(currentUid).deleteAllForUser()
        EventBus.getDefault().post(ClearUserAllConversation())
        ChatImageCache.clearAll()
    }

    /**
     * 移除群组成员
     *
     * @param discussionId 群组ID
     * @param memberUids   群组成员
     * @param name         用户名
     * @param callback     回调监听器
     */
    fun removeDiscussionMembers(
        discussionId: String,
        memberUids: List<String>,
        name: String?,
        callback: LoadCallback
    ) {
        // Uses the same guard order as addDiscussionMembers: an empty list returns silently before
        // the online check.
        if (memberUids.isEmpty()) {
            return
        }
        if (!isOnlineOrToast()) {
            callback.onFailed(0, "")
            return
        }
        VenusRequester.request<RemoveDiscussionMember.Req, Nothing>(
            "discussion.RemoveDiscussionMember",
            RemoveDiscussionMember.Req(discussionId, memberUids, name),
            RemoveMemberResponseType().type,
            RemoveMemberCallback(discussionId, memberUids, name, callback)
        )
    }

    fun clearUserInfoCache() {
        DPFriendCache.getInstance().clearAllUserInfo()
    }

    fun deleteLocalMessage(message: DPMessage) {
        // After the row is marked deleted by its local id, saveReceivedMessage recomputes the
        // conversation preview from the messages that remain.
        ChatMessageStore.forUid(currentUid).markDeletedByLocalId(message.msgLocalId)
        saveReceivedMessage(message)
    }

    /**
     * 清空会话
     *
     * @param targetId           会话目标ID
     * @param clearMessageRecord 是否清除历史消息记录
     */
    fun clearConversation(
        convType: Int,
        targetId: String?, clearMessageRecord: Boolean?
    ) {
        // A null clearMessageRecord is passed to the store as is. The !! on targetId runs after
        // the store and the image cache are cleared, so a null id clears them and then throws
        // before the event is posted.
        ConversationDbManager.forUser(currentUid)
            .clearOrDelete(convType, targetId, clearMessageRecord)

        ChatImageCache.clearConversation(Conversation.generateId(currentUid, convType, targetId))

        val event = ClearUserConversation()
        event.targetId = targetId!!
        EventBus.getDefault().post(event)
    }

    fun deleteMessage(messageSearchId: String?, message: DPMessage) {
        // Registers the server id with DuplicateMessageManager before the row is deleted by that
        // id. The conversation is then refreshed the same way deleteLocalMessage does it.
        DuplicateMessageManager.getInstance(context).addDeleteMessage(messageSearchId)
        ChatMessageStore.forUid(currentUid).deleteByServerId(messageSearchId)
        saveReceivedMessage(message)
    }

    fun deleteConversationRecord(conversationType: Int, conversationId: String?) {
        // Calls the same store clearUnread that clearUnread uses; nothing is deleted here.
        ConversationDbManager.forUser(currentUid)
            .clearUnread(conversationType, conversationId)
    }

    fun modifyDiscussionName(
        discussionId: String, name: String,
        callback: LoadCallback
    ) {
        if (!isOnlineOrToast()) {
            callback.onFailed(0, "")
            return
        }
        VenusRequester.request<ModifyDiscussionName.Req, Nothing>(
            "discussion.ModifyDiscussionName",
            ModifyDiscussionName.Req(discussionId, name),
            ModifyDiscussionNameResponseType().type,
            ModifyDiscussionNameCallback(discussionId, callback)
        )
    }

    fun connect(userId: String) {
        ZLog.logI("ZIMClient", "start connect tcp, uid:$userId")
        // DelayTime is reset to -1 before the uid and the connection are set up.
        PreferenceUtils.putValue("DelayTime", -1)
        // The uid is set before the connection starts, so callbacks from it find this user's
        // stores. A new TcpConnection is made on every call.
        currentUid = userId
        tcpConnection = TcpConnection(this)
        val appContext = context
        // Without a context, init is skipped but start still runs.
        if (appContext != null && tcpConnection != null) {
            tcpConnection!!.init(appContext, firstConnect)
        }
        if (tcpConnection != null) {
            tcpConnection!!.start()
        }
    }

    // 设置草稿
    fun saveDraft(convType: Int, targetId: String, draft: String, atUsers: Long) {
        ConversationDbManager.forUser(currentUid).saveDraft(convType, targetId, draft, atUsers)
    }
    internal fun changeConnectState(state: Byte) {
        // connectState is stored before any filtering, so even a 3 that is not posted changes what
        // checkOnlineAndToast sees.
        connectState = state
        Logger.d(
            "ZIMClient",
            "connectStateChange " + stateName(state)
        )
        var state = state
        // State 3 is posted only after a 0 has been seen; before that it returns here and skips
        // both events and the first-connect flag. State 0 sets hasConnected.
        if (state == 3.toByte() && hasConnected) {
            state = 3
        } else if (state == 3.toByte()) {
            return
        } else if (state == 0.toByte()) {
            hasConnected = true
        }
        // The first state that gets posted, whatever it is, also posts IMConnectedEvent once.
        if (firstConnect) {
            firstConnect = false
            EventBus.getDefault().post(IMConnectedEvent())
        }
        EventBus.getDefault().post(ConnectStateChangeEvent(state))
    }

    fun getFriendsByCondition(condition: String?, limit: Int): List<DPFriend> {
        val friendDb = FriendDb.forUser(currentUid)
        return friendDb.getByCondition(condition, limit)
    }

    /**
     * 连接状态变化
     */
    override fun onConnectStateChanged(state: Int) {
        Logger.d("ZIMClient", "ConnectStateChangeEvent $state")
        // On connect, initData runs before the 0 is set, so the 0 overwrites the state 3 that
        // fetchMessages set.
        var intState = 2
        // The mapping here must match toConnectState: TCP connected becomes 0, connecting 1,
        // any other value 2 (disconnected).
        if (state == TcpClient.STATUS_CONNECTED) {
            intState = 0
            initData()
        } else if (state == TcpClient.STATUS_CONNECTING) {
            intState = 1
        }
        changeConnectState(intState.toByte())
    }

    /**
     * 连接成功后同步好友和聊天数据
     */
    fun initData() {
        if (TextUtils.isEmpty(currentUid)) {
            ZLog.logE("ZIMClient", "init chat data no user id")
            return
        }
        // Friends: once a full list has been fetched, changes are requested from FriendSyncKey;
        // before that, the full-list fetch resumes from GetFriendSearchId. Messages are always
        // fetched from ChatSyncKey, which is empty on first use.
        val hasGetFriendInfoList = PreferenceUtils.getValue(context, "HasGetFriendInfo" + currentUid, false)
        Logger.i("initData hasGetFriendInfoList $hasGetFriendInfoList")
        if (hasGetFriendInfoList) {
            fetchFriendChanges(PreferenceUtils.getValue(context, "FriendSyncKey" + currentUid, "") as String)
        } else {
            fetchSavedFriendList()
        }
        val chatOldSearchId = PreferenceUtils.getValue(context, "ChatSyncKey" + currentUid, "")
        Logger.i("initData chatOldSearchId $chatOldSearchId")
        fetchMessages(chatOldSearchId)
    }

    internal fun fetchSavedFriendList() {
        val searchId = PreferenceUtils.getValue(context, "GetFriendSearchId" + currentUid, "")
        fetchFriendList(searchId)
    }

    fun saveReceivedMessage(message: DPMessage) {
        val chatMessageDb = ChatMessageStore.forUid(currentUid)
        // Rebuilds the conversation preview after a message change. It uses the last stored
        // message of the conversation. If none is left, it uses a blank message copying type,
        // target, sender, self flag and time, so the row still updates.
        var latestMessage = chatMessageDb.getLastMessage(message)

        Conversation.generateId(currentUid, message)

        if (latestMessage == null) {
            latestMessage = DPMessage()
            latestMessage.convType = message.convType
            latestMessage.targetId = message.targetId
            latestMessage.senderUid = message.senderUid
            latestMessage.isSelfSend = message.isSelfSend
            latestMessage.createTime = message.createTime
        }
        ConversationDbManager.forUser(currentUid)
            .updateConversationAsync(latestMessage, true)
        // The event carries the message used for the preview, not the one passed in.
        EventBus.getDefault().post(DeleteMessageEvent(latestMessage))
    }

    fun toConnectState(state: Int): Byte {
        // Maps connected to 0, connecting to 1 and anything else to 2. It must stay in step with
        // onConnectStateChanged.
        var intState = 2
        if (state == TcpClient.STATUS_CONNECTED) {
            intState = 0
        } else if (state == TcpClient.STATUS_CONNECTING) {
            intState = 1
        }
        return intState.toByte()
    }

    fun markMessageSent(message: DPMessage) {
        // A send that failed: 2 follows the 1 set in sendMessage. MessageUpdateEvent and
        // MessageSentEvent are posted after the store update.
        message.sentStatus = 2
        val chatMessageDb = ChatMessageStore.forUid(currentUid)
        chatMessageDb.updateMessage(message)

        EventBus.getDefault().post(MessageUpdateEvent(message))
        EventBus.getDefault().post(MessageSentEvent(message))
    }

    fun deleteConversation(conversationId: String?) {
        val discussionDb = DiscussionDb.forUser(currentUid)
        // The !! throws on null. Only the discussion store row is removed, and the event carries
        // the same id.
        discussionDb.deleteById(conversationId!!)
        EventBus.getDefault().post(DeleteConversationEvent(conversationId))
    }

    fun addMessage(message: DPMessage?, sendCallback: SendCallback?) {
        // A null message sends nothing, and the callback is not called.
        if (message == null) {
            return
        }
        VenusRequester.request<AddMessage.Req, Nothing>(
            "chat.AddMessage",
            AddMessage.Req(message), AddMessageResponseType().type,
            SendMessageCallback(sendCallback, message)
        )
    }

    fun deleteFriend(friend: DPFriend?) {
        if (friend == null) {
            return
        }
        // Removes both the friend row and that friend's one-to-one conversation (type 0), then
        // posts the event with the uid.
        FriendDb.forUser(currentUid).delete(friend)
        ConversationDbManager.forUser(currentUid)
            .removeConversation(0, friend.uid)

        EventBus.getDefault().post(DeleteConversationEvent(friend.uid))
    }

    fun uploadMessage(message: DPMessage, sendCallback: SendCallback?) {
        // ImageUploadQueue preprocesses the message with the context, and MessageSendListener
        // holds the message and callback for the next step.
        ImageUploadQueue
            .preprocessMessage(context, message, MessageSendListener(message, sendCallback))
    }

    fun deleteFriendByUid(uid: String?) {
        FriendDb.forUser(currentUid).deleteByUid(uid)
        ConversationDbManager.forUser(currentUid).removeConversation(0, uid)

        EventBus.getDefault().post(DeleteConversationEvent(uid))
    }

    fun sendMessage(message: DPMessage, sendCallback: SendCallback?) {

        // Sender, time and sentStatus 1 are stamped before the uid check. The server's answer moves
        // it to 0, a failure (markMessageSent) to 2.
        message.senderUid = UserInfoManager.getUserIdLong()
        message.createTime = DateFormatter.now()
        message.sentStatus = 1
        message.msgContent.generateRawTypeAndContent()

        // A message refused here is not saved, no event is posted and the callback is not called.
        if (TextUtils.isEmpty(currentUid)) {
            ZLog.logE("sendMessageInUI", "refuse send message cause no uid")
            ToastHelper.showGlobalToast("Internal error")
            return
        }

        // The message is saved and announced before upload starts, so the chat shows it in state 1
        // at once.
        ChatMessageStore.forUid(currentUid).saveMessage(message)
        EventBus.getDefault().post(NewMessageEvent(message))

        uploadMessage(message, sendCallback)
    }
}
