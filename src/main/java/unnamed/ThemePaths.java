package unnamed;

import android.content.Context;

import com.ralrelio.xiaodupi.controller.im.model.AssociationThemeInfo;

import java.io.File;

/**
 * Finds the unpacked files of one theme of a module (e.g. the club themes, "theme_association"):
 * the folder theme/&lt;module&gt;/&lt;theme id&gt; under the app's files. load() tells the
 * listener when that folder is there; a theme not yet unpacked is not shown.
 */
public class ThemePaths {
    public final Context context;
    public String module;
    public AssociationThemeInfo theme;
    public ThemeStore listener;

    public ThemePaths(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ThemePaths with(Context context) {
        return new ThemePaths(context);
    }

    public ThemePaths module(String module) {
        this.module = module;
        return this;
    }

    public ThemePaths theme(AssociationThemeInfo theme) {
        this.theme = theme;
        return this;
    }

    public ThemePaths listener(ThemeStore listener) {
        this.listener = listener;
        return this;
    }

    public File getThemeDir() {
        return new File(new File(new File(context.getFilesDir(), "theme"), module), theme.getId());
    }

    public void load() {
        if (theme == null || listener == null) {
            return;
        }
        File dir = getThemeDir();
        if (dir.isDirectory()) {
            listener.onReady(new ThemeImageLoader(dir));
        }
    }
}
