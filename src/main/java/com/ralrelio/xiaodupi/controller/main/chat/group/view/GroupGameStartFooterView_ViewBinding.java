/*
 * Binds the footer's icon and count views, and attaches debouncing click listeners to two more
 * views that call clickAddPlayer and clickShowPlayer on the target. The clickable views are kept
 * in fields so unbind can detach their listeners; otherwise those listeners would keep a reference
 * to the target.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class GroupGameStartFooterView_ViewBinding implements Unbinder {
    public GroupGameStartFooterView target;

    public View addPlayerView;
    public View showPlayerView;

    public GroupGameStartFooterView_ViewBinding(final GroupGameStartFooterView target, View source) {
        this.target = target;

        View view;
        target.gameStartPlayerShowBtn = Utils.findRequiredViewAsType(source, R.id.U8, "field 'gameStartPlayerShowBtn'", ImageView.class);
        target.gameStartPlayerNum = Utils.findRequiredViewAsType(source, R.id.X8, "field 'gameStartPlayerNum'", TextView.class);
        // Only the view is needed here, not a typed field, so findRequiredView is used without a
        // cast; it still throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.P8, "method 'clickAddPlayer'");
        addPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true, the click is consumed and clickAddPlayer
                // is not called.
                if (ClickInvoker.onClick(v)) return;
                target.clickAddPlayer();
            }
        });
        view = Utils.findRequiredView(source, R.id.V8, "method 'clickShowPlayer'");
        showPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickShowPlayer();
            }
        });
    }

    @Override
    public void unbind() {
        GroupGameStartFooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameStartPlayerShowBtn = null;
        target.gameStartPlayerNum = null;

        // Listeners are detached before the view references are dropped, because the listeners
        // capture the target.
        addPlayerView.setOnClickListener(null);
        addPlayerView = null;
        showPlayerView.setOnClickListener(null);
        showPlayerView = null;
    }
}
