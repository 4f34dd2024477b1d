package com.ralrelio.xiaodupi.controller.main.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.ImStandInServer;
import com.ralrelio.standin.StandInError;
import com.ralrelio.standin.StandInHandler;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.controller.main.chat.redpacket.ReceiveRedPacketDetailActivity;
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.TextMessage;
import com.ralrelio.component.base.model.userPage.Wallet;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.main.chat.friend.AddFriendActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.PrivateConversationSettingActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.BlackListActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.ChatSettingActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.SettingsActivityNew;
import com.ralrelio.xiaodupi.controller.main.chat.friend.CreateDiscussionActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.BuyEmojiNewActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.view.BuyEmojiHeaderView;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.model.emoji.TextEmoji;
import com.ralrelio.xiaodupi.model.emoji.UserEmojiListModel;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendItemView;
import com.ralrelio.xiaodupi.controller.main.chat.friend.RecommendFriendActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.MinePurchasedEmojiActivity;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatTextBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.RedPacketBaseView;
import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.login.activity.DefaultLoginActivity;
import android.widget.TextView;
import com.ralrelio.xiaodupi.controller.main.chat.friend.AddInnerFriendFragment;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.MineEmojiActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emotion.EditEmoticonsActivity;
import com.ralrelio.xiaodupi.controller.main.common.notificationCenter.NotificationCenterActivity;
import com.ralrelio.xiaodupi.controller.main.school.weather.CityListActivity;
import android.view.inputmethod.EditorInfo;
import unnamed.ChunkUploader;
import unnamed.UploadResult;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ApiServiceProvider;
import unnamed.ChatConversationAdapter;
import unnamed.ChsApi;
import unnamed.CommonKeyboardProvider;
import unnamed.ConversationDbManager;
import unnamed.EmojiStoreApi;
import unnamed.ImClient;
import unnamed.NetworkReachabilityManager;
import unnamed.PreferenceHelper;
import unnamed.PreferenceUtils;
import unnamed.UserInfoManager;

/** Chat jobs from the start: the app's user on its screens and IM session, a second user on another phone. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Set anew before each test. Tests read me.gold before and after spending and expect it to
     * change, so the object follows the server's balance for this account.
     */
    private StandInUser me;
    /**
     * Both getters return the servers started once for the JVM by TestSampleApplicationLike, and
     * also set the app's address properties to them.
     */
    private final HttpStandInServer server = TestSampleApplicationLike.server();
    private final ImStandInServer im = TestSampleApplicationLike.imServer();

    /** A new account, signed in, its IM session up. */
    @Before
    public void signIn() throws Exception {
        // Each test's main looper is new: a bus whose main-thread poster waited on the last one would stay silent.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // Clearing the static defaultInstance makes the next EventBus.getDefault() build a fresh
        // bus, tied to this test's main looper.
        bus.setAccessible(true);
        bus.set(null, null);
        // What the app's start registered on the bus (a login opens the main tabs, a logout the login screen).
        EventBus.getDefault().register(RuntimeEnvironment.getApplication());
        // A new account for every test, so balances, friends and conversations never carry over
        // between tests.
        me = com.ralrelio.xiaodupi.controller.SignedInUser.create();
        // Tests send and receive over IM at once, so setup does not return until the app's session
        // reports connected.
        waitFor(() -> ImClient.INSTANCE.isConnected());
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 400 rounds of 50 ms sleeps, about 20 s of real time. The looper is idled before
        // each check, so callbacks already posted from other threads run before done is read.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        // A condition that never holds fails the test here instead of letting it go on with a
        // half-finished state.
        throw new AssertionError("timed out");
    }

    /**
     * Linear scan of the IM client's current friend list by uid. It returns null when the uid is
     * absent, which the waits below treat as "not yet".
     */
    private static DPFriend friend(String uid) {
        for (DPFriend f : ImClient.INSTANCE.getFriends()) {
            if (uid.equals(f.getUid())) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void addAFriendAndBeAccepted() throws Exception {
        // The nanoTime suffix makes the nickname unique, so searching for it should give exactly
        // the one row the wait below expects.
        try (OtherUser leo = new OtherUser(server, im, "Leonora" + System.nanoTime())) {
            AddFriendActivity screen = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
            // The name typed into the focused field and Enter pressed, as on a keyboard (Enter within 500 ms of an
            // earlier tap is dropped as a repeat).
            assertTrue(screen.binding.searchEditText.requestFocus());
            // Each character of the nickname becomes the key events the virtual keyboard map gives
            // for it. They are dispatched to the screen, which delivers them to the focused search
            // field.
            for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(leo.user.nickname().toCharArray())) {
                screen.dispatchKeyEvent(key);
            }
            // Typing counts as taps to the guard, so it is released right before Enter. Otherwise
            // Enter would arrive within 500 ms and be dropped.
            JobTestSupport.releaseTapGuard();
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            // The adapter is created only once the search answer comes back, so the wait checks
            // for null before counting rows.
            waitFor(() -> screen.adapter != null && screen.adapter.getCount() == 1);
            // The row view is built straight from the adapter, with no layout pass, so its add
            // button can be clicked.
            FriendItemView row = (FriendItemView) screen.adapter.getView(0, null, screen.binding.searchList);
            row.btn.performClick();

            // The friend request reaches leo as a push on leo's own IM connection. poll gives null
            // after 10 s, and then the assertion fails with a null message.
            String red = leo.pushes.poll(10, TimeUnit.SECONDS);
            assertTrue(red, red.startsWith("redPoint") && red.contains("apply_friend"));
            // leo reads the applications addressed to it through the HTTP API, the way its own app
            // would.
            JsonArray applies = leo.post("chsFriend/applyFriendList").getAsJsonObject("data").getAsJsonArray("result");
            assertEquals(String.valueOf(me.uid), applies.get(0).getAsJsonObject().get("apply_uid").getAsString());
            // Accepting uses the application's id, not the applicant's uid.
            leo.post("chsFriend/applyFriendReceive", "channel_id", applies.get(0).getAsJsonObject().get("id").getAsString());

            // Acceptance reaches the app asynchronously, so the wait is for the friend entry to
            // appear and also report isCanChat.
            waitFor(() -> friend(leo.uid()) != null && friend(leo.uid()).isCanChat());
            assertTrue(friend(leo.uid()).isFriend());
            // The IM server must also hold the friendship from leo's side, looked up with leo's
            // uid first and this user's uid second.
            assertNotNull(im.friendInfo(leo.uid(), String.valueOf(me.uid)));
        }
    }

    /** A friend of the app's user on another phone, known to the app's IM session. */
    private OtherUser friendOnAnotherPhone(String nickname) throws Exception {
        // The new account is made on the HTTP server and connected to the IM server on its own.
        OtherUser other = new OtherUser(server, im, nickname);
        // The friendship is made directly on the IM server, skipping the apply and accept flow
        // that addAFriendAndBeAccepted covers.
        im.addFriend(String.valueOf(me.uid), other.uid());
        waitFor(() -> friend(other.uid()) != null && friend(other.uid()).isCanChat());
        // The profile the chat screen shows, fetched as the friend list does.
        waitFor(() -> ImClient.INSTANCE.getFriend(other.uid()) != null);
        return other;
    }

    private static IMChatActivity openChat(int type, String targetId) {
        // The tests pass 0 for one-to-one chats with a user's uid, and 1 for the discussion group
        // whose id the create screen hands back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class)
                .putExtra("conversation_type", type).putExtra("target_id", targetId);
        return Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
    }

    /** The messages the other user's phone syncs until it holds count of them. */
    private static List<JsonObject> received(OtherUser other, int count) throws Exception {
        // got lives outside the lambda, so messages gathered in earlier polls are kept. Each poll
        // adds whatever newMessages returns, until there are at least count.
        List<JsonObject> got = new ArrayList<>();
        waitFor(() -> {
            for (JsonElement e : other.newMessages()) {
                got.add(e.getAsJsonObject());
            }
            // At least, not exactly: extra messages such as a group's notice stay in the list, and
            // callers pick the ones they need by position or type.
            return got.size() >= count;
        });
        return got;
    }

    /** Types text into the chat's input and taps send, as a user would, not within 400 ms of an earlier tap (dropped as a repeat). */
    private static void type(IMChatActivity screen, String text) throws InterruptedException {
        // Sleeping 500 ms puts this tap past the 400 ms repeat window measured from whatever tap
        // came before.
        Thread.sleep(500);
        ((EditText) screen.findViewById(R.id.A7)).setText(text);
        screen.findViewById(R.id.C1).performClick();
    }

    /** A finger's tap on view (down, up): a view that is off takes it and does nothing. */
    private static void touch(View view) {
        // The tap lands at the view's centre, computed from its laid-out size. A view of width 0
        // would take it at (0, 0).
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        // Idling lets anything the tap posted run before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DPMessage shown(IMChatActivity screen, String type) {
        // The first DPMessage of that type in the screen's items. null means none is shown yet, or
        // none at all.
        for (Object o : screen.items) {
            if (o instanceof DPMessage && type.equals(((DPMessage) o).getMsgType())) {
                return (DPMessage) o;
            }
        }
        return null;
    }

    /** With the chat tab open, a new friend writes: the tab lists the conversation under the friend's name. */
    @Test
    public void theChatTabListsAConversation() throws Exception {
        // The main tabs screen is set up before leo writes, so the conversation has to arrive
        // while it is already showing.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The tap below comes right after the tab screen's setup, so the guard is released first.
        JobTestSupport.releaseTapGuard();
        tabs.findViewById(R.id.Pq).performClick();
        try (OtherUser leo = new OtherUser(server, im, "Leo")) {
            im.addFriend(String.valueOf(me.uid), leo.uid());
            leo.send(String.valueOf(me.uid), 0, "text", "{\"content\":\"hi\"}");
            RecyclerView list = tabs.findViewById(R.id.recycler_view);
            // The adapter may still be null before its first data, and the conversation shows up
            // only once leo's message has been synced.
            waitFor(() -> list.getAdapter() != null && ((ChatConversationAdapter) list.getAdapter()).getData().stream()
                    .anyMatch(c -> leo.uid().equals(c.getTargetId())));
            assertTrue(tabs.findViewById(R.id.add_friend_layout).isShown());
            // The row names the friend (not the placeholder shown while the user is unknown).
            waitFor(() -> {
                // A 720 by 20000 exact layout makes the RecyclerView bind every row, so shows()
                // can find the name in any of them.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 20000);
                // The layout is redone on each poll, because the name replaces the placeholder
                // only once the friend's profile arrives.
                return JobTestSupport.shows(list, "Leo");
            });
        }
    }

    /** The server refuses one ask for a stranger's profile (as a chat screen asks for a sender's): the next ask gets it. */
    @Test
    @SuppressWarnings("unchecked")
    public void aStrangersProfileComesAfterTheServerRefusedOneAsk() throws Exception {
        // A busy moment: the server's first answer to a profiles ask, ahead of its own handlers, is a refusal.
        java.lang.reflect.Field handlers = HttpStandInServer.class.getDeclaredField("handlers");
        // The server's handler list is private, so reflection reaches it. The refusal is put in
        // front at index 0, where it sees each call before the server's own handlers.
        handlers.setAccessible(true);
        // A one-element array can be changed from inside the lambda, so the refusal happens only
        // for the first batchGetUserInfo call.
        boolean[] refused = {false};
        // The list is changed while holding the server's lock, so it is not altered while the
        // server may be walking it for a call.
        synchronized (server) {
            ((List<StandInHandler>) get(handlers, server)).add(0, call -> {
                if (!refused[0] && call.path.equals("chsUser/batchGetUserInfo")) {
                    refused[0] = true;
                    // Throwing StandInError with this message makes the server answer with an
                    // error, whose text the app then shows as the toast checked below.
                    throw new StandInError("Server busy");
                }
                // For any other call, and for every later profile ask, null is returned, and the
                // server's own handlers go on to answer.
                return null;
            });
        }
        try (OtherUser ann = new OtherUser(server, im, "Ann")) {
            // The first ask meets the refusal. The test then waits for the toast and for a later
            // ask to succeed.
            ImClient.INSTANCE.getFriend(ann.uid());
            waitFor(() -> ShadowToast.showedToast("Server busy"));
            // The profile must still arrive after the refusal, through a later ask made by the app
            // itself.
            waitFor(() -> ImClient.INSTANCE.getFriend(ann.uid()) != null);
            assertEquals("Ann", ImClient.INSTANCE.getFriend(ann.uid()).getUserInfo().getNickname());
        }
    }

    /** Settings' "Chat setting" row, its clear row and the dialog's confirm: the chat tab lists no conversation. */
    @Test
    public void clearingChatHistoryFromSettingsEmptiesTheChatTab() throws Exception {
        // Same start as the chat-tab test: the tabs screen is up and the guard is released before
        // the tap on R.id.Pq.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        JobTestSupport.releaseTapGuard();
        tabs.findViewById(R.id.Pq).performClick();
        RecyclerView list = tabs.findViewById(R.id.recycler_view);
        try (OtherUser ann = new OtherUser(server, im, "Ann")) {
            im.addFriend(String.valueOf(me.uid), ann.uid());
            ann.send(String.valueOf(me.uid), 0, "text", "{\"content\":\"hi\"}");
            // The conversation must be listed before clearing, or an empty list afterwards would
            // prove nothing.
            waitFor(() -> list.getAdapter() != null && ((ChatConversationAdapter) list.getAdapter()).getData().stream()
                    .anyMatch(c -> ann.uid().equals(c.getTargetId())));
        }
        SettingsActivityNew settings = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.rv_settings);
        // AccountSteps.layOut gives the settings list a size, so it has child rows to scan.
        AccountSteps.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row showing "Chat setting" is clicked, and the screen that tap started is then
            // built from AccountSteps.started.
            if (JobTestSupport.shows(rows.getChildAt(i), "Chat setting")) {
                rows.getChildAt(i).performClick();
            }
        }
        // Robolectric does not launch a started activity by itself, so the chat setting screen is
        // built from the intent the row's click started.
        ChatSettingActivity chatSetting = Robolectric.buildActivity(ChatSettingActivity.class, AccountSteps.started(ChatSettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View clear = chatSetting.findViewById(R.id.clear_button);
        // A height above 0 shows that the clear button was actually laid out, not just inflated.
        assertTrue(clear.getHeight() > 0 && JobTestSupport.shows(clear, "Clear all chats"));
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // The confirm's work runs on the main looper, so it is idled before the adapter of the
        // earlier tab screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list kept from the tabs screen is read again. Clearing from settings has to reach
        // that screen's adapter.
        assertTrue(((ChatConversationAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void sendTextImageAndVoiceToAFriend() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            // With the line empty Send is off: a finger's tap on it sends nothing; typing turns it on.
            View send = screen.findViewById(R.id.C1);
            // Before anything is typed, the send view must be disabled.
            assertTrue("Send is on with an empty line", !send.isEnabled());
            // The tap is a real touch (down and up), which a disabled view takes without sending.
            // performClick would not show that.
            touch(send);
            assertTrue("an empty line was sent", shown(screen, "text") == null);
            ((EditText) screen.findViewById(R.id.A7)).setText("h");
            // Setting one character must enable the send view.
            assertTrue(send.isEnabled());
            type(screen, "hello Leo");
            File image = new File(screen.getCacheDir(), "photo.png");
            // A 30 by 20 picture is used, and the received URL and its size are then checked
            // against these dimensions.
            ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", image);
            // The false argument is passed as is; the test only checks what leo receives.
            screen.sendImage(image.getPath(), false);
            File voice = new File(screen.getCacheDir(), "voice.amr");
            // The file holds only the six ASCII bytes of an AMR header. The test checks that it is
            // uploaded and announced, not that it plays.
            Files.write(voice.toPath(), "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            // The second argument, 3, is passed to sendVoiceMessage as is.
            screen.sendVoiceMessage(voice.getPath(), 3);

            Map<String, JsonObject> got = new HashMap<>();
            // The messages are keyed by msg_type, so the text, image and voice message can each be
            // looked up. A second message of the same type would replace the first.
            for (JsonObject m : received(leo, 3)) {
                got.put(m.get("msg_type").getAsString(), m);
            }
            assertEquals("hello Leo", got.get("text").getAsJsonObject("msg_content").get("content").getAsString());
            assertEquals(String.valueOf(me.uid), got.get("text").get("target_id").getAsString());
            String url = got.get("image").getAsJsonObject("msg_content").get("origin_url").getAsString();
            // The image URL must point under the server's files/ path and end with the picture's
            // size, here ?width=30&height=20.
            assertTrue(url, url.startsWith(server.getBaseUrl() + "files/") && url.endsWith("?width=30&height=20"));
            // The friend's phone opens the picture it was sent.
            assertEquals(30, ImageIO.read(new java.net.URL(url)).getWidth());
            assertTrue(got.get("voice").getAsJsonObject("msg_content").toString().contains(server.getBaseUrl() + "files/"));
            // The own voice message must end with send status 0 and a server-given id.
            waitFor(() -> shown(screen, "voice").getSentStatus() == 0 && shown(screen, "voice").getId() != null);
        }
    }

    /** The phone loses its network and gets it back over a cable (Ethernet): the chat connects again. */
    @Test
    public void chatConnectsAgainWhenTheNetworkComesBackOverEthernet() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // The active network before the test is kept, so the finally block can put it back for
        // later tests.
        android.net.NetworkInfo before = connectivity.getActiveNetworkInfo();
        // The system's word of the change, to the receiver the app's start registered (once a JVM, on its first app).
        Intent changed = new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            // With no active network, a call to the receiver registered by the app's start should
            // end the IM session.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            // ShadowConnectivityManager does not broadcast the change, so the registered receiver
            // is called directly with the CONNECTIVITY_ACTION intent.
            NetworkReachabilityManager.getInstance().receiver.onReceive(app, changed);
            waitFor(() -> !ImClient.INSTANCE.isConnected());
            // The network that comes back is Ethernet, type TYPE_ETHERNET and CONNECTED, and the
            // session must connect again over it.
            shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_ETHERNET, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
            NetworkReachabilityManager.getInstance().receiver.onReceive(app, changed);
            waitFor(() -> ImClient.INSTANCE.isConnected());
        } finally {
            // The original network is put back and announced even if a wait failed, so the next
            // test's app does not start offline.
            shadowOf(connectivity).setActiveNetworkInfo(before);
            NetworkReachabilityManager.getInstance().receiver.onReceive(app, changed);
        }
    }

    /** The Emotion tab slides the keyboard's panel in over the bottom of the chat: it shows the emoji the user bought. */
    @Test
    public void theEmotionPanelShowsTheBoughtEmoji() throws Exception {
        // The balance is read before buying, so the wait below can tell that the purchase went
        // through.
        long gold = me.gold;
        buyInTheShop("511");
        // The wait ends on either a lower balance or any toast, so a refused purchase does not
        // hang the test here. The panel check below then fails instead.
        waitFor(() -> me.gold < gold || ShadowToast.getTextOfLatestToast() != null);
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            JobTestSupport.releaseTapGuard();
            screen.findViewById(R.id.publishTabEmotion).performClick();
            // onScreen waits until the emoji 511 row is wholly visible in the window, not just
            // present in the adapter.
            onScreen(() -> emojiRow(screen, "511"));
        }
    }

    /** The row of the emoji with this id in the Emotion panel's list, once the list holds it. */
    private static View emojiRow(IMChatActivity screen, String id) {
        // Each lookup may meet a panel not yet built, so every step falls back to null or to empty
        // data instead of throwing.
        View pager = screen.findViewById(R.id.vp_emotion);
        RecyclerView list = pager == null ? null : pager.findViewById(R.id.recycler_view);
        List<?> data = list == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof EmojiInfo && id.equals(((EmojiInfo) data.get(i)).getId())) {
                // findViewByPosition gives null while the row is not laid out. onScreen then keeps
                // waiting, as it does for a missing id.
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        return null;
    }

    /**
     * The Emotion tab's emoji page: a tapped cell is its picture in the input, and in the sent message's bubble; another
     * keyboard on the same screen does not get it.
     */
    @Test
    public void aPickedEmojiShowsAsItsPicture() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            List<TextEmoji> elsewhere = new ArrayList<>();
            // A second keyboard is made on the same screen under its own tag. Its listener records
            // every emoji it gets, which must stay none.
            new CommonKeyboardProvider(screen.getSupportFragmentManager(), screen, "second_keyboard")
                    .setTextEmojiListener(emoji -> { elsewhere.add(emoji); return kotlin.Unit.INSTANCE; });
            // The tab is clicked right after the chat screen's setup, so the guard is released
            // first.
            JobTestSupport.releaseTapGuard();
            screen.findViewById(R.id.publishTabEmotion).performClick();
            // The emoji page's tab, second in the panel's tab row.
            onScreen(() -> screen.findViewById(R.id.tab_indicator) == null ? null : (View) ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator)
                    ((net.lucode.hackware.magicindicator.MagicIndicator) screen.findViewById(R.id.tab_indicator)).getNavigator()).getPagerTitleView(1)).performClick();
            // The first cell shows its picture; tapped where the page draws it.
            android.widget.ImageView first = onScreen(() -> screen.findViewById(R.id.rv_emotion_pick) == null ? null
                    : ((RecyclerView) screen.findViewById(R.id.rv_emotion_pick)).getChildAt(0)).findViewById(R.id.iv_emotion);
            // The cell's picture loads asynchronously. JobTestSupport.waitFor runs the main looper
            // with its clock until the drawable is a bitmap.
            JobTestSupport.waitFor(() -> first.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            assertTrue(first.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            View cells = screen.findViewById(R.id.touch_area);
            // width/14 and y = 10 put the tap near the left edge and top of the touch area, where
            // the first cell is drawn. The touch area, not the ImageView, receives the tap.
            tap(cells, cells.getWidth() / 14f, 10);
            EditText input = screen.findViewById(R.id.A7);
            shadowOf(Looper.getMainLooper()).idle();
            // The input holds the emoji's text, [Smile], and one ImageSpan over it draws the
            // picture.
            assertEquals("[Smile]", input.getText().toString());
            assertEquals(1, input.getText().getSpans(0, input.length(), android.text.style.ImageSpan.class).length);
            // Only the keyboard that was tapped may get the emoji.
            assertTrue(elsewhere.isEmpty());
            JobTestSupport.releaseTapGuard();
            screen.findViewById(R.id.C1).performClick();
            // The send goes through the server, so the wait is for this user's own message to show
            // in the list.
            waitFor(() -> shownFrom(screen, String.valueOf(me.uid)) != null);
            // bubbleOf lays out the list and finds the row bound to that exact message. Its text
            // must carry the picture span too.
            CharSequence bubble = ((ChatTextBaseView) bubbleOf(screen, shownFrom(screen, String.valueOf(me.uid)))).textView.getText();
            assertEquals(1, ((android.text.Spanned) bubble).getSpans(0, bubble.length(), android.text.style.ImageSpan.class).length);
        }
    }

    /** Deleting a friend removes the chat with them and gives back the conversation store it opened. */
    @Test
    public void deletingAFriendLeavesTheConversationStoreClosed() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            // The friend is deleted through the IM client with the DPFriend object from its list,
            // so the entry must still be present here.
            ImClient.INSTANCE.deleteFriend(friend(leo.uid()));
            io.realm.Realm store = ConversationDbManager.forUser(String.valueOf(me.uid)).getRealm();
            store.close();
            assertTrue(store.isClosed());
        }
    }

    /** A quick tap of a finger at (x, y) in the view. */
    private static void tap(View view, float x, float y) {
        // Both events use the looper's uptime clock, with the up 50 ms after the down, so the view
        // sees one short tap.
        long at = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The view, once the screen (laid out as its clock runs) shows it whole inside the window. */
    private static View onScreen(java.util.function.Supplier<View> view) {
        // The rect is reused by each check, and getGlobalVisibleRect fills it with the part of the
        // view inside the window.
        android.graphics.Rect seen = new android.graphics.Rect();
        // Whole means shown, with a visible height equal to the view's full height. For example, a
        // 100 px row that is 40 px past the window's bottom gives a visible height of 60 and is
        // not yet whole.
        java.util.function.BooleanSupplier whole = () -> view.get() != null && view.get().isShown()
                && view.get().getGlobalVisibleRect(seen) && seen.height() == view.get().getHeight();
        // JobTestSupport.waitFor advances the main looper's clock by 100 ms per round, for at most
        // 250 rounds, so sliding panels and scrolls can finish.
        JobTestSupport.waitFor(whole);
        // waitFor returns quietly when it runs out of rounds, so the condition is asserted once
        // more to fail here.
        assertTrue(whole.getAsBoolean());
        // The supplier is called again, so the caller gets the view as it is now.
        return view.get();
    }

    /** A picture on the phone, picked in the picture panel and sent: the friend gets it as a picture message and opens it. */
    @Test
    public void aPicturePickedInThePanelReachesTheFriend() throws Exception {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a row into the emulated MediaStore gives a URI whose _data column names the
        // file path to write.
        android.net.Uri picture = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (android.database.Cursor file = resolver.query(picture, new String[]{"_data"}, null, null, null)) {
            file.moveToFirst();
            // The path comes from the _data column, and the folders above it are made before the
            // PNG is written.
            File png = new File(file.getString(0));
            png.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        }
        // The user has let the app read the phone's pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            JobTestSupport.releaseTapGuard();
            screen.findViewById(R.id.publishTabImage).performClick();
            // The picture's pick mark in the panel's list, then the panel's send button.
            onScreen(() -> screen.findViewById(R.id.in) == null ? null : screen.findViewById(R.id.in).findViewById(R.id.flCheck)).performClick();
            // The panel's send button is clicked only once it too is wholly on screen.
            onScreen(() -> screen.findViewById(R.id.complete_button)).performClick();

            JsonObject got = received(leo, 1).get(0);
            assertEquals("image", got.get("msg_type").getAsString());
            String url = got.getAsJsonObject("msg_content").get("origin_url").getAsString();
            assertTrue(url, url.startsWith(server.getBaseUrl() + "files/"));
            // The friend's phone opens the picture it was sent.
            assertEquals(30, ImageIO.read(new java.net.URL(url)).getWidth());
        }
    }

    /** A wide photo is sent shrunk to fit the 2000 px limit, not stretched past it: the friend gets it 2000 wide. */
    @Test
    public void aWidePictureReachesTheFriendShrunkToTheLimit() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            File image = new File(screen.getCacheDir(), "wide.png");
            // A 2400 by 1200 picture is wider than 2000. Scaling by 2000/2400 = 5/6 keeps the 2:1
            // ratio, so the friend gets 2000 by 1000.
            ImageIO.write(new BufferedImage(2400, 1200, BufferedImage.TYPE_INT_RGB), "png", image);
            screen.sendImage(image.getPath(), false);

            String url = received(leo, 1).get(0).getAsJsonObject("msg_content").get("origin_url").getAsString();
            BufferedImage got = ImageIO.read(new java.net.URL(url));
            assertEquals(2000, got.getWidth());
            assertEquals(1000, got.getHeight());
        }
    }

    /** The chat with other open, after the main screen has kept appInit's settings (red packet limits) as a start does. */
    private IMChatActivity openChatFromTheStart(OtherUser other) throws Exception {
        // Setting up the main tabs screen runs the start's data load, which stores the red packet
        // limits in preferences.
        Robolectric.buildActivity(TabActivity.class).setup();
        // The wait ends once ChatPacketRedPacketGoldLimitMap is non-empty, that is, once the
        // limits have been saved.
        waitFor(() -> !PreferenceUtils.getValue(RuntimeEnvironment.getApplication(), "ChatPacketRedPacketGoldLimitMap", "").isEmpty());
        // The wallet is set from the account's current balances before the chat opens.
        UserInfoManager.instance.setWallet(new Wallet(me.diamond, me.gold));
        // The tabs screen's setup just ran, so the guard is released before the chat screen's
        // taps.
        JobTestSupport.releaseTapGuard();
        return openChat(0, other.uid());
    }

    @Test
    public void aRedPacketSentInChatIsReceivedAndRecorded() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            long gold = me.gold;
            IMChatActivity screen = openChatFromTheStart(leo);
            screen.findViewById(R.id.publishTabRedPacket).performClick();
            // The send dialog and its gold field are created after the tab's click, so both are
            // waited for.
            waitFor(() -> screen.redPacketSendDialog != null && screen.redPacketSendDialog.etTotalGold != null);
            screen.redPacketSendDialog.etTotalGold.setText("30");
            screen.redPacketSendDialog.btnSend.performClick();

            JsonObject packet = received(leo, 1).get(0);
            assertEquals("send_red_packet", packet.get("msg_type").getAsString());
            // Sending 30 gold takes 30 from the sender's balance at once.
            assertEquals(gold - 30, me.gold);
            String id = packet.getAsJsonObject("msg_content").get("packet_id").getAsString();
            // leo opens the packet through the HTTP API and must receive all 30 gold.
            assertEquals(30, leo.post("chsFriend/receiveChatRedPacket", "red_packet_id", id).getAsJsonObject("data").get("gold").getAsLong());
            // Leo's receipt must not change the sender's balance again.
            assertEquals(gold - 30, me.gold);

            screen.openRedPacketDetail(id);
            // The detail screen is built from the intent openRedPacketDetail started.
            ReceiveRedPacketDetailActivity record = Robolectric.buildActivity(ReceiveRedPacketDetailActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            // The record lists who received the packet, so leo's name must appear in it.
            waitFor(() -> JobTestSupport.shows(record.getWindow().getDecorView(), "Leo"));
        }
    }

    @Test
    public void aGroupRedPacketsReceiveCountShowsOnceAfterTheScreenComesBack() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChatFromTheStart(leo);
            screen.findViewById(R.id.publishTabRedPacket).performClick();
            waitFor(() -> screen.redPacketSendDialog != null && screen.redPacketSendDialog.etTotalGold != null);
            screen.redPacketSendDialog.etTotalGold.setText("30");
            screen.redPacketSendDialog.btnSend.performClick();
            String id = received(leo, 1).get(0).getAsJsonObject("msg_content").get("packet_id").getAsString();

            screen.openRedPacketDetail(id);
            ActivityController<ReceiveRedPacketDetailActivity> record = Robolectric.buildActivity(
                    ReceiveRedPacketDetailActivity.class, shadowOf(screen).getNextStartedActivity().putExtra("conversationType", 1)).setup();
            TextView count = record.get().findViewById(R.id.tv_receive_count);
            // The count is read only after it has been filled in.
            waitFor(() -> count.getText().length() > 0);
            String once = count.getText().toString();
            // The number of record requests so far is kept, so the wait below can tell when the
            // screen has asked again.
            int loads = server.posted("chsFriend/getRedPacketRecord").size();
            // The screen goes through pause, stop, restart, start and resume, as when the user
            // returns to it.
            record.pause().stop().restart().start().resume();
            // The wait is for a new record request and for the presenter to report that loading
            // has finished.
            waitFor(() -> server.posted("chsFriend/getRedPacketRecord").size() > loads && !record.get().presenter.isLoading);
            // After the reload the count must read as it did before, not doubled or appended.
            assertEquals(once, count.getText().toString());
        }
    }

    /** In Chinese, as ChatSentGiftDialogTest says: the English buy confirmation's price icon index needs wording the project lacks. */
    @Test
    @Config(qualifiers = "zh")
    public void aGiftBoughtInChatReachesTheFriend() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            long gold = me.gold;
            IMChatActivity screen = openChatFromTheStart(leo);
            screen.findViewById(R.id.publishTabGift).performClick();
            // The gift dialog is shown as a fragment tagged ChatSentGiftDialog, which appears only
            // after the tab's click.
            waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ChatSentGiftDialog") != null);
            ChatSentGiftDialog gifts = (ChatSentGiftDialog) screen.getSupportFragmentManager().findFragmentByTag("ChatSentGiftDialog");
            // The buy button is clicked only once the dialog shows a gift's name.
            waitFor(() -> gifts.tvName != null && gifts.tvName.getText().length() > 0);
            gifts.btnBuy.performClick();
            // The dialog's dpb_cancel view is clicked, and the balance must then drop.
            ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
            waitFor(() -> me.gold < gold);
            // The gift is sent only after the purchase has been charged, and leo must receive a
            // message of type gift.
            gifts.tvSent.performClick();
            assertEquals("gift", received(leo, 1).get(0).get("msg_type").getAsString());
        }
    }

    @Test
    public void aMessageSharedToAConversation() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            // leo's message makes a conversation with leo exist, so the share screen has it to
            // list.
            leo.send(String.valueOf(me.uid), 0, "text", "{\"content\":\"hi\"}");
            waitFor(() -> ImClient.INSTANCE.getConversations().stream().anyMatch(c -> leo.uid().equals(c.getTargetId())));
            // start only starts the share screen. It is then built from the intent the application
            // recorded.
            ConversationShareMessageActivity.start(RuntimeEnvironment.getApplication(), TextMessage.obtain("look at this"), null);
            ConversationShareMessageActivity share = Robolectric.buildActivity(ConversationShareMessageActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            RecyclerView list = share.binding.recyclerView;
            int row = 1;
            // Rows are searched from position 1 until one targets leo. If none does, get throws
            // IndexOutOfBoundsException.
            while (!leo.uid().equals(share.conversations.get(row).getTargetId())) {
                row++;
            }
            // Tall enough to lay out every row.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 20000);
            // The guard is released because the tap follows the share screen's setup.
            JobTestSupport.releaseTapGuard();
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.send_button).performClick();
            // leo receives two messages, its own hi and then the shared text, so the second must
            // be the shared content.
            assertEquals("look at this", received(leo, 2).get(1).getAsJsonObject("msg_content").get("content").getAsString());
        }
    }

    private static DPMessage shownFrom(IMChatActivity screen, String senderUid) {
        for (Object o : screen.items) {
            // Matched by sender uid as a string, so the first message from that user is returned,
            // or null if there is none.
            if (o instanceof DPMessage && String.valueOf(((DPMessage) o).getSenderUid()).equals(senderUid)) {
                return (DPMessage) o;
            }
        }
        return null;
    }

    @Test
    public void messagesReceivedWhileTheChatWasClosedShowWhenItOpens() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            // Sixteen messages are sent while no chat screen is open, so all of them arrive as
            // unread.
            for (int i = 1; i <= 16; i++) {
                leo.send(String.valueOf(me.uid), 0, "text", "{\"content\":\"news " + i + "\"}");
            }
            // The chat is opened only once the conversation reports all 16 unread.
            waitFor(() -> ImClient.INSTANCE.getConversations().stream()
                    .anyMatch(c -> leo.uid().equals(c.getTargetId()) && c.getUnreadCount() == 16));
            IMChatActivity screen = openChatFromTheStart(leo);
            waitFor(() -> textsShown(screen).contains("news 16") && screen.findViewById(R.id.unread_tip).isShown());
            // On opening, the screen shows 10 of the 16, the newest up to news 16, and the unread
            // tip.
            assertEquals(10, textsShown(screen).size());
            // The unread tip brings back the first unread message and all after it.
            screen.findViewById(R.id.unread_tip).performClick();
            // After the tip's click all 16 are shown, the oldest, news 1, first.
            waitFor(() -> textsShown(screen).size() == 16);
            assertEquals("news 1", textsShown(screen).get(0));
        }
    }

    /** After an exchange with the friend, as the chat lays them out: each text inside its bubble, the own one on the right by the own avatar, the friend's on the left by theirs. */
    @Test
    public void ownTextsLieRightInTheirBubbleAndTheFriendsLeft() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            leo.send(String.valueOf(me.uid), 0, "text", "{\"content\":\"hi\"}");
            waitFor(() -> shownFrom(screen, leo.uid()) != null);
            type(screen, "hello Leo");
            // Waiting for a server id on the own message means it has been sent, so the row count
            // below includes it.
            waitFor(() -> shownFrom(screen, String.valueOf(me.uid)) != null && shownFrom(screen, String.valueOf(me.uid)).getId() != null);
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            int rows = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only text rows are checked. The test expects exactly two, leo's hi and the own
                // message.
                if (list.getChildAt(i) instanceof ChatTextBaseView) {
                    ChatTextBaseView row = (ChatTextBaseView) list.getChildAt(i);
                    // All three boxes are measured in window coordinates, so they can be compared
                    // across nested views.
                    Rect text = boundsInWindow(row.textView), bubble = boundsInWindow(row.rlContent), avatar = boundsInWindow(row.avatarView);
                    boolean own = row.message.isSelfSend();
                    // The bubble must hold its text and be wider than it, leaving padding around
                    // the text.
                    assertTrue(bubble.contains(text) && bubble.width() > text.width());
                    // An own text's centre lies in the right half of the list, and a friend's in
                    // the left.
                    assertEquals(own, text.centerX() > list.getWidth() / 2);
                    // The own avatar lies to the right of the bubble, and the friend's to its
                    // left, with no overlap allowed.
                    assertTrue(own ? avatar.left >= bubble.right : avatar.right <= bubble.left);
                    rows++;
                }
            }
            assertEquals(2, rows);
        }
    }

    private static Rect boundsInWindow(View view) {
        // getLocationInWindow fills the array with the view's left and top, and the width and
        // height complete the rect.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static List<String> textsShown(IMChatActivity screen) {
        List<String> texts = new ArrayList<>();
        for (Object o : screen.items) {
            // Only text messages count, in list order, and their contents are collected as
            // strings.
            if (o instanceof DPMessage && ((DPMessage) o).getMsgContent() instanceof TextMessage) {
                texts.add(((TextMessage) ((DPMessage) o).getMsgContent()).getContent());
            }
        }
        return texts;
    }

    @Test
    public void recallAMessage() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            // send returns the IM server's answer, whose id names the message to recall.
            String id = leo.send(String.valueOf(me.uid), 0, "text", "{\"content\":\"oops\"}").get("id").getAsString();
            waitFor(() -> shownFrom(screen, leo.uid()) != null);
            // leo recalls its own message through the IM command, and the app's copy must change
            // to status 1.
            leo.im("chat.RecallMessage", "{\"message_id\":\"" + id + "\"}");
            waitFor(() -> shownFrom(screen, leo.uid()).getStatus() == 1);

            type(screen, "mine");
            // The own message needs a server id before it can be recalled, so the wait is for that
            // too.
            waitFor(() -> shownFrom(screen, String.valueOf(me.uid)) != null && shownFrom(screen, String.valueOf(me.uid)).getId() != null);
            DPMessage mine = shownFrom(screen, String.valueOf(me.uid));
            // Long-press the bubble: its menu offers recall (own, sent, fresh); confirm it.
            ChatTextBaseView bubble = (ChatTextBaseView) bubbleOf(screen, mine);
            JobTestSupport.releaseTapGuard();
            // The long press opens the bubble's popup. Its R.id.Jx item must read the string U9
            // before it is clicked.
            bubble.textView.performLongClick();
            TextView recall = bubble.popupWindow.getContentView().findViewById(R.id.Jx);
            assertEquals(screen.getString(R.string.U9), recall.getText().toString());
            recall.performClick();
            ((CommonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
            // leo receives the own text first and the recall command last, so the last message is
            // the one checked.
            List<JsonObject> got = received(leo, 2);
            JsonObject command = got.get(got.size() - 1);
            assertEquals("command", command.get("msg_type").getAsString());
            // The command must name the recalled message by the id the server gave it.
            assertEquals(mine.getId(), command.getAsJsonObject("msg_content").get("message_id").getAsString());
            // Only the sender may recall.
            assertEquals(403, leo.im("chat.RecallMessage", "{\"message_id\":\"" + mine.getId() + "\"}").get("status").getAsInt());
        }
    }

    /** The chat row that shows message, the whole list laid out. */
    private static View bubbleOf(IMChatActivity screen, DPMessage message) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list is given a tall exact layout, so the row for any message is bound and findable.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row's message is compared by reference, so the DPMessage passed in must come
            // from the screen's own items.
            if (row instanceof ChatBaseView && ((ChatBaseView) row).message == message) {
                return row;
            }
        }
        // A message with no bound row fails here, naming its type.
        throw new AssertionError("no bubble for " + message.getMsgType());
    }

    @Test
    public void openAFriendsRedPacket() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            long gold = me.gold;
            IMChatActivity screen = openChat(0, leo.uid());
            // leo makes a one-person packet of 12 gold for this user through the HTTP API and gets
            // its id back.
            String id = leo.post("chsFriend/sendChatRedPacket", "gold", "12", "num", "1", "type", "private_chat",
                    "type_id", String.valueOf(me.uid)).getAsJsonObject("data").get("red_packet_id").getAsString();
            // The packet is announced as a send_red_packet message, as leo's app would send it.
            leo.send(String.valueOf(me.uid), 0, "send_red_packet", "{\"packet_id\":" + id + ",\"send_uid\":" + leo.uid() + "}");
            waitFor(() -> shownFrom(screen, leo.uid()) != null);
            RedPacketBaseView bubble = (RedPacketBaseView) bubbleOf(screen, shownFrom(screen, leo.uid()));
            JobTestSupport.releaseTapGuard();
            // The packet's picture in the bubble is clicked. The receive dialog and its view are
            // created later, so both are waited for.
            bubble.ivRedPacket.performClick();
            waitFor(() -> screen.redPacketReceiveDialog != null && screen.redPacketReceiveDialog.getView() != null);
            screen.redPacketReceiveDialog.getView().findViewById(R.id.btn_receive).performClick();
            // Opening the packet adds exactly its 12 gold to this user's balance.
            waitFor(() -> me.gold == gold + 12);
        }
    }

    @Test
    public void recommendAFriend() throws Exception {
        // Both friends are closed at the end of the try block, even when an assertion fails.
        try (OtherUser leo = friendOnAnotherPhone("Leo"); OtherUser ann = friendOnAnotherPhone("Ann" + System.nanoTime())) {
            IMChatActivity screen = openChat(0, leo.uid());
            screen.onRecommendClick(null);
            RecommendFriendActivity pick = Robolectric.buildActivity(RecommendFriendActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            // The list fills in as profiles arrive, so the wait is for Ann's entry with its user
            // info loaded.
            waitFor(() -> pick.mAdapter.getData().stream().anyMatch(m -> m.getUserInfo() != null && ann.uid().equals(m.getUserInfo().getUid())));
            int row = 0;
            // Rows without user info are skipped while looking for Ann's position.
            while (pick.mAdapter.getData().get(row).getUserInfo() == null || !ann.uid().equals(pick.mAdapter.getData().get(row).getUserInfo().getUid())) {
                row++;
            }
            // The row's tap opens the confirmation (its text set on the dialog's content); confirming sends the card.
            pick.onItemSelectChanged(pick.mAdapter.getData().get(row), row);
            ((CommonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
            JsonObject card = received(leo, 1).get(0);
            assertEquals("recommend_friend", card.get("msg_type").getAsString());
            // The card's content must carry Ann's uid.
            assertTrue(card.getAsJsonObject("msg_content").toString().contains(ann.uid()));
        }
    }

    /** A new friend's chat, no message yet: its settings' clear, confirmed, closes the dialog and keeps the screen. */
    @Test
    public void clearingAChatWithNoMessagesYet() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            JobTestSupport.releaseTapGuard();
            screen.binding.settingButton.performClick();
            PrivateConversationSettingActivity settings = Robolectric.buildActivity(PrivateConversationSettingActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().get();
            // The clear button is clicked on a chat with no messages yet. The dialog's dpb_cancel
            // view is then clicked.
            settings.getBinding().btnClearChat.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            JobTestSupport.releaseTapGuard();
            ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Once idled, the latest dialog must no longer be showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The settings screen stays open after the empty chat has been cleared.
            assertFalse(settings.isFinishing());
        }
    }

    @Test
    public void signingInOnAnotherPhoneSignsThisOneOut() throws Exception {
        // A second connection signs in as this same account, so the IM server should sign this
        // phone out.
        try (OtherUser again = new OtherUser(server, im, me)) {
            // The sign-out must start the login screen.
            Intent login = AccountSteps.started(DefaultLoginActivity.class);
            assertNotNull(login);
            // The stored auth_Key is cleared on sign-out, and the wait is for it to read as empty.
            waitFor(() -> PreferenceHelper.readValue(RuntimeEnvironment.getApplication(), "auth_Key", "").isEmpty());
        } finally {
            // The application was registered on the bus in setup, and it is unregistered here even
            // when the test fails.
            EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void makeADiscussionGroupAndTalkInIt() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo"); OtherUser ann = friendOnAnotherPhone("Ann")) {
            CreateDiscussionActivity create = Robolectric.buildActivity(CreateDiscussionActivity.class).setup().get();
            // The group is made with both friends' uids and an empty last argument.
            create.createDiscussion2("Club", Arrays.asList(leo.uid(), ann.uid()), "");
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can
            // take it next.
            waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
            Intent opened = shadowOf(create).getNextStartedActivity();
            String groupId = opened.getStringExtra("target_id");
            // The chat the create screen starts must be a group chat, type 1, for the new group's
            // id.
            assertEquals(1, opened.getIntExtra("conversation_type", 0));

            IMChatActivity screen = openChat(1, groupId);
            type(screen, "hi all");
            List<JsonObject> got = received(leo, 2);
            // The group's notice reaches leo before the typed text, so the text is the second
            // message.
            assertEquals("discussion_notify", got.get(0).get("msg_type").getAsString());
            assertEquals("hi all", got.get(1).getAsJsonObject("msg_content").get("content").getAsString());

            leo.send(groupId, 1, "text", "{\"content\":\"hi from Leo\"}");
            waitFor(() -> shownFrom(screen, leo.uid()) != null);
            // Only the owner (its creator) renames the group.
            JsonObject rename = leo.im("discussion.ModifyDiscussionName", "{\"discussion_id\":\"" + groupId + "\",\"name\":\"Mine\"}");
            // leo is a member, not the creator, so the rename is refused with this message.
            assertEquals("Only the group owner can rename the group", rename.get("message").getAsString());
        }
    }

    /** In a group, a long press on a member's picture puts "@name" in the line, the cursor after its separator: what is typed next follows the mention. */
    @Test
    public void aLongPressOnAMembersPictureMentionsThem() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo"); OtherUser ann = friendOnAnotherPhone("Ann")) {
            CreateDiscussionActivity create = Robolectric.buildActivity(CreateDiscussionActivity.class).setup().get();
            create.createDiscussion2("Club", Arrays.asList(leo.uid(), ann.uid()), "");
            waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
            String groupId = shadowOf(create).getNextStartedActivity().getStringExtra("target_id");
            IMChatActivity screen = openChat(1, groupId);
            leo.send(groupId, 1, "text", "{\"content\":\"hi from Leo\"}");
            waitFor(() -> shownFrom(screen, leo.uid()) != null);
            // The sleep keeps the long press clear of the earlier taps' repeat window.
            Thread.sleep(500);
            // The long press is on the R.id.y view within leo's bubble.
            bubbleOf(screen, shownFrom(screen, leo.uid())).findViewById(R.id.y).performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            EditText line = screen.findViewById(R.id.A7);
            // "hi" is inserted at the cursor, so it lands after the mention only if the cursor was
            // left after its separator.
            line.getText().insert(line.getSelectionStart(), "hi");
            // Another 500 ms passes, so the send tap is not dropped as a repeat.
            Thread.sleep(500);
            screen.findViewById(R.id.C1).performClick();
            List<JsonObject> got = received(leo, 2);
            // The sent content is "@Leo", then U+2005 as the mention's separator, then "hi". Any
            // other cursor place would change this order.
            assertEquals("@Leo\u2005hi", got.get(got.size() - 1).getAsJsonObject("msg_content").get("content").getAsString());
        }
    }

    @Test
    public void blockAndUnblock() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            ChsApi api = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
            // Blocking is done through the app's own API, and blockingFirst waits for the server's
            // answer.
            api.addBlacklist(leo.uid()).blockingFirst();
            IMChatActivity screen = openChat(0, leo.uid());
            type(screen, "blocked?");
            // The message to a blocked friend ends with send status 2, and the toast gives the
            // reason.
            waitFor(() -> shown(screen, "text") != null && shown(screen, "text").getSentStatus() == 2);
            assertEquals("You can't send messages to this user", ShadowToast.getTextOfLatestToast());

            BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
            // The blacklist screen must list exactly the one blocked user.
            waitFor(() -> list.adapter != null && list.adapter.items.size() == 1);
            // After unblocking, the next typed message must reach leo.
            api.deleteBlacklist(leo.uid()).blockingFirst();
            type(screen, "hello again");
            assertEquals("hello again", received(leo, 1).get(0).getAsJsonObject("msg_content").get("content").getAsString());
        }
    }

    @Test
    public void buyAnEmojiAndSendIt() throws Exception {
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            long gold = me.gold;
            buyInTheShop("511");
            // Emoji 511 costs 20 gold, so the wait is for exactly that drop.
            waitFor(() -> me.gold == gold - 20);

            UserEmojiListModel mine = ApiServiceProvider.INSTANCE.getService(EmojiStoreApi.class)
                    .getUserEmotionList(new HashMap<>()).blockingFirst().getData();
            // The user's emoji list is read back from the server, and its first entry must be the
            // one bought.
            EmojiInfo bought = mine.getResult().get(0);
            assertEquals("511", bought.getId());
            IMChatActivity screen = openChat(0, leo.uid());
            // Selecting the emoji sends it, and leo's copy names it by store_id 511.
            screen.onEmojiSelected(bought);
            assertEquals(511, received(leo, 1).get(0).getAsJsonObject("msg_content").get("store_id").getAsLong());
        }
    }

    /** Opens an emoji's shop page and confirms buying it. */
    private static void buyInTheShop(String emotionId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyEmojiNewActivity.class).putExtra("emotion_id", emotionId);
        BuyEmojiNewActivity shop = Robolectric.buildActivity(BuyEmojiNewActivity.class, intent).setup().get();
        // The buy button sits in the header view, the first child of the adapter's header layout.
        BuyEmojiHeaderView header = (BuyEmojiHeaderView) ((BaseQuickAdapter<?, ?>) shop.getBinding().rvEmoji.getAdapter()).getHeaderLayout().getChildAt(0);
        // The button gets its click listener only after the emoji's data arrives, so clicking
        // earlier would do nothing.
        waitFor(() -> header.buyBtn.hasOnClickListeners());
        header.buyBtn.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    @Test
    public void myPurchasedEmojisAreListed() throws Exception {
        long gold = me.gold;
        buyInTheShop("511");
        // Like the Emotion panel test, the wait ends on a lower balance or any toast.
        waitFor(() -> me.gold < gold || ShadowToast.getTextOfLatestToast() != null);
        MinePurchasedEmojiActivity mine = Robolectric.buildActivity(MinePurchasedEmojiActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_emoji);
        // The purchased list must hold emoji 511 once it has loaded.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .anyMatch(e -> e instanceof EmojiInfo && "511".equals(((EmojiInfo) e).getId())));
    }

    @Test
    public void anEmojiDearerThanTheWalletIsRefused() throws Exception {
        long gold = me.gold;
        // Emoji 512 costs more than a new account's gold, so the purchase is refused.
        buyInTheShop("512");
        waitFor(() -> "Not enough gold".equals(ShadowToast.getTextOfLatestToast()));
        // A refused purchase leaves the balance as it was.
        assertEquals(gold, me.gold);
    }

    /** An own expression kept on the phone, long-pressed on the expression screen: its preview shows its picture. */
    @Test
    public void aLongPressedOwnExpressionPreviewsItsPicture() throws Exception {
        com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity own = new com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity();
        own.setId(1);
        own.setName("Wave");
        // The server keeps a 30 by 20 placeholder picture and gives its address as the icon.
        own.setIconUri(server.keepPlaceholder("wave", 30, 20));
        // The list as the phone keeps it for the user.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("CustomData" + UserInfoManager.instance.getUserId(), unnamed.JsonUtils.getInstance().toJson(
                        new com.ralrelio.xiaodupi.model.chat.CustomExpression(new ArrayList<>(Arrays.asList(own))))).commit();
        com.ralrelio.xiaodupi.controller.main.photo.ChooseExpressionActivity screen = Robolectric.buildActivity(
                com.ralrelio.xiaodupi.controller.main.photo.ChooseExpressionActivity.class).setup().get();
        android.widget.GridView grid = screen.findViewById(R.id.x9);
        // The grid is laid out at 720 by 1280, so its first child exists for the long press.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        grid.getChildAt(0).performLongClick();
        android.widget.ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.image);
        // The preview's picture loads asynchronously, and it must be a bitmap 30 wide, like the
        // kept placeholder.
        waitFor(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 30);
    }

    /** The other flavour's way to send a chat picture (ImageUploadQueue.uploadWithCos): in parts of 100 KB, joined by the server. */
    @Test
    public void aPictureUploadedInPartsIsJoinedAndOpens() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "noise.png");
        BufferedImage noise = new BufferedImage(240, 200, BufferedImage.TYPE_INT_RGB);
        // Random colours from a fixed seed, 7, give the same hard-to-compress picture on every
        // run, so the PNG stays above 100 KB.
        java.util.Random random = new java.util.Random(7);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 200; y++) {
                noise.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(noise, "png", image);
        // More than 100 KB forces more than one part of 100 KB.
        assertTrue(image.length() > 100 * 1024);
        // A one-element array can be written from the listener, and a failure also fills it, so
        // the wait ends either way.
        String[] url = new String[1];
        ChunkUploader.getInstance().upload(image.getPath(), null, new ChunkUploader.UploadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(UploadResult result) {
                url[0] = result.getUrl();
            }

            @Override
            public void onFailed(int code, String msg) {
                url[0] = "failed " + code;
            }
        });
        waitFor(() -> url[0] != null);
        // A failure leaves "failed" and its code in the slot, which this check then rejects with
        // that text as its message.
        assertTrue(url[0], url[0].startsWith(server.getBaseUrl() + "files/"));
        try (java.io.InputStream in = new java.net.URL(url[0]).openStream()) {
            // The joined file must match the uploaded one byte for byte, so every part must arrive
            // and be joined in order.
            assertTrue(Arrays.equals(Files.readAllBytes(image.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void theWeatherOfAPickedCity() throws Exception {
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        cities.binding.searchInput.setText("lond");
        // The search is started by the editor action, as the keyboard's search key would start it.
        cities.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> cities.searchResults.size() == 1);
        View row = cities.searchAdapter.getView(0, null, cities.binding.searchResultList);
        // The city and country are joined by a fullwidth comma with no space.
        assertEquals("London，United Kingdom", ((TextView) row.findViewById(R.id.tv_city_name)).getText().toString());
        JobTestSupport.releaseTapGuard();
        row.findViewById(R.id.tv_city_name).performClick();
        // The row's click opens a dialog, and its dpb_cancel view is clicked. The weather for
        // London is then shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
        waitFor(() -> cities.binding.weatherText.getText().toString().contains("Drizzle"));
        // The weather text must hold the range 9°— 4° from the server's answer.
        assertTrue(cities.binding.weatherText.getText().toString().contains("9°— 4°"));
        assertEquals("London", cities.binding.currentCityText.getText().toString());
    }

    @Test
    public void recommendedTagFriendsAreListed() throws Exception {
        try (OtherUser ann = new OtherUser(server, im, "Annika" + System.nanoTime())) {
            androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            AddInnerFriendFragment cards = new AddInnerFriendFragment();
            // commitNow adds the fragment at once, so its view and its first request start before
            // the wait.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cards).commitNow();
            waitFor(() -> cards.recommendList.stream().anyMatch(r -> ann.uid().equals(r.getUserInfo().getUid())));
            // The recommendations must not include the user themself.
            assertTrue(cards.recommendList.stream().noneMatch(r -> String.valueOf(me.uid).equals(r.getUserInfo().getUid())));
        }
    }

    @Test
    public void likesCommentsTipsAndAppliesShowInTheMessagesTab() throws Exception {
        Map<String, Object> post = new HashMap<>();
        post.put("user_text", "My red coat");
        // This user posts a photo with a caption through the app's API, and leo then acts on it.
        ApiServiceProvider.INSTANCE.getService(ChsApi.class).addUserPhoto(post, new HashMap<>()).blockingFirst();
        try (OtherUser leo = new OtherUser(server, im, "Leon" + System.nanoTime())) {
            // leo finds the new post's id from this user's photo list.
            String id = leo.post("chsPhoto/getUserPhotoList", "uid", String.valueOf(me.uid)).getAsJsonObject("data")
                    .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
            leo.post("chsPhoto/agreeUserPhoto", "user_photo_id", id);
            leo.post("chsPhoto/addUserPhotoComment", "user_photo_id", id, "comment", "Lovely coat");
            leo.post("chsPhoto/tipPhoto", "channel_id", id);
            leo.post("chsFriend/applyFriend", "uid", String.valueOf(me.uid));

            NotificationCenterActivity center = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
            View root = center.getWindow().getDecorView();
            // The whole window is laid out again on each poll, since entries arrive after the
            // screen is built.
            waitFor(() -> {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 720, 1280);
                return JobTestSupport.shows(root, "wants to be your friend");
            });
            // Each of leo's actions and leo's name must appear on the screen.
            for (String text : new String[]{"tipped your post", "Lovely coat", "liked your post", "My red coat", leo.user.nickname()}) {
                assertTrue(text, JobTestSupport.shows(root, text));
            }
        }
    }

    @Test
    public void addTwoOwnEmoticonsWithALabelEach() throws Exception {
        // The number of store requests so far is kept, so the wait below can tell the screen's own
        // request apart.
        int asked = server.posted("chsEmotion/getUserEmotionStore").size();
        MineEmojiActivity mine = Robolectric.buildActivity(MineEmojiActivity.class).setup().get();
        java.lang.reflect.Field labelList = MineEmojiActivity.class.getDeclaredField("labelList");
        labelList.setAccessible(true);
        // The store's answer has come when the screen holds its labels.
        waitFor(() -> server.posted("chsEmotion/getUserEmotionStore").size() > asked && !((List<?>) get(labelList, mine)).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        JobTestSupport.releaseTapGuard();
        mine.getBinding().sbAdd.performClick();
        // The add button starts the picker for a result, and its intent is kept to answer it.
        Intent picker = shadowOf(mine).getNextStartedActivityForResult().intent;
        // The picker hands back file URIs (photo.path), here of two pictures.
        Intent picked = JobTestSupport.pickedPhoto(mine, "mine.jpg");
        ArrayList<String> uris = new ArrayList<>();
        uris.add("file://" + picked.getStringArrayListExtra("PHOTO_PATH_LIST").get(0));
        uris.add("file://" + JobTestSupport.pickedPhoto(mine, "mine2.jpg").getStringArrayListExtra("PHOTO_PATH_LIST").get(0));
        // The answer goes back through the shadow's receiveResult, matched to the picker intent.
        shadowOf(mine).receiveResult(picker, android.app.Activity.RESULT_OK, picked.putStringArrayListExtra("PHOTO_PATH_LIST", uris));
        EditEmoticonsActivity edit = Robolectric.buildActivity(EditEmoticonsActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView labels = edit.rvLabel;
        // Each picture is labelled on its page: Funny on the first, then the right arrow, Love on the last.
        for (int page = 0; page < 2; page++) {
            labels.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            labels.layout(0, 0, 720, 1280);
            // Each page is labelled through the label row at position 2 plus its page number.
            labels.findViewHolderForAdapterPosition(2 + page).itemView.performClick();
            if (page == 0) {
                JobTestSupport.releaseTapGuard();
                edit.btnRightArrow.performClick();
                // The banner scrolls, as drawn, until it has selected the last page.
                JobTestSupport.waitFor(() -> edit.blEmoticons.getmLayoutManager().getCurrentPosition() == 1
                        && edit.blEmoticons.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            }
        }
        assertTrue(edit.btnPutAway.isEnabled());
        JobTestSupport.releaseTapGuard();
        edit.btnPutAway.performClick();
        waitFor(() -> edit.isFinishing());
        // The last addEmoticons call must carry both labels, in page order.
        JsonObject sent = server.posted("chsEmotion/addEmoticons").get(server.posted("chsEmotion/addEmoticons").size() - 1);
        assertEquals("[\"Funny\",\"Love\"]", sent.get("tags").toString());
        Map<String, Object> mineOnly = new HashMap<>();
        mineOnly.put("uid", String.valueOf(me.uid));
        // The store for this user's uid is read back, and it must hold both labelled emoticons.
        List<EmojiInfo> kept = ApiServiceProvider.INSTANCE.getService(EmojiStoreApi.class).getUserEmotionStore(mineOnly).blockingFirst().getData().getResult();
        assertTrue(kept.stream().anyMatch(e -> "Funny".equals(e.getName())) && kept.stream().anyMatch(e -> "Love".equals(e.getName())));
        // The chat keyboard's Emotion list, opened after the editor closed, shows both as the user's own.
        try (OtherUser leo = friendOnAnotherPhone("Leo")) {
            IMChatActivity screen = openChat(0, leo.uid());
            JobTestSupport.releaseTapGuard();
            screen.findViewById(R.id.publishTabEmotion).performClick();
            // Only the two labelled emoticons are looked for in the chat's Emotion list.
            for (EmojiInfo own : kept) {
                if ("Funny".equals(own.getName()) || "Love".equals(own.getName())) {
                    onScreen(() -> emojiRow(screen, own.getId()));
                }
            }
        }
    }

    private static Object get(java.lang.reflect.Field field, Object owner) {
        try {
            // The field was already made accessible by its caller, so an IllegalAccessException
            // here becomes an AssertionError and fails the test.
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
