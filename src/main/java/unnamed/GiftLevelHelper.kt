package unnamed

import android.graphics.Color

/**
 * The look of a gift's quality level (10 normal, 20 S, 30 S+, 40 SS, 50 SSS): its badge, its
 * small icon and the colour of its name. -1 means the level has no badge or icon.
 */
object GiftLevelHelper {

    fun getLevelBadge(level: Int): Int {
        return when (level) {
            20 -> R.drawable.gift_level_s
            30 -> R.drawable.gift_level_s_plus
            40 -> R.drawable.gift_level_ss
            50 -> R.drawable.award_level_sss
            else -> -1
        }
    }

    fun getLevelIcon(level: Int): Int {
        return when (level) {
            20 -> R.drawable.award_level_s
            30 -> R.drawable.award_level_s_plus
            40 -> R.drawable.award_level_ss
            50 -> R.drawable.award_level_sss
            else -> -1
        }
    }

    fun getLevelColor(level: Int): Int {
        return when (level) {
            20 -> Color.parseColor("#4A90E2")
            30 -> Color.parseColor("#9B51E0")
            40 -> Color.parseColor("#F5A623")
            50 -> Color.parseColor("#E94B3C")
            else -> Color.parseColor("#73719C")
        }
    }
}
