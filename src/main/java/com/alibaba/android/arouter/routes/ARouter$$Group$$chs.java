/*
 * Fills a route table for the "chs" group: loadInto takes a caller-supplied map and puts one
 * RouteMeta per path, each naming a target class, its route type, a stored path, the group, an
 * optional map of extras and two integer settings. Most targets are activities; the three PROVIDER
 * entries name service classes. A router later looks a path up in the filled map to find what to
 * start or obtain and which extras it may fill in. The class keeps no state, so all of its effect
 * lands in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrelio.xiaodupi.controller.base.LevelWebActivity;
import com.ralrelio.xiaodupi.controller.base.WebActivity;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.TestLottieActivity;
import com.ralrelio.xiaodupi.controller.main.chat.FriendRecallListActivity;
import com.ralrelio.xiaodupi.controller.main.chat.ShareToConversationActivity;
import com.ralrelio.xiaodupi.controller.main.chat.ShareToFriendActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.BuyEmojiNewActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.EmojiDetailNewActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.EmojiManagerActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.EmojiShopNewActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.MineEmojiActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.AddFriendActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.BlackListActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.ChatFoldMessageActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.ChatSettingActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.CreateDiscussionActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.DiscussionGroupListActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.FriendListActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.controller.main.chat.group.DiscussionGroupInfoActivity;
import com.ralrelio.xiaodupi.controller.main.chat.group.GroupMentionMemberActivity;
import com.ralrelio.xiaodupi.controller.main.common.notificationCenter.NotificationCenterActivity;
import com.ralrelio.xiaodupi.controller.main.mine.MineReceivedGiftActivity;
import com.ralrelio.xiaodupi.controller.main.mine.UserActivity;
import com.ralrelio.xiaodupi.controller.main.mine.charge.ChargeActivity;
import com.ralrelio.xiaodupi.controller.main.mine.chest.MineChestActivity;
import com.ralrelio.xiaodupi.controller.main.mine.picWarehouse.GalleryListActivity;
import com.ralrelio.xiaodupi.controller.main.mine.picWarehouse.PictureWarehouseActivity;
import com.ralrelio.xiaodupi.controller.main.mine.picWarehouse.UploadPictureActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.AccountSecurityActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.ChangeNicknameActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.ChangeNicknameDiyActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.ChangeNicknameHistoryActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.ChangeNicknameRandomActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.CustomDecorationActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.DebugActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.DebugWebActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.DeleteAccountActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.DeleteAccountFinishActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.DeleteAccountSelectUserActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.EditAvatarActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.FeedbackActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.OfficialUpdateVersionActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.SelectBirthdayActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.SettingsActivityNew;
import com.ralrelio.xiaodupi.controller.main.mine.settings.TeenForbiddenActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.TeenModeDialogActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.TeenagerPasswordActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.UpdateVersionActivity;
import com.ralrelio.xiaodupi.controller.main.mine.sign.ChangeSignatureActivity;
import com.ralrelio.xiaodupi.controller.main.mine.takePicture.FriendTakePictureActivity;
import com.ralrelio.xiaodupi.controller.main.mine.takePicture.TakePictureActivity;
import com.ralrelio.xiaodupi.controller.main.mine.vip.VipActivity;
import com.ralrelio.xiaodupi.controller.main.photo.PhotoDetailActivity;
import com.ralrelio.xiaodupi.controller.main.photo.PhotoTipUserListActivity;
import com.ralrelio.xiaodupi.controller.main.photo.board.PhotoBoardActivity;
import com.ralrelio.xiaodupi.controller.main.photo.club.ClubMemberListActivity;
import com.ralrelio.xiaodupi.controller.main.photo.court.ContradictActivity;
import com.ralrelio.xiaodupi.controller.main.photo.court.ProsecuteActivity;
import com.ralrelio.xiaodupi.controller.main.photo.game.GameFerrisWheelActivity;
import com.ralrelio.xiaodupi.controller.main.photo.mission.MissionActivity;
import com.ralrelio.xiaodupi.controller.main.photo.photoText.AddUserTextActivity;
import com.ralrelio.xiaodupi.controller.main.photo.photoText.MineTextActivity;
import com.ralrelio.xiaodupi.controller.main.photo.photoText.TextSearchActivity;
import com.ralrelio.xiaodupi.controller.main.photo.photopick.PhotoPickLocalActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.ArticlePublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoPublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.ShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shopMall.ShopMallActivity;
import com.ralrelio.xiaodupi.controller.main.school.contest.ContestRankActivity;
import com.ralrelio.xiaodupi.controller.main.school.contest.DressContestActivity;
import com.ralrelio.xiaodupi.controller.main.school.contest.DressContestRateActivity;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.DrawAwardActivity;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.KeysActivity;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.LotteryDrawActivity;
import com.ralrelio.xiaodupi.controller.main.school.sign.BuyGiftBagActivity;
import com.ralrelio.xiaodupi.controller.main.school.sign.SignInActivity;
import com.ralrelio.xiaodupi.controller.main.school.sign.SignInHistoryActivity;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.FirebaseAnalyticsService;
import unnamed.UpdateServiceImpl;
import unnamed.XdpUrlServiceImpl;

/**
 * Implements the route-group contract, so a router can hand it a map and get every "chs" route
 * added in one call. The class holds no fields, so calling loadInto again on another map builds
 * the same entries afresh.
 */
public class ARouter$$Group$$chs implements IRouteGroup {
  /**
   * Adds each route with a plain put and returns nothing. It never clears or checks the map first,
   * so existing keys with the same path are replaced and keys from other groups are left alone. It
   * keeps no reference to the map after returning.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, as in "/chs/AccountSecurity", while the third argument
    // stores the same path in lower case, "/chs/accountsecurity"; this holds for every entry here.
    // HashMap lookups match the key exactly, so a caller asking for "/chs/accountsecurity" would
    // miss this entry. A null extras map means the route declares no extras. Every entry passes
    // group "chs", priority -1 and -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/chs/AccountSecurity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/chs/accountsecurity", "chs", null, -1, -2147483648));
    atlas.put("/chs/AddFriend", RouteMeta.build(RouteType.ACTIVITY, AddFriendActivity.class, "/chs/addfriend", "chs", null, -1, -2147483648));
    atlas.put("/chs/AddUserText", RouteMeta.build(RouteType.ACTIVITY, AddUserTextActivity.class, "/chs/addusertext", "chs", null, -1, -2147483648));
    // The double-brace HashMap is an anonymous subclass filled in its initializer, built anew on
    // each loadInto call. Each key is an extra name the target can receive, and each value is an
    // integer type code that the router reads to decide how that extra is handled. Here eleven
    // names carry codes such as 9, 11, 10, 3 and 8; two names with the same code share a kind.
    // Within one map a repeated key would keep only its last put.
    atlas.put("/chs/ArticlePublishActivity", RouteMeta.build(RouteType.ACTIVITY, ArticlePublishVMActivity.class, "/chs/articlepublishactivity", "chs", new HashMap<String, Integer>() {{put("photoList", 9); put("photoPathList", 11); put("shopInfo", 10); put("extraRecommendFriendPhoto", 10); put("club_id", 3); put("shareImage", 8); put("defaultTitle", 8); put("extraImageLink", 10); put("defaultText", 8); put("extraPhotoEmotionInfoStore", 10); put("extraShareUrl", 10); }}, -1, -2147483648));
    atlas.put("/chs/BlackListActivity", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/chs/blacklistactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/BuyEmojiNew", RouteMeta.build(RouteType.ACTIVITY, BuyEmojiNewActivity.class, "/chs/buyemojinew", "chs", null, -1, -2147483648));
    atlas.put("/chs/ChangeNicknameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeNicknameActivity.class, "/chs/changenicknameactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ChangeNicknameDiyActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeNicknameDiyActivity.class, "/chs/changenicknamediyactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ChangeNicknameHistory", RouteMeta.build(RouteType.ACTIVITY, ChangeNicknameHistoryActivity.class, "/chs/changenicknamehistory", "chs", null, -1, -2147483648));
    atlas.put("/chs/ChangeNicknameRandomActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeNicknameRandomActivity.class, "/chs/changenicknamerandomactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ChangeSignatureActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeSignatureActivity.class, "/chs/changesignatureactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/Charge", RouteMeta.build(RouteType.ACTIVITY, ChargeActivity.class, "/chs/charge", "chs", null, -1, -2147483648));
    atlas.put("/chs/ChatFoldMessageActivity", RouteMeta.build(RouteType.ACTIVITY, ChatFoldMessageActivity.class, "/chs/chatfoldmessageactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ChatSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSettingActivity.class, "/chs/chatsettingactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ClubMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, ClubMemberListActivity.class, "/chs/clubmemberlistactivity", "chs", null, -1, -2147483648));
    // The path name and the class name differ: "/chs/CommonGiftBag" leads to BuyGiftBagActivity,
    // so searching for the class name finds nothing. Its two extras, "type_id" and "type", share
    // the same code 8.
    atlas.put("/chs/CommonGiftBag", RouteMeta.build(RouteType.ACTIVITY, BuyGiftBagActivity.class, "/chs/commongiftbag", "chs", new HashMap<String, Integer>() {{put("type_id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/chs/ContradictActivity", RouteMeta.build(RouteType.ACTIVITY, ContradictActivity.class, "/chs/contradictactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/CreateDiscussionActivity", RouteMeta.build(RouteType.ACTIVITY, CreateDiscussionActivity.class, "/chs/creatediscussionactivity", "chs", null, -1, -2147483648));
    // A single declared extra, "select_tab", with code 8; the map still has to be a full HashMap,
    // even with one entry.
    atlas.put("/chs/CustomDecoration", RouteMeta.build(RouteType.ACTIVITY, CustomDecorationActivity.class, "/chs/customdecoration", "chs", new HashMap<String, Integer>() {{put("select_tab", 8); }}, -1, -2147483648));
    atlas.put("/chs/DebugActivity", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/chs/debugactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/DebugWebActivity", RouteMeta.build(RouteType.ACTIVITY, DebugWebActivity.class, "/chs/debugwebactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/DeleteAccount", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity.class, "/chs/deleteaccount", "chs", null, -1, -2147483648));
    // DeleteAccountFinish takes one extra, "text", with code 8, while the routes around it in the
    // delete-account flow pass null and declare none.
    atlas.put("/chs/DeleteAccountFinish", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountFinishActivity.class, "/chs/deleteaccountfinish", "chs", new HashMap<String, Integer>() {{put("text", 8); }}, -1, -2147483648));
    atlas.put("/chs/DeleteAccountSelect", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountSelectUserActivity.class, "/chs/deleteaccountselect", "chs", null, -1, -2147483648));
    // "/chs/DiscussionDetailActivity" resolves to DiscussionGroupInfoActivity, so renaming either
    // the class or the path does not change the other.
    atlas.put("/chs/DiscussionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DiscussionGroupInfoActivity.class, "/chs/discussiondetailactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/DiscussionGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, DiscussionGroupListActivity.class, "/chs/discussiongrouplistactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/DressContestActivity", RouteMeta.build(RouteType.ACTIVITY, DressContestActivity.class, "/chs/dresscontestactivity", "chs", new HashMap<String, Integer>() {{put("default_type", 8); }}, -1, -2147483648));
    // Both this route and the next declare "channel_id" with code 8. Extras maps belong to one
    // route each, so changing the code here leaves the next route's entry unchanged.
    atlas.put("/chs/DressContestRankActivity", RouteMeta.build(RouteType.ACTIVITY, ContestRankActivity.class, "/chs/dresscontestrankactivity", "chs", new HashMap<String, Integer>() {{put("channel_id", 8); }}, -1, -2147483648));
    // Two extras, "channel_id" and "contest_id", both with code 8.
    atlas.put("/chs/DressContestRateActivity", RouteMeta.build(RouteType.ACTIVITY, DressContestRateActivity.class, "/chs/dresscontestrateactivity", "chs", new HashMap<String, Integer>() {{put("channel_id", 8); put("contest_id", 8); }}, -1, -2147483648));
    atlas.put("/chs/EditAvatarActivity", RouteMeta.build(RouteType.ACTIVITY, EditAvatarActivity.class, "/chs/editavataractivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/EmojiDetailNew", RouteMeta.build(RouteType.ACTIVITY, EmojiDetailNewActivity.class, "/chs/emojidetailnew", "chs", new HashMap<String, Integer>() {{put("emotion_id", 8); }}, -1, -2147483648));
    atlas.put("/chs/EmojiManager", RouteMeta.build(RouteType.ACTIVITY, EmojiManagerActivity.class, "/chs/emojimanager", "chs", null, -1, -2147483648));
    atlas.put("/chs/EmojiShopNew", RouteMeta.build(RouteType.ACTIVITY, EmojiShopNewActivity.class, "/chs/emojishopnew", "chs", null, -1, -2147483648));
    // "/chs/Feedback" declares "type" with code 8, the same name and code used by the gift-bag
    // route and the lottery award route.
    atlas.put("/chs/Feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/chs/feedback", "chs", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    // First of the PROVIDER entries. Its type tells the router to treat FirebaseAnalyticsService
    // as a service object to obtain rather than a screen to start. As with the activities, the
    // route declares no extras.
    atlas.put("/chs/FirebaseAnalyticsService", RouteMeta.build(RouteType.PROVIDER, FirebaseAnalyticsService.class, "/chs/firebaseanalyticsservice", "chs", null, -1, -2147483648));
    atlas.put("/chs/FriendListActivity", RouteMeta.build(RouteType.ACTIVITY, FriendListActivity.class, "/chs/friendlistactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/FriendRecallList", RouteMeta.build(RouteType.ACTIVITY, FriendRecallListActivity.class, "/chs/friendrecalllist", "chs", null, -1, -2147483648));
    atlas.put("/chs/FriendTakePictureActivity", RouteMeta.build(RouteType.ACTIVITY, FriendTakePictureActivity.class, "/chs/friendtakepictureactivity", "chs", null, -1, -2147483648));
    // Four extras with three distinct codes: "extraSelectType" has 3, "completeText" and
    // "send_tag" have 8, and "extraShowMine" has 0. The same "send_tag" name with code 8 also
    // appears on the text search route.
    atlas.put("/chs/GalleryListActivity", RouteMeta.build(RouteType.ACTIVITY, GalleryListActivity.class, "/chs/gallerylistactivity", "chs", new HashMap<String, Integer>() {{put("extraSelectType", 3); put("completeText", 8); put("send_tag", 8); put("extraShowMine", 0); }}, -1, -2147483648));
    // "/chs/GameActivity" resolves to GameFerrisWheelActivity; the path carries no hint of the
    // class name.
    atlas.put("/chs/GameActivity", RouteMeta.build(RouteType.ACTIVITY, GameFerrisWheelActivity.class, "/chs/gameactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/GroupMentionMemberActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMentionMemberActivity.class, "/chs/groupmentionmemberactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/IMChat", RouteMeta.build(RouteType.ACTIVITY, IMChatActivity.class, "/chs/imchat", "chs", null, -1, -2147483648));
    atlas.put("/chs/Keys", RouteMeta.build(RouteType.ACTIVITY, KeysActivity.class, "/chs/keys", "chs", null, -1, -2147483648));
    atlas.put("/chs/LevelWeb", RouteMeta.build(RouteType.ACTIVITY, LevelWebActivity.class, "/chs/levelweb", "chs", null, -1, -2147483648));
    atlas.put("/chs/LotteryDrawActivity", RouteMeta.build(RouteType.ACTIVITY, LotteryDrawActivity.class, "/chs/lotterydrawactivity", "chs", null, -1, -2147483648));
    // The path "/chs/LotteryDrawAwardActivity" resolves to DrawAwardActivity. "draw_pool" and
    // "type" use code 8, while "award_list" uses 9, so the two kinds are handled differently when
    // the extras are filled in.
    atlas.put("/chs/LotteryDrawAwardActivity", RouteMeta.build(RouteType.ACTIVITY, DrawAwardActivity.class, "/chs/lotterydrawawardactivity", "chs", new HashMap<String, Integer>() {{put("draw_pool", 8); put("type", 8); put("award_list", 9); }}, -1, -2147483648));
    // "/chs/MessageCenter" resolves to NotificationCenterActivity; callers must use this path, not
    // the class name.
    atlas.put("/chs/MessageCenter", RouteMeta.build(RouteType.ACTIVITY, NotificationCenterActivity.class, "/chs/messagecenter", "chs", null, -1, -2147483648));
    atlas.put("/chs/MineChest", RouteMeta.build(RouteType.ACTIVITY, MineChestActivity.class, "/chs/minechest", "chs", null, -1, -2147483648));
    atlas.put("/chs/MineEmoji", RouteMeta.build(RouteType.ACTIVITY, MineEmojiActivity.class, "/chs/mineemoji", "chs", null, -1, -2147483648));
    atlas.put("/chs/MineReceivedGiftActivity", RouteMeta.build(RouteType.ACTIVITY, MineReceivedGiftActivity.class, "/chs/minereceivedgiftactivity", "chs", null, -1, -2147483648));
    // One extra, "user_id", with code 8, the same code used for most id-like names in this table.
    atlas.put("/chs/MineText", RouteMeta.build(RouteType.ACTIVITY, MineTextActivity.class, "/chs/minetext", "chs", new HashMap<String, Integer>() {{put("user_id", 8); }}, -1, -2147483648));
    atlas.put("/chs/MissionActivity", RouteMeta.build(RouteType.ACTIVITY, MissionActivity.class, "/chs/missionactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/OfficialUpdateVersionActivity", RouteMeta.build(RouteType.ACTIVITY, OfficialUpdateVersionActivity.class, "/chs/officialupdateversionactivity", "chs", null, -1, -2147483648));
    // Two flags, "extraCanShare" and "extraIsMultiBoard", with code 0, and one "extraBoardId" with
    // code 8.
    atlas.put("/chs/PhotoBoard", RouteMeta.build(RouteType.ACTIVITY, PhotoBoardActivity.class, "/chs/photoboard", "chs", new HashMap<String, Integer>() {{put("extraCanShare", 0); put("extraIsMultiBoard", 0); put("extraBoardId", 8); }}, -1, -2147483648));
    atlas.put("/chs/PhotoDetail", RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity.class, "/chs/photodetail", "chs", null, -1, -2147483648));
    // "extraMaxCount" uses 3, "classifyList" uses 9 and "isUpload" uses 0; the names in this map
    // are camel case, while many other routes use snake case, so names must be copied exactly.
    atlas.put("/chs/PhotoPickLocalActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPickLocalActivity.class, "/chs/photopicklocalactivity", "chs", new HashMap<String, Integer>() {{put("extraMaxCount", 3); put("classifyList", 9); put("isUpload", 0); }}, -1, -2147483648));
    atlas.put("/chs/PhotoPicker", RouteMeta.build(RouteType.ACTIVITY, PhotoPickerActivity.class, "/chs/photopicker", "chs", null, -1, -2147483648));
    // Several names here match the article publish route with the same codes: "photoList" 9,
    // "extraRecommendFriendPhoto" 10, "shareImage" 8, "extraImageLink" 10,
    // "extraPhotoEmotionInfoStore" 10 and "extraShareUrl" 10. Changing a code on one of these two
    // routes alone makes them differ for the same name.
    atlas.put("/chs/PhotoPublishActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPublishVMActivity.class, "/chs/photopublishactivity", "chs", new HashMap<String, Integer>() {{put("photoList", 9); put("canReport", 0); put("extraPhotoBoardInfo", 10); put("extraRecommendFriendPhoto", 10); put("shareImage", 8); put("extraImageLink", 10); put("extraPhotoEmotionInfo", 10); put("extraPhotoEmotionInfoStore", 10); put("extraShareUrl", 10); }}, -1, -2147483648));
    // One extra, "photo_id", with code 8.
    atlas.put("/chs/PhotoTipUserList", RouteMeta.build(RouteType.ACTIVITY, PhotoTipUserListActivity.class, "/chs/phototipuserlist", "chs", new HashMap<String, Integer>() {{put("photo_id", 8); }}, -1, -2147483648));
    atlas.put("/chs/PictureWarehouse", RouteMeta.build(RouteType.ACTIVITY, PictureWarehouseActivity.class, "/chs/picturewarehouse", "chs", null, -1, -2147483648));
    atlas.put("/chs/ProsecuteActivity", RouteMeta.build(RouteType.ACTIVITY, ProsecuteActivity.class, "/chs/prosecuteactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/SelectBirthdayActivity", RouteMeta.build(RouteType.ACTIVITY, SelectBirthdayActivity.class, "/chs/selectbirthdayactivity", "chs", null, -1, -2147483648));
    // "/chs/SettingsActivity" resolves to SettingsActivityNew, so the path name and the class name
    // differ.
    atlas.put("/chs/SettingsActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsActivityNew.class, "/chs/settingsactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ShareToConversationActivity", RouteMeta.build(RouteType.ACTIVITY, ShareToConversationActivity.class, "/chs/sharetoconversationactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ShareToFriendActivity", RouteMeta.build(RouteType.ACTIVITY, ShareToFriendActivity.class, "/chs/sharetofriendactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/ShopActivity", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/chs/shopactivity", "chs", null, -1, -2147483648));
    // "topType" and "defaultType" use code 8, while "topTypeIds" uses 9.
    atlas.put("/chs/ShopMallActivity", RouteMeta.build(RouteType.ACTIVITY, ShopMallActivity.class, "/chs/shopmallactivity", "chs", new HashMap<String, Integer>() {{put("topType", 8); put("defaultType", 8); put("topTypeIds", 9); }}, -1, -2147483648));
    atlas.put("/chs/SignIn", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/chs/signin", "chs", null, -1, -2147483648));
    atlas.put("/chs/SignInHistory", RouteMeta.build(RouteType.ACTIVITY, SignInHistoryActivity.class, "/chs/signinhistory", "chs", null, -1, -2147483648));
    atlas.put("/chs/TabActivity", RouteMeta.build(RouteType.ACTIVITY, TabActivity.class, "/chs/tabactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/TakePictureActivity", RouteMeta.build(RouteType.ACTIVITY, TakePictureActivity.class, "/chs/takepictureactivity", "chs", null, -1, -2147483648));
    // "/chs/TeenagerDialogActivity" resolves to TeenModeDialogActivity. Two flags, "is_start_up"
    // and "is_time_out", have code 0, and "warn_text" has code 8.
    atlas.put("/chs/TeenagerDialogActivity", RouteMeta.build(RouteType.ACTIVITY, TeenModeDialogActivity.class, "/chs/teenagerdialogactivity", "chs", new HashMap<String, Integer>() {{put("is_start_up", 0); put("is_time_out", 0); put("warn_text", 8); }}, -1, -2147483648));
    // "/chs/TeenagerForbiddenDialog" resolves to TeenForbiddenActivity; it is typed ACTIVITY like
    // the other screens, even though its path ends in "Dialog".
    atlas.put("/chs/TeenagerForbiddenDialog", RouteMeta.build(RouteType.ACTIVITY, TeenForbiddenActivity.class, "/chs/teenagerforbiddendialog", "chs", null, -1, -2147483648));
    atlas.put("/chs/TeenagerPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, TeenagerPasswordActivity.class, "/chs/teenagerpasswordactivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/TestLottieActivity", RouteMeta.build(RouteType.ACTIVITY, TestLottieActivity.class, "/chs/testlottieactivity", "chs", null, -1, -2147483648));
    // "extraCanCollect" uses code 0 and "send_tag" uses 8, the same code as "send_tag" on the
    // gallery list route.
    atlas.put("/chs/TextSearchActivity", RouteMeta.build(RouteType.ACTIVITY, TextSearchActivity.class, "/chs/textsearchactivity", "chs", new HashMap<String, Integer>() {{put("extraCanCollect", 0); put("send_tag", 8); }}, -1, -2147483648));
    // The path "UpdateService" maps to UpdateServiceImpl. Lookups by this path get that class,
    // whatever other update service classes exist.
    atlas.put("/chs/UpdateService", RouteMeta.build(RouteType.PROVIDER, UpdateServiceImpl.class, "/chs/updateservice", "chs", null, -1, -2147483648));
    // Keys are put in alphabetical order, but HashMap ignores that order. What matters is that
    // each key stays unique, since a second put with the same path would silently replace the
    // first route.
    atlas.put("/chs/UpdateVersionActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateVersionActivity.class, "/chs/updateversionactivity", "chs", null, -1, -2147483648));
    // Four extras: "photo_list" and "tag_list" with code 9, and "type_id" and "type" with code 8.
    atlas.put("/chs/UploadPicture", RouteMeta.build(RouteType.ACTIVITY, UploadPictureActivity.class, "/chs/uploadpicture", "chs", new HashMap<String, Integer>() {{put("photo_list", 9); put("tag_list", 9); put("type_id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/chs/UserActivity", RouteMeta.build(RouteType.ACTIVITY, UserActivity.class, "/chs/useractivity", "chs", null, -1, -2147483648));
    atlas.put("/chs/Vip", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/chs/vip", "chs", null, -1, -2147483648));
    // "flag" and "webUrl" both use code 8. The other web route, "/chs/LevelWeb", passes null and
    // so declares no extras.
    atlas.put("/chs/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/chs/webactivity", "chs", new HashMap<String, Integer>() {{put("flag", 8); put("webUrl", 8); }}, -1, -2147483648));
    // The last PROVIDER entry, placed last by alphabetical order. Like the other two, it names the
    // service class directly, so lookups by "/chs/XdpUrlService" always get XdpUrlServiceImpl.
    atlas.put("/chs/XdpUrlService", RouteMeta.build(RouteType.PROVIDER, XdpUrlServiceImpl.class, "/chs/xdpurlservice", "chs", null, -1, -2147483648));
  }
}
