/*
 * Reports locale information: a language name read from a string resource, and Chinese or English
 * checks on the default locale's language code.
 */
package unnamed

import android.content.Context
import com.ralrelio.component.base.R
import java.util.Locale

object LocaleUtils {
    /**
     * 获取当前语言名称
     */
    fun getLocaleName(context: Context?): String {
        Logger.d("LocaleUtils", "current locale is " + context?.getString(R.string.m))
        return context?.getString(R.string.m) ?: "en_US"
    }

    fun isChineseLocale(): Boolean {
        val language =
            Locale.getDefault().language.lowercase(Locale.SIMPLIFIED_CHINESE)
        return language == "zh"
    }

    fun isEnglishLocale(): Boolean {
        // When AccountUtils.isChineseOnly() is true this reports false regardless of the device
        // locale.
        if(AccountUtils.isChineseOnly()){
            return false
        }
        val language =
            Locale.getDefault().language.lowercase(Locale.ENGLISH)
        return language == "en"
    }
}
