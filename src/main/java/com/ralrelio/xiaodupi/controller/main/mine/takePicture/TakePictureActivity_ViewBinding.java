/*
 * Binds TakePictureActivity's layout. The constructor looks up each required view under the root,
 * assigns it to the matching activity field, casting where a type is given, and attaches eleven
 * debounced click listeners that call the activity's click methods. Those listeners cover the
 * root, share, up, reverse, own-picture, remove, doodle, text, sticker-icon, boy-icon and photo
 * controls. Views holding a listener are also kept in this binding so unbind can detach them.
 * FriendTakePictureActivity_ViewBinding runs this constructor first and calls this unbind last, so
 * field changes here affect that screen as well.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.TakePictureView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class TakePictureActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second call is
     * detected.
     */
    public TakePictureActivity target;
    /**
     * One field for each view that got a listener. The sticker-icon, boy-icon and photo views have
     * no activity field, so their entries here are the only references unbind can use.
     */
    public View rlRootView;
    public View screenShotBtnView;
    public View upBtnView;
    public View reverseBtnView;
    public View ivMineView;
    public View removeBtnView;
    public View clDoodleView;
    public View clTextView;
    public View stickerIconView;
    public View boyIconView;
    public View photoView;

    public TakePictureActivity_ViewBinding(final TakePictureActivity takePictureActivity, View view) {
        this.target = takePictureActivity;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view has the wrong type. Every listed view must exist in this layout.
        takePictureActivity.rlBoyIcon = Utils.findRequiredViewAsType(view, R.id.gl, "field 'rlBoyIcon'", RelativeLayout.class);
        // The root container itself is clickable. Android routes a tap to the deepest clickable
        // view, so clickRoot only receives taps that no clickable child takes.
        View findRequiredView = Utils.findRequiredView(view, R.id.dm, "field 'rlRoot' and method 'clickRoot'");
        takePictureActivity.rlRoot = Utils.castView(findRequiredView, R.id.dm, "field 'rlRoot'", RelativeLayout.class);
        this.rlRootView = findRequiredView;
        // ClickInvoker.onClick sees each click first, and the activity method is skipped when it
        // returns true. The debouncing base class drops a second click that arrives before the
        // first has been re-enabled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickRoot();
            }
        });
        takePictureActivity.llUpDownBtn = Utils.findRequiredViewAsType(view, R.id.vg, "field 'llUpDownBtn'", LinearLayout.class);
        // viewBottomBg is bound without a cast, as is rightButton further down, so the activity
        // sees both only as View.
        takePictureActivity.viewBottomBg = Utils.findRequiredView(view, R.id.mB, "field 'viewBottomBg'");
        takePictureActivity.shotBottomBg = Utils.findRequiredViewAsType(view, R.id.hh, "field 'shotBottomBg'", ImageView.class);
        // The screenShotBtn field and the clickShareBtn handler come from this one id. Searching
        // for either name leads here.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.Jo, "field 'screenShotBtn' and method 'clickShareBtn'");
        takePictureActivity.screenShotBtn = Utils.castView(findRequiredView2, R.id.Jo, "field 'screenShotBtn'", ScaleButton.class);
        this.screenShotBtnView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickShareBtn();
            }
        });
        takePictureActivity.clShare = Utils.findRequiredViewAsType(view, R.id.I5, "field 'clShare'", ConstraintLayout.class);
        takePictureActivity.rlBottom = Utils.findRequiredViewAsType(view, R.id.el, "field 'rlBottom'", RelativeLayout.class);
        takePictureActivity.boyRecyclerView = Utils.findRequiredViewAsType(view, R.id.m0, "field 'boyRecyclerView'", RecyclerView.class);
        // Both users' avatar and name views. FriendTakePictureActivity.bindUserInfo fills them
        // from the user's and the friend's UserInfo.
        takePictureActivity.avatarMine = Utils.findRequiredViewAsType(view, R.id.G, "field 'avatarMine'", RoundedAvatarView.class);
        takePictureActivity.nickNameMine = Utils.findRequiredViewAsType(view, R.id.Yh, "field 'nickNameMine'", VipNameView.class);
        takePictureActivity.avatarFriend = Utils.findRequiredViewAsType(view, R.id.D, "field 'avatarFriend'", RoundedAvatarView.class);
        takePictureActivity.nickNameFriend = Utils.findRequiredViewAsType(view, R.id.Xh, "field 'nickNameFriend'", VipNameView.class);
        takePictureActivity.rlIvContent = Utils.findRequiredViewAsType(view, R.id.Kl, "field 'rlIvContent'", RelativeLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.Ny, "field 'upBtn' and method 'clickUpBtn'");
        takePictureActivity.upBtn = Utils.castView(findRequiredView3, R.id.Ny, "field 'upBtn'", ScaleButton.class);
        this.upBtnView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickUpBtn();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.Bk, "field 'reverseBtn' and method 'clickReverseBtn'");
        takePictureActivity.reverseBtn = Utils.castView(findRequiredView4, R.id.Bk, "field 'reverseBtn'", ScaleButton.class);
        this.reverseBtnView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickReverseBtn();
            }
        });
        takePictureActivity.stickerRecyclerView = Utils.findRequiredViewAsType(view, R.id.zq, "field 'stickerRecyclerView'", RecyclerView.class);
        takePictureActivity.rlSticker = Utils.findRequiredViewAsType(view, R.id.lm, "field 'rlSticker'", RelativeLayout.class);
        takePictureActivity.rlBoy = Utils.findRequiredViewAsType(view, R.id.fl, "field 'rlBoy'", RelativeLayout.class);
        // The user's own picture is stored as ivMine, and its tap calls clickIvGirl.
        // FriendTakePictureActivity.centerView compares against this field by reference to choose
        // its margins.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.Xd, "field 'ivMine' and method 'clickIvGirl'");
        takePictureActivity.ivMine = Utils.castView(findRequiredView5, R.id.Xd, "field 'ivMine'", TakePictureView.class);
        this.ivMineView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickIvGirl();
            }
        });
        // ivFriend gets no listener here. On the friend screen, that subclass's binding adds
        // clickIvFriend on this same id, and the activity sets touch listeners on it.
        takePictureActivity.ivFriend = Utils.findRequiredViewAsType(view, R.id.Jd, "field 'ivFriend'", TakePictureView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.xk, "field 'removeBtn' and method 'clickRemoveBtn'");
        takePictureActivity.removeBtn = Utils.castView(findRequiredView6, R.id.xk, "field 'removeBtn'", ScaleButton.class);
        this.removeBtnView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickRemoveBtn();
            }
        });
        // The doodle and text entries are containers, not buttons. The whole ConstraintLayout is
        // the tap target for clickDoodleBtn and clickTextBtn.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.D5, "field 'clDoodle' and method 'clickDoodleBtn'");
        takePictureActivity.clDoodle = Utils.castView(findRequiredView7, R.id.D5, "field 'clDoodle'", ConstraintLayout.class);
        this.clDoodleView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickDoodleBtn();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.M5, "field 'clText' and method 'clickTextBtn'");
        takePictureActivity.clText = Utils.castView(findRequiredView8, R.id.M5, "field 'clText'", ConstraintLayout.class);
        this.clTextView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickTextBtn();
            }
        });
        takePictureActivity.rlTitle = Utils.findRequiredViewAsType(view, R.id.pm, "field 'rlTitle'", RelativeLayout.class);
        // Bound here into the base field. On the friend screen, the same id is bound again into
        // the subclass's own rlMineTitle field.
        takePictureActivity.rlMineTitle = Utils.findRequiredViewAsType(view, R.id.Rl, "field 'rlMineTitle'", ConstraintLayout.class);
        takePictureActivity.roundedAvatarView = Utils.findRequiredViewAsType(view, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
        takePictureActivity.nickNameText = Utils.findRequiredViewAsType(view, R.id.Zh, "field 'nickNameText'", VipNameView.class);
        takePictureActivity.tvUserId = Utils.findRequiredViewAsType(view, R.id.uy, "field 'tvUserId'", TextView.class);
        // leftButton is cast to ImageView, while rightButton stays a plain View.
        takePictureActivity.leftButton = Utils.findRequiredViewAsType(view, R.id.left_button, "field 'leftButton'", ImageView.class);
        takePictureActivity.rightButton = Utils.findRequiredView(view, R.id.right_button, "field 'rightButton'");
        // The sticker, boy-icon and photo controls are method-only: they get a listener but no
        // activity field.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.mm, "method 'clickStickerIcon'");
        this.stickerIconView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickStickerIcon();
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.Jc, "method 'clickBoyIcon'");
        this.boyIconView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickBoyIcon();
            }
        });
        // The photo control follows the same pattern, calling clickPhoto after the ClickInvoker
        // check.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.F5, "method 'clickPhoto'");
        this.photoView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                takePictureActivity.clickPhoto();
            }
        });
    }

    /**
     * Throws IllegalStateException when called again, because target was nulled the first time. On
     * the friend screen, this runs last, after the subclass's own fields are cleared.
     */
    @Override
    public void unbind() {
        TakePictureActivity takePictureActivity = this.target;
        if (takePictureActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every activity field set in the constructor is nulled here, including rlMineTitle and
        // the plain-View fields. A field added to the constructor needs a matching line in this
        // list.
        takePictureActivity.rlBoyIcon = null;
        takePictureActivity.rlRoot = null;
        takePictureActivity.llUpDownBtn = null;
        takePictureActivity.viewBottomBg = null;
        takePictureActivity.shotBottomBg = null;
        takePictureActivity.screenShotBtn = null;
        takePictureActivity.clShare = null;
        takePictureActivity.rlBottom = null;
        takePictureActivity.boyRecyclerView = null;
        takePictureActivity.avatarMine = null;
        takePictureActivity.nickNameMine = null;
        takePictureActivity.avatarFriend = null;
        takePictureActivity.nickNameFriend = null;
        takePictureActivity.rlIvContent = null;
        takePictureActivity.upBtn = null;
        takePictureActivity.reverseBtn = null;
        takePictureActivity.stickerRecyclerView = null;
        takePictureActivity.rlSticker = null;
        takePictureActivity.rlBoy = null;
        takePictureActivity.ivMine = null;
        takePictureActivity.ivFriend = null;
        takePictureActivity.removeBtn = null;
        takePictureActivity.clDoodle = null;
        takePictureActivity.clText = null;
        takePictureActivity.rlTitle = null;
        takePictureActivity.rlMineTitle = null;
        takePictureActivity.roundedAvatarView = null;
        takePictureActivity.nickNameText = null;
        takePictureActivity.leftButton = null;
        takePictureActivity.rightButton = null;
        takePictureActivity.tvUserId = null;
        // Listeners are detached before their references are dropped. Each anonymous listener
        // holds the activity, so a view that outlives this binding could otherwise still call into
        // it.
        this.rlRootView.setOnClickListener(null);
        this.rlRootView = null;
        this.screenShotBtnView.setOnClickListener(null);
        this.screenShotBtnView = null;
        this.upBtnView.setOnClickListener(null);
        this.upBtnView = null;
        this.reverseBtnView.setOnClickListener(null);
        this.reverseBtnView = null;
        this.ivMineView.setOnClickListener(null);
        this.ivMineView = null;
        this.removeBtnView.setOnClickListener(null);
        this.removeBtnView = null;
        this.clDoodleView.setOnClickListener(null);
        this.clDoodleView = null;
        this.clTextView.setOnClickListener(null);
        this.clTextView = null;
        this.stickerIconView.setOnClickListener(null);
        this.stickerIconView = null;
        this.boyIconView.setOnClickListener(null);
        this.boyIconView = null;
        this.photoView.setOnClickListener(null);
        this.photoView = null;
    }
}
