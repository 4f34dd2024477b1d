/*
 * AutoValue value class for a named event with version, source, timestamp, duration and a
 * string-to-string parameter map. The builder's putInt and putLong store numbers as decimal text,
 * which getInt and getLong parse back. Missing keys read as "", 0 or 0L. builder() starts from an
 * empty map so the put methods have somewhere to write. toBuilder copies the map, so edits to the
 * new builder leave this instance untouched.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class EventProps {
    public static Builder builder() {
        return new AutoValue_EventProps.Builder().setParams(new HashMap<String, String>());
    }

    public Builder toBuilder() {
        return new AutoValue_EventProps.Builder()
                .setName(getName())
                .setVersion(getVersion())
                .setSource(getSource())
                .setTimestamp(getTimestamp())
                .setDuration(getDuration())
                .setParams(new HashMap<>(getParams()));
    }

    public abstract String getName();

    public abstract Integer getVersion();

    public abstract xh0 getSource();

    public abstract long getTimestamp();

    public abstract long getDuration();

    public abstract Map<String, String> getParams();

    public final String getString(String key) {
        String value = getParams().get(key);
        return value == null ? "" : value;
    }

    public final int getInt(String key) {
        String value = getParams().get(key);
        // A value that is not a decimal int, such as "1.5", throws NumberFormatException from
        // Integer.valueOf.
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public final long getLong(String key) {
        String value = getParams().get(key);
        return value == null ? 0L : Long.valueOf(value).longValue();
    }

    public final Map<String, String> getUnmodifiableParams() {
        // Read-only view over the same map, not a copy.
        return Collections.unmodifiableMap(getParams());
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setVersion(Integer version);

        public abstract Builder setSource(xh0 eventSource);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setDuration(long duration);

        public abstract Builder setParams(Map<String, String> params);

        /**
         * Returns the map passed to setParams, which the put helpers write into; builder() and
         * toBuilder both set one first.
         */
        public abstract Map<String, String> getParams();

        public final Builder putString(String key, String value) {
            getParams().put(key, value);
            return this;
        }

        public final Builder putInt(String key, int value) {
            // Stores 7 as "7", the form getInt parses back.
            getParams().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putLong(String key, long value) {
            getParams().put(key, String.valueOf(value));
            return this;
        }

        public abstract EventProps build();
    }
}
