package com.ralrelio.component.base.network.retrofit;

import java.lang.reflect.Type;

import org.json.JSONObject;

import unnamed.l41;
import unnamed.m41;
import unnamed.n41;

/**
 * @description JSON转换器
 */
public final class JSONResultType implements m41<JSONObject> {
    @Override
    public JSONObject deserialize(n41 json, Type typeOfT, l41 context) {
        try {
            // Rebuilds the object from the element's string form.
            return new JSONObject(json.toString());
        } catch (Throwable throwable) {
            // Parse failures go out as the original exception, not wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The generic cast is erased, so checked exceptions pass undeclared; the method never
        // returns.
        throw (E) thrown;
    }
}
