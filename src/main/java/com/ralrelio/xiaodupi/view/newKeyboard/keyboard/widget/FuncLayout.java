package com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.KeyboardUtils;

/**
 * The function area under a chat input bar. It holds one view per key (the emoticon pages, the
 * attachment panel) and shows at most one of them, in place of the soft keyboard. Listeners hear
 * when the area opens (with its height) and when it closes.
 */
public class FuncLayout extends LinearLayout {

    public interface OnFuncKeyBoardListener {
        void onFuncPop(int height);

        void onFuncClose();
    }

    public static final int DEF_KEY = Integer.MIN_VALUE;

    public final SparseArray<View> funcViews = new SparseArray<>();
    public final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    public int currentFuncKey = DEF_KEY;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    /** Adds a function view under the key; a key that is already taken keeps its first view. */
    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public boolean isFuncShown() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Shows the key's view, or, when it is already shown, closes the area and gives the input box
     * back the soft keyboard.
     */
    public void toggleFuncView(int key, View input) {
        if (isFuncShown() && currentFuncKey == key) {
            hideAllFuncView();
            KeyboardUtils.showKeyboard(input);
        } else {
            KeyboardUtils.hideKeyboard(input);
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentFuncKey = key;
        int height = getFuncHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener listener : listeners) {
            listener.onFuncPop(height);
        }
    }

    public void hideAllFuncView() {
        boolean wasShown = isFuncShown();
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentFuncKey = DEF_KEY;
        setVisibility(GONE);
        if (wasShown) {
            for (OnFuncKeyBoardListener listener : listeners) {
                listener.onFuncClose();
            }
        }
    }

    /** The last soft keyboard height that was recorded, or 250dp before any was. */
    public int getFuncHeight() {
        int height = KeyboardUtils.getKeyboardHeight(getContext());
        return height > 0 ? height : DensityUtils.dpToPx(250);
    }
}
