/*
 * Extends the level web page with a complain button that leads to the feedback page. The button is
 * shown when a page finishes loading, and again on returning to portrait, but only when flagExtra
 * equals "complain"; landscape hides it. A badge image beside the button is shown on create when
 * the feedback badge count is non-zero, and it is hidden once feedback is opened. The view fields
 * are filled by LevelComplainWebActivity_ViewBinding.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.base.LevelWebActivity;

import unnamed.BadgeManager;

public class LevelComplainWebActivity extends LevelWebActivity {
    @BindView(5512)
    public ScaleButton complain;
    @BindView(5513)
    public ImageView complainBadgeImg;
    @BindView(6560)
    public RelativeLayout rlComplain;

    @Override
    public void onPageFinishedExtra() {
        super.onPageFinishedExtra();
        String str = this.flagExtra;
        // flagExtra comes from LevelWebActivity. A null or different flag leaves the button's
        // visibility unchanged.
        if (str != null && str.equals("complain")) {
            this.complain.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({5512})
    public void clickComplain() {
        String str = this.flagExtra;
        // Repeats the flag check, so a click does nothing unless the page was opened with the
        // complain flag.
        if (str != null && str.equals("complain")) {
            ARouter.getInstance().build("/chs/Feedback").navigation(this);
            // INVISIBLE keeps the badge's layout space.
            this.complainBadgeImg.setVisibility(View.INVISIBLE);
            // finish runs after the feedback navigation starts, so back from feedback does not
            // come back to this page.
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Hide the complain button in landscape, show it again in portrait when the flag is "complain"
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.complain.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && "complain".equals(this.flagExtra)) {
            this.complain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // rlComplain starts INVISIBLE, and nothing in this class changes it later.
        this.rlComplain.setVisibility(View.INVISIBLE);
        // Any non-zero feedback badge count shows the badge. A zero count hides it while keeping
        // its space.
        if (BadgeManager.getInstance().getBadgeCount(BadgeManager.BadgeType.FEEDBACK) != 0) {
            this.complainBadgeImg.setVisibility(View.VISIBLE);
        } else {
            this.complainBadgeImg.setVisibility(View.INVISIBLE);
        }
    }
}
