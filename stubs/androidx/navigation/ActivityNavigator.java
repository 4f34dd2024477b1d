// Stand-in for androidx.navigation.ActivityNavigator (navigation-runtime): <activity> destinations start an
// activity (by class name, action and data); popping finishes the hosting activity.
package androidx.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;

@Navigator.Name("activity")
public class ActivityNavigator extends Navigator<ActivityNavigator.Destination> {
    private final Context mContext;
    private Activity mHostActivity;

    public ActivityNavigator(Context context) {
        mContext = context;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                mHostActivity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    @Override
    public boolean popBackStack() {
        if (mHostActivity != null) {
            mHostActivity.finish();
            return true;
        }
        return false;
    }

    @Override
    public NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Extras navigatorExtras) {
        if (destination.getIntent() == null) {
            throw new IllegalStateException("Destination " + destination.getId() + " does not have an Intent set.");
        }
        // Unlike the library, this stub ignores navigatorExtras and the navOptions animations and
        // fills no arguments into a data pattern, so only args and the NEW_TASK and SINGLE_TOP
        // flags change the Intent.
        Intent intent = new Intent(destination.getIntent());
        if (args != null) {
            intent.putExtras(args);
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (navOptions != null && navOptions.shouldLaunchSingleTop()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        mContext.startActivity(intent);
        return null;
    }

    public static class Destination extends NavDestination {
        private Intent mIntent;

        public Destination(Navigator<? extends Destination> activityNavigator) {
            super(activityNavigator);
        }

        @Override
        public void onInflate(Context context, AttributeSet attrs) {
            super.onInflate(context, attrs);
            String targetPackage = null;
            String className = null;
            String action = null;
            String data = null;
            // Attributes are matched by local name alone, whatever their namespace, and
            // dataPattern is not read, though the library reads it.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("targetPackage".equals(name)) {
                    targetPackage = attrs.getAttributeValue(i);
                } else if ("name".equals(name)) {
                    className = attrs.getAttributeValue(i);
                } else if ("action".equals(name)) {
                    action = attrs.getAttributeValue(i);
                } else if ("data".equals(name)) {
                    data = attrs.getAttributeValue(i);
                }
            }
            if (targetPackage != null) {
                targetPackage = targetPackage.replace("${applicationId}", context.getPackageName());
            }
            if (className != null) {
                if (className.charAt(0) == '.') {
                    className = context.getPackageName() + className;
                }
                setComponentName(new ComponentName(targetPackage != null ? targetPackage : context.getPackageName(), className));
            }
            if (action != null) {
                setAction(action);
            }
            if (data != null) {
                setData(Uri.parse(data));
            }
        }

        public final Destination setIntent(Intent intent) {
            mIntent = intent;
            return this;
        }

        public final Intent getIntent() {
            return mIntent;
        }

        public final Destination setComponentName(ComponentName name) {
            if (mIntent == null) {
                mIntent = new Intent();
            }
            mIntent.setComponent(name);
            return this;
        }

        public final Destination setAction(String action) {
            if (mIntent == null) {
                mIntent = new Intent();
            }
            mIntent.setAction(action);
            return this;
        }

        public final Destination setData(Uri data) {
            if (mIntent == null) {
                mIntent = new Intent();
            }
            mIntent.setData(data);
            return this;
        }
    }
}
