/*
 * A pull-to-refresh frame whose two constructors both create a PtrClassicDefaultHeader. The header
 * is installed as the header view and registered as a UI handler, so it follows pull and refresh
 * state changes. Its last-update key and related object are set through this class. Those setters
 * do nothing while header is null.
 */
package com.ralrelio.xiaodupi.view.widget.commonpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 给PtrFrameLayout添加了一个PtrClassicDefaultHeader作为自己的头部
 */

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicDefaultHeader header;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initHeader();
    }

    /**
     * Declared final because it runs from the constructors, so a subclass cannot replace it before
     * its own fields exist.
     */
    public final void initHeader() {
        header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public PtrClassicDefaultHeader getHeader() {
        return header;
    }

    public void setLastUpdateTimeKey(String key) {
        if (header != null) {
            header.setLastUpdateTimeKey(key);
        }
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        if (header != null) {
            header.setLastUpdateTimeRelateObject(object);
        }
    }

}
