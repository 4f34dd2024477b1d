/*
 * Shows a pull-to-refresh header as a vertical stack of a spinner and a "last updated" line,
 * driven by the frame's UI callbacks. When the content first moves down from rest, the time stored
 * under the key is read and shown relative to now. The spinner shows from refresh begin until
 * completion or reset. On completion the current time is written under the key in a private
 * preferences file, so the next pull shows it. Without a key, nothing is read or written and the
 * line stays empty.
 */
package com.ralrelio.xiaodupi.view.widget.commonpulltorefresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.PtrPositionIndicator;
import unnamed.PtrUIEventHandler;

/**
 * The default pull-to-refresh header: a spinner while refreshing and, when the list was
 * refreshed before, how long ago that was. The time is kept per list under the last-update key.
 */
public class PtrClassicDefaultHeader extends LinearLayout implements PtrUIEventHandler {
    /**
     * Every header uses this one preferences file; the per-list key keeps the lists' times apart.
     */
    public static final String PREFERENCES = "ptr_classic_last_update";

    public final ProgressBar progressBar;
    public final TextView lastUpdateText;
    /**
     * Null until set, and while it is null no time is read or stored.
     */
    public String lastUpdateTimeKey;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 12dp converted to pixels, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        // INVISIBLE rather than GONE keeps the spinner's space, so the header's height does not
        // change when the spinner appears.
        progressBar.setVisibility(INVISIBLE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lastUpdateText = new TextView(context);
        lastUpdateText.setGravity(Gravity.CENTER);
        addView(lastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLastUpdateTimeKey(String key) {
        this.lastUpdateTimeKey = key;
    }

    /**
     * Keys the last update time by the object's class name.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // Headers tied to objects of the same class share one stored time; a null object throws
        // here.
        setLastUpdateTimeKey(object.getClass().getName());
    }

    public SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void showLastUpdateTime() {
        // A missing key and a never-stored key both give 0.
        long time = lastUpdateTimeKey == null ? 0 : preferences().getLong(lastUpdateTimeKey, 0);
        // A time of 0 clears the line; otherwise DateUtils gives a relative phrase such as "5
        // minutes ago".
        lastUpdateText.setText(time > 0 ? DateUtils.getRelativeTimeSpanString(time) : null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // The frame's movePos calls this once per pull, when the status leaves INIT, so the text
        // is current at the start of each pull.
        showLastUpdateTime();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrPositionIndicator ptrIndicator) {
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(INVISIBLE);
        if (lastUpdateTimeKey != null) {
            // The time is stored in milliseconds since the epoch; apply writes it in the
            // background, and the next prepare reads it back.
            preferences().edit().putLong(lastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }
}
