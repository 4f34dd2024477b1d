/*
 * Binds DiscussionGroupInfoActivity's views in ButterKnife's form. The constructor finds each
 * required view under source, casts it into the activity's field, and hooks the rename, nickname
 * and quit views to the matching activity methods. unbind undoes all of this and may run only once
 * per binding.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.XdpAutoTextView;
import com.ralrelio.xiaodupi.view.widget.switchbutton.SwitchButton;

import unnamed.ClickInvoker;

public class DiscussionGroupInfoActivity_ViewBinding implements Unbinder {
    public DiscussionGroupInfoActivity target;

    /**
     * The click views are kept so unbind can remove their listeners.
     */
    public View groupNameView;
    public View myGroupNicknameView;
    public View quitBtnView;

    public DiscussionGroupInfoActivity_ViewBinding(final DiscussionGroupInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field's name when the id is absent or the view
        // has another type, so a layout mismatch shows up at bind time.
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.Wv, "field 'nameTV'", XdpAutoTextView.class);
        target.myGroupNicknameTV = Utils.findRequiredViewAsType(source, R.id.Tw, "field 'myGroupNicknameTV'", TextView.class);
        target.memberNumTV = Utils.findRequiredViewAsType(source, R.id.Iw, "field 'memberNumTV'", TextView.class);
        target.groupMemberRV = Utils.findRequiredViewAsType(source, R.id.Mn, "field 'groupMemberRV'", RecyclerView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.Mq, "field 'switchButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.Bl, "method 'groupNameClick'");
        groupNameView = view;
        // DebouncingOnClickListener drops rapid repeat clicks; a true result from
        // ClickInvoker.onClick also skips the call to groupNameClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                target.groupNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.Tl, "method 'myGroupNickNameClick'");
        myGroupNicknameView = view;
        // Same pattern as above, calling myGroupNickNameClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                target.myGroupNickNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.X2, "method 'quitBtnClick'");
        quitBtnView = view;
        // Same pattern, calling quitBtnClick, which only opens the confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                target.quitBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        DiscussionGroupInfoActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer point at the released views.
        target.nameTV = null;
        target.myGroupNicknameTV = null;
        target.memberNumTV = null;
        target.groupMemberRV = null;
        target.switchButton = null;

        groupNameView.setOnClickListener(null);
        groupNameView = null;
        myGroupNicknameView.setOnClickListener(null);
        myGroupNicknameView = null;
        quitBtnView.setOnClickListener(null);
        quitBtnView = null;
    }
}
