package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FormDataKt
{
    /**
     * Parts are added in list order.
     */
    public static final uk3.a addFormDataParts(final uk3.a builder, final List<uk3.c> list) {
        w93.e(builder, "$this$addFormDataParts");
        w93.e(list, "parts");
        final Iterator<uk3.c> iterator = list.iterator();
        while (iterator.hasNext()) {
            builder.d((uk3.c)iterator.next());
        }
        return builder;
    }
    
    /**
     * Fields are added in the map's iteration order.
     */
    public static final ok3.a addFormDataParts(final ok3.a builder, final Map<String, String> map) {
        w93.e(builder, "$this$addFormDataParts");
        w93.e(map, "params");
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            builder.a((String)entry.getKey(), (String)entry.getValue());
        }
        return builder;
    }
    
    public static final uk3.a addFormDataParts(final uk3.a builder, final Map<String, String> map) {
        w93.e(builder, "$this$addFormDataParts");
        w93.e(map, "params");
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            builder.a((String)entry.getKey(), (String)entry.getValue());
        }
        return builder;
    }
    
    public static final List<uk3.c> getFileParts(final uk3 body) {
        w93.e(body, "$this$getFileParts");
        final Iterable<uk3.c> parts = body.j();
        // Returns a new list in the body's part order; parts with no headers or no
        // Content-Disposition are left out.
        final ArrayList<uk3.c> list = new ArrayList<>();
        for (final uk3.c part : parts) {
            final qk3 headers = part.b();
            String disposition;
            // Keep only parts whose Content-Disposition names a file
            if (headers != null && (disposition = headers.a("Content-Disposition")) != null && ic3.D(disposition, "filename", false, 2, null)) {
                list.add(part);
            }
        }
        return list;
    }
    
    // Extracts the field name from a Content-Disposition value and decodes the escaped characters
    public static final String parseFormFieldName(final String s) {
        // %0A, %0D and %22 are turned back into newline, carriage return and double quote.
        return hc3.u(hc3.u(hc3.u(ic3.z0(ic3.r0(s, "name=\"", null, 2, null), "\"", null, 2, null), "%0A", "\n", false, 4, null), "%0D", "\r", false, 4, null), "%22", "\"", false, 4, null);
    }
    
    /**
     * Names that repeat keep only their last value, because map.put overwrites.
     */
    public static final void writeParamsTo(final ok3 formBody, final Map<String, String> map) {
        w93.e(formBody, "$this$writeParamsTo");
        w93.e(map, "params");
        for (int l = formBody.l(), i = 0; i < l; ++i) {
            map.put(formBody.k(i), formBody.m(i));
        }
    }
    
    public static final void writeParamsTo(final uk3 body, final Map<String, String> map) throws IOException {
        w93.e(body, "$this$writeParamsTo");
        w93.e(map, "params");
        // Parts without headers or Content-Disposition are skipped; a repeated field name keeps
        // the last value.
        for (final uk3.c part : body.j()) {
            final qk3 headers = part.b();
            String s;
            if (headers != null) {
                s = headers.a("Content-Disposition");
            }
            else {
                s = null;
            }
            // File parts are skipped; only plain fields are read as text
            if (s != null && !ic3.D(s, "filename", false, 2, null)) {
                // Each part gets a fresh buffer so values do not run together.
                final vn3 buffer = new vn3();
                final String formFieldName = parseFormFieldName(s);
                part.a().h(buffer);
                map.put(formFieldName, buffer.I(vb3.a));
            }
        }
    }
}
