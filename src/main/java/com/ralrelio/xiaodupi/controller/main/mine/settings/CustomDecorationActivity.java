/*
 * Hosts a tabbed pager of decoration lists (background, avatar border, bubble and, only in the
 * Cheese flavor, color name), together with red-dot badges fed by RedDotManager and a wallet
 * balance view. onCreate builds one CustomDecorationListFragment per tab and keeps CommonTabLayout
 * and ViewPager in step through their listeners. It opens on the saved position or on the page
 * named by the select_tab extra. Each page selection records the current time in seconds in
 * clickTimes and in per-user preferences and sets that tab's red-dot count to zero;
 * getDecorationUpdateDatetime reads the same values back. CountDownRepository starts in onCreate
 * and stops in onDestroy.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.ralrelio.xiaodupi.R;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.ShopWalletView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseLayoutActivity;
import unnamed.ChannelUtil;
import unnamed.ClickInvoker;
import unnamed.CountDownRepository;
import unnamed.ICustomDecorationActivityTarget;
import unnamed.DecorationTabEntity;
import unnamed.PreferenceHelper;
import unnamed.RedDotManager;
import unnamed.TimeUtil;
import unnamed.UserInfoManager;
import unnamed.ViewIds;
import unnamed.ViewRectUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.flyco.tablayout.listener.OnTabSelectListener;
import androidx.fragment.app.FragmentStatePagerAdapter;

@Route(path = "/chs/CustomDecoration")
public class CustomDecorationActivity extends BaseLayoutActivity implements ICustomDecorationActivityTarget {
    @Autowired(name = "select_tab")
    public String selectTab;
    @BindView(5439)
    public View clTab3;
    @BindView(5440)
    public View clTab4;
    @BindView(5989)
    public ImageView ivdot1;
    @BindView(5990)
    public ImageView ivdot2;
    @BindView(5991)
    public ImageView ivdot3;
    @BindView(5992)
    public ImageView ivdot4;
    @BindView(6984)
    public CommonTabLayout tabLayout;
    @BindView(7685)
    public ViewPager viewPager;
    @BindView(7743)
    public ShopWalletView walletView;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * titles, selectedIcons, unselectedIcons and tabKeys are parallel arrays indexed by pager
     * position: 0 background, 1 avatar border, 2 bubble, 3 color name.
     */
    public String[] titles = {"背景", "头像框", "气泡", "流彩名"};
    public int[] selectedIcons = {R.drawable.ic_decoration_background_selected, R.drawable.ic_decoration_avatar_selected, R.drawable.ic_decoration_bubble_selected, R.drawable.ic_decoration_name_selected};
    public int[] unselectedIcons = {R.drawable.ic_decoration_background_unselect, R.drawable.ic_decoration_avatar_unselect, R.drawable.ic_decoration_bubble_unselect, R.drawable.ic_decoration_name_unselect};
    public String[] tabKeys = {"background", "avatar_border", "bubble", "color_name"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Cache for this instance, mapping a tab key to its click time in seconds as a string.
     * selectPage fills it, and getDecorationUpdateDatetime checks it before preferences.
     */
    public Map<String, String> clickTimes = new HashMap<>();
    public int currentPosition = 0;
    /**
     * Filled by initTabViews from the tab layout's first child, with one slot per possible tab.
     */
    public View[] tabViews = new View[4];

    @Override
    public boolean useLightStatusBar() {
        return true;
    }

    private void onUserPageChanged(UserPageModel userPageModel) {
        this.walletView.updateBalances();
    }

    private void updateBackgroundDot(Integer num) {
        // The dot is shown only for a positive count; zero or a negative count hides it.
        ViewRectUtils.setVisible(this.ivdot1, num.intValue() > 0);
    }

    private void updateAvatarDot(Integer num) {
        ViewRectUtils.setVisible(this.ivdot2, num.intValue() > 0);
    }

    private void updateBubbleDot(Integer num) {
        ViewRectUtils.setVisible(this.ivdot3, num.intValue() > 0);
    }

    private void updateColorNameDot(Integer num) {
        ViewRectUtils.setVisible(this.ivdot4, num.intValue() > 0);
    }

    private void restorePosition() {
        // Runs posted from onCreate, after the pager has been laid out, to move it to the restored
        // page.
        this.viewPager.setCurrentItem(this.currentPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_decoration;
    }

    /* Returns the stored click time (in seconds) for a tab key, or "" if there is none. */
    @Override
    public String getDecorationUpdateDatetime(String tabKey) {
        String cached = this.clickTimes.get(tabKey);
        if (this.clickTimes.get(tabKey) != null) {
            return cached;
        }
        String updateTime = "";
        String key;
        // These preference prefixes must match the ones in trackClick. "face" is read here but
        // never written by this class.
        switch (tabKey) {
            case "bubble":
                key = "ClickBUBBLE";
                break;
            case "background":
                key = "ClickBackground";
                break;
            case "avatar_border":
                key = "ClickAvatar";
                break;
            case "face":
                key = "ClickFace";
                break;
            case "color_name":
                key = "ClickColorName";
                break;
            default:
                key = "";
                break;
        }
        // Unknown tab keys return "" without reading preferences.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // The preference key is the prefix plus the current user id, so click times are kept per
        // user. The value is read with a default of 0, so a missing entry and a stored 0 both
        // return "". For example, a stored 5 returns "5".
        long time = PreferenceHelper.readValue(this, key + UserInfoManager.instance.getUserId(), 0).intValue();
        if (time != 0) {
            updateTime = String.valueOf(time);
        }
        return updateTime;
    }

    public final void initTabViews() {
        // Expects the tab layout's first child to hold one view per tab. If that child is not a
        // ViewGroup, tabViews stays all null.
        View childAt = this.tabLayout.getChildAt(0);
        if (childAt instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) childAt;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                this.tabViews[i] = viewGroup.getChildAt(i);
            }
        }
    }

    public final void registerDecorationListeners() {
        RedDotManager dotManager = RedDotManager.instance;
        dotManager.observe("background", this, integer -> updateBackgroundDot(integer));
        // The red-dot key for avatar borders is "avatar", not the tab key "avatar_border", and
        // trackClick clears that same "avatar" key.
        dotManager.observe("avatar", this, integer -> updateAvatarDot(integer));
        dotManager.observe("bubble", this, integer -> updateBubbleDot(integer));
        dotManager.observe("color_name", this, integer -> updateColorNameDot(integer));
    }

    public final void refreshFragment(int position) {
        // A position past the fragments that were built is ignored, for example 3 when the color
        // name tab is absent.
        if (position < this.fragments.size()) {
            ((CustomDecorationListFragment) this.fragments.get(position)).reloadIfNotLoaded();
        }
    }

    public final void selectPage(int position) {
        // Example: selecting position 2 stores the current seconds under clickTimes "bubble",
        // writes ClickBUBBLE plus the user id, and sets the bubble red dot to zero. The tab
        // indicator is updated here, but the pager itself is not moved.
        this.currentPosition = position;
        this.tabLayout.setCurrentTab(position);
        String tabKey = this.tabKeys[this.currentPosition];
        long seconds = TimeUtil.getCurrentTimeMillis() / 1000L;
        this.clickTimes.put(tabKey, String.valueOf(seconds));
        trackClick(tabKey, seconds);
    }

    /**
     * Tab keys other than the four listed are ignored. The preference prefixes here must match the
     * ones read in getDecorationUpdateDatetime, or stored times would not be found.
     */
    public final void trackClick(String tabKey, long time) {
        String uid = UserInfoManager.instance.getUserId();
        switch (tabKey) {
            case "bubble":
                PreferenceHelper.writeValue(this, "ClickBUBBLE" + uid, time);
                RedDotManager.instance.setCount("bubble", 0);
                break;
            case "background":
                PreferenceHelper.writeValue(this, "ClickBackground" + uid, time);
                RedDotManager.instance.setCount("background", 0);
                break;
            case "avatar_border":
                PreferenceHelper.writeValue(this, "ClickAvatar" + uid, time);
                RedDotManager.instance.setCount("avatar", 0);
                break;
            case "color_name":
                PreferenceHelper.writeValue(this, "ClickColorName" + uid, time);
                RedDotManager.instance.setCount("color_name", 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection runs right after super.onCreate, so selectTab is already set when it is read
        // further down.
        ARouter.getInstance().inject(this);
        if (bundle != null) {
            // A restored position takes priority over the default page 0, and onSaveInstanceState
            // writes it under "position".
            this.currentPosition = bundle.getInt("position", 0);
        }
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).keyboardEnable(true).init();
        this.backButton = (ScaleButton) findViewById(R.id.sbBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    CustomDecorationActivity.this.exitWithAnimation();
                }
            }
        });
        ArrayList topViews = new ArrayList();
        topViews.add(this.backButton);
        topViews.add(this.walletView);
        for (int i = 0; i < topViews.size(); i++) {
            View view = (View) topViews.get(i);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // Adds the status bar height to the layout's own top margin of the back button and wallet
            // view.
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this) + layoutParams.topMargin;
            view.setLayoutParams(layoutParams);
        }
        if (!ChannelUtil.isCheeseFlavor()) {
            // clTab3 is pinned to the parent's right edge (0 is ConstraintLayout's PARENT_ID, -1
            // is UNSET) and its right-to-left constraint is cleared, so its position no longer
            // relies on clTab4.
            ConstraintLayout.LayoutParams tabParams = (ConstraintLayout.LayoutParams) this.clTab3.getLayoutParams();
            tabParams.rightToRight = 0;
            tabParams.rightToLeft = -1;
            this.clTab3.setLayoutParams(tabParams);
            // Without the Cheese flavor, the fourth tab is hidden and clTab3's
            // constraints are rewritten.
            this.clTab4.setVisibility(View.GONE);
        }
        UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        ArrayList<Fragment> fragmentList = this.fragments;
        // Only the first fragment, background, is created with the TRUE flag; the others get
        // FALSE.
        Boolean isFirst = Boolean.TRUE;
        fragmentList.add(new CustomDecorationListFragment("background", userInfo, isFirst));
        Boolean notFirst = Boolean.FALSE;
        fragmentList.add(new CustomDecorationListFragment("avatar_border", userInfo, notFirst));
        this.fragments.add(new CustomDecorationListFragment("bubble", userInfo, notFirst));
        if (ChannelUtil.isCheeseFlavor()) {
            this.fragments.add(new CustomDecorationListFragment("color_name", userInfo, notFirst));
        }
        // The tab count matches the fragment count: 4 with the Cheese flavor, otherwise 3, so
        // without that flavor the last icon entries are skipped. Tabs get empty text and show only
        // icons.
        int length = ChannelUtil.isCheeseFlavor() ? this.titles.length : this.titles.length - 1;
        for (int i = 0; i < length; i++) {
            this.tabEntities.add(new DecorationTabEntity("", this.unselectedIcons[i], this.selectedIcons[i]));
        }
        // A limit of 3 keeps every page (at most four) attached: the current one plus three off
        // screen.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        this.tabLayout.setTabData(this.tabEntities);
        this.tabLayout.setTextSelectColor(Color.parseColor("#2F2F55"));
        this.tabLayout.setTextUnselectColor(Color.parseColor("#A8A9B5"));
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                // A tab tap only refreshes the page and moves the pager; the pager's
                // onPageSelected then runs selectPage for the bookkeeping.
                CustomDecorationActivity.this.refreshFragment(i);
                CustomDecorationActivity.this.viewPager.setCurrentItem(i);
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // refreshFragment is called here as well as in onTabSelect, so a tab tap can reach
                // reloadIfNotLoaded twice for the same page.
                CustomDecorationActivity.this.refreshFragment(i);
                CustomDecorationActivity.this.selectPage(i);
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }
        });
        // The pager does not save its own state; the page is brought back from the "position" key
        // instead.
        this.viewPager.setSaveEnabled(false);
        // Called directly, so the starting tab is recorded and its dot cleared before any
        // page-change event has fired. It syncs the tab indicator but does not move the pager.
        selectPage(this.currentPosition);
        registerDecorationListeners();
        initTabViews();
        if (!TextUtils.isEmpty(this.selectTab)) {
            int tabIndex;
            switch (this.selectTab) {
                case "bubble":
                    tabIndex = 0;
                    break;
                case "background":
                    tabIndex = 1;
                    break;
                case "avatar_border":
                    tabIndex = 2;
                    break;
                case "color_name":
                    tabIndex = 3;
                    break;
                default:
                    tabIndex = -1;
                    break;
            }
            // The switch index and the pager position differ: bubble goes to page 2, background to
            // 0, avatar_border to 1 and color_name to 3, matching the order of tabKeys. An unknown
            // key leaves the pager where it is.
            if (tabIndex == 0) {
                this.viewPager.setCurrentItem(2);
            } else if (tabIndex == 1) {
                this.viewPager.setCurrentItem(0);
            } else if (tabIndex == 2) {
                this.viewPager.setCurrentItem(1);
            } else if (tabIndex == 3) {
                this.viewPager.setCurrentItem(3);
            }
        }
        this.walletView.updateBalances();
        UserInfoManager.instance.getUserPageLiveData().observe(this, model -> onUserPageChanged(model));
        // Matched by the stop call in onDestroy.
        CountDownRepository.instance.start();
        if (this.currentPosition != 0) {
            // A non-zero restored position is applied again after layout through post, because
            // selectPage above updated only the tab indicator.
            this.viewPager.post(() -> restorePosition());
        }
    }

    /**
     * Serves the fragments list by index, and getCount follows the list size, so the pager shows 3
     * or 4 pages depending on the flavor.
     */
    public class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return CustomDecorationActivity.this.titles[i];
        }

        @Override
        public int getCount() {
            return CustomDecorationActivity.this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return CustomDecorationActivity.this.fragments.get(i);
        }
    }

    @Override
    public void onScrollToBottom() {
        // Moves to the next page while the current position is below 3, reloading that page first.
        // For example, from page 1 it refreshes page 2 and then shows it.
        if (this.viewPager.getCurrentItem() < 3) {
            refreshFragment(this.viewPager.getCurrentItem() + 1);
            ViewPager viewPager = this.viewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownRepository.instance.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the current page so onCreate can restore it, since the pager's own state saving is
        // turned off.
        bundle.putInt("position", this.currentPosition);
    }
}
