/*
 * Binds the image, play button, name and role views of a ChatEmotionBaseView on top of the parent
 * message binding. Clicks on the image and on the play button are routed through debouncing
 * listeners to clickEmotion and clickPlayVoice. unbind clears this level's fields and listeners,
 * then delegates to the parent, and throws if it is called twice.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ClickInvoker;

public class ChatEmotionBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
    /**
     * Held apart from the parent binding's target field so each level can check and clear its own
     * reference.
     */
    public ChatEmotionBaseView emotionTarget;

    public View gifImageViewClickTarget;
    public View playBtnClickTarget;

    public ChatEmotionBaseView_ViewBinding(final ChatEmotionBaseView target, View source) {
        super(target, source);
        emotionTarget = target;

        View view;
        view = Utils.findRequiredView(source, R.id.Z9, "field 'gifImageView' and method 'clickEmotion'");
        target.gifImageView = Utils.castView(view, R.id.Z9, "field 'gifImageView'", GifImageView.class);
        // The clicked view is kept so unbind can detach its listener after the target's fields are
        // nulled.
        gifImageViewClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true, the click is consumed and clickEmotion
                // is not called.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickEmotion();
            }
        });
        view = Utils.findRequiredView(source, R.id.z7, "field 'emotionPlayBtn' and method 'clickPlayVoice'");
        target.emotionPlayBtn = Utils.castView(view, R.id.z7, "field 'emotionPlayBtn'", ScaleButton.class);
        playBtnClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                // Same ClickInvoker gate as the image click, then the voice clip plays.
                target.clickPlayVoice();
            }
        });
        target.groupMemberName = Utils.findRequiredViewAsType(source, R.id.jw, "field 'groupMemberName'", VipNameView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.Mx, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatEmotionBaseView target = this.emotionTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.emotionTarget = null;

        target.gifImageView = null;
        target.emotionPlayBtn = null;
        target.groupMemberName = null;
        target.tvRole = null;

        // Listeners are removed through the stored views because target.gifImageView and
        // target.emotionPlayBtn are already null at this point.
        gifImageViewClickTarget.setOnClickListener(null);
        gifImageViewClickTarget = null;
        playBtnClickTarget.setOnClickListener(null);
        playBtnClickTarget = null;

        // The parent unbind runs last, so its own fields and its double-unbind check are handled
        // after this level's.
        super.unbind();
    }
}
