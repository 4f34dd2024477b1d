/*
 * Runs a game list screen: each game row shows the user's rank, a header shows the selected game's
 * weekly and best scores with a level tag, a panel lists the weekly ranking, and a dialog fragment
 * scrolls user comments (barrage) over the page. RankListLoader fetches the games with rank data,
 * and onAfterResponse fills gameList, currentGame and gameRank. onItemsLoaded then reloads the
 * weekly rank when flagged and submits any pending score. Starting a game opens LevelWebActivity,
 * and its "GameResult" broadcast feeds score and pendingGameName into submitScore. A score that
 * fails to send is kept in preferences under game name plus user id, and launchGame sends it again
 * before opening the game. Barrage text typed on the custom keyboard is posted to the server and
 * then added to the barrage view.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.base.LevelWebActivity;
import com.ralrelio.xiaodupi.controller.main.photo.game.view.FlingBehavior;
import com.ralrelio.xiaodupi.controller.main.photo.game.view.GameHeaderView;
import com.ralrelio.xiaodupi.controller.main.photo.game.view.GameItemView;
import com.ralrelio.xiaodupi.controller.main.photo.game.view.GameRelativeLayout;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.event.PickEmotionNotifyEvent;
import com.ralrelio.xiaodupi.model.event.PlayedGameEvent;
import com.ralrelio.xiaodupi.model.event.UpdateProfessionBadgeEvent;
import com.ralrelio.xiaodupi.model.level.GameRank;
import com.ralrelio.xiaodupi.model.level.LevelGamePlayed;
import com.ralrelio.xiaodupi.view.dialog.ChestSaveDialog;
import com.ralrelio.xiaodupi.view.widget.LevelBarrageView;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.KeyboardLayout;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.NewKeyboardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.UserInfoManager;
import unnamed.BaseListActivity;
import unnamed.ChatKeyboardController;
import unnamed.ModelApi;
import unnamed.DeviceUtils;
import unnamed.ErrorHandler;
import de.greenrobot.event.EventBus;
import unnamed.GameRankAdapter;
import unnamed.KeyboardLayoutHelper;
import unnamed.PagedListLoader;
import unnamed.OnEmotionPickListener;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestHandler;
import unnamed.ForbiddenFilter;
import unnamed.PreferenceUtils;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;

/**
 * Reached through ARouter under this route path. The class is the emoticon-pick, chat-keyboard and
 * barrage load-more listener for its own keyboard and barrage views.
 */
@Route(path = "/chs/GameActivity")
public class GameFerrisWheelActivity extends BaseListActivity<LevelGamePlayed> implements OnEmotionPickListener, ChatKeyboardController.ChatKeyboardListener, LevelBarrageView.OnLoadMoreListener {
    /**
     * The click handler is startGame, which is bound to the same view id.
     */
    @BindView(7877)
    public ScaleButton startGameBtn;
    /**
     * Set in initBarrageViews; columnWidth is a third of it, so a 1080 px screen gives 360.
     */
    public int screenWidth = 0;
    public int columnWidth = 0;
    /**
     * Starts from the per-user preference "GameRankIsShowBarrage" plus user id, defaulting to
     * true, and is forced false in restricted mode. clickOffBarrage flips it and copies it to
     * barrageDialog.barrageVisible.
     */
    public boolean barrageOn = true;
    public int tempCounter = 0;
    /**
     * Name of the game whose score waits to be sent; submitScore looks it up in gameList by exact
     * name match.
     */
    public String pendingGameName;
    /**
     * Set when markUserGame succeeds; the next onItemsLoaded reloads the weekly rank once and
     * clears it.
     */
    public boolean rankRefreshNeeded = false;
    /**
     * Position of currentGame in gameList, taken from the response's "rank_index" or from the
     * tapped row.
     */
    public int rankIndex = -1;


    /**
     * Null until a response carries "rank_data", and clickSendBarrage does nothing while it is
     * null. WeekRankCallback replaces it when the weekly rank arrives.
     */
    public GameRank gameRank;
    /**
     * The same list object as the loader's item list, assigned in onAfterResponse; it stays null
     * before the first response, which onStart and onItemsLoaded check.
     */
    public ArrayList<LevelGamePlayed> gameList;
    /**
     * The game a score is being submitted for; PlayGameCallback and the submit error handler build
     * the preference key from its name.
     */
    public LevelGamePlayed selectedGame;
    public String userId;
    /**
     * Pending score; 0 means nothing to send, and it returns to 0 after a successful send or after
     * being saved on error.
     */
    public int score;
    /**
     * The game whose rank, barrage and start button are active. startGame, launchGame,
     * loadWeekRank and onSendText read it without a null check, so they rely on a response having
     * set it.
     */
    public LevelGamePlayed currentGame;

    /**
     * Reused for every weekly-rank request; only the "name" key is written, so each call
     * overwrites the previous game's name.
     */
    public Map<String, String> requestParams = new HashMap<>();

    /**
     * Raised by PlayedGameEvent and cleared by loadWeekRank, so the weekly rank reloads once on
     * the next resume.
     */
    public Boolean hasPlayedGame = false;

    @BindView(6429)
    public GameHeaderView gameHeaderView;
    @BindView(6499)
    public XDPTextView historyGrade;
    @BindView(8690)
    public XDPTextView weekRank;
    @BindView(8689)
    public XDPTextView weekGrade;
    @BindView(8282)
    public XDPTextView tvLevelGameTag;
    @BindView(8281)
    public XDPTextView tvLevelGameName;
    @BindView(6910)
    public ImageView gameTagImg;
    @BindView(8315)
    public XDPTextView tvNoLevelGameTag;
    @BindView(6942)
    public LinearLayout llBarrage;
    @BindView(7289)
    public ScaleButton offBarrage;
    @BindView(7553)
    public GameRelativeLayout rlRoot;
    @BindView(7186)
    public RelativeLayout meteorParent;
    @BindView(7670)
    public RecyclerView rvRank;
    @BindView(7391)
    public ConstraintLayout rankLayout;
    @BindView(5817)
    public AppBarLayout appBar;
    @BindView(7934)
    public Toolbar tbGoTopRoot;

    public BarrageDialog barrageDialog;
    /**
     * Gold cost of one barrage, updated from the addUserBarrage response. At 0 the input shows a
     * plain hint, and clickSendBarrage opens the keyboard only when the user's gold is at least
     * this value.
     */
    public int barrageGold;
    /**
     * Text being sent; trimmed in onSendText and possibly cut at an open bracket once the server
     * accepts it.
     */
    public String barrageText;
    public KeyboardLayoutHelper keyboardHelper;
    public KeyboardLayout keyboardLayout;
    public NewKeyboardView keyboardView;
    public ChatKeyboardController emoticonController;
    public GameRankAdapter rankAdapter;
    public EditText chatInput;
    public TextView sendButton;

    @Override
    public int getLayoutId() {
        return R.layout.H0;
    }

    public void onChildLayout(String viewId, int backId) {

    }

    /**
     * Copies the reported left edge of a laid-out child into the barrage view's left margin, so
     * the barrage lines up with it. This needs barrageDialog and its barrageView to exist already.
     */
    @Override
    public void onChildLayout(View view, int left, int top, int right, int bottom) {
        super.onChildLayout(view, left, top, right, bottom);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) barrageDialog.barrageView.getLayoutParams();
        params.leftMargin = left;
        barrageDialog.barrageView.setLayoutParams(params);
    }

    /** A finished game's score (LevelWebActivity's "GameResult") is sent once the list is back. */
    public final BroadcastReceiver gameResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing score extra reads as 0, which submitScore does not send; a missing name
            // matches no game.
            score = intent.getIntExtra("LevelGameScore", 0);
            pendingGameName = intent.getStringExtra("LevelGameName");
            submitScore();
        }
    };

    /**
     * Order matters: the keyboard helper must be attached before chatInput is read, and chatInput
     * must be set before initBarrageViews writes its hint and filter. The receiver and EventBus
     * registrations are undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as not exported, so only broadcasts sent from inside this app reach the
        // receiver.
        registerReceiver(gameResultReceiver, new IntentFilter("GameResult"), Context.RECEIVER_NOT_EXPORTED);
        keyboardHelper = new KeyboardLayoutHelper();
        keyboardHelper.attach(this);
        keyboardLayout = keyboardHelper.getKeyboardLayout();
        keyboardView = keyboardLayout.getKeyboard();
        // Turns the emoticon option off on this keyboard before any listener is attached.
        keyboardLayout.createOptions().setEmoticon(false).apply();
        keyboardLayout.setOnPickListener(this);
        this.userId = UserInfoManager.instance.getUserId();
        EventBus.getDefault().register(this);
        topBar.setBackgroundResource(R.drawable.i2);
        // Both views come from the keyboard and are used later by onSendText and initBarrageViews.
        sendButton = keyboardView.getBtnSend();
        chatInput = keyboardView.getEtChat();
        emoticonController = new ChatKeyboardController(this, keyboardLayout);
        initBarrageViews();
        initAppBarBehavior();
        bindBarrageView(llBarrage, topBar);
    }

    /**
     * Undoes the registrations made in onCreate and releases the emoticon controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(gameResultReceiver);
        EventBus.getDefault().unregister(this);
        emoticonController.release();
    }

    /**
     * Only raises a flag; the reload waits for onResume, so it runs once the activity is back in
     * front.
     */
    public void onEventMainThread(PlayedGameEvent event) {
        hasPlayedGame = true;
    }

    public void onEventMainThread(UpdateProfessionBadgeEvent event) {
        gameHeaderView.refreshBadge();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keyboard size tracking is off while paused and turned back on in onResume.
        this.keyboardLayout.setSizeWatchEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.keyboardLayout.setSizeWatchEnabled(true);
        if (hasPlayedGame) {
            loadWeekRank();
        }
    }

    /**
     * Handles a game name left in preferences under "NeedRefreshGameList". When the list is
     * loaded, the matching game takes the stored "AllowAwardState" as its award tip, the list
     * refreshes, and the key is removed so it is handled once. Before the first response gameList
     * is null, and the key is kept for a later start.
     */
    @Override
    public void onStart() {
        super.onStart();
        String gameName = PreferenceUtils.getValue(getApplicationContext(), "NeedRefreshGameList", "");
        int showAwardState = PreferenceUtils.getValue(getApplicationContext(), "AllowAwardState", 0).intValue();
        if (gameName.length() > 0 && gameList != null) {
            for (int i = 0; i < gameList.size(); i++) {
                if (gameList.get(i).name.equals(gameName)) {
                    selectedGame = gameList.get(i);
                    selectedGame.showAwardTips = showAwardState;
                    loader.refresh();
                    PreferenceUtils.removeValue(getApplicationContext(), "NeedRefreshGameList");
                    gameName = "";
                }
            }
        }
    }

    /**
     * An unlocked voice game asks for RECORD_AUDIO and launches only in onGranted, and an unlocked
     * plain game launches at once. A locked game shows a dialog that formats the game's required
     * level into a message.
     */
    @OnClick(7877)
    public void startGame() {
        if (!currentGame.isLock) {
            if (currentGame.isVoice) {
                PermissionRequest.with(this).addPermissions("android.permission.RECORD_AUDIO").request(new PermissionRequestHandler(this, getString(R.string.xd)) {
                    // Nothing happens in the rationale callback, so the game is only launched from
                    // onGranted.
                    @Override
                    public void onRationaleRequired(List<String> permissions, boolean isForever) {
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        launchGame();
                    }
                });
            } else {
                launchGame();
            }
        } else {
            final ChestSaveDialog saveDialog = new ChestSaveDialog(this, R.style.d);
            saveDialog.setCanceledOnTouchOutside(true);
            saveDialog.show();
            saveDialog.setMessage(String.format(getString(R.string.q6), currentGame.level));
        }
    }

    /**
     * Sets up the chat input and barrage dialog. The hint includes barrageGold only when it is
     * non-zero, and the input takes at most 15 characters.
     */
    public final void initBarrageViews() {
        if (barrageGold == 0) {
            chatInput.setHint(getString(R.string.T4));
        } else {
            chatInput.setHint(String.format(getString(R.string.P4), barrageGold));
        }
        chatInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        screenWidth = DeviceUtils.getScreenWidth(this);
        columnWidth = screenWidth / 3;

        barrageDialog = new BarrageDialog();
        // The barrage starts a little past half the screen height; a 1950 px screen gives 1950 /
        // 1.95 = 1000.
        barrageDialog.barrageTopMargin = (int) (DeviceUtils.getScreenHeight(this) / 1.95f);
        barrageDialog.show(getSupportFragmentManager(), "BarrageDialog");

        String userId = UserInfoManager.instance.getUserId();
        // Restricted mode hides the barrage controls but keeps their space, and the flag below
        // forces the barrage off whatever the preference says.
        if (AppConfig.isRestrictedMode()) llBarrage.setVisibility(View.INVISIBLE);
        barrageOn = PreferenceUtils.getValue(getApplicationContext(), "GameRankIsShowBarrage" + userId, Boolean.TRUE).booleanValue() && !AppConfig.isRestrictedMode();
        barrageDialog.barrageVisible = barrageOn;
        // The toggle button's drawable mirrors barrageOn; clickOffBarrage uses the same pair.
        offBarrage.setBackgroundResource(barrageOn ? R.drawable.p6 : R.drawable.q6);
        // The barrage view shrinks by the keyboard height while typing and grows back when the
        // keyboard hides.
        keyboardLayout.setOnKeyboardShowListener(new KeyboardLayout.OnKeyboardShowListener() {
            @Override
            public void onKeyboardHide() {
                barrageDialog.expandBarrageView();
            }

            @Override
            public void onKeyboardShow(int height) {
                barrageDialog.shrinkBarrageView(height);
            }
        });
    }

    /**
     * Attaches FlingBehavior to the app bar and fades the toolbar and header against each other as
     * it scrolls. Swipes on rlRoot move the bar: up expands it, down collapses it.
     */
    public final void initAppBarBehavior() {
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        FlingBehavior behavior = new FlingBehavior(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 (expanded) down to -(appBar - toolbar height), so
                // alpha runs from 0 to 1. With heights 600 and 150, verticalOffset = -225 gives
                // 0.5. The toolbar fades in as the header fades out and is GONE only when fully
                // expanded.
                float alpha = Math.abs((float)verticalOffset/(appBarLayout.getMeasuredHeight()-tbGoTopRoot.getMeasuredHeight()));
                tbGoTopRoot.setAlpha(alpha);
                gameHeaderView.setAlpha(1-alpha);
                tbGoTopRoot.setVisibility(alpha==0?View.GONE:View.VISIBLE);
            }
        });
        p.setBehavior(behavior);

        rlRoot.setOnTouchMoveListener(new GameRelativeLayout.OnSwipeListener() {
            @Override
            public void onSwipeUp() {
                appBar.setExpanded(true, true);
            }

            @Override
            public void onSwipeDown() {
                appBar.setExpanded(false, true);
            }
        });
    }

    /**
     * Clears hasPlayedGame before asking for the current game's weekly ranking; WeekRankCallback
     * then rebuilds the header, rank panel, list and barrage.
     */
    public final void loadWeekRank() {
        hasPlayedGame = false;
        requestParams.put("name", currentGame.name);
        requestSimple("chsPlan/gameRankWeekList", requestParams, null, true, true, new WeekRankCallback(this));
    }

    /**
     * Makes the first game named pendingGameName the selectedGame and sends the score only when it
     * is above 0, stopping after that match. With pending "A" and score 120, it sends score 120
     * and name "A". PlayGameCallback zeroes the score on success, and on error it is saved for
     * launchGame to resend.
     */
    public final void submitScore() {
        for (int i = 0; i < gameList.size(); i++) {
            if (gameList.get(i).name.equals(pendingGameName)) {
                selectedGame = gameList.get(i);
                if (score > 0) {
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("score", score);
                    paramMap.put("name", pendingGameName);
                    requestWithCallback("chsPlan/playGame", paramMap, null, true, true, new PlayGameCallback(this), new ErrorHandler() {
                        @Override
                        public void onError(BaseHTTPClient.ApiError error) {
                            // keep the score locally so it can be submitted again later
                            PreferenceUtils.putValue(getApplicationContext(), selectedGame.name + userId, score);
                            score = 0;
                            // Marks the game's award tip and refreshes the list so the row is
                            // drawn again with that state.
                            selectedGame.showAwardTips = 1;
                            loader.refresh();
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Returns at once when the game has no URL. A score saved after a failed submit is resent in
     * place of opening the game, and otherwise LevelWebActivity opens with the game URL and name.
     * Either way the play is reported to markUserGame and tracked.
     */
    public final void launchGame() {
        if (currentGame.shareUrl.equals("")) {
            return;
        }
        currentGame.isNew = 0;
        // Same key the submit error handler writes: a game "Tap" and user "42" give "Tap42".
        int totalScore = PreferenceUtils.getValue(getApplicationContext(), currentGame.name + userId, 0).intValue();
        if (totalScore > 0) {
            score = totalScore;
            pendingGameName = currentGame.name;
            submitScore();
        } else {
            if (!currentGame.shareUrl.equals("")) {
                currentGame.isNew = 0;
                Intent intent = new Intent(GameFerrisWheelActivity.this, LevelWebActivity.class);
                intent.putExtra("webUrl", currentGame.shareUrl);
                intent.putExtra("H5GameName", currentGame.name);
                intent.putExtra("IsFromGame", true);
                intent.putExtra("WebSource", "Game");
                startActivity(intent);
            }
        }
        HashMap params = new HashMap();
        params.put("name", currentGame.name);
        // On success the next list load also reloads the weekly rank, through rankRefreshNeeded.
        requestSimple("chsPlan/markUserGame", params, null, false, false, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                rankRefreshNeeded = true;
            }
        });
        // The click event carries the game URL and the zip download URL, each only when non-empty.
        Map<String, String> eventParams = new HashMap<>();
        if (null != currentGame.shareUrl && 0 != currentGame.shareUrl.length()) {
            eventParams.put("url", currentGame.shareUrl);
        }
        if (null != currentGame.downloadUrl && 0 != currentGame.downloadUrl.length()) {
            eventParams.put("androidZipUrl", currentGame.downloadUrl);
        }
        // The event is sent only when at least one URL was added.
        if (0 != eventParams.size()) {
            ((IModuleShareAnalyticService) ARouter.getInstance().build("/moduleShare/AnalyticService").navigation()).trackEventWithParams("game_click_result", eventParams);
        }
    }

    @Override
    public void onPickEmotion(PickEmotionNotifyEvent notifyEvent) {
        // Inserts the picked emoticon into the chat input.
        emoticonController.insertEmoticon(notifyEvent.getObject(), notifyEvent.getActionType(), false);
    }

    @Override
    public void onSendRedPacket(String id, String message) {

    }

    @Override
    public void onSendText(String text) {
        barrageText = text;
        // strip leading and trailing full-width spaces
        while (barrageText.trim().startsWith("　")) {
            barrageText = barrageText.substring(1, barrageText.length());
        }
        barrageText = barrageText.trim();
        while (barrageText.endsWith("　")) {
            barrageText = barrageText.substring(0, barrageText.length() - 1).trim();
        }

        if (barrageText.equals("")) {
            ToastHelper.INSTANCE.show(this, getString(R.string.L));
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", "game_rank");
        paramMap.put("info_type", currentGame.id);
        paramMap.put("content", barrageText);

        requestSimple("chsPlan/addUserBarrage", paramMap, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                // Finds the last '[' and the last ']'. "hi[smi" gives 2 and 0, so only "hi" is
                // shown; "a[b]c" gives 1 and 3 and is kept whole.
                char[] texts = barrageText.toCharArray();
                int startIndex = 0;
                int endIndex = 0;
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == '[') {
                        startIndex = i;
                    }
                    if (texts[i] == ']') {
                        endIndex = i;
                    }
                }

                // cut off an unclosed trailing bracket
                if (startIndex > endIndex) {
                    barrageText = barrageText.substring(0, startIndex);
                }
                barrageDialog.barrageView.addSelfBarrage(barrageText);
                // Clears the input and closes the keyboard only after the server has accepted the
                // text.
                chatInput.setText("");
                keyboardLayout.hideKeyboardIfShown();
                // The response sets the cost of the next barrage and the user's new gold balance.
                if (data instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) data;
                    barrageGold = jsonObject.optInt("barrage_gold");
                    int updatedGold = jsonObject.optInt("gold");
                    UserInfoManager.instance.setGold(updatedGold);
                }
            }
        });
    }

    @Override
    public void onSendExpression(String fileName, String content, String host, String path, String voiceUrl, String duration) {

    }

    @Override
    public void onVoiceRecorded(String filePath, int duration) {

    }

    @Override
    public void onSendWhisper(String text) {

    }

    @Override
    public void onCustomEmoticonSelected(CustomEmoticonEntity customEmoticonEntity) {

    }

    @Override
    public void onAtTriggered() {

    }

    @OnClick(7934)
    public void clickGoToTop(){
        // Fully expands the app bar with animation, the same as an upward swipe.
        appBar.setExpanded(true, true);
    }

    /**
     * Flips barrageOn, shows the matching dialog message and button drawable, and saves the choice
     * under the per-user preference read in initBarrageViews. It then tracks the click and pushes
     * the new state to the barrage dialog.
     */
    @OnClick({7289})
    public void clickOffBarrage() {
        String userId = UserInfoManager.instance.getUserId();
        if (barrageOn) {
            final ChestSaveDialog saveDialog = new ChestSaveDialog(this, R.style.d);
            saveDialog.setCanceledOnTouchOutside(true);
            saveDialog.show();
            saveDialog.setMessage(getString(R.string.c4));
            barrageOn = false;
            offBarrage.setBackgroundResource(R.drawable.q6);
            PreferenceUtils.putValue(getApplicationContext(), "GameRankIsShowBarrage" + userId, false);

        } else {
            final ChestSaveDialog saveDialog = new ChestSaveDialog(this, R.style.d);
            saveDialog.setCanceledOnTouchOutside(true);
            saveDialog.show();
            saveDialog.setMessage(getString(R.string.y));
            barrageOn = true;
            offBarrage.setBackgroundResource(R.drawable.p6);
            PreferenceUtils.putValue(getApplicationContext(), "GameRankIsShowBarrage" + userId, true);
        }
        ((IModuleShareAnalyticService) ARouter.getInstance().build("/moduleShare/AnalyticService").navigation()).trackEvent("switch_barrage_click");
        barrageDialog.barrageVisible = barrageOn;
        barrageDialog.updateBarrageVisibility();
    }

    @OnClick(7744)
    public void clickSendBarrage() {
        // Does nothing until rank data has loaded.
        if (gameRank == null) {
            return;
        }
        if (gameRank.isBarrage) {
            // Opens the keyboard only when the user has at least barrageGold; with less gold
            // nothing happens. When the rank disallows barrages, a toast is shown.
            if (UserInfoManager.instance.getGold() >= barrageGold) {
                keyboardView.showKeyboard();
            }
        } else {
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.Ac));
        }
    }

    /**
     * Fills the header from gameRank. A blank rank shows a placeholder, a rank ending in "%" gets
     * a text prefix, and any other rank gets "No.", so "12" shows "No.12". Each of the nine level
     * tags sets its own image and label and hides the no-level text. NONE and any other value hide
     * the image, show the no-level text and replace the game name label.
     */
    public final void updateHeader() {
        weekGrade.setText("" + gameRank.score);
        historyGrade.setText("" + gameRank.maxscore);
        weekRank.setText(gameRank.rank.trim().length() > 0 ? (gameRank.rank.trim().endsWith("%") ? getString(R.string.f0) : "No.") + gameRank.rank : getString(R.string.hd));

        tvLevelGameName.setText(getString(R.string.D0));
        switch (gameRank.levelTag) {
            case ONE: {
                gameTagImg.setBackgroundResource(R.drawable.o1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.nd));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case TWO: {
                gameTagImg.setBackgroundResource(R.drawable.p1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.J0));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case THREE: {
                gameTagImg.setBackgroundResource(R.drawable.q1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.h5));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case FOUR: {
                gameTagImg.setBackgroundResource(R.drawable.r1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.E3));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case FIVE: {
                gameTagImg.setBackgroundResource(R.drawable.s1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.Ib));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case SIX: {
                gameTagImg.setBackgroundResource(R.drawable.t1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.G));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case SEVEN: {
                gameTagImg.setBackgroundResource(R.drawable.u1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.D3));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case EIGHT: {
                gameTagImg.setBackgroundResource(R.drawable.v1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.uc));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case NINE: {
                gameTagImg.setBackgroundResource(R.drawable.w1);
                gameTagImg.setVisibility(View.VISIBLE);
                tvNoLevelGameTag.setVisibility(View.INVISIBLE);
                tvLevelGameTag.setText(getString(R.string.K0));
                tvLevelGameTag.setVisibility(View.VISIBLE);
                break;
            }
            case NONE: {
                gameTagImg.setVisibility(View.INVISIBLE);
                tvLevelGameName.setText(getString(R.string.Fa));
                tvNoLevelGameTag.setVisibility(View.VISIBLE);
                tvLevelGameTag.setVisibility(View.GONE);
                break;
            }
            default: {
                gameTagImg.setVisibility(View.INVISIBLE);
                tvNoLevelGameTag.setVisibility(View.VISIBLE);
                tvLevelGameName.setText(getString(R.string.Fa));
                tvLevelGameTag.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Holds the activity weakly, so a pending request does not keep a closed activity alive, and
     * does nothing if it has been collected. It needs rankAdapter, which the first list response
     * creates.
     */
    public static class WeekRankCallback implements SuccessCallback {
        public final WeakReference<GameFerrisWheelActivity> activityRef;

        public WeekRankCallback(GameFerrisWheelActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(Object data) {
            GameFerrisWheelActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            JSONObject rankDataObject = (JSONObject) data;
            activity.gameRank = new GameRank(activity, rankDataObject);
            activity.rankAdapter.setItems(activity.gameRank.gameRankItemList);
            activity.rankAdapter.notifyDataSetChanged();
            // Scrolls the rank panel back to the top for the new data.
            activity.rvRank.smoothScrollToPosition(0);
            activity.updateHeader();
            // Copies the new level tag onto the current game before the list refresh, so its row
            // shows the same tag as the header.
            activity.currentGame.levelTag = activity.gameRank.levelTag;
            activity.loader.refresh();
            activity.barrageDialog.reloadBarrage();
        }
    }

    /**
     * Holds the activity only weakly. A sent score is done with: it is not sent again on the next
     * list refresh or tap.
     */
    public static class PlayGameCallback implements SuccessCallback {
        public final WeakReference<GameFerrisWheelActivity> activityRef;

        public PlayGameCallback(GameFerrisWheelActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(Object data) {
            GameFerrisWheelActivity activity = activityRef.get();
            if (activity != null) {
                // Removes the same name-plus-user key that the submit error handler writes and
                // launchGame reads, so the score is not sent twice.
                activity.score = 0;
                PreferenceUtils.removeValue(activity.getApplicationContext(), activity.selectedGame.name + activity.userId);
            }
        }
    }

    @Override
    public PagedListLoader createLoader() {
        // Stored in the base class's loader field, which refresh calls across the activity use.
        loader = new RankListLoader(this, this);
        return loader;
    }

    /**
     * Loads "chsPlan/gameListWithRank" in pages of 20 starting at page 0, and turns each JSON item
     * into a LevelGamePlayed.
     */
    public class RankListLoader extends PagedListLoader<LevelGamePlayed> {

        public RankListLoader(Activity activity, ModelApi client) {
            super(activity, client);
            page = 0;
            setPageSize(20);
        }

        @Override
        public void parseItem(JSONObject jsonObject, String type) {
            getItemList().add(new LevelGamePlayed(GameFerrisWheelActivity.this, jsonObject, type));
        }

        @Override
        public String getUrl() {
            return "chsPlan/gameListWithRank";
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getApplicationContext());
        }

        @Override
        public RecyclerView.Adapter createAdapter() {
            return new RankAdapter();
        }

        /**
         * After the base handling, gameList points at the loaded items. "rank_index" picks and
         * marks currentGame and moves the barrage to it, and it must fall inside the list.
         * "rank_data" rebuilds gameRank, shows the barrage controls outside restricted mode and
         * updates the header when there are items. The rank adapter is created on the first
         * response and refilled after that.
         */
        @Override
        public void onAfterResponse(Object data) {
            super.onAfterResponse(data);
            gameList = getItemList();
            JSONObject jsonObject = (JSONObject) data;
            if (jsonObject.has("rank_index")) {
                rankIndex = jsonObject.optInt("rank_index");
                if (gameList.size() > 0) {
                    currentGame = gameList.get(rankIndex);
                    currentGame.selected = 1;
                    barrageDialog.gamePlayed = currentGame;
                    barrageDialog.reloadBarrage();
                }
            }

            if (jsonObject.has("rank_data")) {
                JSONObject rankDataObject = jsonObject.optJSONObject("rank_data");
                gameRank = new GameRank(GameFerrisWheelActivity.this, rankDataObject);
                if (!AppConfig.isRestrictedMode()) {
                    llBarrage.setVisibility(View.VISIBLE);
                }
                if (getItemList().size() > 0) {
                    updateHeader();
                }
                if (rankAdapter == null) {
                    rankAdapter = new GameRankAdapter(GameFerrisWheelActivity.this);
                    rankAdapter.setItems(gameRank.gameRankItemList);
                    rvRank.setLayoutManager(new LinearLayoutManager(GameFerrisWheelActivity.this));
                    rvRank.setAdapter(rankAdapter);
                } else {
                    rankAdapter.setItems(gameRank.gameRankItemList);
                    rankAdapter.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void bindViews(ViewGroup footerView) {
            super.bindViews(footerView);
        }

        @Override
        public void onLoadStart() {
            super.onLoadStart();
            // The rank panel is hidden while loading and shown again in onLoadSuccess.
            rankLayout.setVisibility(View.GONE);
        }

        @Override
        public void onLoadSuccess() {
            super.onLoadSuccess();
            // Hides the empty image and shows both the game list and the rank panel hidden in
            // onLoadStart.
            emptyImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            rankLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Runs once the items are in place: it reloads the weekly rank if a play was just
         * recorded, then sends any pending score, such as one from a GameResult broadcast that
         * arrived before the list.
         */
        @Override
        public void onItemsLoaded(List<LevelGamePlayed> list) {
            super.onItemsLoaded(list);
            if (rankRefreshNeeded) {
                loadWeekRank();
                rankRefreshNeeded = false;
            }
            if (gameList != null && gameList.size() > 0) {
                submitScore();
            }
        }
    }

    /**
     * Each row is a GameItemView. Tapping a different game unselects the old one, records the new
     * index and game, refreshes the list, pauses a running barrage and loads the new weekly rank;
     * tapping the current game does nothing.
     */
    public class RankAdapter extends RecyclerView.Adapter<RankAdapter.GameItemHolder> {
        @Override
        public GameItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            GameItemView itemView = new GameItemView(GameFerrisWheelActivity.this);
            return new GameItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final GameItemHolder holder, int position) {
            GameItemView itemView = (GameItemView) holder.itemView;
            itemView.setOnGameClickListener(new GameItemView.OnGameClickListener() {
                @Override
                public void onGameClick(LevelGamePlayed currentGame, int index) {
                    if (currentGame != GameFerrisWheelActivity.this.currentGame) {
                        GameFerrisWheelActivity.this.currentGame.selected = 0;
                        rankIndex = index;
                        GameFerrisWheelActivity.this.currentGame = currentGame;
                        loader.refresh();
                        if (barrageDialog != null && barrageDialog.barrageView != null && LevelBarrageView.isRunning(barrageDialog.barrageView)) {
                            barrageDialog.barrageView.pause();
                        }
                        loadWeekRank();
                    }
                }
            });
            // Binds from gameList, which onAfterResponse sets to the same list getItemCount
            // measures.
            itemView.bindData(gameList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // The count comes from the loader's list while binding reads gameList, which
            // onAfterResponse sets to that same list.
            return loader.getItemList().size();
        }

        public class GameItemHolder extends RecyclerView.ViewHolder {
            public GameItemHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void onLoadMore(String currentId) {


    }
}
