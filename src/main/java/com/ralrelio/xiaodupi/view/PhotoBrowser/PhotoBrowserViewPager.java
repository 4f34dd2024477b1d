package com.ralrelio.xiaodupi.view.PhotoBrowser;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager that the photo browser layouts place.
 */
public class PhotoBrowserViewPager extends MyViewPager {
    public PhotoBrowserViewPager(Context context) {
        super(context);
    }

    public PhotoBrowserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
