@file:JvmName("DensityExt")

package unnamed

/*
 * Design sizes (dp) as pixels of this screen, e.g. 15f.px or 22.px.
 */

val Float.px: Int
    get() = DensityUtils.dpToPx(this)

val Int.px: Int
    get() = DensityUtils.dpToPx(this.toFloat())

/*
 * The same conversion read as 18.dp (used where the code says dp).
 */
val Int.dp: Int
    get() = DensityUtils.dpToPx(this.toFloat())
