package unnamed;

import android.text.Spannable;

/**
 * Converts a value of type T into styled Spannable text.
 */
public interface SpannableConverter<T> {
    Spannable toSpannable(T t);
}
