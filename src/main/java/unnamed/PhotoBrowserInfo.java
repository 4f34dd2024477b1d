package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One page of the photo browser (PhotoBrowserDialog, PictureViewerActivity): the image urls from
 * smallest to largest, its size, the on-screen bounds it opens from and closes to, and who it
 * comes from. It is reported as a gallery image (galleryId) unless sourceTag names what else it is,
 * such as a chat or photo screenshot.
 */
public class PhotoBrowserInfo implements Reportable {
    /** Shown first; usually the thumbnail that the list already loaded. */
    public String url;
    /** The large image that each page loads. */
    public String detailUrl;
    /** The original, loaded only on request; empty when there is none. */
    public String originUrl;
    public int width;
    public int height;
    /** Byte size of the original. */
    public long size;
    /** Screen bounds of the source view, where the enter and exit animations start and end. */
    public Rect thumbRect;
    /** The source view, to refresh thumbRect after the list changes. */
    public transient WeakReference<View> viewRef;
    /** Expired: the page shows a notice instead of loading. */
    public boolean invalid;
    public boolean isLoaded;
    public boolean skipLoad;
    /** "From someone's gallery" label; empty hides it. */
    public String fromText;
    /** Uid that the label opens. */
    public String userId;
    public boolean canReport;
    /** Id of the chat message that holds the image, so that a recall can close its page. */
    public String messageId;
    public String galleryId;
    public String sourceTag;
    public boolean isPlaceholder;
    public boolean isSelected;

    @Override
    public String getReportId() {
        return galleryId;
    }

    @Override
    public String getReportType() {
        return sourceTag == null || sourceTag.isEmpty() ? "gallery" : sourceTag;
    }
}
