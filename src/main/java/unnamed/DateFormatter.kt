/*
 * Gathers the app's date helpers: parsing server time strings, formatting dates, countdowns and
 * elapsed times, finding a constellation from a month and day, and converting between solar and
 * lunar dates for pickers. Parsing returns the epoch for missing or bad input, so the format and
 * comparison helpers get time 0 instead of an exception. Helpers that measure from the present
 * take it from now(), which reads TimeUtil. The lunar helpers share one model: the list of first
 * days of each month built by lunarMonths. They report positions in that list and year offsets
 * from 1900.
 */
package unnamed

import android.content.Context
import android.icu.util.ChineseCalendar
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间和日期：解析服务器的时间（yyyy-MM-dd HH:mm:ss），格式化显示、倒计时、星座和农历。
 * 当前时间都用与服务器校准过的时间（TimeUtil）。
 */
object DateFormatter {

    /** 服务器时间的格式 */
    @JvmField
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** 一天的毫秒数 */
    const val dayThreshold = 24 * 60 * 60 * 1000L

    /**
     * Units for the relative-time and countdown arithmetic below, with dayThreshold as the day.
     */
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE

    /** 农历选择器的起始年份，位置都相对它算 */
    private const val START_YEAR = 1900

    /** 公历年份加上它就是 ChineseCalendar 的 EXTENDED_YEAR */
    private const val CHINESE_YEAR_OFFSET = 2637

    /**
     * Indexed by ChineseCalendar.MONTH, which counts from 0. A leap month reuses its base month's
     * name with a prefix added in lunarMonthName.
     */
    private val LUNAR_MONTHS = arrayOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月")
    /**
     * Chosen by day / 10 in lunarDayName: days 1 to 9 take index 0, days 11 to 19 index 1, and
     * days 21 to 29 index 2.
     */
    private val LUNAR_DAY_TENS = arrayOf("初", "十", "廿", "三")
    /**
     * Indexed by the units digit, with index 0 empty so that a zero digit adds nothing.
     */
    private val NUMBERS = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    /**
     * Indexed by floorMod(year - 4, 12) in getLunarYearSuffix, so any year, even a negative one,
     * maps to an entry.
     */
    private val ZODIAC = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    /**
     * The order matches the indices getConstellationIcon returns, starting at 0 and advancing one
     * per monthly boundary.
     */
    private val CONSTELLATIONS = arrayOf(
        "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
        "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"
    )

    /** 每个月里，从这一天起是下一个星座（1 月 20 日起是水瓶座） */
    private val CONSTELLATION_START_DAYS = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    // ---- 当前时间 ----

    /** 当前时间（毫秒），按服务器时间校准 */
    @JvmStatic
    fun now(): Long = TimeUtil.getCurrentTimeMillis()

    // ---- 解析 ----

    private fun pattern(withDate: Boolean, withTime: Boolean): String = when {
        withDate && withTime -> "yyyy-MM-dd HH:mm:ss"
        withDate -> "yyyy-MM-dd"
        else -> "HH:mm:ss"
    }

    /**
     * 解析服务器时间。withDate/withTime 说明字符串里有没有日期和时间部分。
     * 解析不了的算作时间 0。
     */
    @JvmStatic
    fun parseDate(text: String?, withDate: Boolean, withTime: Boolean): Date {
        if (text.isNullOrEmpty()) return Date(0)
        // Also accepts ISO-style text: a T separator becomes a space and a trailing Z is dropped,
        // so the text fits the space-separated patterns. The zone mark is not used, and the time
        // is read in the default zone.
        val value = text.trim().replace('T', ' ').removeSuffix("Z")
        return try {
            // Builds a new SimpleDateFormat on each call. parse reads from the start of the text
            // and may leave trailing characters unused.
            SimpleDateFormat(pattern(withDate, withTime), Locale.getDefault()).parse(value) ?: Date(0)
        } catch (e: ParseException) {
            // 只有日期的字符串也能当作完整时间来解析
            try {
                // Example: a date-only value with withDate and withTime both true fails the full
                // pattern, then parses here as midnight of that day.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(value) ?: Date(0)
            } catch (e2: ParseException) {
                // When neither pattern matches, the epoch is returned, just as for empty text.
                Date(0)
            }
        }
    }

    /** 服务器时间对应的毫秒数，解析不了时为 0 */
    @JvmStatic
    fun parseDateTime(text: String?): Long = parseDate(text, true, true).time

    // ---- 格式化 ----

    /** 按需要带日期（yyyy-MM-dd）和时间（HH:mm:ss） */
    @JvmStatic
    fun format(date: Date?, withDate: Boolean, withTime: Boolean): String {
        if (date == null) return ""
        return SimpleDateFormat(pattern(withDate, withTime), Locale.getDefault()).format(date)
    }

    /** 服务器时间显示成 MM月dd日 HH:mm */
    @JvmStatic
    fun format(datetime: String?): String {
        if (datetime.isNullOrEmpty()) return ""
        // Text that can't be parsed is formatted as the epoch, not returned as an empty string.
        return SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(parseDate(datetime, true, true))
    }

    /** 月和日，如 3月5日 */
    @JvmStatic
    fun format(month: Int, day: Int): String = "${month}月${day}日"

    @JvmStatic
    fun formatDate(date: Date?): String = format(date, true, false)

    /** 服务器时间的日期部分 */
    @JvmStatic
    fun formatDate(datetime: String?): String =
        if (datetime.isNullOrEmpty()) "" else formatDate(parseDate(datetime, true, true))

    @JvmStatic
    fun formatFullDate(date: Date?): String {
        if (date == null) return ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
    }

    /** 时和分，如 21:05 */
    @JvmStatic
    fun formatTime(date: Date?): String {
        if (date == null) return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }

    /**
     * 聊天里的时间：今天只显示时分，昨天显示“昨天 时分”，今年显示月日时分，更早显示年月日。
     */
    @JvmStatic
    fun formatChatTime(date: Date?): String {
        if (date == null) return ""
        // Today means the server-aligned now(), not the device clock, in the day comparisons
        // below.
        val now = Calendar.getInstance().apply { timeInMillis = now() }
        val then = Calendar.getInstance().apply { time = date }
        // Calendar.add rolls across months and years, so on the first day of a year, yesterday
        // still matches the last day of the year before.
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            sameDay(now, then) -> formatTime(date)
            sameDay(yesterday, then) -> "昨天 " + formatTime(date)
            // Reached only for dates in the same year that are neither today nor yesterday.
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ->
                SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
            else -> formatDate(date)
        }
    }

    /**
     * 离现在多久：刚刚、x分钟前、x小时前、x天前，一个月以上显示日期。
     */
    @JvmStatic
    fun formatRelativeTime(date: Date?, context: Context?): String {
        if (date == null) return ""
        // A date in the future gives a negative diff, which lands in the first branch.
        val diff = now() - date.time
        return when {
            diff < MINUTE -> "刚刚"
            // Integer division truncates: a diff of 119 seconds shows as 1 minute.
            diff < HOUR -> "${diff / MINUTE}分钟前"
            diff < dayThreshold -> "${diff / HOUR}小时前"
            // Covers up to 29 whole days; 30 days or more fall through to the plain date.
            diff < 30 * dayThreshold -> "${diff / dayThreshold}天前"
            else -> formatDate(date)
        }
    }

    /** 服务器时间显示成 M月d日 */
    @JvmStatic
    fun getSimpleDateString(datetime: String?): String {
        if (datetime.isNullOrEmpty()) return ""
        return SimpleDateFormat("M月d日", Locale.getDefault()).format(parseDate(datetime, true, true))
    }

    /** 服务器时间显示成英文的月和日，如 Mar 5 */
    @JvmStatic
    fun getSimpleDateEnglishString(datetime: String?): String {
        if (datetime.isNullOrEmpty()) return ""
        return SimpleDateFormat("MMM d", Locale.ENGLISH).format(parseDate(datetime, true, true))
    }

    /** 月份的名字，month 从 1 开始 */
    @JvmStatic
    fun getMonthName(month: Int): String = DateFormatSymbols.getInstance().months[(month - 1).coerceIn(0, 11)]

    // ---- 时长和倒计时 ----

    /**
     * 倒计时：一天以上显示“x天x小时”，不足一天显示“x小时”，keepMinute/keepSecond 时再加上分和秒。
     */
    @JvmStatic
    fun formatCountdown(millis: Long, keepSecondOnDay: Boolean, keepMinuteInDay: Boolean): String {
        // Negative time left counts as zero, so an expired countdown shows 0 hours.
        val ms = maxOf(millis, 0L)
        val days = ms / dayThreshold
        // Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second. With both flags false, the
        // text holds only the day count and the hour count.
        val hours = ms % dayThreshold / HOUR
        val minutes = ms % HOUR / MINUTE
        val seconds = ms % MINUTE / 1000
        val sb = StringBuilder()
        if (days > 0) sb.append(days).append("天")
        // Hours are always appended, even when they are 0 or when days are shown.
        sb.append(hours).append("小时")
        if (keepMinuteInDay) sb.append(minutes).append("分")
        if (keepSecondOnDay) sb.append(seconds).append("秒")
        return sb.toString()
    }

    /** 计时：hour 时为 HH:mm:ss，否则 mm:ss；keepMinute 为 false 时只有秒 */
    @JvmStatic
    fun formatElapsed(millis: Long, hour: Boolean, keepMinute: Boolean): String {
        val totalSeconds = maxOf(millis, 0L) / 1000
        val h = totalSeconds / 3600
        val m = totalSeconds % 3600 / 60
        val s = totalSeconds % 60
        return when {
            hour -> String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
            // Minutes are not wrapped at 60 here: 3725 seconds gives 62:05, while the hour form
            // gives 01:02:05.
            keepMinute -> String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, s)
            else -> String.format(Locale.getDefault(), "%02d", totalSeconds)
        }
    }

    /** 剩余时间（秒）显示成“x天x小时” */
    @JvmStatic
    fun formatRemaining(seconds: Long): String = formatCountdown(seconds * 1000, false, false)

    /** 到 expireSeconds（秒）还剩多久 */
    @JvmStatic
    fun formatLeftTime(expireSeconds: Long): String {
        // expireSeconds is in seconds, so it is scaled to milliseconds before now() is subtracted.
        val left = expireSeconds * 1000 - now()
        // Minutes are added only when less than a day remains; seconds are never shown.
        return formatCountdown(left, false, left < dayThreshold)
    }

    /** 到服务器时间 datetime 还剩多久 */
    @JvmStatic
    fun formatLeftTime(datetime: String?): String = formatLeftTime(parseDateTime(datetime) / 1000)

    // ---- 比较 ----

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    @JvmStatic
    fun isSameDay(a: Date?, b: Date?): Boolean {
        if (a == null || b == null) return false
        // Both dates are read in the default time zone before their year and day of year are
        // compared.
        return sameDay(Calendar.getInstance().apply { time = a }, Calendar.getInstance().apply { time = b })
    }

    /** 服务器时间 datetime 是否已经过去 */
    @JvmStatic
    fun isTimePassed(datetime: String?): Boolean = parseDateTime(datetime) < now()

    // ---- 星座 ----

    /** 星座的序号，0 是摩羯座，依次到 11 射手座；日期不对时为 -1 */
    @JvmStatic
    fun getConstellationIcon(month: Int, day: Int): Int {
        if (month !in 1..12 || day !in 1..31) return -1
        // A day on or after that month's start day belongs to the next sign, month % 12; otherwise
        // it belongs to the sign at month - 1. Example: month 12, day 22 gives 12 % 12 = 0,
        // wrapping to the first entry, while month 12, day 21 gives 11.
        return if (day >= CONSTELLATION_START_DAYS[month - 1]) month % 12 else month - 1
    }

    /** 星座名字的序号，找不到时为 -1 */
    @JvmStatic
    fun getConstellationIconByName(name: String?): Int = CONSTELLATIONS.indexOf(name)

    /** 星座图标的资源 id（drawable constellation_序号），没有时为 -1 */
    @JvmStatic
    fun getConstellationIndex(month: Int, day: Int): Int = constellationDrawable(getConstellationIcon(month, day))

    /**
     * An unknown or null name gets -1 from indexOf, which constellationDrawable passes through as
     * -1.
     */
    @JvmStatic
    fun getConstellationIndex(name: String?): Int = constellationDrawable(getConstellationIconByName(name))

    /**
     * Returns the same result as getConstellationIndex(month, day).
     */
    @JvmStatic
    fun getConstellationResId(month: Int, day: Int): Int = getConstellationIndex(month, day)

    private fun constellationDrawable(index: Int): Int {
        if (index < 0) return -1
        val context = SampleApplicationLike.getAppContext() ?: return -1
        // getIdentifier returns 0 when no drawable has that name, and that is mapped to -1 like
        // the other failures.
        val id = context.resources.getIdentifier("constellation_$index", "drawable", context.packageName)
        return if (id == 0) -1 else id
    }

    // ---- 农历 ----

    private fun yearOf(text: String): Int = text.takeWhile { it.isDigit() }.toInt()

    /** 农历某一年（以正月所在的公历年计）第一天 */
    private fun lunarYearStart(lunarYear: Int): ChineseCalendar = ChineseCalendar().apply {
        // clear() drops the fields taken from the current time, so only the fields set below
        // define the date.
        clear()
        set(ChineseCalendar.EXTENDED_YEAR, lunarYear + CHINESE_YEAR_OFFSET)
        set(ChineseCalendar.MONTH, 0)
        set(ChineseCalendar.IS_LEAP_MONTH, 0)
        set(ChineseCalendar.DAY_OF_MONTH, 1)
    }

    /** 农历某一年的各个月（含闰月），每项是这个月初一 */
    private fun lunarMonths(lunarYear: Int): List<ChineseCalendar> {
        val months = ArrayList<ChineseCalendar>()
        val cursor = lunarYearStart(lunarYear)
        val extendedYear = cursor.get(ChineseCalendar.EXTENDED_YEAR)
        // Steps forward one month at a time until the extended year changes. A leap month
        // therefore lands right after the month it follows, giving a list of 12 or 13 entries.
        while (cursor.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
            // Cloned because the cursor keeps moving.
            months.add(cursor.clone() as ChineseCalendar)
            cursor.add(ChineseCalendar.MONTH, 1)
        }
        return months
    }

    private fun lunarMonthName(month: ChineseCalendar): String =
        (if (month.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") + LUNAR_MONTHS[month.get(ChineseCalendar.MONTH)]

    /**
     * Example: day 21 is LUNAR_DAY_TENS[2] plus NUMBERS[1]. Days 10, 20 and 30 have fixed names,
     * since day % 10 is 0 there and the generic rule would add no digit.
     */
    private fun lunarDayName(day: Int): String = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> LUNAR_DAY_TENS[day / 10] + NUMBERS[day % 10]
    }

    /** 年份后的两个字，生肖加“年”，如 马年 */
    @JvmStatic
    fun getLunarYearSuffix(year: Int): String = ZODIAC[Math.floorMod(year - 4, 12)] + "年"

    /** 农历某年的月份名（"month"）和每月的日子名（"day"） */
    @JvmStatic
    fun getLunarYearData(yearText: String): HashMap<String, Any> {
        // yearOf reads only the leading digits, so a picker label with a suffix after the year
        // still yields the number.
        val months = lunarMonths(yearOf(yearText))
        val data = HashMap<String, Any>()
        data["month"] = months.map { lunarMonthName(it) }
        // Gives one list of day names per month, each sized by that month's actual length.
        data["day"] = months.map { month ->
            (1..month.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)).map { lunarDayName(it) }
        }
        return data
    }

    /** 公历某年的月份名（"month"）和每月的日子名（"day"） */
    @JvmStatic
    fun getSolarYearData(yearText: String): HashMap<String, Any> {
        val year = yearOf(yearText)
        val data = HashMap<String, Any>()
        data["month"] = (1..12).map { "${it}月" }
        // Calendar months count from 0 here, and getActualMaximum gives 29 for February in a leap
        // year.
        data["day"] = (0..11).map { month ->
            val days = Calendar.getInstance().apply { clear(); set(year, month, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
            (1..days).map { "${it}日" }
        }
        return data
    }

    /**
     * 公历日期（month、day 从 0 起）换成农历：yearPosition 是农历年减 1899，monthPosition 是
     * 这一年月份表（含闰月）里的位置，dayPosition 是农历日减 1。
     */
    @JvmStatic
    fun solarToLunar(yearText: String, month: Int, day: Int): HashMap<String, Any> {
        // day arrives 0-based, so 1 is added for Calendar's 1-based DAY_OF_MONTH.
        val solar = Calendar.getInstance().apply { clear(); set(yearOf(yearText), month, day + 1) }
        val lunar = ChineseCalendar(solar.time)
        // The lunar year can differ from the solar one: a date before the lunar new year belongs
        // to the previous lunar year.
        val lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - CHINESE_YEAR_OFFSET
        val months = lunarMonths(lunarYear)
        // Matching both the month and the leap flag finds the position in the 12- or 13-entry
        // list. When nothing matches, the position falls back to 0 below.
        val monthPosition = months.indexOfFirst {
            it.get(ChineseCalendar.MONTH) == lunar.get(ChineseCalendar.MONTH) &&
                it.get(ChineseCalendar.IS_LEAP_MONTH) == lunar.get(ChineseCalendar.IS_LEAP_MONTH)
        }
        val data = HashMap<String, Any>()
        // Example: lunar year 1990 gives position 91.
        data["yearPosition"] = lunarYear - START_YEAR + 1
        data["monthPosition"] = maxOf(monthPosition, 0)
        data["dayPosition"] = lunar.get(ChineseCalendar.DAY_OF_MONTH) - 1
        return data
    }

    /**
     * 农历日期（monthIndex 是月份表里的位置，dayIndex 从 0 起）换成公历：yearPosition 是公历年
     * 减 1899，monthPosition 和 dayPosition 从 0 起。
     */
    @JvmStatic
    fun lunarToSolar(lunarYearText: String, monthIndex: Int, dayIndex: Int): HashMap<String, Any> {
        val months = lunarMonths(yearOf(lunarYearText))
        // A monthIndex out of range is clamped to the first or last month of the list.
        val month = months[monthIndex.coerceIn(0, months.size - 1)].clone() as ChineseCalendar
        // The day offset rolls into the next month when dayIndex passes the month's length.
        month.add(ChineseCalendar.DAY_OF_MONTH, dayIndex)
        val solar = Calendar.getInstance().apply { time = month.time }
        val data = HashMap<String, Any>()
        // Taken from the solar year, which can be one more than the lunar year for dates late in
        // it.
        data["yearPosition"] = solar.get(Calendar.YEAR) - START_YEAR + 1
        data["monthPosition"] = solar.get(Calendar.MONTH)
        data["dayPosition"] = solar.get(Calendar.DAY_OF_MONTH) - 1
        return data
    }

    /** 公历生日（yyyy-M-d）的农历写法，如 1990年五月初九 */
    @JvmStatic
    fun getLunarDate(birthday: String?): String {
        if (birthday.isNullOrEmpty()) return ""
        val parts = birthday.trim().split("-")
        if (parts.size < 3) return birthday
        return try {
            // Calendar months count from 0. A non-numeric part throws NumberFormatException, which
            // the catch below turns into the unchanged input.
            val solar = Calendar.getInstance().apply { clear(); set(parts[0].toInt(), parts[1].toInt() - 1, parts[2].toInt()) }
            val lunar = ChineseCalendar(solar.time)
            val lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - CHINESE_YEAR_OFFSET
            lunarYear.toString() + "年" + lunarMonthName(lunar) + lunarDayName(lunar.get(ChineseCalendar.DAY_OF_MONTH))
        } catch (e: NumberFormatException) {
            birthday
        }
    }
}
