package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Parses HTML, passing the flags only where the platform supports them.
 */
@SuppressLint("InlinedApi")
public final class HtmlCompat {

    /**
     * Below Android N the flags are ignored and the one-argument parse is used.
     */
    public static Spanned fromHtml(String source, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        }
        return Html.fromHtml(source);
    }


}
