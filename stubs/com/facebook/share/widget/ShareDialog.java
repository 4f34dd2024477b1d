// Stand-in for the Facebook SDK's com.facebook.share.widget.ShareDialog. The Facebook app is not
// here to share to: canShow answers false and show does nothing.
package com.facebook.share.widget;

import android.app.Activity;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean canShow(Object content) {
        return false;
    }

    public void show(Object content) {
    }
}
