/*
 * Wires PhotoTabView's bound fields and click handlers to its inflated layout. The four titles
 * route to clickFriend, clickLook, clickMengxin and clickShishi, the tip routes to
 * clickNoNewPhotoView, and the root, badge and badge layout are plain field lookups. The
 * constructor runs inside ButterKnife.bind, before PhotoTabView.initView reads any field, and each
 * lookup fails if its id is missing. unbind reverses all of this and may run only once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.NewMessageView;

import unnamed.ClickInvoker;

public class PhotoTabView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public PhotoTabView target;

    /**
     * Clickable views are held apart from the target's fields so unbind can still detach their
     * listeners after those fields are nulled.
     */
    public View friendTitleClickView;
    public View lookTitleClickView;
    public View mengXinTitleClickView;
    public View shiShiTitleClickView;
    public View noNewPhotoClickView;

    public PhotoTabView_ViewBinding(PhotoTabView target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
        // Each clickable title is looked up once, cast to PhotoTitleItemView for its field, and
        // given a debounced listener. The cast fails if the layout holds a view of another type
        // under that id.
        View view = Utils.findRequiredView(source, R.id.pti_friend, "field 'friendTitleView' and method 'clickFriend'");
        target.friendTitleView = Utils.castView(view, R.id.pti_friend, "field 'friendTitleView'", PhotoTitleItemView.class);
        friendTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When ClickInvoker.onClick returns true, the tap stops here and clickFriend is
                // not called. The same check precedes every handler below.
                if(ClickInvoker.onClick(view))return;
                target.clickFriend();
            }
        });
        // The local view variable is reused for each lookup. The field copy made just before it
        // keeps the earlier reference.
        view = Utils.findRequiredView(source, R.id.pti_look, "field 'lookTitleView' and method 'clickLook'");
        target.lookTitleView = Utils.castView(view, R.id.pti_look, "field 'lookTitleView'", PhotoTitleItemView.class);
        lookTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if(ClickInvoker.onClick(view))return;
                target.clickLook();
            }
        });
        view = Utils.findRequiredView(source, R.id.pti_mengxin, "field 'mengXinTitleView' and method 'clickMengxin'");
        target.mengXinTitleView = Utils.castView(view, R.id.pti_mengxin, "field 'mengXinTitleView'", PhotoTitleItemView.class);
        mengXinTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if(ClickInvoker.onClick(view))return;
                target.clickMengxin();
            }
        });
        view = Utils.findRequiredView(source, R.id.pti_shishi, "field 'shiShiTitleView' and method 'clickShishi'");
        target.shiShiTitleView = Utils.castView(view, R.id.pti_shishi, "field 'shiShiTitleView'", PhotoTitleItemView.class);
        shiShiTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if(ClickInvoker.onClick(view))return;
                target.clickShishi();
            }
        });
        // These two have no click binding; the touch handling for newMessageLayout is set up in
        // PhotoTabView.initView.
        target.newMessageView = Utils.findRequiredViewAsType(source, R.id.nmv_message, "field 'newMessageView'", NewMessageView.class);
        target.newMessageLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'newMessageLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_no_new_photo, "field 'noNewPhotoView' and method 'clickNoNewPhotoView'");
        target.noNewPhotoView = Utils.castView(view, R.id.rl_no_new_photo, "field 'noNewPhotoView'", RelativeLayout.class);
        noNewPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if(ClickInvoker.onClick(view))return;
                target.clickNoNewPhotoView();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoTabView target = this.target;
        // A second unbind throws IllegalStateException instead of touching cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.friendTitleView = null;
        target.lookTitleView = null;
        target.mengXinTitleView = null;
        target.shiShiTitleView = null;
        target.newMessageView = null;
        target.newMessageLayout = null;
        target.noNewPhotoView = null;

        // Each listener captures the target, so removing it drops that reference.
        friendTitleClickView.setOnClickListener(null);
        friendTitleClickView = null;
        lookTitleClickView.setOnClickListener(null);
        lookTitleClickView = null;
        mengXinTitleClickView.setOnClickListener(null);
        mengXinTitleClickView = null;
        shiShiTitleClickView.setOnClickListener(null);
        shiShiTitleClickView = null;
        noNewPhotoClickView.setOnClickListener(null);
        noNewPhotoClickView = null;
    }
}
