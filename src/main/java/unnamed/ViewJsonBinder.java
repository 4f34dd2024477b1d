/*
 * Contract for binding a JSONObject onto a view with a Callback2 listener, and for extracting one
 * back.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ViewJsonBinder {
    void bindJson(View view, JSONObject json, ViewJsonBinder.Callback2 callback, boolean refresh);

    JSONObject extractJson(View view);

    public interface Callback2 {
        void onBound(View view, ViewJsonBinder binder, JSONObject json);
    }
}
