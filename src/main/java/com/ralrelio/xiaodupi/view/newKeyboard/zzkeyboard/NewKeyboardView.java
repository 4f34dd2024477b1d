/*
 * Drives a chat input bar that switches between the soft keyboard, an emotion picker that
 * stretches this view over a large share of the screen, a function panel sized to the keyboard,
 * and voice and burn-after-reading looks. The host must call bindBottomPanel and then
 * applyPanelOptions, and must call setOnFuncLayoutPoplistener, before the user types or taps,
 * because the tabs, the delete key, the text watcher and the panel toggles read what those calls
 * store. Click handlers change the shared inputStatus, expended and funcLayoutShow. updateExpend
 * then resizes this view and its top spacer, and updateInputTheme repaints the buttons from that
 * state. Emotion groups come from the panel options' provider and are shown as tabs paired with a
 * pager of picker fragments, whose picks are relayed to pickListener.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.tabs.TabLayout;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.AssociationThemeInfo;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;
import com.ralrelio.xiaodupi.model.event.PickEmotionNotifyEvent;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.sticklayout.NRStickyLayout;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.sticklayout.NonScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeImageLoader;
import unnamed.ThemePaths;
import unnamed.EmotionGroup;
import unnamed.SelectionListener;
import unnamed.ClickInvoker;
import unnamed.FuncLayoutPopListener;
import unnamed.ImageLoader;
import unnamed.OnEmotionPickListener;
import unnamed.DeviceUtils;
import unnamed.ThemeStore;
import unnamed.CustomEmotionProvider;
import unnamed.EmotionGroupFactory;
import unnamed.KeyboardUtils;
import unnamed.DeviceUtils;
import unnamed.ScrollableContainer;
import unnamed.PreferenceUtils;
import unnamed.ViewLocationUtils;

/**
 * Registers itself as the pick listener of every picker fragment and as the sticky layout's scroll
 * listener, and forwards both kinds of event to listeners the host sets.
 */
public class NewKeyboardView extends RelativeLayout implements OnEmotionPickListener, NRStickyLayout.OnScrollDistanceListener {
    public Editable beforeEditable;
    public View.OnTouchListener voiceTouchListener;
    public OnCheckPermissionListener checkPermissionListener;
    public SelectionListener keyboardListener;
    public OnEmotionPickListener pickListener;
    public boolean burnAfterReading;
    /**
     * While true, touches on rlInput are passed to voiceTouchListener.
     */
    public boolean voiceMode;
    public FuncLayoutPopListener funcLayoutPopListener;
    public NRStickyLayout.OnScrollDistanceListener scrollDistanceListener;
    public FragmentStatePagerAdapter pagerAdapter;
    public FragmentManager fragmentManager;
    public EmotionPickerFragment firstPickerFragment;
    /**
     * Input bar height measured once in initViews, before any layout pass. Expansion uses it as
     * the baseline for how far the bar has grown since.
     */
    public int initialInputHeight;
    public boolean funcLayoutShow;
    /**
     * Makes loadEmotionGroups run at most once per view.
     */
    public boolean emotionGroupsLoaded;
    public KeyboardLayout.PanelOptions panelOptions;
    public AssociationThemeInfo themeInfo;
    /**
     * One-shot flag read and cleared by showFuncLayout to open the panel on status 1 instead of 0.
     */
    public boolean showVoiceOnPop;
    /**
     * These fields are filled by ButterKnife.bind in the constructor and stay null before that
     * call.
     */
    @BindView(6013)
    public ImageButton btnFace;
    @BindView(6023)
    public ImageButton btnLeftFace;
    @BindView(6026)
    public ImageButton btnMultiMedia;
    @BindView(6049)
    public ImageView btnSpeech;
    @BindView(6055)
    public TextView btnVoice;
    @BindView(6210)
    public ConstraintLayout clStickView;
    @BindView(6367)
    public EmoticonsEditText etChat;
    @BindView(7453)
    public RelativeLayout rightBtnLayout;
    @BindView(7521)
    public RelativeLayout rlInput;
    @BindView(7573)
    public RelativeLayout rlTopView;
    /**
     * bottomPanel, tabLayout and deleteView are set only by bindBottomPanel.
     */
    public KeyboardBottomPanel bottomPanel;
    public TabLayout tabLayout;
    @BindView(8355)
    public TextView tvSend;
    public ChatFuncLayout funcLayout;
    public View deleteView;
    @BindView(8579)
    public View viewInputTheme;
    @BindView(8624)
    public NonScrollViewPager viewPagerStick;
    @BindView(7893)
    public NRStickyLayout viewSticky;
    /**
     * Usable screen height with any navigation bar removed, as computed by initHeights, or as
     * passed to setScreenHeight.
     */
    public int screenHeight;
    /**
     * Height of this view's visible part while expanded: 61.8% of screenHeight plus the input bar
     * height.
     */
    public int expendHeight;
    /**
     * Visible line count of the chat field, kept between 1 and 4 by updateInputLines.
     */
    public int inputLineCount;
    public boolean expended;
    /**
     * 1 is typing and 2 is the emotion panel. Only 1 and 2 are ever assigned here, while 3 and 4
     * are only tested in clickFace.
     */
    public int inputStatus;
    /**
     * Every group from the provider, and the subset that the tabs and pager currently show, which
     * is empty in burn mode.
     */
    public List<EmotionGroup> allEmotionGroups;
    public List<EmotionGroup> shownEmotionGroups;
    /**
     * Stays -1 until the first expansion sets the spacer height.
     */
    public int topViewHeight;
    public int keyboardHeight;

    public interface OnCheckPermissionListener {
    }

    public NewKeyboardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The steps run in a fixed order: inflate, bind views, configure them, then choose a keyboard
     * height.
     */
    public NewKeyboardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.inputLineCount = 1;
        this.expended = false;
        this.inputStatus = 1;
        this.allEmotionGroups = new ArrayList<>();
        this.shownEmotionGroups = new ArrayList<>();
        this.topViewHeight = -1;
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.M8, this, true);
        ButterKnife.bind(this);
        initViews();
        this.keyboardHeight = KeyboardUtils.getKeyboardHeight(context);
        // Below 300 px the stored height is treated as unusable, and 40% of the screen is used
        // instead; a 2000 px screen gives 800.
        if (this.keyboardHeight < 300) {
            this.keyboardHeight = (int) (DeviceUtils.getScreenHeight(getContext()) * 0.4f);
        }
    }

    /**
     * Height of the keyboard area plus the input bar as first measured. This is the space the
     * keyboard-sized bottom part needs when expanded.
     */
    private int getInitialMinHeight() {
        return this.keyboardHeight + this.initialInputHeight;
    }

    /**
     * Same as getInitialMinHeight but with the bar's current laid-out height, which grows with
     * extra text lines.
     */
    private int getMinHeight() {
        return this.keyboardHeight + getInputHeight();
    }

    /**
     * Returns the full status bar height. updateExpend subtracts it from the top margin.
     */
    private int getStatusBarExtraHeight() {
        return DeviceUtils.getStatusBarHeight(getContext());
    }

    /**
     * Points the sticky layout at the current page's scrollable child, so nested scrolling follows
     * the page the user is on. Fragments that are not ScrollableContainer leave it unchanged.
     */
    private void setScrollView(Fragment fragment) {
        View currentScrollableView = this.viewSticky.getCurrentScrollableView();
        if (fragment instanceof ScrollableContainer) {
            View scrollableView = ((ScrollableContainer) fragment).getScrollableView();
            if (currentScrollableView != scrollableView) {
                this.viewSticky.setCurrentScrollableView(scrollableView);
            }
        }
    }

    /**
     * Switches to the burn-after-reading look, hides the speech button, closes the function panel
     * and raises the keyboard. closeFuncLayout needs funcLayoutPopListener set.
     */
    public void enterBurnMode() {
        this.burnAfterReading = true;
        this.clStickView.setBackgroundColor(Color.parseColor("#fef8da"));
        this.etChat.setHint("对方阅读后会自动消失");
        this.btnSpeech.setVisibility(View.GONE);
        this.rlInput.setBackgroundResource(R.drawable.y8);
        this.btnFace.setImageResource(R.drawable.C8);
        this.btnMultiMedia.setImageResource(R.drawable.L8);
        closeFuncLayout();
        KeyboardUtils.showKeyboard(this.etChat);
    }

    /**
     * Drops back to plain input: hides the keyboard and function panel and collapses, which resets
     * inputStatus to 1. It then repaints the buttons for that state.
     */
    public void hideAllPanels() {
        KeyboardUtils.hideKeyboard(getContext());
        closeFuncLayout();
        if (this.expended) {
            updateExpend(false);
        }
        updateInputTheme();
    }

    /**
     * Rebuilds the tab strip and page list from allEmotionGroups on every call. The adapter and
     * the tab and page listeners are created only on the first call, which needs fragmentManager
     * and tabLayout from bindBottomPanel.
     */
    public final void setupEmotionPager() {
        this.shownEmotionGroups.clear();
        this.tabLayout.removeAllTabs();
        if (this.burnAfterReading) {
            // no emotion group is shown in burn mode
            for (EmotionGroup listItem : this.allEmotionGroups) {
            }
        } else {
            // Outside burn mode every loaded group is shown, in provider order.
            this.shownEmotionGroups.addAll(this.allEmotionGroups);
        }
        for (EmotionGroup listItem : this.shownEmotionGroups) {
            addTab(listItem);
        }
        // On later calls the existing adapter is told to refresh. With getItemPosition returning
        // POSITION_NONE, every page fragment is rebuilt against the new shownEmotionGroups.
        PagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        this.pagerAdapter = new FragmentStatePagerAdapter(this.fragmentManager) {
            @Override
            public void destroyItem(ViewGroup viewGroup, int position, Object object) {
                super.destroyItem(viewGroup, position, object);
                if (object instanceof EmotionPickerFragment) {
                    ((EmotionPickerFragment) object).setPickListener(null);
                }
                if (position == 0) {
                    NewKeyboardView.this.firstPickerFragment = null;
                }
            }

            @Override
            public int getCount() {
                return NewKeyboardView.this.shownEmotionGroups.size();
            }

            @Override
            public Fragment getItem(int position) {
                Resources resources = NewKeyboardView.this.getResources();
                EmotionPickerFragment emotionPickerFragment = new EmotionPickerFragment();
                EmotionGroup item = NewKeyboardView.this.shownEmotionGroups.get(position);
                ArrayList emoticons = item.getEmoticons();
                if (item.isEmoji()) {
                    // Large screens get 10 emoji columns instead of 6, and 5 sticker columns
                    // instead of 4.
                    int columns = DeviceUtils.isLargeScreen() ? 10 : 6;
                    emotionPickerFragment.configure(emoticons, columns, resources.getDimensionPixelSize(R.dimen.E), resources.getDimensionPixelSize(R.dimen.E) / 2, resources.getDimensionPixelOffset(R.dimen.F), resources.getDimensionPixelOffset(R.dimen.D), resources.getDimensionPixelOffset(R.dimen.G));
                } else {
                    emotionPickerFragment.configure(emoticons, DeviceUtils.isLargeScreen() ? 5 : 4, resources.getDimensionPixelSize(R.dimen.A), 0, resources.getDimensionPixelOffset(R.dimen.B), resources.getDimensionPixelOffset(R.dimen.z), resources.getDimensionPixelOffset(R.dimen.C));
                    emotionPickerFragment.setGroups(new ViewGroup[]{NewKeyboardView.this.viewPagerStick, NewKeyboardView.this.viewSticky});
                    // Only a non-emoji page at position 0 is cached, and that cache is what
                    // updateCustomEmotions refreshes in place.
                    if (position == 0) {
                        NewKeyboardView.this.firstPickerFragment = emotionPickerFragment;
                    }
                }
                emotionPickerFragment.setTextVisible(item.isTextVisible());
                emotionPickerFragment.setPickListener(NewKeyboardView.this);
                return emotionPickerFragment;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE: pages are always recreated
                return -2;
            }

            @Override
            public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
                super.setPrimaryItem(viewGroup, position, object);
                if (object instanceof Fragment) {
                    NewKeyboardView.this.setScrollView((Fragment) object);
                }
            }
        };
        // In scrollable mode many groups scroll instead of shrinking.
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab taps smooth-scroll the pager, and the page-change listener below moves the tab
        // indicator back when the user swipes. Each direction of the sync needs its own listener.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                NewKeyboardView.this.viewPagerStick.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.viewPagerStick.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.viewPagerStick.setAdapter(this.pagerAdapter);
    }

    /**
     * Stores the host's fragment manager and the bottom panel's tab strip and delete view, then
     * computes heights. It must run before applyPanelOptions and before the first clickFace.
     */
    public void bindBottomPanel(FragmentActivity activity, KeyboardBottomPanel bottomPanel) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.bottomPanel = bottomPanel;
        this.tabLayout = bottomPanel.getTlIndicator();
        this.deleteView = bottomPanel.getRlDelete();
        initHeights(activity);
    }

    /**
     * Does nothing until setFuncLayout has supplied a panel. Otherwise it selects status 1 when a
     * voice request is pending and status 0 when not, then reports the keyboard height to the pop
     * listener.
     */
    public void showFuncLayout() {
        ChatFuncLayout chatFuncLayout = this.funcLayout;
        if (chatFuncLayout == null) {
            return;
        }
        this.funcLayoutShow = true;
        if (this.showVoiceOnPop) {
            this.showVoiceOnPop = false;
            chatFuncLayout.setStatus(1);
        } else {
            chatFuncLayout.setStatus(0);
        }
        // funcLayoutPopListener must be set here; clickMultiMedia and clickVoice check it before
        // calling this method.
        this.funcLayoutPopListener.onPopupShow(this.keyboardHeight);
    }

    public final void updateInputTheme() {
        // The face button's word follows its picture: the keyboard while the emotion panel shows (status 2).
        ((TextView) findViewById(R.id.layouts_face_word)).setText(this.inputStatus == 2 ? R.string.layouts_button_keyboard : R.string.layouts_button_emotion);
        AssociationThemeInfo info = this.themeInfo;
        if (info == null) {
            // Without a theme, the built-in drawables are chosen by inputStatus and burn mode.
            if (this.inputStatus == 2) {
                this.btnFace.setImageResource(this.burnAfterReading ? R.drawable.I8 : R.drawable.H8);
            } else {
                this.btnFace.setImageResource(this.burnAfterReading ? R.drawable.C8 : R.drawable.B8);
            }
            this.btnMultiMedia.setImageResource(this.burnAfterReading ? R.drawable.L8 : R.drawable.K8);
            this.clStickView.setBackgroundColor(getResources().getColor(R.color.A));
        } else {
            // A theme without input box content falls back to the default bar color.
            if (info.getContent() != null && this.themeInfo.getContent().getInputBox() != null) {
                this.clStickView.setBackgroundColor(Color.parseColor(this.themeInfo.getContent().getInputBox().getColor()));
            } else {
                this.clStickView.setBackgroundColor(getResources().getColor(R.color.A));
            }
            // Theme images are applied when the loader reports ready, and inputStatus is read at
            // that time, not at call time.
            ThemePaths.with(getContext()).module("theme_association").theme(this.themeInfo).listener(new ThemeStore() {
                @Override
                public void onReady(ThemeImageLoader themeResources) {
                    themeResources.setBackgroundImage(DeviceUtils.isSpecialDevice() ? "zhuti_shurukuang_bottom_jiajiaoji.png" : "zhuti_shurukuang_bottom.png", NewKeyboardView.this.viewInputTheme);
                    // setImage returning false means the theme has no such image, so the built-in
                    // drawable is used instead.
                    if (!themeResources.setImage(NewKeyboardView.this.inputStatus == 2 ? "btn_ciyuan_zhuti1_jianpan2.png" : "jianpan_biaoqing.png", NewKeyboardView.this.btnFace)) {
                        NewKeyboardView.this.btnFace.setImageResource(NewKeyboardView.this.inputStatus == 2 ? R.drawable.H8 : R.drawable.B8);
                    }
                    if (!themeResources.setImage("jianpan_tianjia.png", NewKeyboardView.this.btnMultiMedia)) {
                        NewKeyboardView.this.btnMultiMedia.setImageResource(R.drawable.K8);
                    }
                }
            }).load();
        }
    }

    /**
     * Rebuilds the custom group and stores it at index 0. allEmotionGroups must already hold a
     * group there, since List.set on an empty list throws. The cached first picker is then
     * refreshed without rebuilding pages.
     */
    public void updateCustomEmotions() {
        EmotionGroup customGroup = EmotionGroupFactory.createCustomGroup();
        this.allEmotionGroups.set(0, customGroup);
        EmotionPickerFragment emotionPickerFragment = this.firstPickerFragment;
        if (emotionPickerFragment != null) {
            emotionPickerFragment.updateEmotions(customGroup.getEmoticons());
        }
    }

    @Override
    public void onPickEmotion(PickEmotionNotifyEvent pickEmotionNotifyEvent) {
        OnEmotionPickListener listener = this.pickListener;
        if (listener != null) {
            listener.onPickEmotion(pickEmotionNotifyEvent);
        }
    }

    @Override
    public void onScrollDistance(int distance) {
        NRStickyLayout.OnScrollDistanceListener listener = this.scrollDistanceListener;
        if (listener != null) {
            listener.onScrollDistance(distance);
        }
    }

    @OnClick({6013, 6023})
    public void clickFace() {
        setupEmotionPager();
        if (!this.expended) {
            if (this.inputStatus == 4) {
                clickVoice();
            }
            this.inputStatus = 2;
            updateExpend(true);
        } else {
            int status = this.inputStatus;
            if (status == 3) {
                this.inputStatus = 2;
                // Stays expanded; only the bottom panel visibility is refreshed.
                updateBottomPanelVisibility();
            } else if (status == 2) {
                this.inputStatus = 1;
                KeyboardUtils.showKeyboard(this.etChat);
            }
        }
        SelectionListener selectionListener = this.keyboardListener;
        if (selectionListener != null) {
            selectionListener.onCancel();
        }
        updateInputTheme();
    }

    @OnClick({6026})
    public void clickMultiMedia() {
        if (this.funcLayoutPopListener == null) {
            return;
        }
        if (this.burnAfterReading) {
            exitBurnMode();
        } else if (this.voiceMode) {
            exitVoiceMode();
        }
        ChatFuncLayout chatFuncLayout = this.funcLayout;
        // A visible panel already on status 0 closes and gives way to the keyboard; on any other
        // status it switches to 0.
        if (chatFuncLayout != null && chatFuncLayout.getVisibility() == View.VISIBLE) {
            if (this.funcLayout.getStatus() == 0) {
                closeFuncLayout();
                KeyboardUtils.showKeyboard(this.etChat);
            } else {
                showFuncLayout();
            }
        } else if (this.funcLayout != null) {
            showFuncLayout();
        }
        updateInputTheme();
        KeyboardUtils.requestFocus(this.etChat);
    }

    @OnClick({6049})
    public void clickVoice() {
        if (this.funcLayoutPopListener == null) {
            return;
        }
        ChatFuncLayout chatFuncLayout = this.funcLayout;
        if (chatFuncLayout != null && chatFuncLayout.getVisibility() == View.VISIBLE) {
            if (this.funcLayout.getStatus() == 1) {
                closeFuncLayout();
                KeyboardUtils.showKeyboard(this.etChat);
            } else {
                this.showVoiceOnPop = true;
                showFuncLayout();
            }
        } else if (this.funcLayout != null) {
            this.showVoiceOnPop = true;
            showFuncLayout();
        }
        updateInputTheme();
        KeyboardUtils.requestFocus(this.etChat);
    }

    public Editable getBeforeEditable() {
        return this.beforeEditable;
    }

    public TextView getBtnSend() {
        return this.tvSend;
    }

    public ChatFuncLayout getChatFuncLayout() {
        return this.funcLayout;
    }

    /**
     * Space left for the message list when expanded. For example, with screenHeight 1800, keyboard
     * 800, bar 120 and status bar 60, this gives 1800-920-60 = 820.
     */
    public float getChatListExpendHeight() {
        return this.screenHeight - getMinHeight() - DeviceUtils.getStatusBarHeight(getContext());
    }

    /**
     * Space left for the message list when only the input bar shows.
     */
    public float getChatListNoExpendHeight() {
        return this.screenHeight - getInputHeight();
    }

    public ConstraintLayout getClStickView() {
        return this.clStickView;
    }

    /**
     * Collects group 0's emoticons plus those of every custom group, but only when the provider is
     * a CustomEmotionProvider. With any other provider the list is empty.
     */
    public List<EmoticonEntity> getCustomEmotionDataList() {
        List<EmoticonEntity> arrayList = new ArrayList<>();
        if (this.panelOptions.getEmotionProvider() instanceof CustomEmotionProvider) {
            arrayList.addAll(this.allEmotionGroups.get(0).getEmoticons());
            List<EmotionGroup> customGroups = ((CustomEmotionProvider) this.panelOptions.getEmotionProvider()).getCustomGroups();
            if (customGroups != null && customGroups.size() > 0) {
                for (EmotionGroup listItem : customGroups) {
                    arrayList.addAll(listItem.getEmoticons());
                }
            }
        }
        return arrayList;
    }

    public EmoticonsEditText getEtChat() {
        return this.etChat;
    }

    /**
     * Laid-out height of the input bar. It is 0 before the first layout pass.
     */
    public int getInputHeight() {
        return this.clStickView.getHeight();
    }

    /**
     * A positive icon resource wins. Otherwise the icon is loaded from the group's URL into the
     * tab's custom image.
     */
    public final void addTab(EmotionGroup listItem) {
        TabLayout.Tab tab = this.tabLayout.newTab();
        ImageView imageView = new ImageView(getContext());
        if (listItem.getIconRes() > 0) {
            imageView.setImageResource(listItem.getIconRes());
        } else {
            ImageLoader.with(getContext()).load(listItem.getIconUrl()).into(imageView);
        }
        tab.setCustomView(imageView);
        this.tabLayout.addTab(tab);
    }

    /**
     * Expanding closes the function panel, makes this view fill screenHeight and pushes it down by
     * a top margin so the visible part is expendHeight tall. Collapsing scrolls the sticky layout
     * back to its minimum and shrinks this view to the input bar.
     */
    public final void updateExpend(boolean expend) {
        if (expend) {
            if (isFuncLayoutShown()) {
                closeFuncLayout();
            }
        } else {
            // Collapsing always returns to the typing status.
            this.inputStatus = 1;
        }
        SelectionListener selectionListener = this.keyboardListener;
        if (selectionListener != null) {
            selectionListener.onSelected(expend);
        }
        if (expend) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.height = this.screenHeight;
            // Example: screenHeight 1800 with bar 120 gives expendHeight 1112+120 = 1232. With no
            // extra lines and a 60 px status bar, topMargin is 1800-1232-0-60 = 508.
            int inputHeightDelta = getInputHeight() - this.initialInputHeight;
            layoutParams.topMargin = this.screenHeight - this.expendHeight - inputHeightDelta - getStatusBarExtraHeight();
            setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.rlTopView.getLayoutParams();
            // The spacer takes whatever expendHeight leaves above the keyboard area and the
            // original bar: 1232-(800+120) = 312.
            this.topViewHeight = this.expendHeight - getInitialMinHeight();
            layoutParams2.height = this.topViewHeight;
            this.rlTopView.setLayoutParams(layoutParams2);
            this.viewPagerStick.setVisibility(View.VISIBLE);
        } else {
            this.viewSticky.scrollTo(0, this.viewSticky.getMinScrollLocation());
            this.viewPagerStick.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) this.rlTopView.getLayoutParams();
            layoutParams3.height = 0;
            this.rlTopView.setLayoutParams(layoutParams3);
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams4.height = getInputHeight();
            layoutParams4.topMargin = 0;
            setLayoutParams(layoutParams4);
        }
        // Set before the bottom panel update, which reads this field.
        this.expended = expend;
        updateBottomPanelVisibility();
    }

    public final void updateBottomPanelVisibility() {
        if (this.expended) {
            this.bottomPanel.setVisibility(View.VISIBLE);
        } else {
            this.bottomPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Adjusts only when the line count grows from 4 or fewer or shrinks from above 1, and caps the
     * stored count at 4. For example, going from 1 to 2 lines resizes the view, and 6 lines still
     * store 4.
     */
    public void updateInputLines() {
        int lineCount = this.etChat.getLineCount();
        int lines = this.inputLineCount;
        if ((lineCount > lines && lines <= 4) || (lineCount < lines && lines > 1)) {
            this.inputLineCount = Math.min(4, lineCount);
            if (this.expended) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.rlTopView.getLayoutParams();
                this.topViewHeight = this.expendHeight - getInitialMinHeight();
                layoutParams2.height = this.topViewHeight;
                this.rlTopView.setLayoutParams(layoutParams2);
            } else {
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) getLayoutParams();
                // Collapsed height is a fixed base plus one line height per visible line; 3 lines
                // add three line heights.
                layoutParams3.height = getResources().getDimensionPixelOffset(R.dimen.n) + (this.inputLineCount * getResources().getDimensionPixelOffset(R.dimen.l));
                setLayoutParams(layoutParams3);
            }
        }
    }

    /**
     * Marks the function panel closed and hides it when present. It then tells the pop listener to
     * close.
     */
    public void closeFuncLayout() {
        this.funcLayoutShow = false;
        ChatFuncLayout chatFuncLayout = this.funcLayout;
        if (chatFuncLayout != null) {
            chatFuncLayout.setVisibility(View.GONE);
        }
        // Same requirement as showFuncLayout: enterBurnMode and hideAllPanels reach this line without
        // checking the listener.
        this.funcLayoutPopListener.close();
    }

    /**
     * Restores the normal bar look and shows the text field again. The text cleared by
     * enterVoiceMode is not restored.
     */
    public void exitVoiceMode() {
        this.voiceMode = false;
        this.clStickView.setBackgroundColor(getResources().getColor(R.color.A));
        this.btnSpeech.setVisibility(View.VISIBLE);
        this.rlInput.setBackgroundResource(R.drawable.w8);
        this.btnMultiMedia.setImageResource(R.drawable.K8);
        this.btnVoice.setVisibility(View.INVISIBLE);
        this.etChat.setVisibility(View.VISIBLE);
    }

    public void exitBurnMode() {
        this.burnAfterReading = false;
        this.clStickView.setBackgroundColor(getResources().getColor(R.color.A));
        this.etChat.setHint("");
        this.btnSpeech.setVisibility(View.VISIBLE);
        this.rlInput.setBackgroundResource(R.drawable.w8);
        this.btnFace.setImageResource(R.drawable.B8);
        this.btnMultiMedia.setImageResource(R.drawable.K8);
    }

    /**
     * Applies host options. It needs deleteView and bottomPanel from bindBottomPanel, and it
     * stores the options that the text watcher and loadEmotionGroups read later.
     */
    public void applyPanelOptions(final KeyboardLayout.PanelOptions panelOptions) {
        this.panelOptions = panelOptions;
        if (panelOptions.isEmoticon()) {
            this.btnSpeech.setVisibility(View.VISIBLE);
        } else {
            this.btnSpeech.setVisibility(View.GONE);
        }
        // With the function panel option, the multimedia button shows in place of send until text
        // is typed (see the text watcher in initViews).
        if (panelOptions.isFuncLayout()) {
            this.tvSend.setVisibility(View.GONE);
            this.btnMultiMedia.setVisibility(View.VISIBLE);
        } else {
            this.tvSend.setVisibility(View.VISIBLE);
            this.btnMultiMedia.setVisibility(View.GONE);
        }
        // In locked mode the input field and right-hand buttons are hidden, and the delete key
        // calls the dismiss listener instead of deleting.
        if (panelOptions.isLocked()) {
            this.btnLeftFace.setVisibility(View.VISIBLE);
            this.rightBtnLayout.setVisibility(View.GONE);
            this.rlInput.setVisibility(View.GONE);
            this.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A true result from ClickInvoker.onClick skips the rest of the click.
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    if (panelOptions.getDismissListener() != null) {
                        panelOptions.getDismissListener().onDismiss();
                    }
                }
            });
        } else {
            this.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    // Sends ACTION_DOWN with KEYCODE_DEL, so the field deletes as if the hardware
                    // delete key were pressed.
                    KeyEvent keyEvent = new KeyEvent(0, 67);
                    NewKeyboardView.this.etChat.onKeyDown(67, keyEvent);
                }
            });
        }
        // Groups are loaded here only when the expanded option is off.
        if (!panelOptions.isExpanded()) {
            loadEmotionGroups();
        }
        if (!panelOptions.isAutoHide()) {
            setVisibility(View.GONE);
        }
        if (panelOptions.isFullScreen()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.btnLeftFace.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.Z);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.Z);
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.U);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.U);
            this.btnLeftFace.setLayoutParams(layoutParams);
        }
        this.bottomPanel.setMoreEmotionVisible(panelOptions.isAnimate());
    }

    public final void loadEmotionGroups() {
        if (this.panelOptions.getEmotionProvider() == null) {
            return;
        }
        if (this.emotionGroupsLoaded) {
            return;
        }
        // The flag is set before the provider is asked, so even a failed or empty load is not
        // retried.
        this.emotionGroupsLoaded = true;
        this.allEmotionGroups = this.panelOptions.getEmotionProvider().getGroups();
        // While the special-period preference is true, the first group is removed. That changes
        // what index 0 means for updateCustomEmotions and getCustomEmotionDataList.
        if (PreferenceUtils.getValue(getContext(), "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {
            this.allEmotionGroups.remove(0);
        }
    }

    /**
     * Usable height is the screen minus any positive navigation bar height. Example: 2000 minus
     * 120 gives 1880, and with a 120 px bar expendHeight is (int)(1880*0.618)+120 = 1161+120 =
     * 1281.
     */
    public final void initHeights(FragmentActivity activity) {
        this.screenHeight = DeviceUtils.getScreenHeight(getContext());
        int navigationBarHeight = DeviceUtils.getNavigationBarHeight(activity);
        if (navigationBarHeight > 0) {
            this.screenHeight -= navigationBarHeight;
        }
        int inputHeight = ViewLocationUtils.measureView(this.clStickView)[1];
        this.expendHeight = (int) (this.screenHeight * 0.618f) + inputHeight;
        this.clStickView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Ignores calls that would not change the state. Otherwise it resizes and repaints.
     */
    public void setExpend(boolean expend) {
        if (this.expended == expend) {
            return;
        }
        updateExpend(expend);
        updateInputTheme();
    }

    /**
     * Sizes the function panel to the stored keyboard height so it fills the keyboard's space
     * exactly.
     */
    public void setFuncLayout(ChatFuncLayout chatFuncLayout) {
        this.funcLayout = chatFuncLayout;
        ViewGroup.LayoutParams layoutParams = chatFuncLayout.getLayoutParams();
        layoutParams.height = this.keyboardHeight;
        chatFuncLayout.setLayoutParams(layoutParams);
    }

    public void setKeyboardListener(SelectionListener selectionListener) {
        this.keyboardListener = selectionListener;
    }

    public void setOnCheckPermissionListener(OnCheckPermissionListener onCheckPermissionListener) {
        this.checkPermissionListener = onCheckPermissionListener;
    }

    public void setOnFuncLayoutPoplistener(FuncLayoutPopListener onFuncLayoutPopListener) {
        this.funcLayoutPopListener = onFuncLayoutPopListener;
    }

    public void setOnPickListener(OnEmotionPickListener onEmotionPickListener) {
        this.pickListener = onEmotionPickListener;
    }

    /**
     * The host listener only gets events once this view registers itself with the sticky layout,
     * which happens here.
     */
    public void setOnScrollDistanceListener(NRStickyLayout.OnScrollDistanceListener listener) {
        this.scrollDistanceListener = listener;
        this.viewSticky.setOnScrollDistanceListener(this);
    }

    /**
     * Only later height calculations use the new value; a function panel already sized by
     * setFuncLayout keeps its height.
     */
    public void setRecordKeyboardHeight(int height) {
        this.keyboardHeight = height;
    }

    public void setScreenHeight(int height) {
        this.screenHeight = height;
    }

    public void setVoiceBtnOnTouchListener(View.OnTouchListener onTouchListener) {
        this.voiceTouchListener = onTouchListener;
    }

    /**
     * Statuses 0 and 2 share one look: padded text with a leading icon. Status 1 uses other text
     * with no icon and another background, and any other value changes nothing.
     */
    public void setVoiceStatus(int status) {
        if (status == 0 || status == 2) {
            this.btnVoice.setText("  " + getContext().getString(R.string.l9));
            this.btnVoice.setTextColor(Color.parseColor("#FFC1A492"));
            this.rlInput.setBackgroundResource(R.drawable.y8);
            Drawable drawable = getResources().getDrawable(R.drawable.Q8);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.btnVoice.setCompoundDrawables(drawable, null, null, null);
            return;
        }
        if (status != 1) {
            return;
        }
        this.btnVoice.setText(getContext().getString(R.string.w2));
        this.btnVoice.setTextColor(Color.parseColor("#FFC1A492"));
        this.btnVoice.setCompoundDrawables(null, null, null, null);
        this.rlInput.setBackgroundResource(R.drawable.x8);
    }

    /**
     * Runs from the constructor once views are bound. It measures the bar's starting height, wires
     * touch and text handling, links the sticky layout to the pager and sizes the theme strip.
     */
    public final void initViews() {
        this.initialInputHeight = ViewLocationUtils.measureView(this.clStickView)[1];
        this.rlInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches go to the voice listener only in voice mode. Returning false lets the
                // normal click still fire.
                if (NewKeyboardView.this.voiceTouchListener != null && NewKeyboardView.this.voiceMode) {
                    NewKeyboardView.this.voiceTouchListener.onTouch(view, motionEvent);
                }
                return false;
            }
        });
        this.rlInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickInvoker.onClick(view);
            }
        });
        this.etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Reads panelOptions, so applyPanelOptions must run before any text change.
                // Non-blank text shows send, and blank or whitespace-only text brings back the
                // multimedia button.
                if (NewKeyboardView.this.panelOptions.isFuncLayout()) {
                    if (!TextUtils.isEmpty(editable.toString().trim())) {
                        NewKeyboardView.this.tvSend.setVisibility(View.VISIBLE);
                        NewKeyboardView.this.btnMultiMedia.setVisibility(View.GONE);
                    } else {
                        NewKeyboardView.this.tvSend.setVisibility(View.GONE);
                        NewKeyboardView.this.btnMultiMedia.setVisibility(View.VISIBLE);
                    }
                }
                NewKeyboardView.this.updateInputLines();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.viewSticky.setUpWithNoScrollViewPager(this.viewPagerStick);
        // The strip height is screen width divided by the ratio: 1080 px wide gives 144 on phones,
        // and on pads the smaller ratio gives a taller strip.
        float ratio = DeviceUtils.isPad(getContext()) ? 5.736f : 7.5f;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.viewInputTheme.getLayoutParams();
        layoutParams.height = (int) (DeviceUtils.getScreenWidth(getContext()) / ratio);
        this.viewInputTheme.setLayoutParams(layoutParams);
    }

    @OnTouch(6367)
    public boolean touchEtChat(View view, MotionEvent motionEvent) {
        if (!this.etChat.isFocused()) {
            this.etChat.setFocusable(true);
            this.etChat.setFocusableInTouchMode(true);
        }
        return false;
    }

    public boolean isExpended() {
        return this.expended;
    }

    public boolean isFuncLayoutShown() {
        return this.funcLayoutShow;
    }

    public boolean isWhisperMode() {
        return this.burnAfterReading;
    }

    /**
     * True only while this view is visible and either the emotion panel is expanded or the
     * function panel is open.
     */
    public boolean isPanelVisible() {
        return getVisibility() == View.VISIBLE && (isExpended() || isFuncLayoutShown());
    }

    public void showKeyboard() {
        KeyboardUtils.showKeyboard(this.etChat);
    }

    /**
     * hideAllPanels runs after the speech button is hidden and before the voice look is applied,
     * because it calls updateInputTheme, which would overwrite the multimedia icon set below. The
     * typed text is cleared and the field hidden behind the voice button.
     */
    public void enterVoiceMode() {
        this.voiceMode = true;
        this.clStickView.setBackgroundColor(Color.parseColor("#fef8da"));
        this.btnSpeech.setVisibility(View.GONE);
        hideAllPanels();
        this.rlInput.setBackgroundResource(R.drawable.y8);
        this.btnMultiMedia.setImageResource(R.drawable.L8);
        this.btnVoice.setVisibility(View.VISIBLE);
        this.etChat.setText("");
        this.etChat.setVisibility(View.INVISIBLE);
    }
}
