/*
 * Crash hook that runs only when CrashConfig is enabled and an application context exists. In
 * debug mode it reports and logs the crash, then always saves state and forwards the exception to
 * the stored default handler.
 */
package unnamed;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable ex) {
        // When crash handling is disabled or there is no context, the method returns without
        // saving or forwarding anything.
        if (CrashConfig.isEnabled() && PlaybackUtils.getApplicationContext() != null) {
            if (CrashConfig.isDebugMode()) {
                PlaybackManager.getInstance(PlaybackUtils.getApplicationContext()).report(new CrashRecord(PlaybackUtils.getApplicationContext(), PlaybackUtils.buildMetadata(PlaybackUtils.getApplicationContext(), false, null), 2, ex, thread, null), null, false, true);
                PlaybackUtils.getLogger().warn("MTA has caught the following uncaught exception:");
                PlaybackUtils.getLogger().error(ex);
            }
            PlaybackUtils.saveState(PlaybackUtils.getApplicationContext());
            if (PlaybackUtils.getDefaultHandler() != null) {
                PlaybackUtils.getLogger().debug("Call the original uncaught exception handler.");
                // Skipping a default handler that is itself a CrashHandler2 stops the call from
                // re-entering this same logic without end.
                if (!(PlaybackUtils.getDefaultHandler() instanceof CrashHandler2)) {
                    PlaybackUtils.getDefaultHandler().uncaughtException(thread, ex);
                }
            }
        }
    }
}
