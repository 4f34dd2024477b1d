/*
 * AutoValue and Encodable value holding a list of log requests, serialized under the JSON key
 * logRequest. create builds it as a ch0, and createJsonEncoder returns a JSON encoder that skips
 * null values.
 */
package unnamed;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

@AutoValue
@Encodable
public abstract class LogRequestBatch {
    public static LogRequestBatch create(List<lh0> logRequests) {
        return new ch0(logRequests);
    }

    public static DataEncoder createJsonEncoder() {
        return new JsonDataEncoderBuilder().configureWith(ah0.a_4).ignoreNullValues(true).build();
    }

    @Encodable.Field(name = "logRequest")
    public abstract List<lh0> getLogRequest();
}
