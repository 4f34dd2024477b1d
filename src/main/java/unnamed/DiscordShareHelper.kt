/*
 * Shares to the com.discord package. The text parts go to the clipboard with a toast, and an image
 * (the given bitmap or a bundled drawable) is saved as a JPEG and sent through a chooser
 * restricted to that package, using a FileProvider URI. share creates a fresh CallbackManager that
 * onActivityResult forwards to, and onActivityDestroy clears it along with shareDialog. share
 * returns early when activityWeakReference holds no activity.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.ralrelio.share.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class DiscordShareHelper(private val context: Context?) : PlatformHandler(context) {
    var callbackManager: CallbackManager? = null

    var shareDialog: ShareDialog? = null

    /**
     * True only when the package manager finds com.discord. A missing package throws and is caught
     * as false, and a null context yields null and so false.
     */
    override fun isInstalled(): Boolean {
        return try {
            val applicationInfo =
                context?.packageManager?.getApplicationInfo(
                    "com.discord",
                    0,
                )
            applicationInfo != null
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Goes to the CallbackManager made by the latest share call. Before any share, or after
        // onActivityDestroy, it is null and the result is dropped.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun share(
        title: String?,
        text: String?,
        link: String?,
        layoutId: Int,
        rewardId: String?,
        type: ShareAction?,
        bitmap: Bitmap?,
    ) {
        super.share(title, text, link, layoutId, rewardId, type, bitmap)
        activityWeakReference?.get() ?: return

        // Joins the non-empty parts with single spaces; for example, title "Hi", text null and
        // rewardId "R1" give "Hi R1".
        var discordContent = listOf(title, text, rewardId).filterNot { it.isNullOrEmpty() }.joinToString(" ")

        if (TextUtils.isEmpty(discordContent)) {
            discordContent =
                "Friend me in nOc app to enjoy the fun! Dress up your avatar and meet new friends! Download now in Google Play or the iOS App Store!"
        }

        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", discordContent)
        clipboard.setPrimaryClip(clip)

        ToastHelper.show(context!!.getString(R.string.j, "Discord"))

        val bitmapP = bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.v)

        callbackManager = CallbackManager.Factory.create()

        val shareIntent = Intent(Intent.ACTION_SEND)

        // Current epoch milliseconds plus .jpg, e.g. 1700000000000.jpg. saveBitmap writes this
        // name, and the URI below resolves the same name in the same Pictures directory.
        val filename =
            System.currentTimeMillis().toString() + ".jpg"

        saveBitmap(bitmapP!!, filename)

        shareIntent.type = "image/*"

        val uri =
            FileProvider.getUriForFile(context, FileProviderHelper.authority(context), File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename))

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.setPackage("com.discord")

        // The fallback above leaves discordContent non-empty here, so the chooser is posted 500 ms
        // later.
        val isDelay = !TextUtils.isEmpty(discordContent)

        val handler = Handler()

        handler.postDelayed({
            // Skipped if the activity is released before the delay ends.
            activityWeakReference?.get()?.startActivity(Intent.createChooser(shareIntent, "Share to"))
        }, if (isDelay) 500 else 0)
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the activity's external Pictures directory,
     * then inserts it into MediaStore with the file name as title. Errors are only printed, so
     * share still builds its URI afterwards.
     */
    private fun saveBitmap(
        bitmap: Bitmap,
        fileName: String,
    ) {
        val file =
            File("${activityWeakReference?.get()!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath}/$fileName")
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            MediaStore.Images.Media.insertImage(
                activityWeakReference?.get()!!.contentResolver,
                file.absolutePath,
                fileName,
                null,
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onActivityDestroy() {
        callbackManager = null
        shareDialog = null
    }
}
