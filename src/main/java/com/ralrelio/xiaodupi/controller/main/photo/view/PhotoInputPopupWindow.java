/*
 * A popup comment input with an emoticon panel (ly_foot_func) below the text field;
 * PhotoInputPopupWindow_ViewBinding injects its views. In onClick, the face button id steps
 * emoticonState through three codes, and updateFootState turns each code into a panel height, a
 * face-button background and a keyboard show or hide. The send button id passes the field text to
 * sendListener. Touching the bound root area dismisses the popup.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsIndicatorView;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsPageView;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsToolBarView;

import java.lang.ref.WeakReference;

import unnamed.ClickInvoker;
import unnamed.ToastHelper;

public class PhotoInputPopupWindow extends PopupWindow implements View.OnClickListener, EmoticonsToolBarView.OnToolBarItemClickListener {
    @BindView(6013)
    public ImageView btn_face;
    @BindView(6042)
    public ImageButton btn_send;
    public WeakReference<FragmentActivity> activityRef;
    /**
     * When false, a face click only shows a toast and emoticonState stays the same.
     */
    public boolean emoticonEnabled;
    @BindView(6367)
    public EmoticonsEditText et_chat;
    public boolean faceClicked;
    /**
     * Holds 1000, 1002 or 1003, the codes that onClick steps through and updateFootState
     * interprets.
     */
    public int emoticonState;
    /**
     * Fetched from the edit text's context on first use by hideKeyboard or showKeyboard, then
     * reused.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Height in pixels that showFootFunc gives the foot panel.
     */
    public int keyboardHeight;
    public OnSendListener sendListener;

    public interface OnSendListener {
        void onSend(String text);
    }
    @BindView(6872)
    public RelativeLayout keyBoardRoot;
    @BindView(8566)
    public EmoticonsIndicatorView mEmoticonsIndicatorView;
    @BindView(8567)
    public EmoticonsPageView mEmoticonsPageView;
    @BindView(8568)
    public EmoticonsToolBarView mEmoticonsToolBarView;
    @BindView(6993)
    public LinearLayout ly_foot_func;

    @Override // com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsToolBarView.OnToolBarItemClickListener
    public void onToolBarItemClick(int i) {
    }

    /**
     * Returns true to consume the touch, so dismiss runs on the first touch event that reaches the
     * bound root area.
     */
    @OnTouch({7586})
    public boolean clickRootView() {
        dismiss();
        return true;
    }

    public final void hideFootFunc() {
        // Fresh layout params with full width and zero height collapse the panel while it stays in
        // the layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        this.ly_foot_func.setLayoutParams(layoutParams);
    }

    public void hideKeyboard() {
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) this.et_chat.getContext().getSystemService("input_method");
        }
        this.inputMethodManager.hideSoftInputFromWindow(this.et_chat.getWindowToken(), 0);
    }

    public final void showFootFunc() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.keyboardHeight);
        this.ly_foot_func.setLayoutParams(layoutParams);
    }

    /**
     * Focus is requested before showSoftInput, because the input method needs a focused view to
     * attach to.
     */
    public void showKeyboard() {
        this.et_chat.setFocusable(true);
        this.et_chat.setFocusableInTouchMode(true);
        this.et_chat.requestFocus();
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) this.et_chat.getContext().getSystemService("input_method");
        }
        this.inputMethodManager.showSoftInput(this.et_chat, 0);
    }

    // 1000 hides the bottom panel, 1002 shows it with the keyboard hidden, 1003 shows it with the keyboard open
    public final void updateFootState(int state) {
        // State 1003 shows the panel, opens the keyboard and returns before reaching hideKeyboard.
        // States 1000 and 1002 both fall through to hideKeyboard. Any other value changes nothing.
        if (state != 1000) {
            if (state != 1002) {
                if (state == 1003) {
                    this.btn_face.setBackgroundResource(R.drawable.l8);
                    showFootFunc();
                    showKeyboard();
                    return;
                }
                return;
            }
            this.btn_face.setBackgroundResource(R.drawable.k8);
            showFootFunc();
        } else {
            this.btn_face.setBackgroundResource(R.drawable.l8);
            hideFootFunc();
        }
        hideKeyboard();
    }

    /**
     * Through a debounced click listener in the binding, tapping the field makes it focusable
     * again and focuses it.
     */
    @OnClick({6367})
    public void clickEtChat() {
        this.et_chat.setFocusable(true);
        this.et_chat.setFocusableInTouchMode(true);
        this.et_chat.requestFocus();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!ClickInvoker.onClick(view)) {
            int id = view.getId();
            if (id == R.id.G2) {
                this.faceClicked = true;
                // The toast text comes from a string resource, and the activity is read from the
                // weak reference.
                if (!this.emoticonEnabled) {
                    ToastHelper.INSTANCE.showToast(this.activityRef.get(), this.activityRef.get().getString(R.string.Bc));
                } else {
                    // Steps 1000 to 1002, 1002 to 1003 and 1003 back to 1002. Starting closed, the
                    // first tap shows the panel with the keyboard hidden, and later taps switch
                    // between panel alone and panel with keyboard; the state never returns to 1000
                    // here.
                    if (this.emoticonState == 1000) {
                        this.emoticonState = 1002;
                    } else {
                        int i = this.emoticonState;
                        if (i == 1002) {
                            this.emoticonState = 1003;
                        } else if (i == 1003) {
                            this.emoticonState = 1002;
                        }
                    }
                    updateFootState(this.emoticonState);
                }
            } else if (id == R.id.i3 && this.sendListener != null) {
                this.sendListener.onSend(this.et_chat.getText().toString());
            }
        }
    }
}
