/*
 * Routes an incoming deep-link URI to a handler method of the running activity class, chosen by
 * name through reflection. onCreate reads the intent data and extras, then builds a handler name
 * and a parameter map from the URI. It passes them to dispatchUrl, which invokes handle<Name>(Map)
 * or posts an unknown-URL event. Each routing branch ends with finish, so the activity only passes
 * the link through. On Android 8.0 a reflective orientation workaround runs before super.onCreate.
 */
package com.ralrelio.xiaodupi.utils.url;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.xiaodupi.model.event.UnKnowProfessionUrl;
import com.ralrelio.xiaodupi.model.event.UnKnowUrl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;
import unnamed.Logger;

public class UrlActivity extends BaseActivity {

    public String taskTipsText;
    public String showTips;

    public Uri uri;

    /**
     * Clears the requested orientation in the activity's private ActivityInfo, and returns false
     * if the field can't be reached.
     */
    private boolean fixOreoOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calls the platform's hidden ActivityInfo.isTranslucentOrFloating with the window style
     * attributes. Any reflection failure yields false, which skips the workaround.
     */
    private boolean hasTranslucentOrFloatingWindow() {
        boolean isTranslucent = false;
        try {
            Class clazz = Class.forName("com.android.internal.R$styleable");
            Field field = clazz.getField("Window");
            TypedArray translucentAttr = this.obtainStyledAttributes((int[]) field.get((Object) null));
            clazz = ActivityInfo.class;
            String translucent = "isTranslucentOrFloating";
            Method m = clazz.getMethod(translucent, TypedArray.class);
            m.setAccessible(true);
            isTranslucent = (boolean) m.invoke((Object) null, translucentAttr);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Android 8.0, Activity.onCreate rejects a fixed orientation for translucent or
        // floating activities, so the orientation is cleared before super is called.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && hasTranslucentOrFloatingWindow()) {
            Logger.log("onCreate fixOrientation when Oreo, result = " + fixOreoOrientation());
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uri = Uri.parse(intent.getDataString());
        String profession = intent.getStringExtra("ProfessionTips");
        // The tip extras are stored before dispatch, so they are already set when a handler method
        // runs.
        showTips = intent.getStringExtra("ShowTips");
        taskTipsText = intent.getStringExtra("TaskTipsText");
        String scheme = uri.getScheme();
        if (!("TinyCheese".equals(scheme) || "XiaoDuPi".equals(scheme))) {
            if (scheme.equals("XdpRN")) {
                String scheme2 = uri.getScheme();
                String uri2 = uri.toString().split("\\?")[0];
                String[] lastUri = uri.toString().split("\\?");
                String nextUri ;
                if (uri.toString().contains("192.168.1.")) {
                    nextUri = uri2.replace(scheme2, "http") + "/index.android.zip";
                } else {
                    nextUri = uri2.replace(scheme2, "https") + "/index.android.zip";
                }
                if (lastUri.length > 1) {
                    nextUri +="?" +lastUri[1];
                }
                Map<String, String> params = new HashMap<>();
                params.put("reactNativeUri", nextUri);
                dispatchUrl("handle" + scheme2, params, profession);
            } else {
                // Unknown schemes post UnKnowProfessionUrl when ProfessionTips is Profession,
                // otherwise UnKnowUrl.
                if (profession != null && profession.equals("Profession")) {
                    EventBus.getDefault().post(new UnKnowProfessionUrl());
                } else {
                    EventBus.getDefault().post(new UnKnowUrl());
                }
                finish();
            }
        } else {
            // For the two app schemes the host names the handler: a host of foo with query x=1
            // calls handlefoo with {x=1}, and the match is case-sensitive.
            String action = uri.getHost();
            Map<String, String> params = new HashMap<>();
            Set<String> keys = uri.getQueryParameterNames();

            for (String key : keys) {
                params.put(key, uri.getQueryParameter(key));
            }
            dispatchUrl("handle" + action, params, profession);
        }
    }

    /**
     * getDeclaredMethod finds only a method declared on the runtime class itself that takes a
     * single Map. A missing method, or one that throws, ends in the unknown-URL event.
     */
    public final void dispatchUrl(String action, Map<String, String> params, String profession) {
        Method method;
        try {
            method = this.getClass().getDeclaredMethod(action, Map.class);
            method.invoke(this, params);
        } catch (Exception e) {
            if (profession != null && profession.equals("Profession")) {
                EventBus.getDefault().post(new UnKnowProfessionUrl());
            } else {
                EventBus.getDefault().post(new UnKnowUrl());
            }
        }
        finish();
    }
}
