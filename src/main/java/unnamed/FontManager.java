/*
 * Picks the app font from a stored preference and applies it. getCurrentFont reads an ordinal
 * saved under xdpAPPFont and maps it back to a FontType. getTypeface and applyFont both go through
 * getCurrentFont: the first loads a Typeface from assets when the font has a path, and the second
 * installs that path as Calligraphy's default. The preference is read again on every call, so a
 * changed setting takes effect the next time either method is used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class FontManager {

    public enum FontType {
        DFPGB_Y7,
        SYSTEM_DEFAULT;

        public String getPath() {
            return "";
        }
    }

    public static FontManager instance;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    public FontType getCurrentFont(Context context) {
        // The stored value is an enum ordinal, defaulting to DFPGB_Y7's, so reordering or
        // inserting FontType constants changes which font an existing saved setting selects.
        Integer prefInt = PreferenceUtils.getValue(context.getApplicationContext(), "xdpAPPFont", Integer.valueOf(FontType.DFPGB_Y7.ordinal()));
        // A stored ordinal outside the values array, for example 2 with the two constants here,
        // throws ArrayIndexOutOfBoundsException.
        return FontType.values()[prefInt];
    }

    public Typeface getTypeface(Context context) {
        // An empty path means no custom typeface, and null is returned; otherwise the preference
        // is read a second time to get the path to load.
        if (!TextUtils.isEmpty(getCurrentFont(context.getApplicationContext()).getPath())) {
            return TypefaceUtils.load(context.getApplicationContext().getAssets(), getCurrentFont(context.getApplicationContext()).getPath());
        }
        return null;
    }

    public void applyFont(Context context) {
        // initDefault replaces Calligraphy's global default configuration; R.attr.a is the
        // attribute it is given for per-view font lookup.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath(getCurrentFont(context.getApplicationContext()).getPath()).setFontAttrId(R.attr.a).build());
    }
}
