/*
 * Collects named streams of float values into per-name accumulators while enabled, and forwards
 * values recorded under '__container' to registered progress listeners. A comparator that orders
 * name/value pairs by value, largest first, is kept alongside.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ValueTracker {
    public boolean enabled = false;
    public final Set<ProgressListener> listeners = new CompactSet<>();
    public final Map<String, RunningAccumulator> tracks = new HashMap<>();
    public final Comparator<ValuePair<String, Float>> byValueDescending = new Comparator<ValuePair<String, Float>>() {
        @Override
        public int compare(ValuePair<String, Float> o1, ValuePair<String, Float> o2) {
            float value1 = o1.second.floatValue();
            float value2 = o2.second.floatValue();
            // Descending order: (a,3) against (b,7) returns 1, placing b first; NaN compares equal
            // to everything.
            if (value2 > value1) {
                return 1;
            } else if (value1 > value2) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordValue(String trackName, float value) {
        // While disabled, values are dropped, not queued, and listeners hear nothing.
        if (!enabled) return;
        RunningAccumulator track = this.tracks.get(trackName);
        if (track == null) {
            track = new RunningAccumulator();
            this.tracks.put(trackName, track);
        }
        track.add(value);
        // Listeners get the raw value just recorded, not an accumulated total.
        if (trackName.equals("__container")) {
            for (ProgressListener listener: this.listeners) {
                listener.onProgress(value);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(float currentProgress);
    }
}
