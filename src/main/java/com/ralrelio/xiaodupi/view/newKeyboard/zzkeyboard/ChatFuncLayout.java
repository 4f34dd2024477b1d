package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The chat keyboard's function panel, under the input row: one page a status (0 the attachment
 * grid, 1 the voice page), added in that order with addFuncView. setStatus shows the panel on that
 * status's page.
 */
public class ChatFuncLayout extends FrameLayout {
    public int status;

    public ChatFuncLayout(Context context) {
        super(context);
    }

    public void addFuncView(View view) {
        view.setVisibility(getChildCount() == status ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == status ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
    }
}
