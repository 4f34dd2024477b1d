/*
 * Logger4 that writes to Android logcat, at info level for info and log and at error level for
 * error.
 */
package unnamed;

import android.util.Log;

public class LogcatLogger implements Logger4 {

	@Override
	public void info(String tag, String message, Throwable tr) {
		Log.i(tag, message, tr);
	}

	@Override
	public void error(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}
}
