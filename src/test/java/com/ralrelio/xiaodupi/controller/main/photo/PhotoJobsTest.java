/*
 * Exercises the photo square's features under Robolectric against the test server: publishing,
 * comments, likes, tips, votes, boards, red envelopes, scores, reports, the editor, the picker and
 * the square's guide. Each test starts with a fresh account signed in on the app's device. Other
 * users act through publishAs and call, which send form posts as another device id, so the server
 * ties each request to whoever is signed in there. Screens are built directly, or from the intents
 * the previous screen started. Checks read both the views and the server's answers and records.
 * With the Choreographer paused, await and frames move the main looper's clock to run posted work
 * and frames.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrelio.component.base.model.init.InitModel;
import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.share.shareKit.view.ShareDialog;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.board.PhotoBoardActivity;
import com.ralrelio.xiaodupi.controller.main.photo.mvvm.PhotoVMFragment;
import com.ralrelio.xiaodupi.controller.main.photo.publish.ArticlePublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoPublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.PublishEmotionTabFragment;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PublishVoteBoardDialog;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PhotoPublishBoardDialog;
import com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope.PhotoRedEnvelopeView;
import com.ralrelio.component.base.dialog.ReportNewDialog;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.common.notificationCenter.NotificationCenterActivity;
import com.ralrelio.xiaodupi.controller.main.mine.UserActivity;
import com.ralrelio.xiaodupi.view.guideView.MaskView;
import com.ralrelio.xiaodupi.model.photo.PacketUser;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;
import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo;
import com.ralrelio.xiaodupi.model.picker.Photo;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerDetailActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unnamed.ClickInterceptor;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.InitDataManager;
import unnamed.PacketUserAdapter;
import unnamed.PhotoScoreDialog;
import unnamed.ShareAction;
import unnamed.PhotoViewModel;

/** The photo square's jobs as a signed-in user does them, against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /**
     * posted(path) lists the requests the server received on a path. Tests take its size before
     * acting and wait for it to grow, so earlier requests on the same path can't satisfy a wait.
     */
    private final HttpStandInServer server = TestSampleApplicationLike.server();
    /**
     * Set anew before each test; its gold is read as the server's balance for the app's account.
     */
    private StandInUser me;

    /** A new account, signed in on the app's device. */
    @Before
    public void signIn() {
        // Frames come only as the clock moves, so a list's smooth scroll doesn't spin idle().
        ShadowChoreographer.setPaused(true);
        me = SignedInUser.create();
    }

    @Test
    public void aPhotoWithTwoPicturesShowsFirstInTheFeedAndInItsDetail() throws IOException {
        // Two real PNG files in the cache dir, passed as the photoPathList extra the publish
        // screen starts with.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("a.png"));
        paths.add(picture("b.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlePublishVMActivity.class).putStringArrayListExtra("photoPathList", paths);
        ArticlePublishVMActivity publish = Robolectric.buildActivity(ArticlePublishVMActivity.class, intent).setup().get();
        // Waits for the title counter to read "40" before typing, so the screen is set up when the
        // text goes in.
        await(() -> publish.getMBinding().tvTitleLength.getText().toString().equals("40"));
        publish.getMBinding().etArticle.setText("My new coat");
        int before = server.posted("chsPhoto/addUserPhoto").size();
        publish.getMBinding().btnPublish.performClick();
        await(() -> server.posted("chsPhoto/addUserPhoto").size() > before);

        // A new view model, refreshed with the publish screen as its context, loads the feed from
        // the server. The just-published post must lead its list.
        PhotoViewModel feed = new PhotoViewModel();
        feed.refresh(publish, true);
        await(() -> feed.getPhotoListLive().getValue() != null);
        PhotoItemX first = feed.getPhotoListLive().getValue().getPhotoItemList().get(0);
        assertEquals("My new coat", first.content.getText());
        assertEquals(2, first.content.getImage().size());
        // The first picture's URL must contain "/files/" rather than being the local cache path.
        assertTrue(first.content.getImage().get(0).getImage().contains("/files/"));

        PhotoDetailActivity detail = openDetail(first.id);
        assertEquals(2, detail.getPhotoItem().content.getImage().size());
        // user.uid is a string, hence the conversion.
        assertEquals(String.valueOf(me.uid), detail.getPhotoItem().user.uid);
    }

    @Test
    public void aPostTheUserScoredShowsAsScoredInTheRecommendedFeed() throws ReflectiveOperationException {
        // Published from another device, so the post belongs to another user. The app's own device
        // then scores it 2, and status 0 in the envelope means the score was kept.
        String id = publishAs("device-scored-" + me.uid, "user_text=Rate+this");
        assertEquals(0, call(deviceId(), "chsPhoto/addPhotoScore", "photo_id=" + id + "&score=2").get("status").getAsInt());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist for frames and findViewById
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoVMFragment()).commitNow();
        frames();
        JobTestSupport.releaseTapGuard();
        ((View) ((CommonNavigator) ((MagicIndicator) host.findViewById(R.id.tab_indicator)).getNavigator()).getPagerTitleView(1)).performClick();
        // The newest post leads the feed; its card shows the user's own score, though the start data gives it no look.
        await(() -> host.findViewById(R.id.score_text) != null && host.findViewById(R.id.score_text).isShown());
        assertEquals(host.getString(R.string.score), ((TextView) host.findViewById(R.id.score_text)).getText().toString());
    }

    @Test
    public void aCommentShowsInTheDetail() {
        // deviceId() is the app's own device, so this post is me's.
        String id = publishAs(deviceId(), "user_text=Hello");
        PhotoDetailActivity detail = openDetail(id);
        ((EditText) detail.findViewById(R.id.et_input)).setText("Lovely");
        detail.findViewById(R.id.sb_send).performClick();
        // The send is answered off the main thread; await runs the looper until the shown item's
        // count reaches 1.
        await(() -> detail.getPhotoItem().commentNum == 1);

        // A second, new detail screen loads the post from the server again, so the count and text
        // checked here are what the server kept.
        PhotoDetailActivity again = openDetail(id);
        assertEquals(1, again.getPhotoItem().commentNum);
        assertEquals("Lovely", again.getPhotoItem().photoComments.get(0).getComment());
    }

    @Test
    public void theCommentBarsEmotionTabOpensTheEmotionPanel() throws ReflectiveOperationException {
        PhotoDetailActivity detail = openDetail(publishAs(deviceId(), "user_text=Smile"));
        JobTestSupport.releaseTapGuard();
        detail.findViewById(R.id.jA).performClick();
        frames();
        // The panels are child fragments of the fragment in viewFragmentContainer; the visible
        // PublishEmotionTabFragment among them is the one the tap opened.
        Fragment panels = detail.getSupportFragmentManager().findFragmentById(R.id.viewFragmentContainer);
        PublishEmotionTabFragment emotion = (PublishEmotionTabFragment) panels.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PublishEmotionTabFragment && f.isVisible()).findFirst().get();
        // Laid out and drawn as it scrolls, the panel's pager shows its second tab's page, the emoji, at its start,
        // whole inside the window.
        JobTestSupport.releaseTapGuard();
        ((View) ((CommonNavigator) emotion.getMBinding().tabIndicator.getNavigator()).getPagerTitleView(1)).performClick();
        // Filled by getGlobalVisibleRect in the wait below.
        Rect seen = new Rect();
        await(() -> {
            Fragment emoji = emotion.getChildFragmentManager().findFragmentByTag("f1");
            // The page's parent at left 0 means the pager has settled on that page rather than
            // being mid-scroll. A visible height equal to the view's own height means the window
            // cuts no part of it off.
            return emoji != null && emoji.getView() != null && emoji.getView().isShown()
                    && ((View) emoji.getView().getParent()).getLeft() == 0
                    && emoji.getView().getGlobalVisibleRect(seen) && seen.height() == emoji.getView().getHeight();
        });
    }

    @Test
    public void aLikeIsKeptAndTogglesBack() {
        String id = publishAs(deviceId(), "user_text=Like+me");
        PhotoDetailActivity detail = openDetail(id);
        // The tap sends the like; the wait ends when the shown item's like list gains an entry.
        detail.getHeaderItemView().viewLikeClick.performClick();
        await(() -> !detail.getPhotoItem().agreeUserList.isEmpty());
        // Fresh detail screens read isAgree and the liker list back from the server.
        assertTrue(openDetail(id).getPhotoItem().isAgree);
        assertEquals(String.valueOf(me.uid), openDetail(id).getPhotoItem().agreeUserList.get(0).getUserInfo().uid);

        // A second like request from the same device takes the like back, so agree_num returns to
        // 0.
        JsonObject again = call(deviceId(), "chsPhoto/agreeUserPhoto", "user_photo_id=" + id);
        assertEquals(0, again.getAsJsonObject("data").get("agree_num").getAsInt());
    }

    @Test
    public void aSecondUserTipsAndBothWalletsMove() {
        String id = publishAs(deviceId(), "user_text=Tip+me");
        // Leo is a second account signed in on a device id of its own. Calls from that id act as
        // Leo while the app stays signed in as me.
        StandInUser leo = server.createUser();
        server.signIn("device-tipper-" + leo.uid, leo);
        // Balances taken before the tip, to check the exact transfer below.
        long mine = me.gold;
        long his = leo.gold;

        JsonObject tip = call("device-tipper-" + leo.uid, "chsPhoto/tipPhoto", "channel_id=" + id);
        // The server picks the amount; whatever it is, Leo must lose exactly that and me must gain
        // it.
        long gold = tip.getAsJsonObject("data").get("tip_gold").getAsLong();
        assertTrue(gold > 0);
        assertEquals(his - gold, leo.gold);
        assertEquals(mine + gold, me.gold);
        PhotoItemX seen = openDetail(id).getPhotoItem();
        assertEquals(1, seen.tipNum);
        assertEquals(gold, seen.tipGold);

        // A second tip by the same user, and a tip by the post's author, are each refused with
        // status 400.
        assertEquals(400, call("device-tipper-" + leo.uid, "chsPhoto/tipPhoto", "channel_id=" + id).get("status").getAsInt());
        assertEquals(400, call(deviceId(), "chsPhoto/tipPhoto", "channel_id=" + id).get("status").getAsInt());
    }

    @Test
    public void aTipWithTooLittleGoldIsRefusedAndNothingMoves() {
        StandInUser poor = server.createUser();
        server.signIn("device-poor-" + poor.uid, poor);
        // Set straight on the server's record; the tip below must be refused for lack of gold.
        poor.gold = 1;
        String id = publishAs(deviceId(), "user_text=Tip+me");
        JsonObject refused = call("device-poor-" + poor.uid, "chsPhoto/tipPhoto", "channel_id=" + id);
        assertEquals(400, refused.get("status").getAsInt());
        assertEquals("Not enough gold", refused.get("message").getAsString());
        // The refusal leaves both the balance and the post's tip count untouched.
        assertEquals(1, poor.gold);
        assertEquals(0, openDetail(id).getPhotoItem().tipNum);
    }

    @Test
    public void aVoteCountsOnceAndShowsAsAComment() {
        // vote_list is a JSON array of the option titles, URL-encoded into the form. Posting from
        // another device makes me a voter, not the author.
        String id = publishAs("device-voter-" + me.uid, "user_text=Pick&vote_list=" + enc("[\"Hat\",\"Scarf\"]"));
        PhotoDetailActivity detail = openDetail(id);
        detail.getHeaderItemView().findViewById(R.id.ZC).performClick();
        // The vote's mineDetailId is filled in once the app's vote has been answered.
        await(() -> !detail.getPhotoItem().content.getVote().getMineDetailId().isEmpty());

        PhotoItemX seen = openDetail(id).getPhotoItem();
        // A fresh detail shows one vote on the first option, and the vote counted as one comment
        // on the post.
        assertEquals(1, seen.content.getVote().getVoteDetailList().get(0).getNum());
        assertEquals(1, seen.commentNum);
        String option = seen.content.getVote().getVoteDetailList().get(0).getId();
        // Voting again on that option's id from the same device is refused with status 400.
        assertEquals(400, call(deviceId(), "chsPhoto/voteUserPhoto", "channel_id=" + option).get("status").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBoardPostedFromTheListIsJoinedOnItsPage() throws ReflectiveOperationException {
        // Built on the application context in its MESSAGE_BOARD form; its list must load three
        // entries.
        PublishVoteBoardDialog dialog = new PublishVoteBoardDialog(RuntimeEnvironment.getApplication(), PublishVoteBoardDialog.DialogType.MESSAGE_BOARD);
        dialog.show();
        await(() -> dialog.adapter.getData().size() == 3);

        // A two-sided board whose sides have ids 1 and 2, published from another device so that
        // the author is not me.
        String id = publishAs("device-board-" + me.uid, "board_title=Season&board_content=" + enc("[{\"id\":1,\"content\":\"Summer\"},{\"id\":2,\"content\":\"Winter\"}]"));
        String boardId = openDetail(id).getPhotoItem().content.getMessageBoard().getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoBoardActivity.class)
                .putExtra("extraBoardId", boardId).putExtra("extraIsMultiBoard", true);
        // Counts taken before the board page opens, so the two waits below end on this page's load
        // and on this join.
        int loaded = server.posted("chsPhoto/getUserMessageBoardList").size();
        int joined = server.posted("chsPhoto/addUserMessageBoard").size();
        Activity board = Robolectric.buildActivity(PhotoBoardActivity.class, intent).setup().get();
        await(() -> server.posted("chsPhoto/getUserMessageBoardList").size() > loaded);
        // The second side's join button; the check below finds me in the second side's user list,
        // at index 1.
        board.findViewById(R.id.btn_commit_board2).performClick();
        await(() -> server.posted("chsPhoto/addUserMessageBoard").size() > joined);

        assertEquals(String.valueOf(me.uid), openDetail(id).getPhotoItem().content.getMessageBoard()
                .getMessageBoardContentList().get(1).getUserList().get(0).uid);

        // The row pairs the first board's user with the second's; tapping that user opens their page.
        StandInUser author = server.signedIn("device-board-" + me.uid);
        // author is the account signed in on the board's device. It joins side 1 directly, so a
        // row has a user on the left side.
        call("device-board-" + me.uid, "chsPhoto/addUserMessageBoard", "board_id=" + boardId + "&content_id=1");
        Activity again = Robolectric.buildActivity(PhotoBoardActivity.class, intent).setup().get();
        String name = author.userInfo().get("nickname").getAsString();
        RecyclerView rows = again.findViewById(R.id.rv_board);
        // The author's cell appears once the reopened page has loaded its rows.
        await(() -> userCell(rows, name) != null);
        JobTestSupport.releaseTapGuard();
        userCell(rows, name).performClick();
        // The tap starts UserActivity with the author's uid as the UserId extra; Robolectric only
        // records the start.
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(String.valueOf(author.uid), page.getStringExtra("UserId"));
    }

    /** A board page that failed to load (no network) at the list's end is asked for again at the next scroll there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBoardPageThatFailedToLoadIsAskedForAgain() {
        // Published from another device and read back through the detail to get the board's id.
        String boardId = openDetail(publishAs("device-board-" + me.uid, "board_title=Season&board_content=" + enc("[{\"id\":1,\"content\":\"Summer\"},{\"id\":2,\"content\":\"Winter\"}]")))
                .getPhotoItem().content.getMessageBoard().getId();
        // One more joiner than the page of a two-sided board (30) holds.
        for (int i = 0; i < 31; i++) {
            // Each joiner is a new account signed in on its own device id, which then joins side 1
            // with a direct post.
            server.signIn("device-joiner-" + i + "-" + me.uid, server.createUser());
            call("device-joiner-" + i + "-" + me.uid, "chsPhoto/addUserMessageBoard", "board_id=" + boardId + "&content_id=1");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoBoardActivity.class)
                .putExtra("extraBoardId", boardId).putExtra("extraIsMultiBoard", true);
        // Taken before the page opens, so a count above asked + 1 needs a second load. For
        // example, with asked at 5, the first page makes it 6, and only another request makes it
        // 7.
        int asked = server.posted("chsPhoto/getUserMessageBoardList").size();
        RecyclerView rows = Robolectric.buildActivity(PhotoBoardActivity.class, intent).setup().get().findViewById(R.id.rv_board);
        await(() -> rows.getChildCount() > 0);
        // The current network is kept so it can be restored, then removed, so the app sees no
        // connection when the end of the list is reached.
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The large scrollBy jumps to the list's end. The smooth scroll and frames then run a
        // scroll there while there is no network.
        rows.scrollBy(0, 100000);
        rows.smoothScrollBy(0, 100);
        frames();
        // With the network back, another scroll at the end must ask for the page again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        rows.smoothScrollBy(0, 100);
        await(() -> server.posted("chsPhoto/getUserMessageBoardList").size() > asked + 1);
    }

    @Test
    public void anEmptyPostIsRefused() {
        // In a form body "+" decodes to a space, so the post's text is one space; the server must
        // refuse it with a message.
        JsonObject refused = call(deviceId(), "chsPhoto/addUserPhoto", "user_text=+");
        assertEquals(400, refused.get("status").getAsInt());
        assertFalse(refused.get("message").getAsString().isEmpty());
    }

    @Test
    public void aUsersFootprintPageListsTheirPosts() {
        String id = publishAs("device-walker-" + me.uid, "user_text=Walk+in+the+park");
        // The author's uid, read from the post itself, is what the user page is opened with.
        String uid = openDetail(id).getPhotoItem().user.uid;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("UserId", uid);
        Activity page = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        // await runs the looper until the page's views show the post's text.
        await(() -> JobTestSupport.shows(page.getWindow().getDecorView(), "Walk in the park"));
    }

    @Test
    public void theMenuSticksThenDeletesOwnPost() throws ReflectiveOperationException {
        String id = publishAs(deviceId(), "user_text=Mine");
        PhotoDetailActivity detail = openDetail(id);
        // TOP sticks the post; the server's detail for it reports is_top 1 once that request is
        // answered.
        menu(detail, ShareAction.TOP);
        await(() -> call(deviceId(), "chsPhoto/userPersonalCenterDetail", "channel_id=" + id).getAsJsonObject("data").get("is_top").getAsInt() == 1);
        menu(detail, ShareAction.DELETE);
        // The share menu's delete confirmation runs the delete on its cancel-side button (ShareManager).
        ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
        await(detail::isFinishing);
        // Once the post is deleted, the server's detail for its id answers with is_success 0.
        assertEquals(0, call(deviceId(), "chsPhoto/userPersonalCenterDetail", "channel_id=" + id).getAsJsonObject("data").get("is_success").getAsInt());
    }

    @Test
    public void aRedEnvelopeIsSentGrabbedAndListed() throws ReflectiveOperationException {
        ArticlePublishVMActivity publish = Robolectric.buildActivity(ArticlePublishVMActivity.class).setup().get();
        publish.getMBinding().etArticle.setText("Lucky day");
        // 30 gold in 3 envelopes. Publishing takes the 30 from me's balance, so 1000 goes down to
        // 970.
        addRedEnvelope(publish.findViewById(R.id.publish_tab_red_packet));
        int before = server.posted("chsPhoto/addUserPhoto").size();
        publish.getMBinding().btnPublish.performClick();
        await(() -> server.posted("chsPhoto/addUserPhoto").size() > before);
        assertEquals(970, me.gold);

        // The first entry of me's post list is the post just published.
        String id = call(deviceId(), "chsPhoto/getUserPhotoList", "uid=" + me.uid).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // A second account, now signed in on the app's device in me's place, opens the post and
        // takes an envelope.
        StandInUser leo = SignedInUser.create();
        PhotoDetailActivity detail = openDetail(id);
        frames();
        detail.findViewById(R.id.btn_receive).performClick();
        // The grab must bring Leo to exactly 1010: 10 of the 30 gold, from a start of 1000.
        await(() -> leo.gold == 1010);
        JobTestSupport.releaseTapGuard();
        detail.findViewById(R.id.photo_red_envelope_view).findViewById(R.id.rl_root).performClick();
        // The tap on the card root started the user list screen; the test builds it from that
        // recorded intent.
        PhotoRedEnvelopeUserListActivity list = Robolectric.buildActivity(PhotoRedEnvelopeUserListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        PacketUserAdapter users = (PacketUserAdapter) list.getMBinding().rvUsers.getAdapter();
        await(() -> !users.getData().isEmpty());
        // Leo, the one who grabbed, must lead the list.
        assertEquals(String.valueOf(leo.uid), ((PacketUser) users.getData().get(0)).getUid());
    }

    /** The detail gives the red envelope card's root (rl_root) its bottom margin: the root the card binds and taps. */
    @Test
    public void theDetailsMarginGoesToTheRedEnvelopeCardsRoot() {
        // The red packet comes from the form fields directly, without the publish screen.
        PhotoDetailActivity detail = openDetail(publishAs(deviceId(), "user_text=Lucky+day&red_packet_gold=30&red_packet_num=3"));
        PhotoRedEnvelopeView envelope = detail.findViewById(R.id.photo_red_envelope_view);
        // The margin is compared in pixels, converted from 19 dp with the app's own DensityUtils.
        assertEquals(DensityUtils.dp2pxInt(19), ((ViewGroup.MarginLayoutParams) envelope.rlRoot.getLayoutParams()).bottomMargin);
    }

    @Test
    public void aScoreFromTheDialogIsKeptOncePerUser() throws ReflectiveOperationException {
        // The server's start data is loaded into InitDataManager so the score dialog offers the
        // server's add_score_list.
        JsonObject init = call(deviceId(), "chsLogin/appInit", "").getAsJsonObject("data");
        InitDataManager.instance.updateInitModel(new Gson().fromJson(init, InitModel.class));
        String id = publishAs("device-model-" + me.uid, "user_text=Rate+me");
        PhotoDetailActivity detail = openDetail(id);
        detail.getHeaderItemView().scoreClick.performClick();
        frames();
        // The dialog is a fragment, found by its tag after frames have run the show.
        PhotoScoreDialog dialog = (PhotoScoreDialog) detail.getSupportFragmentManager().findFragmentByTag("PhotoScoreDialog");
        JobTestSupport.releaseTapGuard();
        dialog.getBinding().score2.performClick();
        frames();
        View star = dialog.getBinding().laStar;
        View two = dialog.getBinding().score2;
        // After a choice, the star must sit centered over the chosen button. Both centers are the
        // view's left plus half its width, with the same integer division.
        assertEquals(two.getLeft() + two.getWidth() / 2, star.getLeft() + star.getWidth() / 2);
        JobTestSupport.releaseTapGuard();
        dialog.getBinding().btnCommit.performClick();
        await(() -> detail.getPhotoItem().scoreInfo.isAdd());

        ScoreInfo seen = openDetail(id).getPhotoItem().scoreInfo;
        assertTrue(seen.isAdd());
        // The second button maps to index 1 of add_score_list, so the kept score must be that
        // entry's "score".
        assertEquals(init.getAsJsonArray("add_score_list").get(1).getAsJsonObject().get("score").getAsString(), seen.getScore());
        // A second score by the same user on the same post is refused with 400.
        assertEquals(400, call(deviceId(), "chsPhoto/addPhotoScore", "photo_id=" + id + "&score=1").get("status").getAsInt());
    }

    /** The score dialog closes itself a second after a kept score, though its screen has gone to the background by then. */
    @Test
    public void aKeptScoresDialogClosesWhileItsScreenIsInTheBackground() throws ReflectiveOperationException {
        JsonObject init = call(deviceId(), "chsLogin/appInit", "").getAsJsonObject("data");
        InitDataManager.instance.updateInitModel(new Gson().fromJson(init, InitModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putExtra("id", publishAs("device-model-" + me.uid, "user_text=Rate+me"));
        // The controller is kept so the screen can be paused, stopped and resumed below.
        ActivityController<PhotoDetailActivity> screen = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup();
        PhotoDetailActivity detail = screen.get();
        await(() -> detail.getHeaderItemView() != null);
        detail.getHeaderItemView().scoreClick.performClick();
        frames();
        PhotoScoreDialog dialog = (PhotoScoreDialog) detail.getSupportFragmentManager().findFragmentByTag("PhotoScoreDialog");
        JobTestSupport.releaseTapGuard();
        dialog.getBinding().score2.performClick();
        JobTestSupport.releaseTapGuard();
        dialog.getBinding().btnCommit.performClick();
        await(() -> detail.getPhotoItem().scoreInfo.isAdd());
        // The screen goes to the background right after the score is kept, and one second of
        // main-looper time passes while it is stopped.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        // Checked right after resuming, with no further idling, so the dialog must have closed
        // while the screen was away.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("PhotoScoreDialog"));
    }

    /** With three score options, a tap on the fifth button chooses nothing. */
    @Test
    public void aScoreButtonPastTheScoreListChoosesNothing() throws ReflectiveOperationException {
        JsonObject init = call(deviceId(), "chsLogin/appInit", "").getAsJsonObject("data");
        // Removes two of five entries, the higher index first. remove(4) leaves indexes 0 to 3 in
        // place, so remove(3) then takes the fourth entry, and five entries become three.
        init.getAsJsonArray("add_score_list").remove(4);
        init.getAsJsonArray("add_score_list").remove(3);
        // The detail is opened first, and the shortened start data is in InitDataManager by the
        // time the dialog opens.
        PhotoDetailActivity detail = openDetail(publishAs("device-few-scores-" + me.uid, "user_text=Rate+me"));
        InitDataManager.instance.updateInitModel(new Gson().fromJson(init, InitModel.class));
        detail.getHeaderItemView().scoreClick.performClick();
        frames();
        PhotoScoreDialog dialog = (PhotoScoreDialog) detail.getSupportFragmentManager().findFragmentByTag("PhotoScoreDialog");
        JobTestSupport.releaseTapGuard();
        dialog.getBinding().score5.performClick();
        assertFalse(dialog.getBinding().score5.isSelected());
    }

    @Test
    public void anArticleWithATitleIsListedInTheContributeTab() {
        ArticlePublishVMActivity publish = Robolectric.buildActivity(ArticlePublishVMActivity.class).setup().get();
        // The same readiness wait as in the first test, before typing.
        await(() -> publish.getMBinding().tvTitleLength.getText().toString().equals("40"));
        publish.getMBinding().etTitle.setText("Autumn layers");
        publish.getMBinding().etArticle.setText("A coat over a knit");
        int before = server.posted("chsPhoto/addUserPhoto").size();
        publish.getMBinding().btnPublish.performClick();
        await(() -> server.posted("chsPhoto/addUserPhoto").size() > before);
        // A post without a title, published directly; it must stay out of the contribute tab.
        String plain = publishAs(deviceId(), "user_text=No+title");

        PhotoViewModel feed = new PhotoViewModel();
        // switchTab loads the contribute tab's list through the view model, with the publish
        // screen as context.
        feed.switchTab(publish, PhotoViewModel.Companion.getContributeTab());
        await(() -> feed.getPhotoListLive().getValue() != null);
        PhotoItemX first = feed.getPhotoListLive().getValue().getPhotoItemList().get(0);
        assertEquals("Autumn layers", first.content.getTitle());
        assertEquals(PhotoItemX.PHOTO_TYPE_CONTRIBUTE, first.type);
        // Every listed item is checked, not just the first.
        for (PhotoItemX item : feed.getPhotoListLive().getValue().getPhotoItemList()) {
            assertFalse(item.id.equals(plain));
        }
    }

    @Test
    public void aReportFromThePostMenuIsKeptAndTheFeedLeavesThePostOut() throws ReflectiveOperationException {
        String id = publishAs("device-reported-" + me.uid, "user_text=Buy+followers+here");
        PhotoDetailActivity detail = openDetail(id);
        menu(detail, ShareAction.REPORT);
        ReportNewDialog report = (ReportNewDialog) ShadowDialog.getLatestDialog();
        // All nine reasons show, the last ("Report other") whole above Close.
        RecyclerView reasons = report.getBinding().rvReportType;
        // getChildCount counts the laid-out rows, so nine means every reason got a view.
        assertEquals(9, reasons.getChildCount());
        // A row's bottom is relative to the list, so the list's top is added before comparing with
        // the Close button's top.
        assertTrue(reasons.getTop() + reasons.getChildAt(8).getBottom() <= report.getBinding().btnClose.getTop());
        JobTestSupport.releaseTapGuard();
        // Row 3 is the reason that must reach the server as "advertisement".
        report.getBinding().rvReportType.getChildAt(3).performClick();
        JobTestSupport.releaseTapGuard();
        int before = server.posted("chs/addProblemInfo").size();
        report.getBinding().btnConfirm.performClick();
        await(() -> server.posted("chs/addProblemInfo").size() > before);
        // The first addProblemInfo post after the tap must carry the reason, the type "photo" and
        // the post's id.
        JsonObject sent = server.posted("chs/addProblemInfo").get(before);
        assertEquals("advertisement", sent.get("problem_type").getAsString());
        assertEquals("photo", sent.get("type").getAsString());
        assertEquals(id, sent.get("type_id").getAsString());

        // The recommended feed, up to 100 posts as one JSON string, must not contain the reported
        // text.
        String feed = call(deviceId(), "chsPhoto/getUserPhotoRecommendList", "limit=100").getAsJsonObject("data").toString();
        assertFalse(feed.contains("Buy followers here"));
    }

    @Test
    public void theEditorsStickerPanelListsTheStickersOfTheUsersStore() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 PNG in memory, which the server keeps as the sticker's file.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // keepFile's result goes URL-encoded into the files field, with the tags as a JSON array;
        // status 0 means the sticker was added.
        JsonObject added = call(deviceId(), "chsEmotion/addEmoticons", "files=" + enc(server.keepFile(png.toByteArray(), "image/png")) + "&tags=" + enc("[\"Cat\"]"));
        assertEquals(0, added.get("status").getAsInt());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoHandleActivity.class)
                .putStringArrayListExtra("PHOTO_PATH_LIST", new ArrayList<>(java.util.List.of(picture("edit.png"))));
        PhotoHandleActivity editor = Robolectric.buildActivity(PhotoHandleActivity.class, intent).setup().get();
        frames();
        editor.findViewById(R.id.mm).performClick();
        RecyclerView stickers = editor.findViewById(R.id.zq);
        // Waits for more than one item, since the count below includes the footer.
        await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() > 1);
        // The store's one sticker, and the list's load-more footer.
        assertEquals(2, stickers.getAdapter().getItemCount());
        List<JsonObject> asked = server.posted("chsEmotion/getEmotionStoreList");
        // The last store request must have been made for me's uid.
        assertEquals(String.valueOf(me.uid), asked.get(asked.size() - 1).get("uid").getAsString());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.xq).getVisibility());
    }

    /** A photo whose file is gone leaves the editor's strip when tapped; the photo after it keeps its own stickers. */
    @Test
    public void aGonePhotoLeavesTheEditorAndTheNextKeepsItsOwnStickers() throws IOException {
        // Three real files; the middle one is deleted later so that its photo is gone.
        ArrayList<String> paths = new ArrayList<>(List.of(picture("first.png"), picture("gone.png"), picture("last.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoHandleActivity.class).putStringArrayListExtra("PHOTO_PATH_LIST", paths);
        PhotoHandleActivity editor = Robolectric.buildActivity(PhotoHandleActivity.class, intent).setup().get();
        // Waits until rlContent holds more than the photo alone, as it does once the watermark is
        // laid on.
        await(() -> editor.rlContent.getChildCount() > 1);
        // The last photo's watermark is turned off.
        AccountSteps.tap(editor.photoRecyclerView.getChildAt(2));
        AccountSteps.tap(editor.findViewById(R.id.O5));
        // With the watermark off, only one child is left.
        assertEquals(1, editor.rlContent.getChildCount());
        // The second photo's file is deleted; a tap on it drops it, and the last photo, now second, shows without a watermark.
        new File(paths.get(1)).delete();
        AccountSteps.tap(editor.photoRecyclerView.getChildAt(1));
        assertEquals(3, editor.photoRecyclerView.getAdapter().getItemCount());
        // The tap at position 1 now reaches what was the last photo. One child means it shows
        // without its watermark, as set before.
        AccountSteps.tap(editor.photoRecyclerView.getChildAt(1));
        assertEquals(1, editor.rlContent.getChildCount());
    }

    @Test
    public void theBoardDialogOffersTheRecommendedBoards() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoPublishBoardDialog dialog = new PhotoPublishBoardDialog();
        // Shown through the host's fragment manager under the tag "board"; frames then run the
        // show.
        dialog.show(host.getSupportFragmentManager(), "board");
        frames();
        await(() -> dialog.tvRecommendTitle3.getText().length() > 0);
        assertEquals("Hats or scarves?", dialog.tvRecommendTitle3.getText().toString());
        // Tapping a recommended title fills both side fields with that board's two sides.
        dialog.tvRecommendTitle2.performClick();
        assertEquals("Summer", dialog.etBoard1.getText().toString());
        assertEquals("Winter", dialog.etBoard2.getText().toString());
    }

    @Test
    public void aVoteFromAFeedRowIsKeptAndShowsInTheRow() {
        // The post is me's own, with a two-option vote.
        String id = publishAs(deviceId(), "user_text=Which&vote_list=" + enc("[\"Hat\",\"Scarf\"]"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoVMFragment()).commitNow();
        RecyclerView feed = host.findViewById(R.id.rvPhotoList);
        await(() -> feed.getAdapter().getItemCount() > 2);
        // Scrolls to the list's end; the wait below ends once a row with the vote button is on
        // screen.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        await(() -> host.findViewById(R.id.tvVoteLeft) != null);
        View left = host.findViewById(R.id.tvVoteLeft);
        left.performClick();
        // The server's detail for the post reports mine_detail_id once the vote has been kept.
        await(() -> call(deviceId(), "chsPhoto/userPersonalCenterDetail", "channel_id=" + id).getAsJsonObject("data")
                .getAsJsonObject("content").getAsJsonObject("vote").get("mine_detail_id").getAsString().length() > 0);

        assertEquals(1, openDetail(id).getPhotoItem().content.getVote().getVoteDetailList().get(0).getNum());
        // The row is the vote button's grandparent. Its vote view must show 100%, one vote out of
        // one.
        View row = (View) left.getParent().getParent();
        assertEquals("100%", ((TextView) row.findViewById(R.id.vote).findViewById(R.id.SC)).getText().toString());
    }

    @Test
    public void thePublishTabsAddAVoteAndARedPacketAndOpenTheBoards() throws ReflectiveOperationException {
        PhotoPublishVMActivity publish = Robolectric.buildActivity(PhotoPublishVMActivity.class).setup().get();
        frames();
        // The dialog this tap opens must be in its MESSAGE_BOARD form; it is dismissed unused.
        publish.findViewById(R.id.Cj).performClick();
        PublishVoteBoardDialog boards = (PublishVoteBoardDialog) ShadowDialog.getLatestDialog();
        assertEquals(PublishVoteBoardDialog.DialogType.MESSAGE_BOARD, boards.dialogType);
        boards.dismiss();

        JobTestSupport.releaseTapGuard();
        publish.findViewById(R.id.Lj).performClick();
        PublishVoteBoardDialog votes = (PublishVoteBoardDialog) ShadowDialog.getLatestDialog();
        await(() -> votes.getBinding().rvList.getChildCount() > 0);
        // The first row is chosen and confirmed; the published post must then show "Red" as its
        // first option.
        votes.getBinding().rvList.getChildAt(0).performClick();
        JobTestSupport.releaseTapGuard();
        votes.getBinding().btnConfirm.performClick();

        JobTestSupport.releaseTapGuard();
        addRedEnvelope(publish.findViewById(R.id.Hj));
        int before = server.posted("chsPhoto/addUserPhoto").size();
        JobTestSupport.releaseTapGuard();
        // The vote and the red packet go out together in this one publish.
        publish.getBinding().btnPublish.performClick();
        await(() -> server.posted("chsPhoto/addUserPhoto").size() > before);

        String id = call(deviceId(), "chsPhoto/getUserPhotoList", "uid=" + me.uid).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        PhotoItemX seen = openDetail(id).getPhotoItem();
        assertEquals("Red", seen.content.getVote().getVoteDetailList().get(0).getTitle());
        assertEquals(30, seen.content.getRedPacket().getGold());
        // The red packet's 30 gold has left me's balance, 1000 down to 970.
        assertEquals(970, me.gold);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Opens the detail's menu (btnMore) and taps action in it. */
    private static void menu(PhotoDetailActivity detail, ShareAction action) throws ReflectiveOperationException {
        frames();
        JobTestSupport.releaseTapGuard();
        ClickInterceptor.lastClickTimes.clear();
        detail.getBinding().btnMore.performClick();
        frames();
        ShareDialog dialog = (ShareDialog) detail.getSupportFragmentManager().findFragmentByTag("share");
        for (int i = 0; i < dialog.gridView.getAdapter().getCount(); i++) {
            // Each cell is made anew by the adapter's getView rather than taken from the grid's
            // children. It is matched by comparing its tag with action by reference. Every match
            // is tapped, since the loop does not stop at the first.
            View cell = dialog.gridView.getAdapter().getView(i, null, dialog.gridView);
            if (cell.findViewById(R.id.i).getTag() == action) {
                JobTestSupport.releaseTapGuard();
                cell.findViewById(R.id.i).performClick();
            }
        }
        frames();
    }

    /** The photo square as the app opens it after a new user signs up, its tap guards released. */
    private static Activity squareAfterSignUp(String email) throws ReflectiveOperationException {
        // A new account signed up by email, then the main tabs opened; the wait ends once the Post
        // button is shown.
        AccountSteps.signUpByEmail(email);
        Activity tabs = AccountSteps.openTabs();
        await(() -> tabs.findViewById(R.id.btnPhotoPublish) != null && tabs.findViewById(R.id.btnPhotoPublish).isShown());
        JobTestSupport.releaseTapGuard();
        return tabs;
    }

    @Test
    public void twoGalleryPhotosTickedInTheSquaresPickerReachThePublishScreen() throws ReflectiveOperationException, IOException {
        String older = galleryPhoto("older.png");
        String newer = galleryPhoto("newer.png");
        // The user has let the app read the phone's pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Activity tabs = squareAfterSignUp("square-publish@example.com");
        tabs.findViewById(R.id.btnPhotoPublish).performClick();
        ActivityController<PhotoPickerActivity> picker = AccountSteps.openedForResult(tabs, PhotoPickerActivity.class);
        RecyclerView grid = picker.get().findViewById(R.id.Rn);
        await(() -> grid.getChildCount() == 2);
        // Each gallery photo's pick mark.
        AccountSteps.tap(grid.getChildAt(0).findViewById(R.id.T3));
        AccountSteps.tap(grid.getChildAt(1).findViewById(R.id.T3));
        Button confirm = picker.get().findViewById(R.id.Z6);
        // The count shows picks out of a limit of 6; the button's text also serves as the failure
        // message.
        assertTrue(confirm.getText().toString(), confirm.isShown() && confirm.getText().toString().endsWith("(2/6)"));
        AccountSteps.tap(confirm);
        // Hands the picker's result back to the tabs screen, which then starts the editor.
        AccountSteps.returnResult(tabs, picker);

        ActivityController<PhotoHandleActivity> editor = AccountSteps.openedForResult(tabs, PhotoHandleActivity.class);
        assertEquals(Set.of("file://" + newer, "file://" + older), new HashSet<>(editor.get().getIntent().getStringArrayListExtra("PHOTO_PATH_LIST")));
        // The editor shows the first photo with its watermark laid on it, then goes on.
        await(() -> editor.get().rlContent.getChildCount() > 1);
        AccountSteps.tap(editor.get().finishBtn);
        // The editor's finish starts the article publish screen, which is built below from that
        // intent.
        Intent next = AccountSteps.started(ArticlePublishVMActivity.class);
        AccountSteps.returnResult(tabs, editor);
        ActivityController<ArticlePublishVMActivity> publish = Robolectric.buildActivity(ArticlePublishVMActivity.class, next).setup();
        frames();
        // The publish screen's photo row holds the two photos, as the editor made them.
        assertEquals(2, publish.get().getPhotoAdapter().getData().size());
        for (Object photo : publish.get().getPhotoAdapter().getData()) {
            // Each photo's path is a file uri whose file has content.
            assertTrue(new File(Uri.parse(((Photo) photo).path).getPath()).length() > 0);
        }
        publish.pause().stop().destroy();
    }

    /** The device's back key on a photo opened from the picker hands the picker the pick it had, and the picker stays. */
    @Test
    public void theDeviceBackFromThePickersPhotoDetailKeepsThePickerAndItsPick() throws ReflectiveOperationException, IOException {
        galleryPhoto("picked.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Activity tabs = squareAfterSignUp("square-picker-back@example.com");
        AccountSteps.tap(tabs.findViewById(R.id.btnPhotoPublish));
        ActivityController<PhotoPickerActivity> picker = AccountSteps.openedForResult(tabs, PhotoPickerActivity.class);
        RecyclerView grid = picker.get().findViewById(R.id.Rn);
        await(() -> grid.getChildCount() == 1);
        AccountSteps.tap(grid.getChildAt(0).findViewById(R.id.T3));
        AccountSteps.tap(grid.getChildAt(0).findViewById(R.id.ma));
        ActivityController<PhotoPickerDetailActivity> detail = AccountSteps.openedForResult(picker.get(), PhotoPickerDetailActivity.class);
        frames();
        // On the device the detail stands above the picker in its task.
        shadowOf(detail.get()).setIsTaskRoot(false);
        detail.get().onBackPressed();
        // The detail's result goes back to the picker, which must stay open with its one pick,
        // shown as "(1/6)".
        AccountSteps.returnResult(picker.get(), detail);
        Button confirm = picker.get().findViewById(R.id.Z6);
        assertFalse(picker.get().isFinishing());
        assertTrue(confirm.getText().toString(), confirm.isShown() && confirm.getText().toString().endsWith("(1/6)"));
    }

    @Test
    public void thePickersEmotionButtonOpensTheExpressionScreen() throws ReflectiveOperationException {
        Activity tabs = squareAfterSignUp("square-picker-emotion@example.com");
        AccountSteps.tap(tabs.findViewById(R.id.btnPhotoPublish));
        ActivityController<PhotoPickerActivity> picker = AccountSteps.openedForResult(tabs, PhotoPickerActivity.class);
        AccountSteps.tap(picker.get().findViewById(R.id.w7));
        // The tap started ChooseExpressionActivity, which is built from that intent to check that
        // its view shows.
        Intent next = AccountSteps.started(ChooseExpressionActivity.class);
        ChooseExpressionActivity expressions = Robolectric.buildActivity(ChooseExpressionActivity.class, next).setup().get();
        frames();
        assertTrue(expressions.findViewById(R.id.x9).isShown());
    }

    @Test
    public void thePinnedMessageCenterButtonOpensTheNotificationCenter() throws ReflectiveOperationException {
        Activity tabs = squareAfterSignUp("square-messages@example.com");
        View pinned = tabs.findViewById(R.id.clTop).findViewById(R.id.btnMessageCenter);
        // Hidden while the feed is at its top.
        assertFalse(pinned.isShown());
        RecyclerView feed = tabs.findViewById(R.id.rvPhotoList);
        // The feed's answer (its posts, or the empty view) lengthens the list that the scroll moves.
        await(() -> feed.getAdapter().getItemCount() > 1);
        // A 200 px scroll must bring the pinned button into view.
        feed.scrollBy(0, 200);
        await(pinned::isShown);
        pinned.performClick();
        Intent next = AccountSteps.started(NotificationCenterActivity.class);
        // Counted before the center is built, so the wait ends on the center's own request.
        int asked = server.posted("chsInfo/userMessageCenterList").size();
        Robolectric.buildActivity(NotificationCenterActivity.class, next).setup();
        await(() -> server.posted("chsInfo/userMessageCenterList").size() > asked);
    }

    /** A new user's first square (after the gender screen) shows the publish guide: its mask covers the window with its hole over the Post button. */
    @Test
    public void aNewUsersPublishGuideHolesThePostButton() throws ReflectiveOperationException {
        Activity tabs = AccountSteps.signUpAsGirl("square-guide@example.com");
        ViewGroup decor = (ViewGroup) tabs.getWindow().getDecorView();
        // The guide's MaskView is added as the decor view's last child.
        await(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof MaskView);
        MaskView mask = (MaskView) decor.getChildAt(decor.getChildCount() - 1);
        await(() -> mask.getWidth() > 0);
        // Width and height are compared as one "WxH" string, so a failure shows both sizes.
        assertEquals(decor.getWidth() + "x" + decor.getHeight(), mask.getWidth() + "x" + mask.getHeight());
        View post = tabs.findViewById(R.id.btnPhotoPublish);
        int[] at = new int[2];
        post.getLocationOnScreen(at);
        RectF hole = mask.getTargets().get(0).rect;
        // The hole must contain the whole Post button, in screen coordinates.
        assertTrue(hole.toString(), hole.contains(at[0], at[1], at[0] + post.getWidth(), at[1] + post.getHeight()));
    }

    /** The board page's row cell (tv_left, the first board's side) that shows name. */
    private static View userCell(RecyclerView rows, String name) {
        // Searches only rows that currently have views; returns null when none shows name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView left = rows.getChildAt(i).findViewById(R.id.tv_left);
            if (left != null && left.getText().toString().equals(name)) {
                return left;
            }
        }
        return null;
    }

    /** Opens a publish screen's red packet tab and puts 30 gold in 3 envelopes. */
    private static void addRedEnvelope(View tab) {
        // The tap opens the envelope dialog, which is then taken as the latest dialog shown.
        tab.performClick();
        Dialog envelope = ShadowDialog.getLatestDialog();
        ((EditText) envelope.findViewById(R.id.et_gold)).setText("30");
        ((EditText) envelope.findViewById(R.id.et_count)).setText("3");
        envelope.findViewById(R.id.btn_submit).performClick();
    }

    private static String deviceId() {
        // The app's own device id. Requests sent with it act as whoever the app is signed in as:
        // me, unless a test signs in another account.
        return DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
    }

    private PhotoDetailActivity openDetail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class).putExtra("id", id);
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        // The header view being set marks that the post has loaded into the screen.
        await(() -> detail.getHeaderItemView() != null);
        return detail;
    }

    /** Publishes as the user signed in on deviceId (that device's own request); the new post's id. */
    private String publishAs(String deviceId, String form) {
        // A device id with no account yet gets a new user signed in on it, so the post has an
        // author.
        if (server.signedIn(deviceId) == null) {
            server.signIn(deviceId, server.createUser());
        }
        JsonObject answer = call(deviceId, "chsPhoto/addUserPhoto", form);
        // The new post's id sits at data.photo.id in the answer.
        return answer.getAsJsonObject("data").getAsJsonObject("photo").get("id").getAsString();
    }

    /** One form POST to the stand-in from deviceId, as that device sends it; the envelope. */
    private JsonObject call(String deviceId, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                // device_id goes first and is encoded here. form is appended as given, so callers
                // encode their own values with enc.
                out.write(("device_id=" + enc(deviceId) + "&" + form).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // Refusals come back as a status field inside the JSON. An HTTP error status would
                // make getInputStream throw, ending in the AssertionError below.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String enc(String s) {
        try {
            // Encodes as form data: a space becomes "+", and quotes, brackets and commas are
            // percent-encoded.
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture in the device's gallery, as the camera leaves one: its media store row and its file; the file's path. */
    private static String galleryPhoto(String name) throws IOException {
        return galleryPhoto(name, null);
    }

    /** The same, in the given gallery folder (such as "DCIM/Camera/"); null: the default folder. */
    private static String galleryPhoto(String name, String folder) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        if (folder != null) {
            row.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        }
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The insert returns the row's uri. Its DATA column gives the file path the row points at,
        // which the test then writes.
        Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor file = resolver.query(picture, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            file.moveToFirst();
            File png = new File(file.getString(0));
            // The folders on that path may not exist yet, so they are made before the write.
            png.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            return png.getPath();
        }
    }

    private static String picture(String name) throws IOException {
        // Stored in the cache dir under name, so a second call with the same name overwrites the
        // file; the absolute path is returned.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Runs the main looper and its frames (a frame due lifts the layout pass's hold on posted work). */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until done holds (the app's requests answer on background threads). */
    private static void await(BooleanSupplier done) {
        // At most 200 passes, each with 20 ms of looper time and 20 ms of real sleep for
        // background answers. That is about 4 seconds before the final idle and the "timed out"
        // check.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last full idle runs whatever the final answer posted, before the condition is checked
        // once more.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Unticking a photo in one album takes off that pick alone, though another album's photo was ticked at the same place of its grid. */
    @Test
    public void anUntickInOneAlbumKeepsThePickOfAnother() throws ReflectiveOperationException, IOException {
        // One picture in "DCIM/Camera/" and one in the default folder, so the two lie in different
        // gallery folders.
        galleryPhoto("camera.png", "DCIM/Camera/");
        galleryPhoto("saved.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Activity tabs = squareAfterSignUp("square-two-albums@example.com");
        AccountSteps.tap(tabs.findViewById(R.id.btnPhotoPublish));
        ActivityController<PhotoPickerActivity> picker = AccountSteps.openedForResult(tabs, PhotoPickerActivity.class);
        RecyclerView grid = picker.get().findViewById(R.id.Rn);
        // The first grid shows both pictures.
        await(() -> grid.getChildCount() == 2);
        AccountSteps.tap(grid.getChildAt(0).findViewById(R.id.T3));
        // The album list opens; the album that lacks the ticked photo is chosen.
        Photo ticked = picker.get().adapter.selectedPhotos.iterator().next();
        AccountSteps.tap(picker.get().findViewById(R.id.G9));
        android.widget.ListView albums = ((com.ralrelio.xiaodupi.view.dialog.PhotoPickerGroupDialog) ShadowDialog.getLatestDialog()).getBinding().albumList;
        // The search starts at index 1 and moves on while the album holds the ticked photo. other
        // ends at the first album from index 1 that lacks it.
        int other = 1;
        while (picker.get().adapter.albums.get(other).photos.contains(ticked)) {
            other++;
        }
        JobTestSupport.releaseTapGuard();
        // The album's item view is built with the list adapter's getView and clicked through
        // performItemClick at that position.
        albums.performItemClick(albums.getAdapter().getView(other, null, albums), other, other);
        frames();
        // The chosen album holds only the other picture.
        await(() -> grid.getChildCount() == 1);
        AccountSteps.tap(grid.getChildAt(0).findViewById(R.id.T3));
        Button confirm = picker.get().findViewById(R.id.Z6);
        // Two picks across the two albums, shown as "(2/6)".
        assertTrue(confirm.getText().toString(), confirm.getText().toString().endsWith("(2/6)"));
        // Its number unticks it.
        AccountSteps.tap(grid.getChildAt(0).findViewById(R.id.wv));
        assertTrue(confirm.getText().toString(), confirm.getText().toString().endsWith("(1/6)"));
    }
}
