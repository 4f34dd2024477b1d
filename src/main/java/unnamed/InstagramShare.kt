/*
 * Shares to Instagram in three steps: it copies the title, image URL and content to the clipboard,
 * saves a JPEG to the app's external Pictures folder and the system gallery, then opens a chooser
 * limited to the Instagram package with that file's content URI. share needs a live activity in
 * the weak reference and a non-null context. A new Facebook CallbackManager is created for each
 * share, fed from onActivityResult, and cleared together with shareDialog in onActivityDestroy.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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

/**
 * Function: 执行分享到到instagram
 */
class InstagramShare(private val context: Context?) : PlatformHandler(context) {

    // 获取到 instagram 返回的信息
    private var callbackManager: CallbackManager? = null

    //Facebook相关分享
    private var shareDialog: ShareDialog? = null

    override fun isInstalled(): Boolean {
        return try {
            // 获取应用程序安装信息
            val packageInfo = context?.packageManager?.getPackageInfo(
                "com.instagram.android", 0
            )
            // A null context makes this false through the null check, and a missing package makes
            // it false through the caught exception.
            packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun share(
        title: String?,
        imgUrl: String?,
        filePath: String?,
        shareType: Int,
        content: String?,
        platFormType: ShareAction?,
        bitmap: Bitmap?
    ) {
        super.share(title, imgUrl, filePath, shareType, content, platFormType, bitmap)
        // Activity 已被回收时不分享
        activityWeakReference?.get() ?: return
        // Null and empty parts are dropped and the rest are joined with single spaces, so title
        // "Hi", a null imgUrl and content "x" give "Hi x".
        var copyString = listOf(title, imgUrl, content).filterNot { it.isNullOrEmpty() }.joinToString(" ")
        if (TextUtils.isEmpty(copyString)) {
            copyString =
                "Friend me in nOc app to enjoy the fun! Dress up your avatar and meet new friends! Download now in Google Play or the iOS App Store!"
        }
        // 获取系统剪切板
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个普通字符型ClipData
        val clip = ClipData.newPlainText("text", copyString)
        // 将ClipData内容放到系统剪贴板里
        clipboard.setPrimaryClip(clip)
        ToastHelper.show(context.getString(R.string.j, "Instagram"))
        // When no bitmap is passed in, a bundled drawable is decoded and shared instead.
        val shareBitmap = bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.v)
        // facebook 回调
        callbackManager = CallbackManager.Factory.create()
        // 分享到 Instagram
        val shareIntent = Intent("com.instagram.share.ADD_TO_FEED")
        // A millisecond timestamp keeps repeated shares from overwriting one file, and the same
        // name is used again below to build the URI path.
        val imageName = "${System.currentTimeMillis()}.jpg"
        saveBitmapToPictures(shareBitmap!!, imageName)
        shareIntent.type = "image/*"
        // The URI points at the file that saveBitmapToPictures just wrote and is served through
        // the app's FileProvider authority, so Instagram can read it.
        val bitmapUri = FileProvider.getUriForFile(context, FileProviderHelper.authority(context), File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName))
        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        shareIntent.setPackage("com.instagram.android")
        // After the fallback text above, copyString is never empty, so the delay is always 500 ms.
        val delay: Long = if (TextUtils.isEmpty(copyString)) 0 else 500
        // The posted runnable reads the weak reference again, so if the activity is gone by then,
        // no chooser opens.
        Handler().postDelayed({
            activityWeakReference?.get()?.startActivity(Intent.createChooser(shareIntent, "Share to"))
        }, delay)
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the activity's external Pictures folder, then
     * inserts that file into MediaStore. Write errors are only logged, so the gallery insert still
     * runs afterwards.
     */
    fun saveBitmapToPictures(bitmap: Bitmap, saveName: String?) {
        //生成路径
        val activity = activityWeakReference?.get()!!

        // 先保存文件，再插入到系统图库
        try {
            // 图片文件路径
            val docsFolder =
                File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/" + saveName!!)
            try {
                FileOutputStream(docsFolder).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // 将图片插入手机相册
            MediaStore.Images.Media.insertImage(
                activityWeakReference?.get()!!.contentResolver,
                docsFolder.absolutePath, saveName, null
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
