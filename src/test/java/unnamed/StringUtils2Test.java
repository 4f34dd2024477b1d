package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Counts shown on posts and profiles, and the picture URL rules. */
@RunWith(RobolectricTestRunner.class)
public class StringUtils2Test {

    @Test
    public void countsAreCutToThousandsAndTenThousands() {
        assertEquals("999", StringUtils2.formatCount(999));
        assertEquals("1.9K", StringUtils2.formatCount(1999));
        assertEquals("12.3K", StringUtils2.formatCount(12345));
        assertEquals("123K", StringUtils2.formatCount(123456));
        assertEquals("9999k+", StringUtils2.formatCount(1_000_000));

        assertEquals("9999", StringUtils2.formatWanCount(9999));
        assertEquals("2w", StringUtils2.formatWanCount(25000));
        assertEquals("999W", StringUtils2.formatWanCount(10_000_000));
    }

    @Test
    public void pictureUrlGivesItsSizeRatioAndName() {
        String wide = "https://cdn.example/p/a/photo.jpg?width=800&height=600";
        String tall = "https://cdn.example/p/a/photo.png@width=600&height=900";
        assertEquals("1:1", StringUtils2.getAspectRatio(wide));
        assertEquals("1:1.5", StringUtils2.getAspectRatio(tall));
        assertEquals("1:1", StringUtils2.getAspectRatio("https://cdn.example/p.jpg"));
        assertNull(StringUtils2.getQueryParam("", "width"));

        assertEquals("photo.jpg", StringUtils2.getLastPathSegment(wide));
        assertEquals("gz", StringUtils2.getExtension("a.tar.gz"));
    }

    @Test
    public void md5IsThirtyTwoHexDigits() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils2.md5("abc"));
        // This digest starts with a zero byte, which must be kept.
        String h = StringUtils2.md5("jk8ssl");
        assertEquals("0000000018e6137ac2caab16074784a6", h);
    }

    @Test
    public void wideCharactersCountDouble() {
        assertEquals(2.0f, StringUtils2.getDisplayWidth("ab中"), 0f);
    }

    @Test
    public void onlyTheParameterOfThatNameGivesTheSize() {
        // An earlier parameter whose name holds "width" is not the width.
        assertEquals("1:1.5", StringUtils2.getAspectRatio("https://cdn.example/p/a/photo.jpg?thumb_width=200&width=600&height=900"));
    }
}
