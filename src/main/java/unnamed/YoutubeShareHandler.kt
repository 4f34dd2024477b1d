/*
 * Builds a share text from the non-empty content, local image path and link, and copies it to the
 * clipboard. If all three are empty, a fixed promotional text is copied instead. It then shows a
 * toast, saves any bitmap to app storage and the gallery, and launches the YouTube app after a
 * delay. Nothing is posted to YouTube directly; the user pastes the copied text there. The
 * callback manager only receives forwarded activity results and is cleared, with the share dialog,
 * on destroy.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.ralrelio.share.R
import java.io.File
import java.io.IOException

class YoutubeShareHandler(val context: Context?) : PlatformHandler(context) {
    var callbackManager: CallbackManager? = null
    var shareDialog: ShareDialog? = null

    companion object {

    }

    /**
     * getApplicationInfo throws when the package is not installed, so any exception means false; a
     * null context also gives false.
     */
    override fun isInstalled(): Boolean {
        return try {
            val info = context?.packageManager?.getApplicationInfo("com.google.android.youtube", 0)
            info != null
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun share(content: String,
                       localImageUrl: String,
                       networkImageUrl: String,
                       shareType: Int,
                       link: String,
                       platform: ShareAction,
                       bitmap: Bitmap?) {
        super.share(content, localImageUrl, networkImageUrl, shareType, link, platform, bitmap)
        activityWeakReference?.get() ?: return
        // For example, content "Hi", localImageUrl "" and link "L" give "Hi L"; empty parts are
        // dropped so no double spaces appear.
        var shareContent = listOf(content, localImageUrl, link).filterNot { it.isEmpty() }.joinToString(" ")
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = "Friend me in nOc app to enjoy the fun! Dress up " +
                    "your avatar and meet new friends! Download now in Google Play or the iOS App Store!"
        }
        // Because of the fallback above, shareContent is never empty from here on.
        val clipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", shareContent)
        clipboardManager.primaryClip = clipData
        // The toast string resource is formatted with "Youtube" as its argument.
        ToastHelper.show(context!!.getString(R.string.j, "Youtube"))
        if (bitmap != null) {
            // The file name is the current epoch milliseconds plus ".jpg", so shares made in
            // different milliseconds get different files.
            saveBitmap(bitmap, System.currentTimeMillis().toString() + ".jpg")
        }
        // Since shareContent is never empty here, this condition always holds.
        if (bitmap != null || !TextUtils.isEmpty(shareContent)) {
            // Handler() binds to the calling thread's Looper, so share must be called on a thread
            // that has one; the launch runs 500 ms later.
            Handler().postDelayed({
                run {
                    //跳转App
                    val intent = context!!.applicationContext.packageManager.getLaunchIntentForPackage("com.google.android.youtube")
                    context!!.applicationContext.startActivity(intent)
                }
            }, 500)
        }
    }

    fun saveBitmap(bm: Bitmap, picName: String?) {
        // The image goes to the app-specific external Pictures directory under picName.
        val path = activityWeakReference?.get()!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/" + picName!!

        val f = File(path)
        try {
            // use closes the stream even if compress throws; write errors are only logged, and the
            // gallery insert below still runs.
            java.io.FileOutputStream(f).use { out ->
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: java.io.FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            //保存图片在相册
            MediaStore.Images.Media.insertImage(activityWeakReference?.get()!!.contentResolver,
                    f.absolutePath, picName, null)
        } catch (s: java.io.FileNotFoundException) {
            s.printStackTrace()
        }

    }

    /**
     * Only drops the helper references; the super implementation is not called.
     */
    override fun onActivityDestroy() {
        callbackManager = null
        shareDialog = null
    }
}
