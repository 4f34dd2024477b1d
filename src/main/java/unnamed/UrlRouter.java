/*
 * Turns a URL string into in-app navigation or an external launch. Web URLs open an in-app web
 * route, app-scheme URLs become ARouter paths with typed extras taken from their query parameters,
 * market URLs go to whatever activity resolves them, and anything else shows an
 * unsupported-version toast. openUrl and openUrlWithSource are the entry points that pick the web
 * branch before falling through to route. The other helpers start another app by package or
 * component, or open a chat route.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class UrlRouter {
    public static boolean isAppUrl(String url) {
        return url.startsWith("TinyCheese://") || url.startsWith("TinyCheese://".toLowerCase());
    }

    public static boolean isMarketUrl(String url) {
        return url.startsWith("market://");
    }

    public static boolean isWebUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The comparison is case-sensitive, so an uppercase 'HTTP' scheme is not treated as web.
        return scheme != null && (scheme.equals("http") || scheme.equals("https"));
    }

    public static void route(String url, Context context) {
        if (UrlRouter.isAppUrl(url)) {
            Uri uri = Uri.parse(url);
            String routerUrl = "/" + uri.getHost() + uri.getPath();
            // A path containing ZZToast shows the message parameter as a toast instead of
            // navigating.
            if (routerUrl.contains("ZZToast")) {
                ToastHelper.INSTANCE.show(context.getApplicationContext(), uri.getQueryParameter("message"));
                return;
            }
            Postcard postcard = ARouter.getInstance().build(routerUrl);
            new HashMap<>();
            // Each suffix test uses contains, and the first match in this order wins, so a key
            // with '_int' anywhere is read as an int with every '_int' removed. A value that fails
            // to parse throws and navigation never happens. For example, 'id_int=5&name=bob'
            // becomes int extra id=5 and string extra name=bob.
            for (String key : uri.getQueryParameterNames()) {
                if (key.contains("_int")) {
                    postcard.withInt(key.replaceAll("_int", ""), Integer.parseInt(uri.getQueryParameter(key)));
                } else if (key.contains("_long")) {
                    postcard.withLong(key.replaceAll("_long", ""), Long.parseLong(uri.getQueryParameter(key)));
                } else if (key.contains("_double")) {
                    postcard.withDouble(key.replaceAll("_double", ""), Double.parseDouble(uri.getQueryParameter(key)));
                } else if (key.contains("_float")) {
                    postcard.withFloat(key.replaceAll("_float", ""),
                            Float.parseFloat(uri.getQueryParameter(key)));
                } else if (key.contains("_boolean")) {
                    postcard.withBoolean(key.replaceAll("_boolean", ""),
                            Boolean.parseBoolean(uri.getQueryParameter(key)));
                } else if (key.contains("_stringArray")) {
                    // Comma-separated: 'tags_stringArray=a,b' gives the list [a, b] under key
                    // tags.
                    ArrayList<String> stringArray =
                            new ArrayList<>(Arrays.asList(uri.getQueryParameter(key).split(",")));
                    postcard.withStringArrayList(key.replaceAll("_stringArray", ""), stringArray);
                } else {
                    String value = uri.getQueryParameter(key);
                    // getQueryParameter has already decoded once; this second decode handles
                    // doubly encoded values and keeps the raw value if decoding fails.
                    if (key.contains("_encoded")) {
                        key = key.replace("_encoded", "");
                        try {
                            value = URLDecoder.decode(value, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    postcard.withString(key, value);
                }
            }
            postcard.navigation();
        } else if (UrlRouter.isMarketUrl(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts only if some activity can handle the URI, so with no matching app installed
            // the call does nothing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.getApplicationContext().startActivity(intent);
            }
        } else {
            ToastHelper.INSTANCE.show(context.getApplicationContext(), context.getString(R.string.unsupport_version));
        }
    }

    public static void openQq(Context context) {
        // Uses the launch intent of a fixed package; if that package isn't installed the intent is
        // null and nothing starts.
        Intent intent = context.getApplicationContext()
                .getPackageManager()
                .getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent != null) {
            context.getApplicationContext().startActivity(intent);
        }
    }

    public static void openWeChat(Context context) {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // Required when starting from the application context. If the component is not installed,
        // nothing happens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            context.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openImChat(Context context, int type, String targetId) {
        ARouter.getInstance().build("/chs/IMChat")
                .withInt("conversation_type", type)
                .withString("target_id", targetId).navigation(context);
    }

    public static void openUrl(Context context, String url) {
        // A null source is passed through as the source extra.
        UrlRouter.openUrlWithSource(context, url, null);
    }

    public static void openUrlWithSource(Context context, String url, String source) {
        // Trimmed first so leading spaces don't hide the scheme; web URLs open the in-app web
        // route, and everything else goes through route.
        url = url.trim();
        if (UrlRouter.isWebUrl(url)) {
            ARouter.getInstance().build("/chs/LevelWeb")
                    .withString("webUrl", url).withString("source", source).navigation(context);
        } else {
            UrlRouter.route(url, context);
        }
    }
}
