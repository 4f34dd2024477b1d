/*
 * Immutable report of dropped log events for one log source, built through its Builder and exposed
 * to a protobuf encoder through annotated getters.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogDropReport {
    public final String logSource;
    public final List<LogEventDropped> droppedEvents;
    /**
     * Built from the builder's defaults, so it has no source set and an empty event list.
     */
    public static final LogDropReport INSTANCE_DEFAULT = builder().build();

    public LogDropReport(String logSource, List<LogEventDropped> droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }

    /**
     * Tags 1 and 2 are the protobuf field numbers; the second field is encoded under the name
     * logEventDropped.
     */
    @Protobuf(tag = 1)
    public String getLogSource() {
        return logSource;
    }

    @Protobuf(tag = 2)
    @Encodable.Field(name = "logEventDropped")
    public List<LogEventDropped> getLogEventDropped() {
        return droppedEvents;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String logSource;
        public List<LogEventDropped> droppedEvents;

        public Builder() {
            this.logSource = "";
            this.droppedEvents = new ArrayList<>();
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder setDroppedEvents(List<LogEventDropped> droppedEvents) {
            this.droppedEvents = droppedEvents;
            return this;
        }

        public LogDropReport build() {
            // The list is wrapped, not copied, so later changes to the list given to
            // setDroppedEvents show through. A null list makes unmodifiableList throw
            // NullPointerException.
            return new LogDropReport(logSource, Collections.unmodifiableList(droppedEvents));
        }
    }
}
