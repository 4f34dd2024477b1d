/*
 * Connects a GameFerrisWheelActivity to the views of its layout: rank and grade labels, game tag
 * views, the barrage area, the app bar, the header and the root layout. It also wires four click
 * targets: start game, turn off barrage, go to top and send barrage. Each click goes through a
 * DebouncingOnClickListener and then ClickInvoker.onClick, and the activity method runs only when
 * that returns false. The four clickable views are held here so unbind can remove their listeners;
 * unbind also nulls every activity field and throws if it is called twice.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.game.view.GameHeaderView;
import com.ralrelio.xiaodupi.controller.main.photo.game.view.GameRelativeLayout;

import unnamed.ClickInvoker;

public class GameFerrisWheelActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets this to null and uses that to reject a second call.
     */
    public GameFerrisWheelActivity target;
    /**
     * These four references exist only for unbind; the send-barrage view has no activity field and
     * is reachable only through viewSendBarrage.
     */
    public View viewStartGame;
    public View viewOffBarrage;
    public View viewGoTop;
    public View viewSendBarrage;

    public GameFerrisWheelActivity_ViewBinding(final GameFerrisWheelActivity gameFerrisWheelActivity, View view) {
        this.target = gameFerrisWheelActivity;
        // Each lookup is independent and throws on a missing id or a wrong type, so the order of
        // the lookups only decides which problem is reported first.
        gameFerrisWheelActivity.meteorParent = Utils.findRequiredViewAsType(view, R.id.bh, "field 'meteorParent'", RelativeLayout.class);
        gameFerrisWheelActivity.rankLayout = Utils.findRequiredViewAsType(view, R.id.Oj, "field 'rankLayout'", ConstraintLayout.class);
        gameFerrisWheelActivity.weekGrade = Utils.findRequiredViewAsType(view, R.id.wD, "field 'weekGrade'", XDPTextView.class);
        gameFerrisWheelActivity.historyGrade = Utils.findRequiredViewAsType(view, R.id.M9, "field 'historyGrade'", XDPTextView.class);
        gameFerrisWheelActivity.gameTagImg = Utils.findRequiredViewAsType(view, R.id.Rf, "field 'gameTagImg'", ImageView.class);
        gameFerrisWheelActivity.tvNoLevelGameTag = Utils.findRequiredViewAsType(view, R.id.ex, "field 'tvNoLevelGameTag'", XDPTextView.class);
        gameFerrisWheelActivity.tvLevelGameName = Utils.findRequiredViewAsType(view, R.id.yw, "field 'tvLevelGameName'", XDPTextView.class);
        gameFerrisWheelActivity.tvLevelGameTag = Utils.findRequiredViewAsType(view, R.id.zw, "field 'tvLevelGameTag'", XDPTextView.class);
        gameFerrisWheelActivity.weekRank = Utils.findRequiredViewAsType(view, R.id.xD, "field 'weekRank'", XDPTextView.class);
        // The start button is both a field and a click target, so it is found once, cast into
        // startGameBtn and reused for the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.pq, "field 'startGameBtn' and method 'startGame'");
        gameFerrisWheelActivity.startGameBtn = Utils.castView(findRequiredView, R.id.pq, "field 'startGameBtn'", ScaleButton.class);
        this.viewStartGame = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // A true result means ClickInvoker has handled the click, and startGame is not
                // called.
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                gameFerrisWheelActivity.startGame();
            }
        });
        gameFerrisWheelActivity.rlRoot = Utils.findRequiredViewAsType(view, R.id.dm, "field 'rlRoot'", GameRelativeLayout.class);
        // Same field-plus-method pattern: offBarrage is cast to ScaleButton, and its taps call
        // clickOffBarrage.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ti, "field 'offBarrage' and method 'clickOffBarrage'");
        gameFerrisWheelActivity.offBarrage = Utils.castView(findRequiredView2, R.id.ti, "field 'offBarrage'", ScaleButton.class);
        this.viewOffBarrage = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                gameFerrisWheelActivity.clickOffBarrage();
            }
        });
        gameFerrisWheelActivity.llBarrage = Utils.findRequiredViewAsType(view, R.id.kg, "field 'llBarrage'", LinearLayout.class);
        gameFerrisWheelActivity.rvRank = Utils.findRequiredViewAsType(view, R.id.Tn, "field 'rvRank'", RecyclerView.class);
        gameFerrisWheelActivity.appBar = Utils.findRequiredViewAsType(view, R.id.w, "field 'appBar'", AppBarLayout.class);
        gameFerrisWheelActivity.gameHeaderView = Utils.findRequiredViewAsType(view, R.id.L8, "field 'gameHeaderView'", GameHeaderView.class);
        // The go-to-top target is a Toolbar, so the whole toolbar is tappable and taps call
        // clickGoToTop.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.Wq, "field 'tbGoTopRoot' and method 'clickGoToTop'");
        gameFerrisWheelActivity.tbGoTopRoot = Utils.castView(findRequiredView3, R.id.Wq, "field 'tbGoTopRoot'", Toolbar.class);
        this.viewGoTop = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                gameFerrisWheelActivity.clickGoToTop();
            }
        });
        // Only a click handler is bound here, so the activity gets no field for this view.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.No, "method 'clickSendBarrage'");
        this.viewSendBarrage = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                gameFerrisWheelActivity.clickSendBarrage();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameFerrisWheelActivity gameFerrisWheelActivity = this.target;
        // Unbind may run only once; after the first call target is null.
        if (gameFerrisWheelActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so this binding no longer holds the activity even before the
        // fields are nulled.
        this.target = null;
        // Every view field in the activity becomes null, and activity code that runs after unbind
        // must not use them.
        gameFerrisWheelActivity.meteorParent = null;
        gameFerrisWheelActivity.rankLayout = null;
        gameFerrisWheelActivity.weekGrade = null;
        gameFerrisWheelActivity.historyGrade = null;
        gameFerrisWheelActivity.gameTagImg = null;
        gameFerrisWheelActivity.tvNoLevelGameTag = null;
        gameFerrisWheelActivity.tvLevelGameName = null;
        gameFerrisWheelActivity.tvLevelGameTag = null;
        gameFerrisWheelActivity.weekRank = null;
        gameFerrisWheelActivity.startGameBtn = null;
        gameFerrisWheelActivity.rlRoot = null;
        gameFerrisWheelActivity.offBarrage = null;
        gameFerrisWheelActivity.llBarrage = null;
        gameFerrisWheelActivity.rvRank = null;
        gameFerrisWheelActivity.appBar = null;
        gameFerrisWheelActivity.gameHeaderView = null;
        gameFerrisWheelActivity.tbGoTopRoot = null;
        // Each listener captures the activity, so it is detached before its view reference is
        // dropped.
        this.viewStartGame.setOnClickListener(null);
        this.viewStartGame = null;
        this.viewOffBarrage.setOnClickListener(null);
        this.viewOffBarrage = null;
        this.viewGoTop.setOnClickListener(null);
        this.viewGoTop = null;
        this.viewSendBarrage.setOnClickListener(null);
        this.viewSendBarrage = null;
    }
}
