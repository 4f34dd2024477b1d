package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelStore;

import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.zztcp.ZLog;

import java.io.File;

/**
 * Startup task that sets up the shared context, logging, the HTTP client and activity callbacks.
 */
public class AppStartup implements AppModule {
    
    /**
     * Set in onCreate from the application context; getProcessName and initLog read it, so both
     * need onCreate to have run first.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static ViewModelStore viewModelStore;
    
    @Override
    public int getPriority() {
        return 10;
    }
    
    @Override
    public void onCreate(Application application) {
        // Must be assigned before initLog, which reaches appContext through getProcessName.
        appContext = application.getApplicationContext();
        AppContextHolder.init(appContext);
        viewModelStore = new ViewModelStore();
        
        TimeUtil.recordAppStart();
        
        // Logging
        initLog();
        // Logging stays off unless the stored "enableLog" preference is true; a missing preference
        // counts as false.
        Logger.setLogEnabled(PreferenceHelper.readValue("enableLog", Boolean.FALSE).booleanValue());
        
        BaseHTTPClient.initialize(appContext);
        MonitorBuilder.getInstance().setReporter(new AppInfoProvider()).setAppId(appContext.getPackageName()).setCallback(new MonitorMessageStore()).init(application);
        NetworkReachabilityManager.getInstance().startMonitoring(appContext);
        
        org.xutils.x.Ext.init(application);
        
        EnvironmentConfig.initialize(appContext);
        
        // AppHolder is always registered: the share menu's delete, the report dialog and file
        // sharing reach the shown screen through it. The other two only when DebugFlags.isEnabled().
        application.registerActivityLifecycleCallbacks(AppHolder.getInstance());
        if (DebugFlags.isEnabled()) {
            application.registerActivityLifecycleCallbacks(ActivityLoadingDialogManager.getInstance());
            application.registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        }
    }
    
    @Override
    public void onTerminate() {
    }
    
    /** Returns the name of the current process, or "" if it is not listed or the list is unavailable. */
    public final String getProcessName() {
        // This process is found by matching its pid in the running process list.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = 
            (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        
        if (mActivityManager == null || mActivityManager.getRunningAppProcesses() == null) {
            return "";
        }
        
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        
        return "";
    }
    
    /** Opens the log appender for the main process and the ":im" process only. */
    public final void initLog() {
        String processName = getProcessName();
        String filename = "DP";
        
        // A name without ':' is the main process and logs to "DP". For example, "pkg:im" logs to
        // "DP_im", and any other sub-process returns without opening the appender.
        if (processName.contains(":")) {
            filename = processName.substring(processName.indexOf(":") + 1);
            if (!filename.equals("im")) {
                return;
            } else {
                filename = "DP_" + filename;
            }
        }
        
        // Configure Log Settings
        String logPath = appContext.getFilesDir() + "/cheese/log";
        File logFile = new File(logPath);
        // A plain file at the log path would make mkdirs fail, so it is deleted first.
        if (logFile.isFile()) {
            logFile.delete();
        }
        if (!logFile.exists()) {
            logFile.mkdirs();
        }
        String cacheDir = appContext.getFilesDir() + "/dplog";
        ZLog.setLogLevel(2);
        ZLog.appenderOpen(0, cacheDir, logPath, filename, true, 
            "19e4a7fe54c5595ebde22e4086a418e18aa2529747334ec18a7a0a20aa5a9f482f60497764e5323ab11e69762f0ee388c91544cb14698f972c82d9c0e155f48b");
    }
}
