// Stand-in for xUtils3's org.xutils.x: the entry point (x.Ext.init, x.app(), x.http(), x.image(),
// x.getDb()).
package org.xutils;

import android.app.Application;

import org.xutils.db.DbManagerImpl;
import org.xutils.ex.DbException;
import org.xutils.http.HttpManagerImpl;
import org.xutils.image.ImageManagerImpl;

public final class x {
    private x() {
    }

    public static boolean isDebug() {
        return Ext.debug;
    }

    public static Application app() {
        return Ext.app;
    }

    public static HttpManager http() {
        return HttpManagerImpl.registerInstance();
    }

    public static ImageManager image() {
        return ImageManagerImpl.registerInstance();
    }

    public static DbManager getDb(DbManager.DaoConfig daoConfig) throws DbException {
        return DbManagerImpl.getInstance(daoConfig);
    }

    public static class Ext {
        private static boolean debug;
        private static Application app;

        private Ext() {
        }

        public static void init(Application app) {
            if (Ext.app == null) {
                Ext.app = app;
            }
        }

        public static void setDebug(boolean debug) {
            Ext.debug = debug;
        }
    }
}
