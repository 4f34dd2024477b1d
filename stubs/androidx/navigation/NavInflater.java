// Stand-in for androidx.navigation.NavInflater (navigation-runtime): reads a navigation graph XML resource:
// destinations by their navigator's tag, their actions, default arguments and included graphs.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class NavInflater {
    private final Context mContext;
    private final NavigatorProvider mNavigatorProvider;

    public NavInflater(Context context, NavigatorProvider navigatorProvider) {
        mContext = context;
        mNavigatorProvider = navigatorProvider;
    }

    public NavGraph inflate(int graphResId) {
        Resources res = mContext.getResources();
        XmlResourceParser parser = res.getXml(graphResId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // find the root
            }
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            String rootElement = parser.getName();
            NavDestination destination = inflate(res, parser, attrs, graphResId);
            if (!(destination instanceof NavGraph)) {
                throw new IllegalArgumentException("Root element <" + rootElement + "> did not inflate into a NavGraph");
            }
            return (NavGraph) destination;
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Exception inflating " + res.getResourceName(graphResId) + " line " + parser.getLineNumber(), e);
        } finally {
            parser.close();
        }
    }

    private NavDestination inflate(Resources res, XmlResourceParser parser, AttributeSet attrs, int graphResId)
            throws XmlPullParserException, IOException {
        Navigator<?> navigator = mNavigatorProvider.getNavigator(parser.getName());
        NavDestination dest = navigator.createDestination();
        dest.onInflate(mContext, attrs);
        int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth) {
                continue;
            }
            String name = parser.getName();
            if ("argument".equals(name)) {
                inflateArgument(dest, attrs);
            } else if ("deepLink".equals(name)) {
                // The library turns each deepLink element into a deep link on the destination;
                // this stub skips the element and its children, so no deep links are recorded.
                skip(parser);
            } else if ("action".equals(name)) {
                // In the library, argument elements nested inside an action become that action's
                // default arguments; here only the action's own attributes are read, and the outer
                // loop skips its deeper children.
                inflateAction(dest, attrs, parser);
            } else if ("include".equals(name) && dest instanceof NavGraph) {
                int id = 0;
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    if ("graph".equals(attrs.getAttributeName(i))) {
                        id = attrs.getAttributeResourceValue(i, 0);
                    }
                }
                ((NavGraph) dest).addDestination(inflate(id));
            } else if (dest instanceof NavGraph) {
                ((NavGraph) dest).addDestination(inflate(res, parser, attrs, graphResId));
            }
        }
        return dest;
    }

    private static void skip(XmlResourceParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
            } else if (type == XmlPullParser.END_TAG) {
                depth--;
            } else if (type == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }

    private void inflateArgument(NavDestination dest, AttributeSet attrs) {
        String name = null;
        String argType = null;
        String defaultValue = null;
        int defaultRef = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            if ("name".equals(attr)) {
                name = attrs.getAttributeValue(i);
            } else if ("argType".equals(attr)) {
                argType = attrs.getAttributeValue(i);
            } else if ("defaultValue".equals(attr)) {
                defaultRef = attrs.getAttributeResourceValue(i, 0);
                defaultValue = attrs.getAttributeValue(i);
            }
        }
        // The library records every argument as a typed NavArgument, with or without a default;
        // this stub keeps only named arguments that have a default, stored as plain Bundle values,
        // and silently drops the rest.
        if (name == null || (defaultValue == null && defaultRef == 0)) {
            return;
        }
        Object value = parseValue(argType, defaultValue, defaultRef);
        dest.addDefaultArgument(name, value);
    }

    private Object parseValue(String argType, String value, int ref) {
        if (ref != 0) {
            if ("reference".equals(argType) || argType == null) {
                return ref;
            }
            if ("string".equals(argType)) {
                return mContext.getString(ref);
            }
            if ("integer".equals(argType)) {
                return mContext.getResources().getInteger(ref);
            }
            if ("boolean".equals(argType)) {
                return mContext.getResources().getBoolean(ref);
            }
            return ref;
        }
        if (argType == null || "inferred".equals(argType)) {
            if ("@null".equals(value)) {
                return null;
            }
            try {
                return Integer.decode(value);
            } catch (NumberFormatException ignored) {
                // not an int
            }
            if (value.endsWith("L")) {
                try {
                    return Long.parseLong(value.substring(0, value.length() - 1));
                } catch (NumberFormatException ignored) {
                    // not a long
                }
            }
            if ("true".equals(value) || "false".equals(value)) {
                return Boolean.parseBoolean(value);
            }
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException ignored) {
                return value;
            }
        }
        switch (argType) {
            case "integer":
                return Integer.decode(value);
            case "long":
                return Long.parseLong(value.endsWith("L") ? value.substring(0, value.length() - 1) : value);
            case "float":
                return Float.parseFloat(value);
            case "boolean":
                return Boolean.parseBoolean(value);
            default:
                return "@null".equals(value) ? null : value;
        }
    }

    private void inflateAction(NavDestination dest, AttributeSet attrs, XmlResourceParser parser) {
        int id = 0;
        int destination = 0;
        NavOptions.Builder builder = new NavOptions.Builder();
        int popUpTo = -1;
        boolean inclusive = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            switch (name) {
                case "id": id = attrs.getAttributeResourceValue(i, 0); break;
                case "destination": destination = attrs.getAttributeResourceValue(i, 0); break;
                case "launchSingleTop": builder.setLaunchSingleTop(attrs.getAttributeBooleanValue(i, false)); break;
                case "popUpTo": popUpTo = attrs.getAttributeResourceValue(i, -1); break;
                case "popUpToInclusive": inclusive = attrs.getAttributeBooleanValue(i, false); break;
                case "enterAnim": builder.setEnterAnim(attrs.getAttributeResourceValue(i, -1)); break;
                case "exitAnim": builder.setExitAnim(attrs.getAttributeResourceValue(i, -1)); break;
                case "popEnterAnim": builder.setPopEnterAnim(attrs.getAttributeResourceValue(i, -1)); break;
                case "popExitAnim": builder.setPopExitAnim(attrs.getAttributeResourceValue(i, -1)); break;
                default: break;
            }
        }
        builder.setPopUpTo(popUpTo, inclusive);
        NavAction action = new NavAction(destination, builder.build());
        dest.putAction(id, action);
    }

    static void putValue(Bundle bundle, String name, Object value) {
        if (value == null) {
            bundle.putString(name, null);
        } else if (value instanceof Integer) {
            bundle.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(name, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(name, (Boolean) value);
        } else {
            bundle.putString(name, value.toString());
        }
    }
}
