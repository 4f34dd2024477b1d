/*
 * Binds the five view fields of GroupGameStartItemView and hooks its three buttons to the row's
 * delete, decrease and increase handlers. Each button is found once with findRequiredView and cast
 * to ScaleButton for its field, and that same view gets a debouncing click listener. The raw views
 * are also kept here so unbind can detach those listeners. unbind clears the target's fields
 * first, then the listeners.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class GroupGameStartItemView_ViewBinding implements Unbinder {
    public GroupGameStartItemView target;

    public View deletePlayerView;
    public View decreasePlayerView;
    public View increasePlayerView;

    public GroupGameStartItemView_ViewBinding(final GroupGameStartItemView target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so an error for a missing id
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.R8, "field 'gameStartPlayerEditDelete' and method 'clickDeletePlayer'");
        // castView throws if the found view is not a ScaleButton, so no listener is ever attached
        // to a view of the wrong type.
        target.gameStartPlayerEditDelete = Utils.castView(view, R.id.R8, "field 'gameStartPlayerEditDelete'", ScaleButton.class);
        deletePlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result from ClickInvoker.onClick consumes the click and skips
                // clickDeletePlayer; the same check guards the other two buttons.
                if (ClickInvoker.onClick(v)) return;
                target.clickDeletePlayer();
            }
        });
        view = Utils.findRequiredView(source, R.id.Q8, "field 'gameStartPlayerDecrease' and method 'clickDecreasePlayerNum'");
        target.gameStartPlayerDecrease = Utils.castView(view, R.id.Q8, "field 'gameStartPlayerDecrease'", ScaleButton.class);
        decreasePlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickDecreasePlayerNum();
            }
        });
        // The count label has no click handler, so it is bound by type alone.
        target.gameStartPlayerNum = Utils.findRequiredViewAsType(source, R.id.T8, "field 'gameStartPlayerNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.S8, "field 'gameStartPlayerIncrease' and method 'clickIncreasePlayerNum'");
        target.gameStartPlayerIncrease = Utils.castView(view, R.id.S8, "field 'gameStartPlayerIncrease'", ScaleButton.class);
        increasePlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickIncreasePlayerNum();
            }
        });
        target.llEditRoot = Utils.findRequiredViewAsType(source, R.id.ng, "field 'llEditRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupGameStartItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameStartPlayerEditDelete = null;
        target.gameStartPlayerDecrease = null;
        target.gameStartPlayerNum = null;
        target.gameStartPlayerIncrease = null;
        target.llEditRoot = null;

        // The listeners capture the target, so they are removed before the view references are
        // dropped.
        deletePlayerView.setOnClickListener(null);
        deletePlayerView = null;
        decreasePlayerView.setOnClickListener(null);
        decreasePlayerView = null;
        increasePlayerView.setOnClickListener(null);
        increasePlayerView = null;
    }
}
