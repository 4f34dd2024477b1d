/*
 * Writes through one of PreferenceUtils and PreferenceHelper and reads through the other; each
 * read is expected to come back as the type of the default passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's settings store: PreferenceUtils and PreferenceHelper share one MMKV store. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Before
    public void clear() {
        // Every key either test writes is removed first, so a value left by an earlier test cannot
        // satisfy a read that should see the default.
        for (String key : new String[]{"s", "i", "b", "f", "l", "o", "n"}) {
            PreferenceUtils.removeValue(key);
        }
    }

    @Test
    public void whatOneWritesTheOtherReadsBackTyped() {
        PreferenceUtils.putValue("s", "text");
        PreferenceUtils.putValue("i", 7);
        PreferenceUtils.putValue("b", true);
        PreferenceUtils.putValue("f", 1.5f);
        // 1L << 40 is 1099511627776, which needs more than 32 bits, so this checks that a long is
        // not cut to an int on the way.
        PreferenceUtils.putValue("l", 1L << 40);

        assertEquals("text", PreferenceHelper.readValue("s", ""));
        assertEquals(Integer.valueOf(7), PreferenceHelper.readValue("i", 0));
        assertEquals(Boolean.TRUE, PreferenceHelper.readValue("b", false));
        assertEquals(Float.valueOf(1.5f), PreferenceHelper.readValue("f", 0f));
        assertEquals(Long.valueOf(1L << 40), PreferenceUtils.getValue("l", 0L));

        PreferenceHelper.remove("i");
        // After removal the default -1 comes back, not the old 7.
        assertEquals(Integer.valueOf(-1), PreferenceUtils.getValue("i", -1));
    }

    @Test
    public void otherTypesAreStoredAsTextAndNullWritesNothing() {
        // A StringBuilder is not a type the store knows, so it is kept as its text and read back
        // with a String default.
        PreferenceUtils.putValue("o", new StringBuilder("built"));
        // A null write stores nothing, so the read below gets its default "none".
        PreferenceHelper.writeValue("n", null);

        assertEquals("built", PreferenceUtils.getValue("o", ""));
        assertEquals("none", PreferenceHelper.readValue("n", "none"));
        // A default of a type the store does not know gives null.
        assertNull(PreferenceUtils.getValue("o", 1.0d));
    }
}
