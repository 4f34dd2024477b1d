/*
 * Fixes the number formats and URL parsing of StringUtils with set inputs and the exact strings
 * expected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Counts shown on posts and profiles, and the picture URL rules. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void countsAreCutToThousandsAndTenThousands() {
        assertEquals("999", StringUtils.formatCount(999));
        // 1999 gives 1.9K, not 2.0K: the thousands are cut to one decimal, not rounded.
        assertEquals("1.9K", StringUtils.formatCount(1999));
        assertEquals("12.3K", StringUtils.formatCount(12345));
        assertEquals("123K", StringUtils.formatCount(123456));
        // A million is past the largest K form and shows the capped text, with a lowercase k.
        assertEquals("9999k+", StringUtils.formatCount(1_000_000));

        assertEquals("9999", StringUtils.formatWanCount(9999));
        // 25000 is 2.5 ten-thousands yet shows as 2w, so this form keeps no decimal; its cap uses
        // an uppercase W.
        assertEquals("2w", StringUtils.formatWanCount(25000));
        assertEquals("999W", StringUtils.formatWanCount(10_000_000));
    }

    @Test
    public void pictureUrlGivesItsSizeRatioAndName() {
        String wide = "https://cdn.example/p/a/photo.jpg?width=800&height=600";
        String tall = "https://cdn.example/p/a/photo.png@width=600&height=900";
        // 800 by 600 is wider than tall yet gives 1:1, while 600 by 900 gives 1:1.5 as height over
        // width; the size may follow "@" as well as "?".
        assertEquals("1:1", StringUtils.getAspectRatio(wide));
        assertEquals("1:1.5", StringUtils.getAspectRatio(tall));
        // A URL with no size also gives 1:1.
        assertEquals("1:1", StringUtils.getAspectRatio("https://cdn.example/p.jpg"));
        assertNull(StringUtils.getQueryParam("", "width"));

        assertEquals("photo.jpg", StringUtils.getLastPathSegment(wide));
        // Only the text after the last dot counts as the extension.
        assertEquals("gz", StringUtils.getExtension("a.tar.gz"));
    }

    @Test
    public void md5IsThirtyTwoHexDigits() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.md5("abc"));
        // This digest starts with a zero byte, which must be kept.
        String h = StringUtils.md5("jk8ssl");
        assertEquals("0000000018e6137ac2caab16074784a6", h);
    }

    @Test
    public void wideCharactersCountDouble() {
        // a and b count 0.5 each and 中 counts 1, which totals 2.0.
        assertEquals(2.0f, StringUtils.getDisplayWidth("ab中"), 0f);
    }

    @Test
    public void onlyTheParameterOfThatNameGivesTheSize() {
        // An earlier parameter whose name holds "width" is not the width.
        assertEquals("1:1.5", StringUtils.getAspectRatio("https://cdn.example/p/a/photo.jpg?thumb_width=200&width=600&height=900"));
    }
}
