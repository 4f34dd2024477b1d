/*
 * Picks Retrofit converters for a few special body types. IconSpec request bodies pass through
 * unchanged, and ResponseBody, Void and UnitValue responses get dedicated singleton converters.
 * Any other type gets null, so Retrofit asks its later factories. The reflectionEnabled flag is
 * shared state: once the unit-type lookup fails it stays off for every later call.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class BodyConverterFactory extends Converter.Factory {

    // Switched off once the unit type turns out to be missing at runtime.
    public boolean reflectionEnabled = true;

    @Override
    public Converter<?, IconSpec> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // getRawType strips generic arguments, so a parameterized subtype of IconSpec also
        // matches.
        if (IconSpec.class.isAssignableFrom(RetrofitUtils.getRawType(type))) {
            return IdentityConverter.INSTANCE;
        }
        return null;
    }

    public static final class IdentityConverter implements Converter<IconSpec, IconSpec> {
        public static final IdentityConverter INSTANCE = new IdentityConverter();

        @Override
        public IconSpec convert(IconSpec iconSpec) {
            return iconSpec;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // A @Streaming method gets the live body to read as it arrives; any other ResponseBody
            // result is read fully into memory first.
            return RetrofitUtils.isAnnotationPresent(annotationArr, Streaming.class) ? PassThroughBodyConverter.INSTANCE : BufferingBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        }
        if (this.reflectionEnabled) {
            try {
                // Touching UnitValue.class throws NoClassDefFoundError when that class is absent
                // at runtime; the catch turns the flag off so later calls skip the lookup and
                // return null.
                if (type == UnitValue.class) {
                    return UnitBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError unused) {
                this.reflectionEnabled = false;
            }
        }
        return null;
    }

    public static final class VoidBodyConverter implements Converter<ResponseBody, Void> {
        public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

        @Override
        public Void convert(ResponseBody responseBody) {
            // A Void result ignores the body's content, but the body is still closed here because
            // no caller will ever read it.
            responseBody.close();
            return null;
        }
    }

    public static final class UnitBodyConverter implements Converter<ResponseBody, UnitValue> {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        @Override
        public UnitValue convert(ResponseBody responseBody) {
            // Same as the Void case: the body is closed and the shared UnitValue instance stands
            // for the empty result.
            responseBody.close();
            return UnitValue.INSTANCE;
        }
    }

    public static final class PassThroughBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final PassThroughBodyConverter INSTANCE = new PassThroughBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody responseBody) {
            // The caller receives the open body and is then responsible for closing it.
            return responseBody;
        }
    }

    public static final class BufferingBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingBodyConverter INSTANCE = new BufferingBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody responseBody) throws IOException {
            try {
                // buffer reads the whole body into a new one; the finally closes the original even
                // when reading throws, and only the buffered copy is returned.
                return RetrofitUtils.buffer(responseBody);
            } finally {
                responseBody.close();
            }
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }
}
