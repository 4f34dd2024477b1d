// Stand-in for AndroidAutoSize (me.jessyan.autosize.external.ExternalAdaptManager): screens of
// outside libraries whose adaptation is cancelled or given an ExternalAdaptInfo.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExternalAdaptManager {
    private final List<String> mCancelAdaptList = new ArrayList<>();
    private final Map<String, ExternalAdaptInfo> mExternalAdaptInfos = new HashMap<>();
    private boolean isRun;

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        if (!isRun) isRun = true;
        mCancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }

    public synchronized ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> targetClass, ExternalAdaptInfo info) {
        if (!isRun) isRun = true;
        mExternalAdaptInfos.put(targetClass.getCanonicalName(), info);
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return mCancelAdaptList.contains(targetClass.getCanonicalName());
    }

    public synchronized ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return mExternalAdaptInfos.get(targetClass.getCanonicalName());
    }

    public boolean isRun() {
        return isRun;
    }

    public ExternalAdaptManager setRun(boolean run) {
        isRun = run;
        return this;
    }
}
