/*
 * Turns a scheme-prefixed string into a Drawable by reading app assets or drawable resources by
 * name. UriScheme matches prefixes case-insensitively and can strip or add them. loadDrawable
 * picks its branch from the matched scheme and returns null on any load failure.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.io.IOException
import java.util.Locale

class DrawableLoader(private val context: Context) {
    enum class UriScheme(val scheme: String) {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN(
            ""
        );

        /**
         * Every prefix is the scheme plus "://", so UNKNOWN's prefix is just "://".
         */
        private val schemePrefix = scheme + "://"

        private fun hasScheme(uri: String): Boolean {
            return uri.lowercase(Locale.US).startsWith(schemePrefix)
        }

        fun stripScheme(uri: String): String {
            require(hasScheme(uri)) {
                java.lang.String.format(
                    "URI [%1\$s] doesn't have expected scheme [%2\$s]",
                    uri,
                    scheme
                )
            }
            return uri.substring(schemePrefix.length)
        }

        /** The path with this scheme in front, e.g. FILE.wrap("/sdcard/a.png") is "file:///sdcard/a.png". */
        fun wrap(path: String): String {
            return schemePrefix + path
        }

        companion object {

            /**
             * Checks schemes in declaration order and falls back to UNKNOWN for null or unmatched
             * input.
             */
            fun fromUri(uri: String?): UriScheme {
                if (uri != null) {
                    for (scheme in values()) {
                        if (scheme.hasScheme(uri)) {
                            return scheme
                        }
                    }
                }
                return UNKNOWN
            }
        }
    }

    fun loadDrawable(uri: String?): Drawable? {
        if (uri == null){
            return null;
        }
        // Only ASSETS and DRAWABLE are loaded, a path without a scheme (a text emoji's
        // "emoji/zz/1.png") as an asset. Every other scheme, including http and file, returns null.
        when (val scheme = UriScheme.fromUri(uri)) {
            UriScheme.ASSETS, UriScheme.UNKNOWN -> {
                val imagePath: String = if (scheme == UriScheme.ASSETS) UriScheme.ASSETS.stripScheme(uri) else uri
                try {
                    // use closes the asset stream even when decoding throws.
                    val bitmap = context.assets.open(imagePath).use { `is` ->
                        BitmapFactory.decodeStream(`is`)
                    }
                    return BitmapDrawable(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            UriScheme.DRAWABLE -> {
                val imagePath: String = UriScheme.DRAWABLE.stripScheme(uri)
                // getIdentifier gives 0 for an unknown name; fetching id 0 throws, which is caught
                // below, so the method returns null.
                val id: Int = context.resources.getIdentifier(
                    imagePath, "drawable",
                    context.packageName
                )
                try {
                    return ContextCompat.getDrawable(context, id)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            else -> {}
        }
        return null
    }

}
