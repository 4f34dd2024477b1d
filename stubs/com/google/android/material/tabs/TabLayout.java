// Stand-in for com.google.android.material.tabs.TabLayout (material): a horizontal strip of tabs (text, icon or a
// custom view) in a HorizontalScrollView; one tab is selected at a time, listeners hear selections, and it can
// follow a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_AUTO = 2;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_START = 1 << 1;
    public static final int INDICATOR_GRAVITY_BOTTOM = 0;
    public static final int TAB_LABEL_VISIBILITY_UNLABELED = 0;
    public static final int TAB_LABEL_VISIBILITY_LABELED = 1;

    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<BaseOnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final LinearLayout slidingTabStrip;
    private Tab selectedTab;
    private int mode = MODE_FIXED;
    private int tabGravity = GRAVITY_FILL;
    private ColorStateList tabTextColors;
    private int selectedIndicatorColor;
    private int selectedIndicatorHeight;
    private ViewPager viewPager;
    private TabLayoutOnPageChangeListener pageChangeListener;
    private BaseOnTabSelectedListener currentVpSelectedListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        slidingTabStrip = new LinearLayout(context);
        slidingTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(slidingTabStrip, 0, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only tabMode and tabGravity are read, and only from the tag itself; material also reads
        // indicator, text and padding attributes, and takes values from styles.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("tabMode".equals(name)) {
                    String v = attrs.getAttributeValue(i);
                    mode = "scrollable".equals(v) ? MODE_SCROLLABLE : "auto".equals(v) ? MODE_AUTO
                            : "fixed".equals(v) ? MODE_FIXED : attrs.getAttributeIntValue(i, MODE_FIXED);
                } else if ("tabGravity".equals(name)) {
                    String v = attrs.getAttributeValue(i);
                    tabGravity = "center".equals(v) ? GRAVITY_CENTER : "start".equals(v) ? GRAVITY_START
                            : "fill".equals(v) ? GRAVITY_FILL : attrs.getAttributeIntValue(i, GRAVITY_FILL);
                }
            }
        }
        applyModeAndGravity();
    }

    // ------------------------------------------------------------ tabs

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, int position) {
        addTab(tab, position, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, tabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.position = position;
        tabs.add(position, tab);
        for (int i = position + 1; i < tabs.size(); i++) {
            tabs.get(i).position = i;
        }
        slidingTabStrip.addView(tab.view, position, createLayoutParamsForTabs());
        if (setSelected) {
            tab.select();
        }
    }

    private LinearLayout.LayoutParams createLayoutParamsForTabs() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MODE_AUTO takes the scrollable path here, with tabs sized to their content; material
        // lays auto tabs out as fixed and centered while they fit, and as scrollable otherwise.
        if (mode == MODE_FIXED && tabGravity == GRAVITY_FILL) {
            lp.width = 0;
            lp.weight = 1;
        }
        return lp;
    }

    private void applyModeAndGravity() {
        setFillViewport(mode == MODE_FIXED);
        slidingTabStrip.setGravity(tabGravity == GRAVITY_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
            slidingTabStrip.getChildAt(i).setLayoutParams(createLayoutParamsForTabs());
        }
        requestLayout();
    }

    public void removeTab(Tab tab) {
        removeTabAt(tab.getPosition());
    }

    public void removeTabAt(int position) {
        int selectedPosition = selectedTab != null ? selectedTab.getPosition() : 0;
        Tab removed = tabs.remove(position);
        slidingTabStrip.removeViewAt(position);
        if (removed != null) {
            removed.position = Tab.INVALID_POSITION;
        }
        for (int i = position; i < tabs.size(); i++) {
            tabs.get(i).position = i;
        }
        if (selectedPosition == position) {
            selectTab(tabs.isEmpty() ? null : tabs.get(Math.max(0, position - 1)));
        }
    }

    public void removeAllTabs() {
        slidingTabStrip.removeAllViews();
        for (Tab tab : tabs) {
            tab.position = Tab.INVALID_POSITION;
        }
        tabs.clear();
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return (index < 0 || index >= getTabCount()) ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.getPosition() : -1;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    @SuppressWarnings("unchecked")
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab currentTab = selectedTab;
        if (currentTab == tab) {
            if (currentTab != null) {
                for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                    selectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        int newPosition = tab != null ? tab.getPosition() : Tab.INVALID_POSITION;
        if (updateIndicator && newPosition != Tab.INVALID_POSITION) {
            // Jumps straight to the new tab; when a tab was already selected, material animates
            // the scroll and the indicator from the old tab instead.
            setScrollPosition(newPosition, 0f, true);
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == newPosition);
        }
        selectedTab = tab;
        if (currentTab != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(currentTab);
            }
        }
        if (tab != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabSelected(tab);
            }
        }
    }

    /**
     * positionOffset is ignored, so during a page drag the strip jumps from tab to tab instead of
     * gliding. The tab is centered, with the target clamped at 0: a tab at left 400 and width 100
     * in a 300-wide layout gives scrollX 300.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= slidingTabStrip.getChildCount()) {
            return;
        }
        View tabView = slidingTabStrip.getChildAt(position);
        int target = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
        if (updateSelectedText) {
            for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                slidingTabStrip.getChildAt(i).setSelected(i == position);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        addOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    /**
     * Clears every listener, including the one setupWithViewPager added; material removes only the
     * listener passed by the previous call to this method.
     */
    @Deprecated
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListeners.clear();
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }

    @SuppressWarnings("rawtypes")
    public void removeOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        removeOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    public void clearOnTabSelectedListeners() {
        selectedListeners.clear();
    }

    public void setTabMode(int mode) {
        if (mode != this.mode) {
            this.mode = mode;
            applyModeAndGravity();
        }
    }

    public int getTabMode() {
        return mode;
    }

    public void setTabGravity(int gravity) {
        if (tabGravity != gravity) {
            tabGravity = gravity;
            applyModeAndGravity();
        }
    }

    public int getTabGravity() {
        return tabGravity;
    }

    public void setTabTextColors(ColorStateList textColor) {
        tabTextColors = textColor;
        for (Tab tab : tabs) {
            tab.view.update();
        }
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        setTabTextColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selectedColor, normalColor}));
    }

    public ColorStateList getTabTextColors() {
        return tabTextColors;
    }

    /**
     * The indicator color and height are only stored; nothing here draws an indicator under the
     * selected tab, as material does.
     */
    public void setSelectedTabIndicatorColor(int color) {
        selectedIndicatorColor = color;
    }

    public void setSelectedTabIndicatorHeight(int height) {
        selectedIndicatorHeight = height;
    }

    /**
     * Ignored here, like the next three setters; material uses them for the indicator drawable,
     * the indicator's width and the tabs' ripple.
     */
    public void setSelectedTabIndicator(Drawable drawable) {
    }

    public void setSelectedTabIndicator(int resId) {
    }

    public void setTabIndicatorFullWidth(boolean fullWidth) {
    }

    public void setTabRippleColor(ColorStateList color) {
    }

    // ------------------------------------------------------------ ViewPager

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /**
     * autoRefresh is ignored and no adapter observer is registered, so the tabs change only on
     * another call; material rebuilds them when the adapter's data or the adapter itself changes.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (currentVpSelectedListener != null) {
            removeOnTabSelectedListener(currentVpSelectedListener);
            currentVpSelectedListener = null;
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        if (pageChangeListener == null) {
            pageChangeListener = new TabLayoutOnPageChangeListener(this);
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        final ViewPager pager = viewPager;
        currentVpSelectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(currentVpSelectedListener);
        populateFromPagerAdapter();
    }

    void populateFromPagerAdapter() {
        removeAllTabs();
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        int current = viewPager.getCurrentItem();
        if (current >= 0 && current < getTabCount()) {
            selectTab(getTabAt(current));
        }
    }

    // ------------------------------------------------------------ Tab and its view

    public static class Tab {
        public static final int INVALID_POSITION = -1;
        private Object tag;
        private Drawable icon;
        private CharSequence text;
        private CharSequence contentDesc;
        private int position = INVALID_POSITION;
        private View customView;
        public TabLayout parent;
        public TabView view;

        public Tab() {
        }

        public Object getTag() {
            return tag;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View view) {
            customView = view;
            updateView();
            return this;
        }

        public Tab setCustomView(int resId) {
            android.view.LayoutInflater inflater = android.view.LayoutInflater.from(view.getContext());
            return setCustomView(inflater.inflate(resId, view, false));
        }

        public Drawable getIcon() {
            return icon;
        }

        public int getPosition() {
            return position;
        }

        void setPosition(int position) {
            this.position = position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            updateView();
            return this;
        }

        public Tab setIcon(int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return setIcon(parent.getContext().getDrawable(resId));
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            updateView();
            return this;
        }

        public Tab setText(int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return setText(parent.getResources().getText(resId));
        }

        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(this);
        }

        public boolean isSelected() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return parent.getSelectedTabPosition() == position;
        }

        public Tab setContentDescription(CharSequence contentDesc) {
            this.contentDesc = contentDesc;
            updateView();
            return this;
        }

        public CharSequence getContentDescription() {
            return contentDesc;
        }

        void updateView() {
            if (view != null) {
                view.update();
            }
        }
    }

    public final class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;
        private final ImageView iconView;
        private View customView;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setClickable(true);
            int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, 0, pad, 0);
            iconView = new ImageView(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            addView(iconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> tab.select());
            update();
        }

        public Tab getTab() {
            return tab;
        }

        void update() {
            View custom = tab.getCustomView();
            if (custom != customView) {
                if (customView != null) {
                    removeView(customView);
                }
                customView = custom;
                if (custom != null) {
                    if (custom.getParent() instanceof ViewGroup) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    addView(custom);
                }
            }
            boolean hasCustom = customView != null;
            iconView.setImageDrawable(tab.getIcon());
            iconView.setVisibility(!hasCustom && tab.getIcon() != null ? VISIBLE : GONE);
            textView.setText(tab.getText());
            textView.setVisibility(!hasCustom && tab.getText() != null ? VISIBLE : GONE);
            // With no colors set, the TextView keeps its default color in both states; material
            // applies its text appearance and a selected color by default.
            if (tabTextColors != null) {
                textView.setTextColor(tabTextColors);
            }
            setContentDescription(tab.getContentDescription());
        }
    }

    // ------------------------------------------------------------ ViewPager listener

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference<TabLayout> tabLayoutRef;
        private int previousScrollState;
        private int scrollState;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = tabLayoutRef.get();
            // Moves the strip only while dragging, never while settling, and never updates the
            // selected text; material also follows settling scrolls and uses previousScrollState
            // to decide.
            if (tabLayout != null && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                tabLayout.setScrollPosition(position, positionOffset, false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = tabLayoutRef.get();
            // Always moves the indicator; material skips that while a settle follows a drag and
            // leaves the movement to onPageScrolled.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        }
    }
}
