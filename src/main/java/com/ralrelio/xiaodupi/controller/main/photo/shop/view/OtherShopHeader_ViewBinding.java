/*
 * Wires an OtherShopHeader to its layout by finding each required child by id and assigning it to
 * the header's field. It also hooks a click listener on the emotion-store row that forwards to
 * clickEmotionStore. The row's view is kept in viewEmotionStoreLayout so that unbind can detach
 * its listener after nulling every field it set. unbind may run only once; a second call throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

import unnamed.ClickInvoker;

public class OtherShopHeader_ViewBinding implements Unbinder {
    public OtherShopHeader target;
    public View viewEmotionStoreLayout;

    public OtherShopHeader_ViewBinding(final OtherShopHeader target, View source) {
        this.target = target;
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.y, "field 'avatarView'", RoundedAvatarView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.Wh, "field 'nickName'", VipNameView.class);
        target.vipText = Utils.findRequiredViewAsType(source, R.id.tC, "field 'vipText'", XDPTextView.class);
        target.tvShopLevel = Utils.findRequiredViewAsType(source, R.id.ay, "field 'tvShopLevel'", XDPTextView.class);
        target.shopDescription = Utils.findRequiredViewAsType(source, R.id.jp, "field 'shopDescription'", XDPTextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.W, "field 'banner'", PercentRelativeLayout.class);
        target.shopNameText = Utils.findRequiredViewAsType(source, R.id.np, "field 'shopNameText'", XDPTextView.class);
        target.viewShopGrade = Utils.findRequiredViewAsType(source, R.id.dC, "field 'viewShopGrade'", GradeView.class);
        target.ivFriendDecorate = Utils.findRequiredViewAsType(source, R.id.Kd, "field 'ivFriendDecorate'", ImageView.class);
        // The row is fetched once as a plain View, so the same instance is both cast into the
        // field and given the listener.
        View view = Utils.findRequiredView(source, R.id.B7, "field 'emotionStoreLayout' and method 'clickEmotionStore'");
        target.emotionStoreLayout = Utils.castView(view, R.id.B7, "field 'emotionStoreLayout'", RelativeLayout.class);
        this.viewEmotionStoreLayout = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
        // double tap is forwarded only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true, the click counts as handled and
                // clickEmotionStore is not called.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickEmotionStore();
            }
        });
        target.emotionShopIV = Utils.findRequiredViewAsType(source, R.id.af, "field 'emotionShopIV'", RoundImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.Vw, "field 'nameTV'", TextView.class);
        target.introduceTV = Utils.findRequiredViewAsType(source, R.id.nw, "field 'introduceTV'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OtherShopHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeat call throw at the check above.
        this.target = null;
        target.avatarView = null;
        target.nickName = null;
        target.vipText = null;
        target.tvShopLevel = null;
        target.shopDescription = null;
        target.banner = null;
        target.shopNameText = null;
        target.viewShopGrade = null;
        target.ivFriendDecorate = null;
        target.emotionStoreLayout = null;
        target.emotionShopIV = null;
        target.nameTV = null;
        target.introduceTV = null;
        // The listener is removed before the reference is dropped, so the row no longer calls into
        // a header whose fields are now null.
        this.viewEmotionStoreLayout.setOnClickListener(null);
        this.viewEmotionStoreLayout = null;
    }
}
