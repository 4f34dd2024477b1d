/*
 * Checks TimeUtil's server offsets: setTimeDiff takes an offset in seconds to add to the local
 * clock, setTimeDiff2 takes the server's own time in seconds, and isExpired compares a formatted
 * date with the shifted now. reset removes both stored offsets and empties the cache, so each test
 * starts unshifted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The server-synced clock: the stored offset in seconds shifts the app's "now" and expiry checks. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Before
    public void reset() {
        PreferenceHelper.remove("PreferenceTimeDiff");
        PreferenceHelper.remove("PreferenceTimeDiff2");
        // -1 marks the cached offset as empty, so the next read goes to the store.
        TimeUtil.cachedTimeDiff = -1;
        TimeUtil.recordAppStart();
    }

    @Test
    public void serverOffsetShiftsNowAndIsKept() {
        TimeUtil.setTimeDiff(3600);
        // An offset of 3600 s puts now 3,600,000 ms ahead of the local clock.
        assertNear(System.currentTimeMillis() + 3_600_000L, TimeUtil.getCurrentTimeMillis());

        TimeUtil.cachedTimeDiff = -1; // as after a restart: read back from the store
        assertNear(System.currentTimeMillis() + 3_600_000L, TimeUtil.getCurrentTimeMillis());
    }

    @Test
    public void syncedTimeFollowsTheServerSeconds() {
        long server = System.currentTimeMillis() / 1000 + 86_400;
        TimeUtil.setTimeDiff2(server);
        assertNear(server * 1000, TimeUtil.getSyncedTime());
    }

    @Test
    public void expiryUsesTheServerClock() {
        String inHalfAnHour = DateFormatter.DATE_FORMAT.format(new Date(System.currentTimeMillis() + 1_800_000L));
        assertFalse(TimeUtil.isExpired(inHalfAnHour));

        TimeUtil.setTimeDiff(3600); // the server is an hour ahead
        // A date half an hour ahead of the local clock is half an hour behind the server's now, so
        // it counts as expired.
        assertTrue(TimeUtil.isExpired(inHalfAnHour));

        // Text that cannot be parsed as a date counts as expired.
        assertTrue(TimeUtil.isExpired("not a date"));
    }

    private static void assertNear(long expected, long actual) {
        // Allows 5,000 ms either way for the time that passes between the two clock reads.
        assertEquals((double) expected, (double) actual, 5_000);
    }
}
