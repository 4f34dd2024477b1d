package com.ralrelio.xiaodupi.view.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsToolBarView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmoticonKeyBar;
import unnamed.ItemConfig;
import unnamed.ItemData;

/**
 * The simple emoticon keyboard bar (LevelWebActivity's barrage input): an input row with the text
 * field and the send button, and under it the tool bar of the entries that setBuilder gives. The
 * send button hands the text to the OnKeyBoardBarViewListener; the OnSoftChangeListener hears when
 * the soft keyboard comes up (onSoftPop) and goes (onSoftClose).
 */
public class EmoticonsSimpleKeyBoard extends LinearLayout implements EmoticonKeyBar {
    public static final int KEYBOARD_STATE_NONE = 100;
    public static final int KEYBOARD_STATE_FUNC = 102;

    public interface OnKeyBoardBarViewListener {
        void onKeyBoardStateChange(int state, int height);

        void onSendBtnClick(String msg);
    }

    public interface OnSoftChangeListener {
        void onSoftPop();

        void onSoftClose();
    }

    /** The row of the text field and the send button. */
    public LinearLayout inputLayout;
    private final EmoticonsEditText etChat;
    private final ImageButton btnSend;
    private final EmoticonsToolBarView toolBarView;
    private final List<OnKeyBoardBarViewListener> barViewListeners = new ArrayList<>();
    private OnSoftChangeListener softChangeListener;
    private boolean softShown;
    private int keyboardState = KEYBOARD_STATE_NONE;

    public EmoticonsSimpleKeyBoard(Context context) {
        this(context, null);
    }

    public EmoticonsSimpleKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        inputLayout = new LinearLayout(context);
        inputLayout.setOrientation(HORIZONTAL);
        inputLayout.setGravity(Gravity.CENTER_VERTICAL);
        etChat = new EmoticonsEditText(context, null);
        etChat.setKeyBar(this);
        inputLayout.addView(etChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnSend = new ImageButton(context);
        btnSend.setImageResource(android.R.drawable.ic_menu_send);
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etChat.getText().toString();
                for (OnKeyBoardBarViewListener listener : barViewListeners) {
                    listener.onSendBtnClick(text);
                }
                etChat.setText("");
            }
        });
        inputLayout.addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toolBarView = new EmoticonsToolBarView(context);
        toolBarView.setVisibility(GONE);
        addView(toolBarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkSoftKeyboard();
            }
        });
    }

    public EmoticonsEditText getEt_chat() {
        return etChat;
    }

    public ImageButton getBtn_send() {
        return btnSend;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return toolBarView;
    }

    public void setOnKeyBoardBarViewListener(OnKeyBoardBarViewListener listener) {
        if (!barViewListeners.contains(listener)) {
            barViewListeners.add(listener);
        }
    }

    public void setOnSoftChangeListener(OnSoftChangeListener listener) {
        this.softChangeListener = listener;
    }

    /**
     * Fills the tool bar with one entry a title; the tool bar shows once it has entries.
     */
    public void setBuilder(ItemConfig config) {
        toolBarView.removeAllViews();
        ArrayList<ItemData> items = config == null ? null : config.getItems();
        if (items != null) {
            for (ItemData item : items) {
                TextView entry = new TextView(getContext());
                entry.setText(item.getTitle());
                entry.setContentDescription(item.getDescription());
                entry.setGravity(Gravity.CENTER);
                toolBarView.addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        toolBarView.setVisibility(toolBarView.getChildCount() > 0 ? VISIBLE : GONE);
    }

    /** Marks the tool bar entry at position as the chosen one. */
    public void selectToolBarItem(int position) {
        for (int i = 0; i < toolBarView.getChildCount(); i++) {
            toolBarView.getChildAt(i).setSelected(i == position);
        }
        setKeyboardState(KEYBOARD_STATE_FUNC);
    }

    /** Hides the soft keyboard and the tool bar's selection: the bar goes back to its rest state. */
    public void resetKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
        for (int i = 0; i < toolBarView.getChildCount(); i++) {
            toolBarView.getChildAt(i).setSelected(false);
        }
        setKeyboardState(KEYBOARD_STATE_NONE);
    }

    /** A mention needs a friend list, which this bar has not: "@" stays plain text. */
    @Override
    public void onAtInput() {
    }

    /** Back first resets an open bar; only a bar at rest lets the key go on. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardState != KEYBOARD_STATE_NONE) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                resetKeyboard();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void setKeyboardState(int state) {
        keyboardState = state;
        for (OnKeyBoardBarViewListener listener : barViewListeners) {
            listener.onKeyBoardStateChange(state, state == KEYBOARD_STATE_NONE ? 0 : getHeight());
        }
    }

    /** The soft keyboard counts as shown while it covers more than a quarter of the window. */
    private void checkSoftKeyboard() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        boolean shown = root.getHeight() - visible.bottom > root.getHeight() / 4;
        if (shown == softShown) {
            return;
        }
        softShown = shown;
        if (softChangeListener != null) {
            if (shown) {
                softChangeListener.onSoftPop();
            } else {
                softChangeListener.onSoftClose();
            }
        }
    }
}
