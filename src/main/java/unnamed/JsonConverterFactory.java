/*
 * Retrofit converter factory backed by a j21 instance. For each type it gets an x21 adapter from
 * j21.k(TypeToken) and wraps both in rv3 for request bodies (c) or sv3 for responses (d).
 */
package unnamed;

import retrofit2.Retrofit;
import okhttp3.RequestBody;
import com.google.gson.reflect.TypeToken;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends su3.a {
    public final j21 gson;

    public static JsonConverterFactory create(j21 gson) {
        // A null gson is rejected here with NullPointerException instead of failing later during
        // conversion.
        if (gson != null) {
            return new JsonConverterFactory(gson);
        }
        throw new NullPointerException("gson == null");
    }

    public JsonConverterFactory(j21 gson) {
        this.gson = gson;
    }

    @Override
    public su3<?, RequestBody> c(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        x21 adapter = this.gson.k(TypeToken.get(type));
        return new rv3<>(this.gson, adapter);
    }

    @Override
    public su3<al3, ?> d(Type type, Annotation[] annotations, Retrofit retrofit) {
        x21 adapter = this.gson.k(TypeToken.get(type));
        return new sv3<>(this.gson, adapter);
    }
}
