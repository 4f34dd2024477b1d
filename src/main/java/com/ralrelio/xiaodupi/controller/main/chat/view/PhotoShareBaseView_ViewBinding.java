/*
 * Connects a PhotoShareBaseView to its inflated layout through ButterKnife. The constructor lets
 * the parent binding run first, then looks up the fifteen views this class declares and wires the
 * bubble's tap to OnRlContentClick. unbind reverses this before handing over to the parent's
 * unbind. Every lookup is required, so a layout missing any of these ids fails at bind time with
 * an IllegalStateException that names the field.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PhotoShareBoardContentView;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundedImageView;

import unnamed.ClickInvoker;

public class PhotoShareBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
    public PhotoShareBaseView target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    public View rlContentView;

    public PhotoShareBaseView_ViewBinding(final PhotoShareBaseView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // rlContent is looked up as a plain View first, so one instance both fills the field and
        // receives the click listener. The description string names the field and the handler for
        // the error message.
        target.rlContent = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'OnRlContentClick'"), R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        rlContentView = view;
        // The debouncing listener drops taps that follow each other too closely. A true result
        // from ClickInvoker.onClick consumes the tap before OnRlContentClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if(ClickInvoker.onClick(p0)){
                    return;
                }
                target.OnRlContentClick();


            }
        });
        target.tvPhotoItemUserName = Utils.findRequiredViewAsType(source, R.id.tv_photo_item_username, "field 'tvPhotoItemUserName'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", XdpRoundedImageView.class);
        target.photoShareBoardContentView = Utils.findRequiredViewAsType(source, R.id.bc_message_board_content, "field 'photoShareBoardContentView'", PhotoShareBoardContentView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextViewEllipseEndFixed.class);
        target.rlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
        target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.rlVote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        target.rlUrl = Utils.findRequiredViewAsType(source, R.id.rl_url, "field 'rlUrl'", RelativeLayout.class);
        target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
        target.groupMemberName = Utils.findRequiredViewAsType(source, R.id.group_member_name, "field 'groupMemberName'", VipNameView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoShareBaseView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContent = null;
        target.tvPhotoItemUserName = null;
        target.ivImage = null;
        target.photoShareBoardContentView = null;
        target.tvContent = null;
        target.rlCustom = null;
        target.ivCustom = null;
        target.tvCustom = null;
        target.rlVote = null;
        target.rlVoice = null;
        target.rlUrl = null;
        target.ivUrl = null;
        target.tvUrl = null;
        target.groupMemberName = null;
        target.tvRole = null;

        // Detaching the listener drops the anonymous class's reference to target, which it
        // captured in the constructor.
        rlContentView.setOnClickListener(null);
        rlContentView = null;

        // The parent binding is unbound last, after this class's fields are cleared.
        super.unbind();
    }
}
