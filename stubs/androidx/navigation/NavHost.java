// Stand-in for androidx.navigation.NavHost (navigation-runtime).
package androidx.navigation;

public interface NavHost {
    NavController getNavController();
}
