package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/**
 * Holds the wait time in milliseconds before the next request.
 */
@AutoValue
public abstract class RetryDelay {
    
    public abstract long getNextRequestWaitMillis();
    
    public static RetryDelay create(long nextRequestWaitMillis) {
        return new AutoValue_RetryDelay(nextRequestWaitMillis);
    }
    
    /**
     * Parses a {@link RetryDelay} from a json formatted input source.
     * If the {@code nextRequestWaitMillis} field is absent, throws an {@link
     * IOException}.
     */
    public static RetryDelay parse(Reader inputStreamReader) throws IOException {
        JsonReader reader = new JsonReader(inputStreamReader);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                final String name = reader.nextName();
                // The first matching field ends parsing, and later fields are not read. The
                // finally block still closes the reader on return.
                if (name.equals("nextRequestWaitMillis")) {
                    // The value may come as a string or as a number.
                    if (reader.peek() == JsonToken.STRING) {
                        // A string such as "1500" gives 1500. A string that is not a whole number
                        // throws NumberFormatException, not IOException.
                        long nextRequestWaitMillis = Long.parseLong(reader.nextString());
                        return create(nextRequestWaitMillis);
                    } else {
                        long nextRequestWaitMillis = reader.nextLong();
                        return create(nextRequestWaitMillis);
                    }
                } else {
                    // Unknown fields are skipped, nested values included.
                    reader.skipValue();
                }
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the given Reader.
            reader.close();
        }
    }
}
