/*
 * Holds one image entry: kind, int title, subtitle, level and url are fixed by the constructor,
 * while the bitmap stays null until setBitmap supplies it.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageItem {

    public Bitmap bitmap;

    public final String url;

    public final String subtitle;

    public final String level;

    public final int kind;

    public final int title;

    /**
     * Argument order is kind, title, subtitle, level, url, which differs from the field order.
     */
    public ImageItem(int kind, int title, String subtitle, String level, String url) {
        this.kind = kind;
        this.title = title;
        this.url = url;
        this.subtitle = subtitle;
        this.level = level;
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public String getSubtitle() {
        return level;
    }

    public int getLevel() {
        return  title;
    }

    public String getTitle() {
        return subtitle;
    }

    public int getKind() { return kind; }
}
