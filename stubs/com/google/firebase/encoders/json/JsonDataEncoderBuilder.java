// Stand-in for Firebase's com.google.firebase.encoders.json.JsonDataEncoderBuilder (firebase-
// encoders-json is served only as an AAR; the firebase-encoders API it builds on is the real
// jar). Encodes objects to JSON with the ObjectEncoders and ValueEncoders registered for their
// classes; strings, numbers, booleans, arrays, collections, maps and dates are written directly.
package com.google.firebase.encoders.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    private ObjectEncoder<Object> fallbackEncoder = (o, ctx) -> {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    };
    private boolean ignoreNullValues;

    @Override
    public <T> JsonDataEncoderBuilder registerEncoder(Class<T> clazz, ObjectEncoder<? super T> objectEncoder) {
        objectEncoders.put(clazz, objectEncoder);
        valueEncoders.remove(clazz);
        return this;
    }

    @Override
    public <T> JsonDataEncoderBuilder registerEncoder(Class<T> clazz, ValueEncoder<? super T> valueEncoder) {
        valueEncoders.put(clazz, valueEncoder);
        objectEncoders.remove(clazz);
        return this;
    }

    public JsonDataEncoderBuilder registerFallbackEncoder(ObjectEncoder<Object> fallbackEncoder) {
        this.fallbackEncoder = fallbackEncoder;
        return this;
    }

    public JsonDataEncoderBuilder configureWith(Configurator config) {
        config.configure(this);
        return this;
    }

    public JsonDataEncoderBuilder ignoreNullValues(boolean ignore) {
        this.ignoreNullValues = ignore;
        return this;
    }

    public DataEncoder build() {
        final Map<Class<?>, ObjectEncoder<?>> objects = new HashMap<>(objectEncoders);
        final Map<Class<?>, ValueEncoder<?>> values = new HashMap<>(valueEncoders);
        final ObjectEncoder<Object> fallback = fallbackEncoder;
        final boolean ignoreNulls = ignoreNullValues;
        return new DataEncoder() {
            @Override
            public void encode(Object o, Writer writer) throws IOException {
                JsonWriter json = new JsonWriter(writer);
                new Context(json, objects, values, fallback, ignoreNulls).write(o);
                json.flush();
            }

            @Override
            public String encode(Object o) {
                StringWriter writer = new StringWriter();
                try {
                    encode(o, writer);
                } catch (IOException ignored) {
                }
                return writer.toString();
            }
        };
    }

    private static final class Context implements ObjectEncoderContext, ValueEncoderContext {
        private final JsonWriter json;
        private final Map<Class<?>, ObjectEncoder<?>> objects;
        private final Map<Class<?>, ValueEncoder<?>> values;
        private final ObjectEncoder<Object> fallback;
        private final boolean ignoreNulls;

        Context(JsonWriter json, Map<Class<?>, ObjectEncoder<?>> objects, Map<Class<?>, ValueEncoder<?>> values,
                ObjectEncoder<Object> fallback, boolean ignoreNulls) {
            this.json = json;
            this.objects = objects;
            this.values = values;
            this.fallback = fallback;
            this.ignoreNulls = ignoreNulls;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void write(Object o) throws IOException {
            if (o == null) {
                json.nullValue();
            } else if (o instanceof Number) {
                json.value((Number) o);
            } else if (o instanceof Boolean) {
                json.value((Boolean) o);
            } else if (o instanceof String) {
                json.value((String) o);
            } else if (o instanceof byte[]) {
                json.value(Base64.encodeToString((byte[]) o, Base64.NO_WRAP));
            } else if (values.containsKey(o.getClass())) {
                ((ValueEncoder) values.get(o.getClass())).encode(o, this);
            } else if (objects.containsKey(o.getClass())) {
                json.beginObject();
                ((ObjectEncoder) objects.get(o.getClass())).encode(o, this);
                json.endObject();
            } else if (o.getClass().isArray()) {
                json.beginArray();
                for (int i = 0; i < Array.getLength(o); i++) {
                    write(Array.get(o, i));
                }
                json.endArray();
            } else if (o instanceof Collection) {
                json.beginArray();
                for (Object item : (Collection<?>) o) {
                    write(item);
                }
                json.endArray();
            } else if (o instanceof Map) {
                json.beginObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    add(String.valueOf(entry.getKey()), entry.getValue());
                }
                json.endObject();
            } else if (o instanceof Date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                json.value(format.format((Date) o));
            } else if (o instanceof Enum) {
                json.value(((Enum<?>) o).name());
            } else {
                json.beginObject();
                fallback.encode(o, this);
                json.endObject();
            }
        }

        @Override
        public ObjectEncoderContext add(String name, Object o) throws IOException {
            if (o == null && ignoreNulls) {
                return this;
            }
            json.name(name);
            write(o);
            return this;
        }

        @Override
        public ObjectEncoderContext add(String name, double value) throws IOException {
            json.name(name).value(value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(String name, int value) throws IOException {
            json.name(name).value(value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(String name, long value) throws IOException {
            json.name(name).value(value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(String name, boolean value) throws IOException {
            json.name(name).value(value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object o) throws IOException {
            return add(field.getName(), o);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
            return add(field.getName(), (double) value);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
            return add(field.getName(), value);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
            return add(field.getName(), value);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
            return add(field.getName(), value);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
            return add(field.getName(), value);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public ObjectEncoderContext inline(Object o) throws IOException {
            if (o != null) {
                ObjectEncoder encoder = objects.get(o.getClass());
                if (encoder == null) {
                    throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
                }
                encoder.encode(o, this);
            }
            return this;
        }

        @Override
        public ObjectEncoderContext nested(String name) throws IOException {
            // nested() always throws here, so an ObjectEncoder that uses it fails. Firebase's JSON
            // encoder writes a nested object instead.
            throw new EncodingException("nested() is not supported for json encoding");
        }

        @Override
        public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
            return nested(field.getName());
        }

        // ---- ValueEncoderContext ----

        @Override
        public ValueEncoderContext add(String value) throws IOException {
            json.value(value);
            return this;
        }

        @Override
        public ValueEncoderContext add(float value) throws IOException {
            json.value(value);
            return this;
        }

        @Override
        public ValueEncoderContext add(double value) throws IOException {
            json.value(value);
            return this;
        }

        @Override
        public ValueEncoderContext add(int value) throws IOException {
            json.value(value);
            return this;
        }

        @Override
        public ValueEncoderContext add(long value) throws IOException {
            json.value(value);
            return this;
        }

        @Override
        public ValueEncoderContext add(boolean value) throws IOException {
            json.value(value);
            return this;
        }

        @Override
        public ValueEncoderContext add(byte[] bytes) throws IOException {
            json.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
            return this;
        }
    }
}
