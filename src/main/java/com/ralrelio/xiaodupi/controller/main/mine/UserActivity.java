/*
 * Opens through the route /chs/UserActivity and hosts a FriendPhotoFragment in a single-fragment
 * screen with swipe-back enabled. After super.onCreate it sets up the status bar with
 * ImmersionBar: colour R.color.a from the base component's resources, dark icons and fitting to
 * system windows.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.R;

import unnamed.FriendPhotoFragment;
import unnamed.LoadableFragment;
import unnamed.SingleFragmentActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @ ClassName UserActivity
 */

@Route(path = "/chs/UserActivity")
public class UserActivity extends SingleFragmentActivity {

    @Override
    public boolean supportsSwipeBack() {
        return true;
    }

    @Override
    public LoadableFragment createFragment() {
        return new FriendPhotoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.a)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }
}
