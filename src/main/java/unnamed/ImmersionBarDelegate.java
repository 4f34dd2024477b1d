/*
 * Wraps one e object, built for an Activity, a support or framework Fragment or DialogFragment, or
 * an Activity with a Dialog, and forwards lifecycle calls to it. On a configuration change, a
 * refreshes the flags in f and posts this object to the decor view. run then fills in values read
 * after the window has been laid out and passes f to g.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class ImmersionBarDelegate implements Runnable{
    public b71 e;
    public h71 g;
    public x61 f;
    public int h;

    /**
     * DialogFragment checks come before Fragment, so the dialog overloads are picked; any other
     * object leaves e null, so the other methods do nothing and b returns null.
     */
    public ImmersionBarDelegate(Object object){
        if(object instanceof Activity){
            if(e == null){
                e = new b71((Activity) object);
            }
        }else if(object instanceof Fragment){
            if(e == null){
                if(object instanceof DialogFragment){
                    e = new b71((DialogFragment)object);
                }else {
                    e = new b71((Fragment)object);
                }
            }
        }else if(object instanceof android.app.Fragment){
            if(e == null){
                if(object instanceof android.app.DialogFragment){
                    e = new b71((android.app.DialogFragment)object);
                }else {
                    e = new b71((android.app.Fragment)object);
                }
            }
        }
    }

    public ImmersionBarDelegate(Activity activity, Dialog dialog){
        if(e == null){
            e = new b71(activity,dialog);
        }
    }

    public final void a(Configuration newConfig){
        if(e != null){
            if(e.O()){
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                }
                // g is read again on every call, so run reports to whatever e.t().S holds at that
                // moment.
                g = e.t().S;
                if(g != null) {
                    Activity activity = e.r();
                    // f is created once and then reused across changes until e() clears it.
                    if(f == null){
                        f = new x61();
                    }
                    f.i(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    // Rotation 90 sets only flag b, rotation 270 only flag c, and 0 or 180 clears
                    // both.
                    int rotation = display.getRotation();
                    //根据屏幕旋转方向设置两种横屏标记
                    switch (rotation) {
                        case Surface.ROTATION_90:
                            f.b(true);
                            f.c(false);
                            break;
                        case Surface.ROTATION_270:
                            f.b(false);
                            f.c(true);
                            break;
                        default:
                            f.b(false);
                            f.c(false);
                            break;
                    }
                    //在window创建好之后执行，以获得最新获取高度
                    activity.getWindow().getDecorView().post(this);
                }
            }
        }
    }

    public b71 b() {
        return e;
    }

    public void c(Configuration newConfig) {
        a(newConfig);
    }

    /**
     * e.W gets the new configuration before a recomputes the flags.
     */
    public void d(Configuration newConfig) {
        if(e != null){
            e.W(newConfig);
            a(newConfig);
        }
    }

    /**
     * Calls e.X once, then clears e and f, so later calls and a pending run do nothing; calling it
     * twice is harmless.
     */
    public void e() {
        f = null;
        if(e != null){
            e.X();
            e = null;
        }
    }

    public void f() {
        if(e != null){
            e.Y();
        }
    }

    @Override
    public void run() {
        //在window创建好之后执行，以获得最新获取高度
        if(e != null){
            // f is never null here, because only a posts run, after creating f, and e() clears f
            // together with e.
            Activity activity = e.r();
            if(activity != null){
                u61 params = new u61(activity);
                f.j(params.i());
                f.d(params.k());
                f.e(params.d());
                f.f(params.f());
                f.a(params.a());
                boolean hasNotchInScreen = f71.k(activity);
                f.h(hasNotchInScreen);
                // The notch value is fetched once and cached in h; a result of 0 makes it be
                // fetched again next time.
                if(hasNotchInScreen){
                    if(h == 0) {
                        h = f71.d(activity);
                        f.g(h);
                    }
                }
                g.a(f);
            }
        }
    }
}
