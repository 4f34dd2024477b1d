/*
 * Wraps each Gson adapter so that a value which fails to deserialize comes back as null instead of
 * throwing. create looks up the next adapter for the requested type and returns a wrapper around
 * it. The wrapper's read delegates to that adapter, and on any failure it tries to consume the
 * rest of the broken value before returning null. Its write passes straight to the delegate.
 */
package com.ralrelio.httpdns;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * 解析错误不crash
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory while searching, so the wrapper never ends up
        // wrapping itself in an endless loop.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                try {
                    return delegate.read(in);
                } catch (Throwable e) {
                    skipValue(in);
                    return null;
                }
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            // Consumes the value at the reader's position, recursing into it. Arrays and objects
            // are opened, drained element by element, then closed. A property name is read
            // together with its value. Scalars are read and discarded. Nothing happens when
            // hasNext reports no further element.
            private void skipValue(JsonReader in) throws IOException {
                if (in.hasNext()) {
                    JsonToken t = in.peek();
                    if (t == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        while (in.hasNext()) skipValue(in);
                        in.endArray();
                    } else if (t == JsonToken.BEGIN_OBJECT) {
                        in.beginObject();
                        while (in.hasNext()) skipValue(in);
                        in.endObject();
                    } else if (t == JsonToken.END_ARRAY) {
                        in.endArray();
                    } else if (t == JsonToken.END_OBJECT) {
                        in.endObject();
                    } else if (t == JsonToken.NAME) {
                        in.nextName();
                        skipValue(in);
                    } else if (t == JsonToken.STRING || t == JsonToken.NUMBER) {
                        in.skipValue();
                    } else if (t == JsonToken.BOOLEAN) {
                        in.nextBoolean();
                    } else if (t == JsonToken.NULL) {
                        in.nextNull();
                    }
                }
            }
        };
    }
}
