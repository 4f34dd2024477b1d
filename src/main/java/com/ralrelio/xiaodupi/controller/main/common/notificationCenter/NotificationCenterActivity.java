/*
 * Shows a two-tab notification screen whose tab row switches one container between a
 * MessageListFragment for each entry of TYPES. onCreate builds the views, then either starts fresh
 * or picks up the fragments the FragmentManager restored under their tags, and hands the starting
 * tab to selectTab. selectTab is the only place that adds, shows or hides pages and updates
 * currentTab. onSaveInstanceState keeps the container id and that tab, so a recreated screen can
 * put the restored lists back in the same place.
 */
package com.ralrelio.xiaodupi.controller.main.common.notificationCenter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralrelio.xiaodupi.R;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import unnamed.MessageListFragment;

/**
 * 消息中心 ("/chs/MessageCenter"): the user's notifications in two tabs, messages from users
 * ("user") and system messages ("system"), each a MessageListFragment of that type. The user tab
 * is shown first.
 */
public class NotificationCenterActivity extends AppBaseActivity {
    /**
     * TYPES sets the tab count and order: index i of tabs, pages and the titles array, and each
     * fragment's tag, all refer to TYPES[i].
     */
    public static final String[] TYPES = {"user", "system"};

    public final TextView[] tabs = new TextView[TYPES.length];
    public final Fragment[] pages = new Fragment[TYPES.length];
    public FrameLayout container;
    /**
     * -1 means no tab is shown yet, so the first selectTab call never returns early and has
     * nothing to hide.
     */
    public int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tabRow = new LinearLayout(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int[] titles = {R.string.notification_center_user, R.string.notification_center_system};
        for (int i = 0; i < TYPES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ClickInvoker.onClick returns true, the tap is dropped and the shown tab
                    // stays as it is.
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    selectTab(index);
                }
            });
            tabs[i] = tab;
            // Zero width with weight 1 splits the row equally among the tabs.
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(tabRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(this);
        // Restored fragments were added to a container with the saved id, and reusing that id lets
        // them find it again; a freshly generated id could differ.
        container.setId(savedInstanceState != null ? savedInstanceState.getInt("containerId", View.generateViewId()) : View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        int startTab = 0;
        if (savedInstanceState != null) {
            for (int i = 0; i < TYPES.length; i++) {
                // Restored fragments are found by the tag selectTab gave them, so selectTab shows
                // them instead of adding duplicates; a tab that was never opened stays null.
                pages[i] = getSupportFragmentManager().findFragmentByTag(TYPES[i]);
            }
            startTab = savedInstanceState.getInt("currentTab", 0);
        }
        selectTab(startTab);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", container.getId());
        outState.putInt("currentTab", currentTab);
    }

    /**
     * Shows the tab's list, creating it the first time; the other list is kept but hidden.
     */
    public void selectTab(int index) {
        // Selecting the tab that is already shown does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && pages[currentTab] != null) {
            transaction.hide(pages[currentTab]);
        }
        if (pages[index] == null) {
            pages[index] = new MessageListFragment(TYPES[index]);
            transaction.add(container.getId(), pages[index], TYPES[index]);
        } else {
            transaction.show(pages[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved;
        // in that case the change is not kept if the activity is then recreated.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }
}
