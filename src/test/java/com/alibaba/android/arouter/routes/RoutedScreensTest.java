/*
 * Opens every activity of the app under Robolectric and records each that fails or shows nothing.
 * Before each test a user is signed in on the shared server, a launcher AppBaseActivity is built
 * and three ARouter groups are loaded into a sorted route table. One sweep navigates each routed
 * activity through its Postcard and builds the screen from the intent that navigation started.
 * Another builds each remaining manifest activity by class. Before each screen a prepare overload
 * seeds extras and server answers, and settle drains the main looper. Failures are gathered with
 * their deepest cause and asserted once.
 */
package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppBaseActivity;
import unnamed.PreferenceHelper;
import unnamed.UserInfoManager;

/**
 * Each screen opens as the app opens it (through ARouter where it has a route, else by its class),
 * with the extras its callers pass and the data the server holds for it, and shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutedScreensTest {

    /**
     * Shared with the test application, so puts made here stay on it until clearPuts; takeBackPuts
     * therefore has to run after every test.
     */
    private final HttpStandInServer server = TestSampleApplicationLike.server();

    /** The "pages" of a list that has no more pages. */
    private static final String LAST_PAGE = "\"pages\":{\"is_finish\":1,\"search_id\":\"0\"}";

    /** The IM session is up for the signed-in user 42, and friend 7 is in the friend cache. */
    private static void signInWithFriend() {
        // The session is initialised first and friend 7 is cached after. The uid "7" is the same
        // one the prepare methods pass as target_id and the one discussion 9 lists as a member.
        unnamed.AppInitializer.initialize();
        com.ralrelio.xiaodupi.controller.im.utils.DPFriendCache.getInstance().updateUserInfo(new com.ralrelio.xiaodupi.controller.im.model.DPFriend(
                new Gson().fromJson("{\"uid\":\"7\",\"nickname\":\"Ann\"}", com.ralrelio.component.base.model.base.UserInfo.class)));
    }

    /** The private conversation 42 -> 7 is in the IM store, as the conversation list holds it. */
    private static void conversationWithFriend() {
        com.ralrelio.xiaodupi.controller.im.db.model.Conversation conversation = new com.ralrelio.xiaodupi.controller.im.db.model.Conversation();
        // The id comes from owner 42, type 0 and target 7, matching the conversation_type 0 and
        // target_id "7" that prepare hands the chat screens.
        conversation.setConvId(com.ralrelio.xiaodupi.controller.im.db.model.Conversation.generateId("42", 0, "7"));
        conversation.setOwnerId("42");
        conversation.setConversationType(0);
        conversation.setTargetId("7");
        // The realm is the one kept for user 42, the uid the tests sign in as.
        io.realm.Realm realm = unnamed.ConversationDbManager.forUser("42").getRealm();
        // insertOrUpdate replaces a row with the same id, so the several routes that call this in
        // one run don't fail on a duplicate.
        realm.executeTransaction(r -> r.insertOrUpdate(conversation));
        // Closes this realm instance once the write is done.
        realm.close();
    }

    /** Discussion group 9 of users 42 and 7 is in the IM store. */
    private static void discussionWithFriend() {
        // The id "9" is the discussionId that prepare passes to the group screens. The members are
        // the signed-in user 42 and the cached friend 7.
        unnamed.DiscussionDb.forUser("42").saveDiscussion(new Gson().fromJson(
                "{\"id\":\"9\",\"name\":\"Club\",\"members\":[{\"uid\":42,\"nickname\":\"Mia\"},{\"uid\":7,\"nickname\":\"Ann\"}]}",
                com.ralrelio.xiaodupi.controller.im.model.DPDiscussion.class));
    }

    /** The wardrobe that the chest screens load: one suit (the default number 0), no clothes, nothing left to sync. */
    private void wardrobe() {
        // One normal suit with no clothes and no tags, so the chest screens have a suit to show
        // but nothing to load further.
        server.put("chsWardrobe/getUserCustomSuits", JsonParser.parseString("{\"custom_suits\":[{\"number\":0,\"alias\":\"Suit 1\",\"disabled\":false,\"kind\":\"normal\",\"clothes\":[]}],"
                + "\"tags\":[],\"tag_map\":{},\"cloth_count\":0,\"default_kind\":\"\",\"bind_clothes\":[]}"));
        // The same empty, finished page answers both the cloth and the suit lists, so neither
        // screen asks for another page.
        String none = "{\"result\":[]," + LAST_PAGE + ",\"u_search_id\":\"0\",\"s_search_id\":\"0\"}";
        server.put("chsWardrobe/getUserAllCloth", JsonParser.parseString(none));
        server.put("chsWardrobe/getUserAllSuit", JsonParser.parseString(none));
        // An empty change list with an update count of 0, so no items are added or removed while
        // the wardrobe syncs.
        server.put("chsWardrobe/getUserClothChangeList", JsonParser.parseString("{\"change_type\":0,\"update_pages\":{\"u_search_id\":\"0\",\"s_search_id\":\"0\",\"cloth_update_flag\":1,\"suit_update_flag\":1,\"update_count\":0},"
                + "\"updated_items\":[],\"removed_items\":[],\"clothes\":[],\"suits\":[],\"cloth_ids\":{},\"suit_ids\":{}}"));
    }

    /** A picture file, as the camera or the gallery leaves one. */
    private static void writeJpeg(java.io.File file) {
        // The target may sit in a folder that does not exist yet, such as the path the media store
        // assigns, so its parents are made first.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A blank 300 by 400 bitmap is written as a JPEG at quality 90, so screens that decode
            // the file get a real image.
            android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            // The failure becomes an AssertionError, which the sweeps catch and record against the
            // current screen.
            throw new AssertionError(e);
        }
    }

    /** The gallery index that the keyboard's photo panel and the avatar picker load. */
    private void galleryIndex() {
        // An index with one tag and no images, whose page is already finished, so the photo panel
        // asks for nothing more.
        server.put("chsGallery/initIndex", JsonParser.parseString("{\"tag_list\":[\"hot\"],\"default_tag\":\"hot\",\"self_tag\":\"mine\","
                + "\"image_list\":{" + LAST_PAGE + ",\"result\":[]},\"use_num\":0}"));
    }

    /** What the app's callers hand a route, and what the server answers the screen with. */
    private void prepare(String path, Postcard postcard) {
        // Keys are route paths. Paths without a case need no extras and no prepared answers, and
        // fall to the empty default.
        switch (path) {
            case "/chs/TabActivity":
                // Signed in earlier in the run, the login's own payload may wait here; the main screen then asks the server.
                unnamed.PreferenceUtils.removeValue("LoginInitData");
                // The app-init answer names the signed-in user 42 and offers no payment options.
                server.put("chsLogin/appInit", JsonParser.parseString("{\"user_info\":{\"uid\":\"42\",\"nickname\":\"Mia\"},\"payment_list\":[]}"));
                break;
            case "/chs/AddFriend":
                server.put("chsFriend/recommendFriend", JsonParser.parseString("{\"result\":[]}"));
                break;
            case "/chs/MineChest":
                wardrobe();
                break;
            case "/chs/MineReceivedGiftActivity":
                server.put("chs/getUserHomepageGiftInfo", JsonParser.parseString("{\"send_message_list\":{\"result\":[]," + LAST_PAGE + "},\"flower_info\":{\"num\":0,\"image\":\"\"},\"gift_list\":[]}"));
                break;
            case "/chs/ShopActivity":
                server.put("chsStore/getStoreList", JsonParser.parseString("{\"is_store\":0,\"store_name\":\"\",\"mall_list\":[],\"friend_list\":[],\"favorite_list\":[],\"is_new_order\":0,\"is_new_buy\":0,"
                        + "\"module_list\":{\"item_list\":{\"result\":[]," + LAST_PAGE + "},\"store_list\":{\"result\":[]," + LAST_PAGE + "}}}"));
                break;
            case "/chs/IMChat":
            case "/chs/ChatFoldMessageActivity":
                // Opened from the conversation list: the IM session is up and holds the friend and the conversation.
                if (path.equals("/chs/IMChat")) postcard.withInt("conversation_type", 0);
                // target_id "7" is the friend put in the cache and the conversation stored just
                // below.
                postcard.withString("target_id", "7");
                signInWithFriend();
                conversationWithFriend();
                galleryIndex();
                break;
            case "/chs/FriendListActivity":
                server.put("chsFriend/initFriendList", JsonParser.parseString("{\"result\":[]," + LAST_PAGE + ",\"recall_page_list\":{\"result\":[]," + LAST_PAGE + "}}"));
                break;
            case "/chs/FriendRecallList":
                server.put("chsFriend/getFriendRecallList", JsonParser.parseString("{\"result\":[]," + LAST_PAGE + "}"));
                break;
            case "/chs/DiscussionDetailActivity":
            case "/chs/GroupMentionMemberActivity":
                // discussionId "9" is the group that discussionWithFriend stores for users 42 and
                // 7.
                postcard.withString("discussionId", "9");
                signInWithFriend();
                discussionWithFriend();
                break;
            case "/chs/FriendTakePictureActivity":
                // The friend arrives as a JSON string extra, not as a parsed object.
                postcard.withString("friendUserInfo", "{\"uid\":\"7\",\"nickname\":\"Ann\"}");
                galleryIndex();
                break;
            case "/chs/BuyEmojiNew":
                postcard.withString("emotion_id", "7");
                // emotion_id "7" matches the id inside emotion_info, so the screen's request and
                // its answer describe the same emoji.
                server.put("chsEmotion/getEmojiDetail", JsonParser.parseString("{\"is_self\":0,\"is_buy\":0,\"user_info\":{\"uid\":\"8\",\"nickname\":\"Leo\"},\"emotion_info\":{\"id\":\"7\",\"name\":\"Cat\",\"price\":\"1\",\"sold_num\":\"0\",\"disabled\":\"0\",\"type\":\"static\",\"url\":\"\",\"width\":120,\"height\":120},\"emotion_list\":{\"result\":[]," + LAST_PAGE + "}}"));
                break;
            case "/chs/CommonGiftBag":
                server.put("chsGift/getCommonGift", JsonParser.parseString("{\"goods_id\":\"1\",\"title\":\"Gift\",\"button_type\":\"buy\",\"button_info\":{\"text\":\"Buy\",\"can_buy\":true},\"page_list\":[]}"));
                break;
            case "/chs/EmojiDetailNew":
                postcard.withString("emotion_id", "7");
                server.put("chsEmotion/getEmotionDetail", JsonParser.parseString("{\"emotion_info\":{\"id\":\"7\",\"name\":\"Cat\",\"price\":\"1\",\"sold_num\":\"0\",\"disabled\":\"0\",\"type\":\"static\",\"url\":\"\",\"width\":120,\"height\":120}}"));
                break;
            case "/chs/EmojiManager":
                server.put("chsEmotion/getUserEmotionList", JsonParser.parseString("{\"emotion_count\":0,\"result\":[]," + LAST_PAGE + "}"));
                break;
            case "/chs/EmojiShopNew":
                server.put("chsEmotion/getEmojiShopList", JsonParser.parseString("{\"result\":[]," + LAST_PAGE + ",\"has_store\":0}"));
                break;
            case "/chs/LotteryDrawAwardActivity":
                // The answer's path carries the pool's type and id from draw_pool, "normal" and
                // "1", so the draw the screen starts finds its prepared result.
                postcard.withString("type", "1").withString("draw_pool", "{\"lucky_draw_info\":{\"id\":\"1\",\"name\":\"Pool\",\"pool_type\":\"normal\",\"currency\":\"ticket\",\"price_once\":1,\"price_ten_times\":10},\"currency_info\":{\"name\":\"Ticket\",\"icon\":\"\",\"type\":\"ticket\",\"num\":5}}");
                server.put("chsLuckyDraw/startLuckyDraw/normal/1", JsonParser.parseString("{\"award_list\":[],\"currency_type\":\"ticket\",\"cost\":1}"));
                break;
            case "/chs/MineText":
                postcard.withString("user_id", "42");
                // user_id "42" is the signed-in user, so the screen lists the user's own texts.
                server.put("chsText/getUserTextList", JsonParser.parseString("{" + LAST_PAGE + ",\"result\":[],\"use_num\":0,\"user_info\":{\"uid\":\"42\",\"nickname\":\"Mia\"}}"));
                break;
            case "/chs/SignIn":
                server.put("chsInfo/getCheckDateCalender", JsonParser.parseString("{\"check_date_list\":[{\"day\":1,\"date\":\"2026-12-01\",\"status\":\"doing\"}],\"total_check_date\":0,\"continuous_check_date\":0,\"month_suit_info\":{\"month_suit_image\":\"\",\"check_date_num\":0,\"month_cloth_list\":[]},\"fix_check_info\":{\"type\":\"diamond\",\"amount\":0}}"));
                break;
            case "/chs/SignInHistory":
                server.put("chsInfo/getHistoryCheckDateCalender", JsonParser.parseString("{\"title\":\"\",\"list\":[]," + LAST_PAGE + ",\"header_text\":\"\"}"));
                break;
            case "/chs/AddUserText":
                server.put("chsText/uploadTextIndex", JsonParser.parseString("{\"tag_info_list\":[],\"custom_text_limit\":50}"));
                break;
            // Photo 7 is passed here and then the shared gallery setup below runs too.
            case "/chs/PhotoDetail":
                // PhotoShareBaseView and PictureViewerActivity open it with the photo's id.
                postcard.withString("id", "7");
                // falls through: its comment keyboard loads the gallery index too
            case "/chs/ArticlePublishActivity":
            case "/chs/EditAvatarActivity":
            case "/chs/PhotoPublishActivity":
                // The photo panel of the keyboard (and the avatar picker) loads the gallery index.
                galleryIndex();
                break;
            case "/chs/CustomDecoration":
                server.put("chsHome/getDecorationList", JsonParser.parseString("{" + LAST_PAGE + ",\"mine_item\":{\"decoration_id\":\"0\"},\"result\":[]}"));
                break;
            case "/chs/GalleryListActivity":
                // EditAvatarPickImageFragment opens it after binding its picker model under "EditAvatar".
                unnamed.KeyboardRegistry.bindKeyboardModel("EditAvatar", new unnamed.GalleryShareViewModel());
                // Select type 1 and showing the user's own images follow what the avatar picker
                // sends.
                postcard.withInt("extraSelectType", 1).withBoolean("extraShowMine", true).withString("send_tag", "EditAvatar");
                break;
            case "/chs/DeleteAccountFinish":
                postcard.withString("text", "done");
                break;
            case "/chs/LevelWeb":
                // The page URL is built on the app's HTTP path prefix, the same base its other
                // requests use.
                postcard.withString("webUrl", unnamed.GameHttpClient.pathPrefix + "web/about?moreBtn=hidden");
                break;
            case "/chs/UserActivity":
                postcard.withString("UserId", "7");
                // UserId "7" is the cached friend, and the photo list answers with an empty,
                // finished page.
                server.put("chsPhoto/getUserPhotoList", JsonParser.parseString("{\"list\":[]," + LAST_PAGE + "}"));
                break;
            default:
                break;
        }
    }

    /** What the app's callers put in the intent of a screen that it opens by class. */
    private void prepare(String className, Intent intent) {
        // Keys are the fully qualified class names from the manifest. Classes without a case
        // launch with a bare intent and fall to the empty default.
        switch (className) {
            case "com.ralrelio.xiaodupi.controller.main.school.contest.PKChestActivity":
                // DressContestActivity opens it with the contest's id, summary, gold and experience; it is MineChestActivity's wardrobe.
                intent.putExtra("PkChestId", "3").putExtra("PkChestSummary", "").putExtra("PkChestGold", 10).putExtra("PkChestExp", 5);
                // This screen loads the same wardrobe as the chest route, so it gets the same
                // prepared answers.
                wardrobe();
                break;
            case "com.ralrelio.xiaodupi.controller.main.photo.PhotoTipUserActivity":
                intent.putExtra("TipUserPhotoId", "5");
                server.put("chsPhoto/tipPhotoList", JsonParser.parseString(
                        "{\"user_info\":{\"uid\":\"7\",\"nickname\":\"Lu\",\"gender\":1},\"tip_num\":0,\"tip_gold\":0,"
                        + "\"result\":[],\"pages\":{\"search_id\":0,\"is_finish\":1}}"));
                break;
            case "com.ralrelio.xiaodupi.controller.main.photo.shop.CreateShopActivity":
                intent.putExtra("createStoreGlod", "100");
                break;
            case "com.ralrelio.xiaodupi.controller.main.photo.shop.MyShopActivity":
                server.put("chsStore/getStoreInfo", JsonParser.parseString(
                        "{\"order_list\":[],\"favorite_list\":[],\"buy_list\":[],\"item_list\":[],"
                        + "\"user_rate_info\":{},\"store_info\":{},\"is_store\":false,"
                        + "\"condition\":{\"is_qualified\":false,\"gold\":\"100\",\"con1\":\"\",\"con2\":\"\"}}"));
                break;
            case "com.ralrelio.xiaodupi.controller.main.photo.shop.OtherShopActivity":
                intent.putExtra("shopId", "9");
                server.put("chsStore/getSoldStoreInfo", JsonParser.parseString(
                        "{\"store_info\":{},\"user_info\":{\"uid\":\"8\",\"nickname\":\"Yo\",\"gender\":2},\"friend_info\":{},"
                        + "\"item_list\":[],\"recommend_list\":[],\"is_favorite\":false}"));
                break;
            case "com.ralrelio.xiaodupi.utils.photopick.PhotoPickerDetailActivity":
                // No photos are already selected, the first image is shown and up to 9 may be
                // picked.
                intent.putParcelableArrayListExtra("selPhotos", new ArrayList<com.ralrelio.xiaodupi.model.picker.Photo>());
                intent.putExtra("index", 0);
                intent.putExtra("maxNum", 9);
                intent.putExtra("albumIndex", 0);
                intent.putExtra("inJointMode", false);
                intent.putExtra("isAddEmticons", false);
                intent.putExtra("isSelectOriginPic", false);
                intent.putExtra("canSelectOriginPic", true);
                intent.putExtra("ReturnGif", false);
                // The picker opens this screen only on a photo of the media store's image table.
                android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
                android.content.ContentValues row = new android.content.ContentValues();
                row.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
                row.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // The media store assigns the row's file path; it is read back from the _data
                // column.
                android.net.Uri picked = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
                try (android.database.Cursor file = resolver.query(picked, new String[]{"_data"}, null, null, null)) {
                    // The insert gives one row, so the first is the picked photo and its path is
                    // where the JPEG is written.
                    file.moveToFirst();
                    writeJpeg(new java.io.File(file.getString(0)));
                }
                break;
            case "com.ralrelio.xiaodupi.controller.main.photo.PhotoHandleActivity":
                // The picker hands it the picked photos' paths and the slots left (9 - 1).
                java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
                writeJpeg(photo);
                // The path is passed as a file URI string, pointing at the JPEG just written into
                // the cache folder.
                intent.putStringArrayListExtra("PHOTO_PATH_LIST", new ArrayList<>(java.util.Arrays.asList("file://" + photo.getAbsolutePath())));
                intent.putExtra("MAX_NUM", 8);
                break;
            case "com.ralrelio.share.shareKit.view.ShareActivity":
                // The share image goes in through ShareActivity's static setter, not through the
                // intent.
                com.ralrelio.share.shareKit.view.ShareActivity.setSharedBitmap(
                        android.graphics.Bitmap.createBitmap(400, 800, android.graphics.Bitmap.Config.ARGB_8888));
                // The two icon names list the share targets the screen offers.
                intent.putStringArrayListExtra("shareIconList", new ArrayList<>(java.util.Arrays.asList("weixin", "qq")));
                break;
            case "com.ralrelio.xiaodupi.controller.guide.SeniorPropertyActivity":
                // The assets are stored as a preference under old_account_info, where the screen
                // reads them; theOldAccountScreenSurvivesATurn depends on this case.
                PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "old_account_info",
                        "{\"title\":\"老账号资产\",\"content\":[{\"芝士条\":\"120\"},{\"收到手信（礼物）\":\"3\"}]}");
                break;
            case "com.ralrelio.xiaodupi.controller.main.mine.settings.LevelComplainWebActivity":
                intent.putExtra("webUrl", unnamed.GameHttpClient.pathPrefix + "web/officialGuide?show_title=true&moreBtn=hidden");
                intent.putExtra("WebFlag", "complain");
                intent.putExtra("url", unnamed.GameHttpClient.pathPrefix + "web/officialGuide?show_title=true&moreBtn=hidden");
                break;
            case "com.ralrelio.xiaodupi.controller.main.mine.settings.log.ZLogDetailActivity":
                // A line is logged and flushed so a log file exists, and the first of up to 10 log
                // paths becomes the screen's extra. With no file, get(0) throws and the sweep
                // records it.
                com.ralrelio.zztcp.ZLog.logI("RoutedScreensTest", "log detail");
                com.ralrelio.zztcp.ZLog.appenderFlush(true);
                intent.putExtra("extraLogPath", com.ralrelio.zztcp.ZLog.getLogPaths(10).get(0));
                break;
            case "com.ralrelio.xiaodupi.utils.url.UrlActivity":
                intent.setAction(Intent.ACTION_VIEW);
                // A VIEW intent with the app's own scheme, as a push or link would deliver it.
                intent.setData(android.net.Uri.parse("XiaoDuPi://chs/Vip?from=push"));
                break;
            case "com.ralrelio.xiaodupi.view.Award.LevelUpActivity":
                // The award is parsed with Gson as a level-up from 4 to 5 within stage 1. Its
                // award_map is keyed by "5", the new level.
                intent.putExtra("expAward", new Gson().fromJson("{\"old_level\":4,\"new_level\":5,\"old_stage\":1,"
                        + "\"new_stage\":1,\"percent\":0.5,\"award_map\":{\"5\":[{\"id\":\"1\",\"type\":\"gold\","
                        + "\"num\":100,\"image\":\"\",\"name\":\"金币\",\"level\":10,\"box_level\":10,"
                        + "\"is_hide\":false,\"need_replace\":false,\"detail\":\"\"}]}}",
                com.ralrelio.xiaodupi.model.ExpAwardModel.class));
                break;
            case "com.ralrelio.xiaodupi.controller.main.chat.emoji.EmojiSoldActivity":
                server.put("chsEmotion/getEmotionSoldList", JsonParser.parseString("{\"result\":[]," + LAST_PAGE + "}"));
                break;
            case "com.ralrelio.xiaodupi.controller.main.chat.emoji.MinePurchasedEmojiActivity":
                server.put("chsEmotion/getPurchasedEmojis", JsonParser.parseString("{\"result\":[]," + LAST_PAGE + ",\"buy_num\":0}"));
                break;
            case "com.ralrelio.xiaodupi.controller.main.chat.emotion.EditEmoticonsActivity":
                // One emoticon path with an empty label list.
                intent.putStringArrayListExtra("extra_emoticons_path_list", new ArrayList<>(java.util.Arrays.asList("/sdcard/a.png")));
                intent.putStringArrayListExtra("extra_label_list", new ArrayList<>());
                break;
            case "com.ralrelio.xiaodupi.controller.main.chat.friend.AddGroupMemberActivity":
            case "com.ralrelio.xiaodupi.controller.main.chat.group.GroupDeleteMemberActivity":
                // Opened from the group's detail screen: the IM session is up and holds the group.
                intent.putExtra("discussionId", "9");
                signInWithFriend();
                discussionWithFriend();
                break;
            case "com.ralrelio.xiaodupi.controller.main.chat.friend.ExpressionPreviewActivity":
                intent.putExtra("ExpressionPreview", "/sdcard/a.png");
                break;
            case "com.ralrelio.xiaodupi.controller.main.chat.friend.PrivateConversationSettingActivity":
                // Opened from the private chat: the IM session is up and holds the friend and the conversation.
                intent.putExtra("target_id", "7");
                signInWithFriend();
                conversationWithFriend();
                break;
            case "com.ralrelio.xiaodupi.controller.main.chat.redpacket.ReceiveRedPacketDetailActivity":
                intent.putExtra("redPacketId", "7");
                // Type 0 is the private conversation type used by conversationWithFriend, and the
                // record's red packet id matches redPacketId "7".
                intent.putExtra("conversationType", 0);
                server.put("chsFriend/getRedPacketRecord", JsonParser.parseString("{\"red_packet_info\":{\"id\":\"7\",\"uid\":\"7\",\"gold\":\"10\",\"num\":\"1\",\"receive_num\":\"0\",\"type\":\"private_chat\",\"user_info\":{\"uid\":\"7\",\"nickname\":\"Ann\"}},\"is_receive\":0,\"is_finish\":0,\"is_expire\":0,\"red_packet_receive_list\":{\"result\":[]," + LAST_PAGE + "}}"));
                break;
            // The braces scope the local dialog to this case.
            case "com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatGiftSentActivity": {
                com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog dialog = new com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog();
                dialog.setUid("7");
                // The dialog reaches the screen through its static field, set before the screen is
                // built.
                com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatGiftSentActivity.giftDialog = dialog;
                break;
            }
            default:
                break;
        }
    }

    /** Lets the screen's answers from the loopback server arrive and run, so each screen's faults show as its own. */
    private static void settle() {
        // Ten rounds of idling the main looper then sleeping 20 ms give about 200 ms, so answers
        // posted from request threads are run on a later round.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The launcher activity that routed navigation starts from; its started intents are read back
     * through its shadow.
     */
    private Activity from;
    /**
     * A TreeMap keeps routes in path order, so screens are opened and failures listed in the same
     * order every run.
     */
    private final Map<String, RouteMeta> routes = new TreeMap<>();

    /** A signed-in user, on one of the app's screens, with the route tables loaded. */
    @Before
    public void signInAndLoadRoutes() {
        // The stored auth key makes the app's requests go out as a signed-in user.
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "key-42");
        // The server knows this device as a user of its own, so the paths its handlers serve answer.
        server.signIn(unnamed.DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()), server.createUser());
        // User 42, the uid the IM setup and the user-specific extras rely on.
        UserInfoManager.instance.updateUserPageModel(new Gson().fromJson(
                "{\"user_info\":{\"uid\":\"42\",\"nickname\":\"Mia\"}}", UserPageModel.class));
        // setup drives the launcher through create, start and resume, so it can start other
        // activities.
        from = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        // Three route groups are loaded into one table; every activity-type route in them is
        // swept.
        new ARouter$$Group$$chs().loadInto(routes);
        new ARouter$$Group$$login().loadInto(routes);
        new ARouter$$Group$$moduleLogin().loadInto(routes);
    }

    /** The data put for the screens would answer every later test's requests in this JVM instead of the handlers. */
    @After
    public void takeBackPuts() {
        server.clearPuts();
    }

    @Test
    public void everyRoutedScreenOpens() {
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            // Routes of other kinds, such as fragments or providers, have no screen to open and
            // are skipped.
            if (route.getValue().getType() != RouteType.ACTIVITY) continue;
            try {
                // Built through ARouter as the app's callers build it, so the route's own
                // interceptors and extras apply.
                Postcard postcard = ARouter.getInstance().build(route.getKey());
                prepare(route.getKey(), postcard);
                // Under Robolectric the start is recorded rather than run, so the next line takes
                // the intent that navigation produced.
                postcard.navigation(from);
                Intent intent = shadowOf(from).getNextStartedActivity();
                // The destination class is built with that intent and taken to the resumed state.
                Activity screen = Robolectric.buildActivity(
                        route.getValue().getDestination().asSubclass(Activity.class), intent).setup().get();
                settle();
                ViewGroup content = screen.findViewById(android.R.id.content);
                // A screen that finishes itself counts as opened; only an empty content view on a
                // live screen is a failure.
                if (content.getChildCount() == 0 && !screen.isFinishing()) failed.add(route.getKey() + ": shows nothing");
            } catch (RuntimeException | AssertionError e) {
                // Setup failures can come wrapped; the deepest cause is recorded, since it names
                // the real fault.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(route.getKey() + ": " + cause);
            }
        }
        // One assertion after the loop, so a single run lists every failing screen with its cause.
        assertTrue(failed.size() + " routed screens don't open:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /** The old account's assets are shown once and their stored copy removed; turning the phone then rebuilds the screen. */
    @Test
    public void theOldAccountScreenSurvivesATurn() {
        // This screen is opened by class, with the same intent preparation as the by-class sweep.
        Intent intent = new Intent(from, com.ralrelio.xiaodupi.controller.guide.SeniorPropertyActivity.class);
        // This puts the old_account_info preference that the screen reads and then removes.
        prepare(intent.getComponent().getClassName(), intent);
        // recreate runs a configuration change after setup. The second instance starts with the
        // stored copy already gone, which is the case this test covers.
        Activity screen = Robolectric.buildActivity(com.ralrelio.xiaodupi.controller.guide.SeniorPropertyActivity.class, intent)
                .setup().recreate().get();
        assertTrue(screen.findViewById(android.R.id.content) != null && !screen.isFinishing());
    }

    @Test
    public void everyScreenOpenedByClassOpens() throws Exception {
        // Destinations that already have routes are left to the routed sweep, so each screen is
        // opened once.
        Set<String> routed = new HashSet<>();
        for (RouteMeta meta : routes.values()) routed.add(meta.getDestination().getName());
        List<String> failed = new ArrayList<>();
        // The activities come from the package's manifest, asked for with GET_ACTIVITIES.
        for (ActivityInfo info : from.getPackageManager().getPackageInfo(from.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            // The launcher class is skipped, since it is already running as from.
            if (routed.contains(info.name) || info.name.equals(from.getClass().getName())) continue;
            try {
                // Clearing the dialog record makes the latest dialog one that this screen opened.
                ShadowDialog.reset();
                // Class.forName failures are ReflectiveOperationExceptions, caught below and
                // recorded like any other failure.
                Class<? extends Activity> screenClass = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(from, screenClass);
                prepare(info.name, intent);
                Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
                settle();
                ViewGroup content = screen.findViewById(android.R.id.content);
                // A screen that only hands on closes; one that is only a dialog shows the dialog.
                boolean dialogShown = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
                if (content.getChildCount() == 0 && !screen.isFinishing() && !dialogShown) failed.add(info.name + ": shows nothing");
            } catch (ReflectiveOperationException | RuntimeException | AssertionError e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(info.name + ": " + cause);
            }
        }
        // All failures are asserted together, each line naming the activity class and its deepest
        // cause.
        assertTrue(failed.size() + " screens don't open:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
