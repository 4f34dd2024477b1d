/*
 * Hosts a web level or game page inside this screen and ties it to native chrome, scores, sharing
 * and a barrage keyboard. onCreate reads the intent extras and applies the start URL's query
 * parameters to the header, back buttons, zoom and keyboard. applyUrlParams runs again for every
 * overridden URL, and LevelPageClient re-reads the touch and barrage parameters each time a page
 * starts. When a page finishes, the client injects a script that reports the title and thumbnail
 * through the bridge. LevelJsBridge receives page calls off the UI thread and answers through
 * callJsWithString or callJsWithScore. The more buttons appear only after the page reaches full
 * progress and the user counts as logged in.
 */
package com.ralrelio.xiaodupi.controller.base;

import com.ralrelio.xiaodupi.R;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.NetworkErrorView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.model.event.AdvertisementEvent;
import com.ralrelio.xiaodupi.model.event.PlayedGameEvent;
import com.ralrelio.xiaodupi.model.event.ProsecuteJumpEvent;
import com.ralrelio.xiaodupi.view.dialog.GoldDeficiencyDialog;
import com.ralrelio.xiaodupi.view.keyboard.EmoticonsSimpleKeyBoard;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsToolBarView;
import com.ralrelio.xiaodupi.view.widget.AdvancedWebView;
import com.ralrelio.xiaodupi.view.widget.LevelBarrageView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickInvoker;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.DensityUtils;
import unnamed.EmailBoundEvent;
import unnamed.GameHttpClient;
import unnamed.ItemRepository;
import unnamed.Logger;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestHandler;
import unnamed.PreferenceHelper;
import unnamed.DeviceUtils;
import unnamed.ShareAction;
import unnamed.ShareServiceHolder;
import unnamed.StringUtils;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import de.greenrobot.event.EventBus;

/**
 * The route path lets other screens open this activity through ARouter. The activity also acts as
 * the root view's layout listener, the barrage load-more listener and the keyboard bar listener.
 */
@Route(path = "/chs/LevelWeb")
public class LevelWebActivity extends WebActivity implements View.OnLayoutChangeListener, LevelBarrageView.OnLoadMoreListener, EmoticonsSimpleKeyBoard.OnKeyBoardBarViewListener {

    /**
     * 关卡页面的webUrl
     */
    public String levelUrl;

    /** The intent's "WebFlag" extra, read in initView: "advertisement", "complain" or null. */
    public String flagExtra;

    /**
     * Tapping this view runs errorImgClick, which hides it and reloads the WebView.
     */
    @BindView(6325)
    public NetworkErrorView errorView;

    @BindView(5756)
    public ConstraintLayout header;

    @BindView(5673)
    public ScaleButton flowBack;

    @BindView(5674)
    public ScaleButton flowBackLandscape;

    @BindView(5117)
    public ImageButton backBtn;

    @BindView(7043)
    public TextView titleView;

    @BindView(6289)
    public ImageButton moreBtn;

    @BindView(6130)
    public EmoticonsSimpleKeyBoard kvBar;

    @BindView(6198)
    public LinearLayout llBarrage;

    @BindView(6596)
    public RelativeLayout rlKeyboardTop;

    @BindView(5768)
    public RelativeLayout htmlLayout;

    @BindView(5675)
    public ImageButton flowMoreBtn;

    public InputMethodManager inputMethodManager;
    /**
     * 键盘高度阈值，为屏幕高度的三分之一
     */
    public int screenHeight = 0;
    /**
     * setupKeyboard sets this value. onLayoutChange treats any change in the root view's bottom
     * larger than this as the soft keyboard opening or closing.
     */
    public int keyboardHeightThreshold = 0;
    public boolean isMainKeyboard = false;
    public ImageButton btnSend;//键盘发送按钮
    public EditText etChat;//键盘文本输入框
    /**
     * Comes from the "can_share_to_xdp" extra and defaults to true. When false, moreClicked adds
     * no PHOTO or CHAT share actions.
     */
    public boolean canShareToXdp = true;

    /**
     * 当前的屏幕方向：横屏为0，竖屏为1
     */
    public int screenOrientation = 10;
    /**
     * Only the chrome client's progress callback sets this, at progress 100 or more. Nothing in
     * this class resets it, so it stays true after the first full load.
     */
    public boolean pageLoaded = false;
    /**
     * 控制是否展示moreBtn
     */
    public boolean moreBtnVisible = true;
    /**
     * 控制是否展示flowMoreBtn
     */
    public boolean flowMoreVisible = false;
    /**
     * 游戏ID，用于HTML游戏跟原生游戏之间的数据传输
     */
    public String gameName = "";
    /**
     * 是否可以弹幕发送（默认true）
     */
    public boolean isBarrageEnabled = true;
    /**
     * clickSendBarrage compares this with the wallet gold, and setupKeyboard shows it in the input
     * hint when it is non-zero.
     */
    public int barrageCost;// 弹幕录入的价格
    /**
     * uploadPicture stores this, and onActivityResult reads it once the picked image has been
     * uploaded.
     */
    public String photoCallback = "";   //要回调的方法
    /**
     * 是否来自于游戏
     */
    public boolean isFromGame;
    /**
     * When true, onPopViewController broadcasts a "GameTestData" summary as the screen is popped.
     */
    public boolean isTest = false;  //是否是测试游戏
    public String finishCondition; //完成条件
    /**
     * fetchUserGameScore fills this and weekScore. submitGameScoreRank compares incoming scores
     * with them to choose which endpoint to call.
     */
    public int gameScore;   //排行榜的的最好成绩
    public int weekScore;   //周榜上的最好成绩
    /**
     * playedGame and uploadBestScore write this. The GameResult broadcast and the test summary
     * both send it.
     */
    public int uploadScore;    //临时存的分数
    public boolean hasToast;
    public String source;

    public String getPageName() {
        // Prefixes the source and an underscore only when source is non-empty. Otherwise only the
        // StringUtils.getExtension result of the class name is returned.
        return (TextUtils.isEmpty(source) ? "" : source + "_") + StringUtils.getExtension(getClass().getName());
    }

    /**
     * LevelPageClient calls this hook after injecting its script. It does nothing here, so
     * subclasses can add their own post-load work.
     */
    public void onPageFinishedExtra() {
    }

    /**
     * A value of 0 means the page set no limit. onActivityResult then caps the width only at 1080
     * pixels.
     */
    public int maxPhotoWidth;
    public String barType;
    public String barSubType;
    public String defaultBarType;
    public String defaultBarSubType;
    public String isGuide;
    public String isSimpleShare;

    public final void reportAnalytics() {
        // Because && binds tighter than ||, the test reads: the first literal, or (the portal host
        // but not its game subdomain), or the partner host.
        if (levelUrl.contains("MjM5NzM3Nzc4NQ") || levelUrl.contains("portal.example") && !levelUrl.contains("game.portal.example")
                || levelUrl.contains("ws.partner.example")) {
            webView.loadUrl("javascript:useNewAnalytics()");
        }
    }


    /**
     * Copies each top-level key of jsonData into the request parameters and keeps each value's
     * JSON type. It then sends a GET to url and hands the result to the page's callback as a
     * quoted string. Malformed jsonData only prints a stack trace, and no request is sent.
     */
    public final void requestHttpDataWithCallback(String url, String jsonData, final String callback) {

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            Iterator it = jsonObject.keys();
            Map<String, Object> params = new HashMap<>();
            while (it.hasNext()) {
                String key = (String) it.next();
                params.put(key, jsonObject.get(key));
            }

            GameHttpClient client = new GameHttpClient();

            BaseHTTPClient.ResponseListener listener = new BaseHTTPClient.ResponseListener() {
                @Override
                public void onResult(Object result, BaseHTTPClient.ApiError error) {
                    // The page's callback runs only on success. On error the page receives no call
                    // at all.
                    if (error == null) {
                        callJsWithString(callback, result.toString());
                    }
                }
            };
            client.listener = listener;
            client.requestGet(url, params, null);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills gameScore and weekScore from the server, with optInt giving 0 for missing fields. It
     * then passes the all-time score to the page callback.
     */
    public final void fetchUserGameScore(String gameName, final String callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", gameName);
        GameHttpClient client = new GameHttpClient();

        BaseHTTPClient.ResponseListener listener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object result, BaseHTTPClient.ApiError error) {
                if (error == null) {
                    // The literal "[]" means there is no record yet. The stored scores then stay
                    // unchanged and the page gets no callback.
                    if (!result.toString().equals("[]")) {
                        JSONObject jsonObject = (JSONObject) result;
                        gameScore = jsonObject.optInt("score");
                        weekScore = jsonObject.optInt("week_score");
                        callJsWithScore(gameScore, callback);
                    }
                }
            }
        };
        client.listener = listener;
        client.requestGet("chsPlan/getUserGameScore", params, null);

    }

    /**
     * 判断当前用户是否已经登录,用于显示更多按钮
     *
     * @return true表示已经登录，否则未登录
     */
    public final boolean isLoggedIn() {
        String authKey = PreferenceHelper.readValue(this, "auth_Key", "");
        // Both a user info object and a non-empty stored "auth_Key" are required. Either one alone
        // counts as logged out.
        return UserInfoManager.instance.getUserInfo() != null && !TextUtils.isEmpty(authKey);

    }

    /**
     * 初始化键盘部分
     */
    public final void setupKeyboard() {
        // Hides the text field, sets a hint that depends on barrageCost, limits input to 15
        // characters and derives the keyboard threshold. For example, a 2400 pixel screen gives a
        // threshold of 800. It also registers this activity for root layout changes.
        // applyUrlParams and onKeyDown both call it again.
        kvBar.getEt_chat().setVisibility(View.GONE);
        kvBar.setOnKeyBoardBarViewListener(this);
        if (barrageCost == 0) {
            kvBar.getEt_chat().setHint("发送弹幕，15字以内");
        } else {
            kvBar.getEt_chat().setHint("发弹幕真的要花" + barrageCost + "芝士条!!!");
        }
        kvBar.getEt_chat().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        screenHeight = DeviceUtils.getScreenHeight(this);
        keyboardHeightThreshold = screenHeight / 3;
        rootView.addOnLayoutChangeListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * 解析关于弹幕类型的参数
     *
     * @param url WebView加载的页面Url
     */
    public final void parseBarParams(String url) {
        // getQueryParameter throws UnsupportedOperationException for URIs that are not
        // hierarchical. In that case barType and barSubType keep their earlier values.
        Uri uri = Uri.parse(url);
        try {
            barType = uri.getQueryParameter("barType");
            barSubType = uri.getQueryParameter("barSubType");
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        // A missing or empty barSubType is stored as an empty string, so onLoadMore always sends a
        // non-null "info_type".
        if (barSubType == null || barSubType.length() == 0) {
            barSubType = "";
        }

        // The barrage list stays hidden on every page start, whatever barType holds.
        llBarrage.setVisibility(View.INVISIBLE);
        if (barType != null) {
            barType.length();
        }
    }

    /**
     * 绑定键盘上方区域的触摸事件
     *
     * @param url webView加载的页面URL
     */
    public final void setupKeyboardTouch(String url) {
        // Unless the URL has handleClick=1, a touch on the area above the keyboard resets the
        // keyboard and consumes the event. The page beneath that area then never receives the
        // touch.
        Uri uri = Uri.parse(url);
        String handleClick = "0";
        try {
            handleClick = uri.getQueryParameter("handleClick");
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        if (!TextUtils.equals(handleClick, "1")) {
            rlKeyboardTop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    kvBar.resetKeyboard();
                    return true;
                }
            });

        }
    }

    /**
     * 解析url里关于webview的参数
     * // 参数String orientation 竖屏显示为portrait，横屏显示为landscape
     * // 参数String moreBtn 为hidden时不显示更多按钮
     * // 参数String webScale 为scale时页面可缩放
     * // 参数String isGuide 是否为新手引导
     * // 参数String backStyle 返回按钮样式 参数为game的情况下，按钮为游戏中的返回按钮样式
     * // 参数String swipeBack 是否支持右滑返回上一个页面
     * // 参数String show_title 是否显示标题栏（true：显示）
     */
    public final void applyUrlParams(String url) {
        // Query parameters that are absent leave the matching state as it was, so
        // screenOrientation carries over from earlier URLs. For example,
        // "orientation=landscape&show_title=false" sets orientation 0 and hides the header. Only
        // the landscape back button is shown, and flowMoreVisible stays false.
        Uri uri = Uri.parse(url);
        String orientation = null;
        String moreBtn = null;
        String webScale = null;
        String backStyle = null;
        String swipeBack = null;
        try {
            orientation = uri.getQueryParameter("orientation");
            moreBtn = uri.getQueryParameter("moreBtn");
            webScale = uri.getQueryParameter("webScale");
            isGuide = uri.getQueryParameter("isGuide");
            isSimpleShare = uri.getQueryParameter("isSimpleShare");
            backStyle = uri.getQueryParameter("backStyle");
            swipeBack = uri.getQueryParameter("swipeBack");
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        //是否是可以滑动返回的界面
        if (!TextUtils.isEmpty(swipeBack)) {
            // Applied only when swipeBack is present. Any value other than "true" (ignoring case)
            // disables swiping back.
            setSwipeBackEnabled(Boolean.parseBoolean(swipeBack));
        }

        if (orientation != null) {
            if (orientation.equals("portrait")) {
                screenOrientation = 1;
            } else if (orientation.equals("landscape")) {
                screenOrientation = 0;
                flowBackLandscape.setVisibility(View.VISIBLE);
                flowBack.setVisibility(View.GONE);
                flowMoreVisible = false;

            }
        }
        if (webScale != null && webScale.equals("scale")) {
            webSettings.setSupportZoom(true);
        } else {
            webSettings.setSupportZoom(false);
        }
        // show_title has three cases. "true" shows the header and hides both floating back
        // buttons. Any other non-empty value, or no value, hides the header and shows the floating
        // back button for the current orientation. The floating more button is allowed only in
        // portrait.
        String showTitle = StringUtils.getQueryParam(url, "show_title");
        if (!TextUtils.isEmpty(showTitle)) {
            if (Boolean.parseBoolean(showTitle)) {
                header.setVisibility(View.VISIBLE);
                flowBack.setVisibility(View.GONE);
                flowBackLandscape.setVisibility(View.GONE);
                flowMoreVisible = false;
            } else {
                header.setVisibility(View.GONE);
                if (screenOrientation == 0) {
                    flowBackLandscape.setVisibility(View.VISIBLE);
                } else {
                    flowBack.setVisibility(View.VISIBLE);
                    flowMoreVisible = true;
                }
            }
        } else {
            header.setVisibility(View.GONE);
            if (screenOrientation == 0) {
                flowBackLandscape.setVisibility(View.VISIBLE);
            } else {
                flowBack.setVisibility(View.VISIBLE);
                flowMoreVisible = true;
            }
        }

        if (backStyle != null) {
            // The game back style enlarges the back button for the current orientation to a 50dp
            // square and always disallows the floating more button.
            if (TextUtils.equals(backStyle, "game")) {
                RelativeLayout.LayoutParams layoutParams;
                flowMoreVisible = false;
                if (screenOrientation == 0) {
                    flowBackLandscape.setBackgroundResource(R.drawable.btn_back_game_landscape);
                    layoutParams = (RelativeLayout.LayoutParams) flowBackLandscape.getLayoutParams();
                    layoutParams.width = DensityUtils.dpToPx(50);
                    layoutParams.height = DensityUtils.dpToPx(50);
                    flowBackLandscape.setLayoutParams(layoutParams);
                } else {
                    flowBack.setBackgroundResource(R.drawable.btn_back_game);
                    layoutParams = (RelativeLayout.LayoutParams) flowBack.getLayoutParams();
                    layoutParams.width = DensityUtils.dpToPx(50);
                    layoutParams.height = DensityUtils.dpToPx(50);
                    flowBack.setLayoutParams(layoutParams);
                }

            }

        }

        // "hidden" clears both flags. updateMoreBtnVisibility then makes both more buttons
        // invisible once the page is loaded and the user is logged in.
        if (moreBtn != null && moreBtn.equals("hidden")) {
            flowMoreVisible = false; //隐藏上下两个按钮
            moreBtnVisible = false; //设置隐藏的标识
        }

        // This has no effect before the page is loaded and the user is logged in. The progress
        // callback applies the flags again at 100 percent.
        updateMoreBtnVisibility();

        // The intent extra can be null. Normalising it keeps the "name" request parameter and the
        // GameResult extra non-null.
        if (gameName == null) {
            gameName = "";
        }

        if (finishCondition == null) {
            finishCondition = "";
        }

        // The input row is hidden, and the send button and text field are cached for each URL
        // before setupKeyboard runs.
        kvBar.inputLayout.setVisibility(View.GONE);
        kvBar.getEt_chat().setIsAtEnable(false);
        btnSend = kvBar.getBtn_send();
        etChat = kvBar.getEt_chat();
        kvBar.setBuilder(ItemRepository.buildConfig(this));
        kvBar.getEmoticonsToolBarView().addOnToolBarItemClickListener(new EmoticonsToolBarView.OnToolBarItemClickListener() {
            @Override
            public void onToolBarItemClick(int position) {
                kvBar.selectToolBarItem(position);
            }
        });
        setupKeyboard();
        kvBar.setOnSoftChangeListener(new EmoticonsSimpleKeyBoard.OnSoftChangeListener() {
            @Override
            public void onSoftClose() {
                // Closing the soft keyboard resets the keyboard bar only when the page has no
                // barType.
                if (LevelWebActivity.this.barType == null)
                    kvBar.resetKeyboard();
            }

            @Override
            public void onSoftPop() {
            }
        });

    }

    public final void pauseGame() {
        // Each typeof guard makes the call a no-op on pages that do not define that function, so
        // no script error reaches the page.
        webView.loadUrl("javascript:" + "typeof CommonUtils != 'undefined' && typeof CommonUtils.pauseGame != 'undefined' && CommonUtils.pauseGame()");
        webView.loadUrl("javascript:" + "typeof enterBackground != 'undefined' && enterBackground()");
    }

    public final void resumeGame() {
        webView.loadUrl("javascript:" + "typeof CommonUtils != 'undefined' && typeof CommonUtils.resumeGame != 'undefined' && CommonUtils.resumeGame()");
        webView.loadUrl("javascript:" + "typeof enterForeground != 'undefined' && enterForeground()");
    }

    /**
     * 页面加载完成且已登录时，按标识更新更多按钮的显示
     */
    public final void updateMoreBtnVisibility() {
        // Visibility is left unchanged until both conditions hold. After that, moreBtnVisible and
        // flowMoreVisible decide VISIBLE or INVISIBLE.
        if (pageLoaded && isLoggedIn()) {
            moreBtn.setVisibility(moreBtnVisible ? View.VISIBLE : View.INVISIBLE);
            flowMoreBtn.setVisibility(flowMoreVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The client holds the activity only through a weak reference, so it does not keep the
     * activity alive. Each callback returns early once the activity has been collected.
     */
    public static class LevelPageClient extends WebActivity.WebPageClient {
        public WeakReference<LevelWebActivity> levelActivityRef;

        public LevelPageClient(LevelWebActivity activity) {
            super(activity);
            levelActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (levelActivityRef.get() == null) {
                return;
            }
            super.onPageFinished(view, url);

            LevelWebActivity webViewVC = levelActivityRef.get();

            // The injected getMaxSizeImgUrl returns the src of the first body image wider than 300
            // natural pixels, or an empty string. For example, images 120, 640 and 800 wide yield
            // the 640 one. The script then reports document.title and that URL through
            // external.setTitle and external.setThumbImage.
            String script = "var script = document.createElement('script');";
            script += "script.type = 'text/javascript';";
            script += "function getMaxSizeImgUrl(){";
            script += "var imgs = document.getElementsByTagName('body')[0].getElementsByTagName('img');";
            script += "for (var i=0;i<imgs.length;i++) {";
            script += "var img = imgs[i];";
            script += "if (img.naturalWidth>300) return img.src;";
            script += "}";
            script += "return \"\";}";
            script += "external.setTitle(document.title);";
            script += "external.setThumbImage(getMaxSizeImgUrl());";
            script += "typeof CommonUtils != 'undefined' && typeof CommonUtils.setIsInApp != 'undefined' && CommonUtils.setIsInApp();";
            webViewVC.webView.loadUrl("javascript:" + script);

            webViewVC.onPageFinishedExtra();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (levelActivityRef.get() == null) {
                return;
            }
            super.onPageStarted(view, url, favicon);
            LevelWebActivity webViewVC = levelActivityRef.get();
            // Both are re-read for each started page, so in-page navigation can change the
            // keyboard touch handling and the barrage type.
            webViewVC.setupKeyboardTouch(url);
            webViewVC.parseBarParams(url);
        }
    }


    @Override
    public void postLevelResult() {
        // With the "advertisement" WebFlag, an AdvertisementEvent is posted after the base result
        // handling and before the screen is popped.
        super.postLevelResult();

        if (flagExtra != null && flagExtra.equals("advertisement")) {
            EventBus.getDefault().post(new AdvertisementEvent());
        }

        onPopViewController();
    }


    public final void callJsWithFinishCondition(final String callFunctionPath) {
        // Bridge methods run off the UI thread, so this posts to the main looper before
        // evaluateJavascript touches the WebView.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callJsWithString(callFunctionPath, finishCondition);

            }
        });
    }

    private void callJsWithString(String callFunctionPath, String value) {
        // JSONObject.quote turns the value into an escaped string literal. For example, a value of
        // a"b runs as callback("a\"b").
        webView.evaluateJavascript(callFunctionPath + "(" + JSONObject.quote(value) + ")", null);
    }

    public final void callJsWithScore(int score, final String callFunctionPath) {
        // The score is wrapped in single quotes, so the page receives it as a string. For example,
        // 120 becomes callback('120').
        webView.loadUrl("javascript:" + callFunctionPath + "('" + score + "')");
    }

    public final void submitGameScoreRank(int score) {
        // With gameScore 500 and weekScore 300, a score of 600 goes to addUserGameScore and 400
        // goes to addUserGameScoreRank. A score of 250 sends nothing. Neither stored score is
        // updated here, so later calls still compare against the last fetched values.
        Map<String, Object> params;
        GameHttpClient client;
        String addrSuffix = null;
        if (score > gameScore) {
            params = new HashMap<>();
            params.put("name", gameName);
            params.put("score", score);
            client = new GameHttpClient();
            addrSuffix = "chsPlan/addUserGameScore";
        } else if (score > weekScore) {
            params = new HashMap<>();
            params.put("name", gameName);
            params.put("score", score);
            client = new GameHttpClient();
            addrSuffix = "chsPlan/addUserGameScoreRank";
        } else {
            return;
        }
        client.requestGet(addrSuffix, params, null);
    }

    @Override
    public void onPopViewController() {
        // The test summary reports gameFinished, isWaiting, the finish condition and the last
        // uploaded score, in that order.
        super.onPopViewController();
        if (isTest) {
            Intent intent = new Intent("GameTestData");
            intent.putExtra("TestData", "任务完成:" + (gameFinished ? "是" : "否") + "\n职业任务完成:" + (isWaiting ? "是" : "否") + "\n职业任务过关条件:" + finishCondition + "\n上传分数:" + uploadScore);
            sendBroadcast(intent);
        }
    }

    /**
     * As an inner class, the bridge reads and writes the activity's fields directly. Its handler
     * posts work to the main thread.
     */
    public class LevelJsBridge extends WebActivity.JsBridge {
        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        @JavascriptInterface
        public void gameFinish(int result, String userInfo) {
            // The outcome is recorded on the activity before broadcasting GameResult. The
            // broadcast also carries the last uploaded score and the current gameName.
            LevelWebActivity.this.gameFinished = true;
            LevelWebActivity.this.gameResultCode = result;
            LevelWebActivity.this.gameResultData = userInfo;

            Intent intent = new Intent("GameResult");
            intent.putExtra("LevelGameUserInfo", gameResultData);
            intent.putExtra("LevelGameResult", gameResultCode);
            intent.putExtra("LevelGameScore", uploadScore);
            intent.putExtra("LevelGameName", gameName);

            LevelWebActivity.this.sendBroadcast(intent);

        }

        @JavascriptInterface
        public void playedGame(int startCount) {
            // The count is kept as uploadScore and sent to the server as "score". A
            // PlayedGameEvent is then posted on EventBus.
            uploadScore = startCount;

            Map<String, Object> params = new HashMap<>();
            params.put("name", gameName);
            params.put("score", startCount);
            GameHttpClient client = new GameHttpClient();
            client.requestGet("chsPlan/playedGame", params, null);
            EventBus.getDefault().post(new PlayedGameEvent());
        }

        @JavascriptInterface
        public void uploadBestScore(int gameScore) {
            uploadScore = gameScore;
            submitGameScoreRank(gameScore);
        }

        @JavascriptInterface
        public void getTaskGameFinishCondition(String gameName, String callback) {
            // The page's gameName replaces the one from the intent. Pages opened with IsFromGame
            // set never receive the finish-condition callback.
            LevelWebActivity.this.gameName = gameName;
            if (!isFromGame) {
                callJsWithFinishCondition(callback);
            }
        }

        @JavascriptInterface
        public void getHighestGameScore(String gameName, String callback) {
            // Stores the page's gameName before fetching, so later score uploads and broadcasts
            // use the same name.
            LevelWebActivity.this.gameName = gameName;
            fetchUserGameScore(gameName, callback);
        }

        @JavascriptInterface
        public void getHttpData(String address, String jsonData, String callback) {
            LevelWebActivity.this.requestHttpDataWithCallback(address, jsonData, callback);
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            // Null or blank titles never replace shareTitle, and a valid title replaces it only
            // while shareTitle equals the literal checked here. titleView is set on the UI thread
            // in every case.
            if (title != null && !title.trim().equals("")) {
                if (shareTitle.equals("nOc")) {
                    shareTitle = title;
                }
            }
            LevelWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (titleView != null)
                        titleView.setText(title);
                }
            });
        }

        @JavascriptInterface
        public void setThumbImage(String imageUrl) {
            // The thumbnail URL found by the injected script is stored in shareLink.
            shareLink = imageUrl;
        }

        @JavascriptInterface
        public void shareGame(String shareTitle) {
            // The description is set first, so the share sheet that moreClicked opens on the main
            // thread includes it.
            LevelJsBridge.this.shareDescription = shareTitle;
            handler.post(() -> moreClicked());
        }

        @JavascriptInterface
        public void showAwardDialog(String content) {
            // Parsing first checks that the content is valid JSON. Invalid content is only
            // printed, and no award list is shown.
            try {
                final JSONObject jsonObject = new JSONObject(content);
                LevelWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAwardList(jsonObject.toString());
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void setHeaderHide(final String isHidden) {
            LevelWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The header is hidden only when the argument is exactly "true". Any other
                    // value, null included, shows it.
                    header.setVisibility(TextUtils.equals(isHidden, "true") ? View.GONE : View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void setBackBtnHide(final String isHidden) {
            LevelWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hiding removes both back buttons. Showing reveals only the one that matches
                    // screenOrientation. In every case the floating more button is set to GONE.
                    if (TextUtils.equals(isHidden, "true")) {
                        flowBackLandscape.setVisibility(View.GONE);
                        flowBack.setVisibility(View.GONE);
                    } else {
                        if (screenOrientation == 0) {
                            flowBack.setVisibility(View.GONE);
                            flowBackLandscape.setVisibility(View.VISIBLE);
                        } else {
                            flowBackLandscape.setVisibility(View.GONE);
                            flowBack.setVisibility(View.VISIBLE);
                        }
                    }
                    flowMoreBtn.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void professionGameFinish(int result, String userInfo) {

            // Sets isWaiting instead of gameFinished, and the test summary reports isWaiting as
            // the profession task result. The ProfessionGameResult broadcast carries no score or
            // game name.
            LevelWebActivity.this.isWaiting = true;
            LevelWebActivity.this.gameResultCode = result;
            LevelWebActivity.this.gameResultData = userInfo;

            Intent intent = new Intent("ProfessionGameResult");
            intent.putExtra("LevelGameUserInfo", gameResultData);
            intent.putExtra("LevelGameResult", gameResultCode);
            LevelWebActivity.this.sendBroadcast(intent);
        }

        @JavascriptInterface
        public void finishGame() {
            // Closes the activity directly, without the postLevelResult path that backClicked
            // takes.
            LevelWebActivity.this.finish();
        }

        @JavascriptInterface
        public void showMoreBtn(final int isShow) {
            LevelWebActivity.this.runOnUiThread(() -> setMoreBtnVisible(isShow));
        }

        private void setMoreBtnVisible(int isShow) {
            // Targets moreBtn while the header is visible and flowMoreBtn otherwise. Only a value
            // of 1 shows the button.
            if (header.getVisibility() == View.VISIBLE) {
                moreBtn.setVisibility(isShow == 1 ? View.VISIBLE : View.INVISIBLE);
            } else {
                flowMoreBtn.setVisibility(isShow == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @JavascriptInterface
        public void updateGoldNum(String goldNumStr) {
            int num = Integer.parseInt(goldNumStr);
            UserInfoManager.instance.addGold(num);
        }

        @JavascriptInterface
        public void uploadPicture(final boolean isCrop, final int maxwidth, String imageUploadFinishWithBase64) {
            // The width limit and callback name are stored for onActivityResult. The picker opens
            // from the handler's onRationaleRequired callback with request code 100, in crop mode
            // when isCrop is set.
            maxPhotoWidth = maxwidth;
            photoCallback = imageUploadFinishWithBase64;
            PermissionRequest.with(LevelWebActivity.this)
                    .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new PermissionRequestHandler(LevelWebActivity.this, LevelWebActivity.this.getString(R.string.permission_storage_tip)) {
                        @Override
                        public void onRationaleRequired(List<String> permissions, boolean always) {
                            Postcard postcard = ARouter.getInstance().build("/chs/PhotoPicker");
                            String action = isCrop ? "ACTION_CROP_PICK" : "ACTION_PICK";
                            postcard.withAction(action);
                            postcard.withBoolean("CropIsSquare", isCrop).navigation(LevelWebActivity.this, 100);
                        }
                    });
        }


    }


    @Override
    public void onSendBtnClick(String result) {
    }

    @Override
    public void onKeyBoardStateChange(int state, int height) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_level_web;
    }

    @Override
    public WebActivity.JsBridge createJsBridge() {
        return new LevelJsBridge();
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new LevelPageClient(this);
    }

    @Override
    public void initWebView() {
        // The WebView is created in code, and the chrome client marks the page loaded at 100
        // percent progress.
        webView = new AdvancedWebView(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    pageLoaded = true;
                    updateMoreBtnVisibility();
                }
                Logger.d("test_progress", "progress:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Inserting at index 0 draws the WebView beneath htmlLayout's other children, such as the
        // floating buttons.
        htmlLayout.addView(webView, 0, params);

    }

    @OnClick(6325)
    public void errorImgClick() {
        errorView.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.reload();
        // Restores the title and WebView that the error view had hidden, then reloads the current
        // page.
        titleView.setVisibility(View.VISIBLE);
    }

    @OnClick(5117)
    public void backClicked() {
        // Steps back through the WebView history first. Only at the first page does it report
        // analytics, post the level result and close with the back animation.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            reportAnalytics();
            postLevelResult();
            finish();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        }
    }

    @Override
    public void onOverrideUrl(String url) {
        super.onOverrideUrl(url);
        // Every overridden URL goes through applyUrlParams, so each navigation can change the
        // chrome.
        applyUrlParams(url);
    }

    @OnClick(6289)
    public void moreClicked() {
        // moreShareTypes takes priority when it is non-empty. Otherwise PHOTO and CHAT are added
        // only when isSimpleShare is absent or "0", yifaSource is not "hidden" and canShareToXdp
        // is true. In all other cases the list is empty.
        screenshotPending = false;
        List<ShareAction> shareTypes = new ArrayList<>();
        if (moreShareTypes.size() > 0) {
            shareTypes = moreShareTypes;
        } else if (TextUtils.isEmpty(isSimpleShare) || isSimpleShare.equals("0")) {
            if (yifaSource == null || !yifaSource.equals("hidden")) {
                if (canShareToXdp) {
                    shareTypes.add(ShareAction.PHOTO);
                    shareTypes.add(ShareAction.CHAT);
                }
            }
        }
        ShareServiceHolder.getShareService().handleShareResult(jsBridge);
        ShareServiceHolder.getShareService().shareImageList(this, jsBridge.shareTitle, jsBridge.shareDescription, "", R.drawable.ic_share, jsBridge.currentUrl, null, null, shareTypes, false);
    }

    @OnClick(6362)
    public void clickOffBarrage() { //关闭弹幕回调

    }

    @OnClick(6813)
    public void clickSendBarrage() {
        // When barrages are enabled and the wallet gold covers barrageCost, the input row is
        // shown, focused and the soft keyboard requested. Without enough gold, a gold shortage
        // dialog opens instead.
        if (isBarrageEnabled) {
            UserPageModel pageModel = UserInfoManager.instance.getUserPageLiveData().getValue();
            if (pageModel.getWallet().getGold() >= barrageCost) {
                kvBar.inputLayout.setVisibility(View.VISIBLE);
                kvBar.getEt_chat().setVisibility(View.VISIBLE);
                kvBar.getEt_chat().setFocusable(true);
                kvBar.getEt_chat().setFocusableInTouchMode(true);
                kvBar.getEt_chat().requestFocus();

                inputMethodManager.showSoftInput(kvBar.getEt_chat(), 0);
            } else {
                new GoldDeficiencyDialog(this).show();
            }
        } else {
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.barrage_disabled_tip));
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 布局底部上移超过阈值视为键盘弹出，下移超过阈值视为键盘收起
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > this.keyboardHeightThreshold) {
            // A zero bottom is ignored, which skips the first layout pass. With a threshold of
            // 800, a bottom moving from 2400 to 1500 (a change of 900) shows the keyboard area,
            // and moving back hides it.
            rlKeyboardTop.setVisibility(View.VISIBLE);
            kvBar.setVisibility(View.VISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > this.keyboardHeightThreshold) {
            rlKeyboardTop.setVisibility(View.INVISIBLE);
            kvBar.inputLayout.setVisibility(View.GONE);
        }

        // The barrage list is hidden on every layout change, whether or not the keyboard moved.
        this.llBarrage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras must be read before applyUrlParams. That call uses finishCondition and
        // gameName and replaces null values with empty strings.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init();
        levelUrl = getIntent().getStringExtra("webUrl");
        flagExtra = getIntent().getStringExtra("WebFlag");
        finishCondition = getIntent().getStringExtra("finish_condition");
        source = getIntent().getStringExtra("source");
        canShareToXdp = getIntent().getBooleanExtra("can_share_to_xdp", true);
        gameName = getIntent().getStringExtra("H5GameName");
        isFromGame = getIntent().getBooleanExtra("IsFromGame", false);
        isTest = getIntent().getBooleanExtra("IsTest", false);
        hasToast = PreferenceHelper.readValue(getApplicationContext(), "HasToast", false);

        if (!TextUtils.isEmpty(source)) {
            Logger.d("test_url", "url before:" + levelUrl);
            // With a source set, the URL gains an openSource parameter, so both the page and the
            // later reportAnalytics checks see the extended URL.
            levelUrl = Uri.parse(levelUrl).buildUpon().appendQueryParameter("openSource", source).build().toString();
            Logger.d("test_url", "url after:" + levelUrl);
        }

        applyUrlParams(levelUrl);
        // applyUrlParams does not set barType, so this captures whatever barType holds before any
        // page has started. onKeyDown restores it.
        defaultBarType = barType;
        defaultBarSubType = barSubType;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        // The status bar is transparent, so the header grows by the status bar height to keep its
        // content below it.
        layoutParams.height = layoutParams.height + ImmersionBar.getStatusBarHeight(this);
        header.setLayoutParams(layoutParams);

        flowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickInvoker.onClick returns true, the click is dropped and the back action
                // does not run.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                backClicked();
            }
        });

        flowBackLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                backClicked();
            }
        });

        // The floating buttons are brought in front of the WebView that initWebView inserted at
        // index 0.
        flowBack.bringToFront();
        flowBackLandscape.bringToFront();
        flowMoreBtn.bringToFront();
        applyStatusBarMarginToViews(backBtn, titleView, moreBtn, flowBack, flowMoreBtn, flowBackLandscape);
        flowMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                moreClicked();
            }
        });
    }

    public void onEventMainThread(ProsecuteJumpEvent stevent) {
        // EventBus delivers onEventMainThread handlers on the main thread, so the WebView can load
        // the event's URL directly.
        webView.loadUrl(stevent.getUrl());
    }

    public void onEventMainThread(EmailBoundEvent event) {
        webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the base class handles back, the barrage type is restored to its startup values
        // and setupKeyboard runs again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reportAnalytics();
            barType = defaultBarType;
            barSubType = defaultBarSubType;
            setupKeyboard();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the picker that uploadPicture opens. The width is capped by
        // maxPhotoWidth when non-zero and never exceeds 1080, and the height keeps the aspect
        // ratio. For example, a 4000x3000 photo with no limit becomes 1080x810, and with a limit
        // of 720 it becomes 720x540.
        if (resultCode == RESULT_OK && requestCode == 100) {
            final ArrayList<String> path = data.getStringArrayListExtra("PHOTO_PATH_LIST");
            if (path != null && path.size() > 0) {
                Uri uri = Uri.parse(path.get(0));
                final Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                int maxWidth = bitmap.getWidth();
                if (maxWidth > maxPhotoWidth && maxPhotoWidth != 0) {
                    maxWidth = maxPhotoWidth;
                }
                if (maxWidth > 1080) {
                    maxWidth = 1080;
                }
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, maxWidth, (int) (maxWidth * (1f * bitmap.getHeight() / bitmap.getWidth())), false);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The thumbnail is sent as a quality-50 JPEG, Base64-encoded without line breaks,
                // with its width as "unit". The URL returned by the server goes to the page
                // callback on the UI thread.
                thumb.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                String imageData = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                thumb.recycle();
                Map<String, Object> params = new HashMap<>();
                params.put("image", imageData);
                params.put("unit", maxWidth);

                requestSimple("chsInfo/getImageUrl", params, JSONObject.class, true, true, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        JSONObject jsonObject = (JSONObject) result;
                        String imageUrl = jsonObject.optString("url");
                        final String callback = photoCallback;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJsWithString(callback, imageUrl);
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page's pause hooks are sent before the WebView itself pauses. On resume, the page
        // hooks also run before webView.onResume.
        pauseGame();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeGame();
        webView.onResume();
    }

    @Override
    public void onLoadMore(String currentId) {
        // Loads only when barType is non-empty. It asks for 20 barrages after currentId, using the
        // current barType and barSubType.
        if (barType != null && barType.length() > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", barType);
            params.put("info_type", barSubType);
            params.put("search_id", currentId);
            params.put("limit", 20);

            requestSimple("chsPlan/getNewUserBarrage", params, JSONObject.class, false, false, new SuccessCallback() {
                @Override
                public void onSuccess(Object result) {

                }
            });
        }
    }
}
