package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The web view of the app's web pages (created in code by WebActivity), with the page events a
 * host can listen to and the lifecycle calls the host forwards to it.
 */
public class AdvancedWebView extends WebView {
    /**
     * Page events: start, finish and error, a download, and a link that leaves the app's pages.
     */
    public interface Listener {
        void onPageStarted2(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, String userAgent, long contentLength);

        void onExternalPageRequest(String url);
    }

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Results of activities the host started, forwarded here. This view starts none itself (it
     * offers no file chooser), so there is nothing to take from them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * Detaches the view from its parent and releases it; it must not be used afterwards.
     */
    public void onDestroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
