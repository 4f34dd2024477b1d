/*
 * Binds LevelComplainWebActivity's complain button, badge image and complain container to views
 * under the given root, after the parent binding has handled LevelWebActivity's own views. Clicks
 * on the complain button are routed to clickComplain. unbind clears these fields and the listener,
 * then unbinds the parent; a second unbind throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.ralrelio.xiaodupi.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.base.LevelWebActivity_ViewBinding;

import unnamed.ClickInvoker;

public class LevelComplainWebActivity_ViewBinding extends LevelWebActivity_ViewBinding {
    public LevelComplainWebActivity target;
    public View complainView;

    public LevelComplainWebActivity_ViewBinding(final LevelComplainWebActivity levelComplainWebActivity, View view) {
        super(levelComplainWebActivity, view);
        this.target = levelComplainWebActivity;
        int i = R.id.complain;
        // findRequiredView throws if the id is missing. The description string names the field and
        // method for that error.
        View findRequiredView = Utils.findRequiredView(view, i, "field 'complain' and method 'clickComplain'");
        levelComplainWebActivity.complain = Utils.castView(findRequiredView, i, "field 'complain'", ScaleButton.class);
        // Stored so that unbind can remove the click listener from the same view.
        this.complainView = findRequiredView;
        // DebouncingOnClickListener ignores clicks that arrive too close together.
        // ClickInvoker.tryDoClick can also drop a click by returning true.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.tryDoClick(view2)) {
                    return;
                }
                levelComplainWebActivity.clickComplain();
            }
        });
        // The badge and the container are looked up and cast to their declared types. A missing id
        // or a wrong view type throws here.
        levelComplainWebActivity.complainBadgeImg = Utils.findRequiredViewAsType(view, R.id.complain_badge_img, "field 'complainBadgeImg'", ImageView.class);
        levelComplainWebActivity.rlComplain = Utils.findRequiredViewAsType(view, R.id.rl_complain, "field 'rlComplain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LevelComplainWebActivity levelComplainWebActivity = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (levelComplainWebActivity != null) {
            this.target = null;
            levelComplainWebActivity.complain = null;
            levelComplainWebActivity.complainBadgeImg = null;
            levelComplainWebActivity.rlComplain = null;
            this.complainView.setOnClickListener(null);
            this.complainView = null;
            // The parent binding is released only after this class's own fields and listener are
            // cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
