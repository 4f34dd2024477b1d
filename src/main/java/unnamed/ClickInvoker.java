/*
 * Forwards clicks from plain views, list items and BaseQuickAdapter items to
 * ClickInterceptor.INSTANCE, each under its own fixed name. It also builds the activity-and-id key
 * that names a view. Each try method and onClick catches any exception, prints its stack trace and
 * reports false, so a failing interceptor reads as not handled.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.AdapterView;

public class ClickInvoker {


    /**
     * Returns whatever the interceptor returns for this view and name. No exception is caught at
     * this level.
     */
    public static boolean invokeByName(View view,String name) {
        return ClickInterceptor.INSTANCE.intercept(view,name);
    }

    public static boolean tryDoClick(View view) {
        boolean handle = false;
        try {
            handle = invokeByName(view,"doClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handle;
    }

    public static boolean tryBrvahChildClick(BaseQuickAdapter adapter, View view, int position) {
        boolean handle = false;
        try {
            handle = invokeByName(view,"Brvah_onItemChildClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handle;
    }

    public static boolean tryListItemClick(AdapterView parent, View view) {
        boolean handle = false;
        try {

            handle = invokeByName(view,"ListView_onItemClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handle;
    }


    public static boolean tryBrvahItemClick(BaseQuickAdapter adapter, View view, int position) {
        boolean handle = false;
        try {
            handle = invokeByName(view,"Brvah_onItemClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handle;
    }

    public static boolean onClick(View view) {
        boolean handle = false;
        try {
            handle = invokeByName(view,"onClick");
        }catch (Exception e){
            e.printStackTrace();
        }
        return handle;
    }

    /**
     * The key under which the server's click events name a view: the class of the activity that
     * shows it, then the resource name of its id ("SettingActivity#btn_logout"). A view without
     * an id is named by its class.
     */
    public static String getViewKey(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity is found. The self-reference check stops
        // a wrapper whose base is itself from looping forever. If no Activity is reached, the
        // class of the innermost context names the key instead.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != context) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        String idName;
        try {
            // An id with no resource entry makes getResourceEntryName throw, and the numeric id is
            // used instead. For example, id 12345 in MainActivity gives MainActivity#12345.
            idName = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            idName = String.valueOf(view.getId());
        }
        return context.getClass().getSimpleName() + "#" + idName;
    }
}
