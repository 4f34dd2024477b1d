// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoAdaptStrategy): decides and applies the
// density adaptation of an activity or fragment as it is created.
package me.jessyan.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {
    void applyAdapt(Object target, Activity activity);
}
