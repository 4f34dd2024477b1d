/*
 * Immutable metrics record assembled through its Builder and serialized to bytes by
 * ProtoEncodable. The getter annotations give protobuf tags 1 to 4 for window, source reports,
 * global metrics and session id.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientMetrics {
    /**
     * Built from an untouched Builder: null window, no reports, null global metrics and an empty
     * session id.
     */
    public static final ClientMetrics DEFAULT = ClientMetrics.builder().build();
    public final TimeWindow window;
    public final List<LogDropReport> logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String sessionId;

    public ClientMetrics(TimeWindow window, List<LogDropReport> logSourceMetrics, GlobalMetrics globalMetrics, String sessionId) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.sessionId = sessionId;
    }

    /**
     * Unlike the other three getters, this one carries only a protobuf tag and no Encodable field
     * name.
     */
    @Protobuf(tag=4)
    public String getSessionId() {
        return this.sessionId;
    }

    @Protobuf(tag=3)
    @Encodable.Field(name="globalMetrics")
    public GlobalMetrics getGlobalMetrics() {
        return this.globalMetrics;
    }

    @Protobuf(tag=2)
    @Encodable.Field(name="logSourceMetrics")
    public List<LogDropReport> getLogSourceMetrics() {
        return this.logSourceMetrics;
    }

    @Protobuf(tag=1)
    @Encodable.Field(name="window")
    public TimeWindow getWindow() {
        return this.window;
    }

    public static Builder builder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        return ProtoEncodable.encode(this);
    }

    public static final class Builder {
        public TimeWindow window = null;
        /**
         * Each Builder gets its own list; reports keep the order they are added in, with no null
         * check.
         */
        public List<LogDropReport> logSourceMetrics = new ArrayList<LogDropReport>();
        public GlobalMetrics globalMetrics = null;
        public String sessionId = "";

        public Builder addLogSourceMetrics(LogDropReport report) {
            this.logSourceMetrics.add(report);
            return this;
        }

        public ClientMetrics build() {
            // unmodifiableList wraps the builder's list without copying it, so adding reports to
            // the same Builder after build also changes the built record's list.
            return new ClientMetrics(this.window, Collections.unmodifiableList(this.logSourceMetrics), this.globalMetrics, this.sessionId);
        }

        public Builder setSessionId(String str) {
            this.sessionId = str;
            return this;
        }

        public Builder setGlobalMetrics(GlobalMetrics globalMetrics) {
            this.globalMetrics = globalMetrics;
            return this;
        }

        public Builder setWindow(TimeWindow value) {
            this.window = value;
            return this;
        }
    }
}
