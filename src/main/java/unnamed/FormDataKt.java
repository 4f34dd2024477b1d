/*
 * Extension helpers for OkHttp request bodies that copy maps or part lists into form and multipart
 * builders, and read plain fields back out of built bodies into a map. Multipart parts are told
 * apart by their Content-Disposition header: parts whose header contains "filename" count as
 * files, and the rest count as text fields. A text field's name comes from parseFormFieldName, and
 * its body is read as UTF-8. Each method first checks its arguments with Kotlin's null checks and
 * throws on null.
 */
package unnamed;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Headers;
import okio.Buffer;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FormDataKt
{
    /**
     * Adds the parts in list order and returns the same builder so calls can be chained.
     */
    public static final MultipartBody.Builder addFormDataParts(final MultipartBody.Builder builder, final List<MultipartBody.Part> parts) {
        Intrinsics.checkNotNullParameter(builder, "$this$addFormDataParts");
        Intrinsics.checkNotNullParameter(parts, "parts");
        final Iterator<MultipartBody.Part> iterator = parts.iterator();
        while (iterator.hasNext()) {
            builder.addPart(iterator.next());
        }
        return builder;
    }
    
    public static final FormBody.Builder addFormDataParts(final FormBody.Builder builder, final Map<String, String> params) {
        Intrinsics.checkNotNullParameter(builder, "$this$addFormDataParts");
        Intrinsics.checkNotNullParameter(params, "params");
        for (final Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder;
    }
    
    /**
     * Each entry becomes its own text part, so the map's iteration order sets the part order.
     */
    public static final MultipartBody.Builder addFormDataParts(final MultipartBody.Builder builder, final Map<String, String> params) {
        Intrinsics.checkNotNullParameter(builder, "$this$addFormDataParts");
        Intrinsics.checkNotNullParameter(params, "params");
        for (final Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder;
    }
    
    /**
     * Parts with no headers or no Content-Disposition are dropped, and the "filename" match is
     * case-sensitive.
     */
    public static final List<MultipartBody.Part> getFileParts(final MultipartBody body) {
        Intrinsics.checkNotNullParameter(body, "$this$getFileParts");
        final Iterable<MultipartBody.Part> parts = body.parts();
        final ArrayList<MultipartBody.Part> list = new ArrayList<>();
        for (final MultipartBody.Part part : parts) {
            final Headers headers = part.headers();
            String disposition;
            // Keep only parts whose Content-Disposition names a file
            if (headers != null && (disposition = headers.get("Content-Disposition")) != null && StringsKt.contains(disposition, "filename", false)) {
                list.add(part);
            }
        }
        return list;
    }
    
    // Extracts the field name from a Content-Disposition value and decodes the escaped characters
    public static final String parseFormFieldName(final String disposition) {
        // Takes the text after the first name=" up to the next quote, then decodes %0A, %0D and
        // %22 in that order; for example, form-data; name="a%22b" gives a"b, and without a name="
        // marker the whole value is cut at its first quote instead.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.substringBefore(StringsKt.substringAfter(disposition, "name=\"", disposition), "\"", StringsKt.substringAfter(disposition, "name=\"", disposition)), "%0A", "\n", false), "%0D", "\r", false), "%22", "\"", false);
    }
    
    /**
     * Names that repeat keep only their last value, because params.put overwrites.
     */
    public static final void writeParamsTo(final FormBody formBody, final Map<String, String> params) {
        Intrinsics.checkNotNullParameter(formBody, "$this$writeParamsTo");
        Intrinsics.checkNotNullParameter(params, "params");
        // The loop walks the body by index so each name(i) is paired with value(i).
        for (int l = formBody.size(), i = 0; i < l; ++i) {
            params.put(formBody.name(i), formBody.value(i));
        }
    }
    
    /**
     * Reads each text part into the map, so a field name that repeats keeps the value of its last
     * part.
     */
    public static final void writeParamsTo(final MultipartBody body, final Map<String, String> params) throws IOException {
        Intrinsics.checkNotNullParameter(body, "$this$writeParamsTo");
        Intrinsics.checkNotNullParameter(params, "params");
        for (final MultipartBody.Part part : body.parts()) {
            final Headers headers = part.headers();
            String disposition;
            if (headers != null) {
                disposition = headers.get("Content-Disposition");
            }
            else {
                disposition = null;
            }
            // File parts are skipped; only plain fields are read as text
            if (disposition != null && !StringsKt.contains(disposition, "filename", false)) {
                final Buffer buffer = new Buffer();
                final String formFieldName = parseFormFieldName(disposition);
                // writeTo copies the part's bytes into an in-memory Buffer, and readString then
                // decodes all of them; a failing body surfaces as the IOException declared above.
                part.body().writeTo(buffer);
                params.put(formFieldName, buffer.readString(Charsets.UTF_8));
            }
        }
    }
}
