package unnamed;

/**
 * Waits for a theme's files: told once they are on hand, with a loader over the theme's folder.
 */
public interface ThemeStore {
    void onReady(ThemeImageLoader themeResources);
}
