/*
 * Binds PhotoInputPopupWindow's view fields by id from a root view and wires two listeners. A
 * debounced click on the edit text calls clickEtChat, and a touch listener on a root area returns
 * the result of clickRootView. Both listener views are kept in fields so unbind can detach the
 * listeners after nulling the popup's fields. Like other ButterKnife unbinders, unbind works only
 * once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsIndicatorView;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsPageView;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsToolBarView;

import unnamed.ClickInvoker;

public class PhotoInputPopupWindow_ViewBinding implements Unbinder {
    public PhotoInputPopupWindow target;
    /**
     * Kept only so unbind can remove the click listener from the edit text.
     */
    public View etChatView;
    /**
     * The touch target is kept only here, not on the popup, because only its listener matters.
     */
    public View rootView;

    /**
     * Silences the lint check about touch listeners that never call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public PhotoInputPopupWindow_ViewBinding(PhotoInputPopupWindow photoInputPopupWindow, View view) {
        this.target = photoInputPopupWindow;
        photoInputPopupWindow.mEmoticonsPageView = Utils.findRequiredViewAsType(view, R.id.vB, "field 'mEmoticonsPageView'", EmoticonsPageView.class);
        photoInputPopupWindow.mEmoticonsIndicatorView = Utils.findRequiredViewAsType(view, R.id.uB, "field 'mEmoticonsIndicatorView'", EmoticonsIndicatorView.class);
        photoInputPopupWindow.mEmoticonsToolBarView = Utils.findRequiredViewAsType(view, R.id.wB, "field 'mEmoticonsToolBarView'", EmoticonsToolBarView.class);
        // The edit text is looked up once as a plain View, cast for the field, and also kept in
        // etChatView, so the same object gets the listener and later loses it.
        View findRequiredView = Utils.findRequiredView(view, R.id.T7, "field 'et_chat' and method 'clickEtChat'");
        photoInputPopupWindow.et_chat = Utils.castView(findRequiredView, R.id.T7, "field 'et_chat'", EmoticonsEditText.class);
        this.etChatView = findRequiredView;
        // ButterKnife's debouncing listener drops rapid repeat clicks, and ClickInvoker can veto
        // the click before clickEtChat runs.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    photoInputPopupWindow.clickEtChat();
                }
            }
        });
        photoInputPopupWindow.ly_foot_func = Utils.findRequiredViewAsType(view, R.id.Ng, "field 'ly_foot_func'", LinearLayout.class);
        photoInputPopupWindow.btn_face = Utils.findRequiredViewAsType(view, R.id.G2, "field 'btn_face'", ImageView.class);
        photoInputPopupWindow.btn_send = Utils.findRequiredViewAsType(view, R.id.i3, "field 'btn_send'", ImageButton.class);
        photoInputPopupWindow.keyBoardRoot = Utils.findRequiredViewAsType(view, R.id.xf, "field 'keyBoardRoot'", RelativeLayout.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.Dm, "method 'clickRootView'");
        this.rootView = findRequiredView2;
        // Every touch on this area, including the first down event, is consumed and dismisses the
        // popup, because clickRootView always returns true.
        findRequiredView2.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return photoInputPopupWindow.clickRootView();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PhotoInputPopupWindow photoInputPopupWindow = this.target;
        if (photoInputPopupWindow != null) {
            this.target = null;
            photoInputPopupWindow.mEmoticonsPageView = null;
            photoInputPopupWindow.mEmoticonsIndicatorView = null;
            photoInputPopupWindow.mEmoticonsToolBarView = null;
            photoInputPopupWindow.et_chat = null;
            photoInputPopupWindow.ly_foot_func = null;
            photoInputPopupWindow.btn_face = null;
            photoInputPopupWindow.btn_send = null;
            photoInputPopupWindow.keyBoardRoot = null;
            this.etChatView.setOnClickListener(null);
            this.etChatView = null;
            this.rootView.setOnTouchListener(null);
            this.rootView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
