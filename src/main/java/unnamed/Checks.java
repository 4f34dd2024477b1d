/*
 * Guards that throw XdpToolsException when an object is null or a string is null or empty, so
 * callers stop at the first bad value.
 */
package unnamed;

import android.text.TextUtils;

import com.ralrelio.dp_statistic.exception.XdpToolsException;

public class Checks {

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new XdpToolsException("对象非空判断异常，代码出问题啦");
        }
    }

    public static void checkNotEmpty(String message) {
        if (TextUtils.isEmpty(message)) {
            throw new XdpToolsException("字符串非空判断异常，代码出问题啦");
        }
    }
}
