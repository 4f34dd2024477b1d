// Stand-in for androidx.navigation.Navigator (navigation-common): navigates to destinations of one kind
// (fragments, activities, nested graphs) and pops its own back stack.
package androidx.navigation;

import android.os.Bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Navigator<D extends NavDestination> {
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface Name {
        String value();
    }

    public interface Extras {
    }

    public abstract D createDestination();

    public abstract NavDestination navigate(D destination, Bundle args, NavOptions navOptions, Extras navigatorExtras);

    public abstract boolean popBackStack();

    public Bundle onSaveState() {
        return null;
    }

    public void onRestoreState(Bundle savedState) {
    }
}
