/*
 * Guards that throw XdpToolsException, one for a null object and one for a string that TextUtils
 * treats as empty, meaning null or zero length.
 */
package unnamed;

import android.text.TextUtils;

import com.ralrelio.dp_statistic.exception.XdpToolsException;

public class ValidationUtils {

    /**
     * 对象非空判断
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new XdpToolsException("对象非空判断异常，代码出问题啦");
        }
    }

    /**
     * 字符串非空判断
     */
    public static void checkNotEmpty(String target) {
        if (TextUtils.isEmpty(target)) {
            throw new XdpToolsException("字符串非空判断异常，代码出问题啦");
        }
    }
}
