/*
 * Shrinks local images on the IO scheduler so the shorter side is at most 1080 pixels. It then
 * hands back, on the main thread, a map from each input path to its output file. Paths are
 * processed in list order into one shared map, and the size of that map also numbers the output
 * subfolders.
 */
package unnamed

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import kotlin.Unit
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

class ImageCompressor(
  private val context: Context,
  private val pathList:List<String>,
  private val targetDirectory: CacheDirs.CacheDirectory
) {

  private val logTag = "JpegCompressor"

  /**
   * The Disposable returned by subscribe is not kept, so this chain cannot be cancelled from here.
   */
  @SuppressLint("CheckResult")
  fun compressImages(onComplete:(Map<String, String>) -> Unit) {
    val cacheDir = CacheDirs.instance.getDirectory(targetDirectory)
    Observable.create<Map<String, String>> {
      //创建上传临时目录
      val tempPath = "$cacheDir/tmpUpload/"
      val tempFolder = File(tempPath)
      if (!tempFolder.exists()) {
        tempFolder.mkdirs()
      }

      val compressedImages = mutableMapOf<String, String>()

      pathList .forEach {
        compressImageRecursively(it, tempPath, compressedImages)
      }
      // Emits once, after every path has been processed, with the complete map; the consumer then
      // runs onComplete on the main thread.
      it.onNext(compressedImages)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(CompleteConsumer(onComplete))
  }

  private fun compressImageRecursively(imagePath:String, tempPath: String, imageMap:MutableMap<String, String>) {
    val uri = Uri.parse(imagePath)
    val path = if (uri.scheme == null) imagePath else uri.path!!
    val originImg = File(path)
    val exifInterface = ExifInterface(originImg.path)
    val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

    val options = BitmapFactory.Options()
    // With inJustDecodeBounds set, only the width and height are filled in and no pixels are
    // allocated; the same options object is reused for the real decode.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(originImg.absolutePath, options)
    val originWidth = options.outWidth
    val originHeight = options.outHeight
    val aspectRatio = originWidth.toFloat()/originHeight

    var sampleSize:Float
    val targetWidth: Int
    val targetHeight: Int
    // The shorter side is capped at 1080 and the longer side follows the aspect ratio. For
    // example, 4000x3000 gives a height of 1080, a width of 1080 x 1.333 = 1440 and a sampleSize
    // of 2.78, while 3000x4000 gives 1080x1440.
    when {
      originWidth > originHeight -> {
        targetHeight = min(originHeight, MAX_PIXELS)
        sampleSize = originHeight.toFloat()/MAX_PIXELS
        targetWidth = (targetHeight * aspectRatio).toInt()
      }

      originWidth < originHeight -> {
        targetWidth = min(originWidth, MAX_PIXELS)
        sampleSize = originWidth.toFloat()/MAX_PIXELS
        targetHeight = (targetWidth / aspectRatio).toInt()
      }

      else -> {
        targetWidth = MAX_PIXELS
        targetHeight = MAX_PIXELS
        sampleSize = originWidth.toFloat()/ MAX_PIXELS
      }
    }

    options.inJustDecodeBounds = false
    options.inSampleSize = BitmapUtils.sampleSize(sampleSize)
    val bitmap = BitmapFactory.decodeFile(originImg.absolutePath, options)
    val targetBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);

    // 获取原始图像的文件名(包含后缀名)
    val fileName = originImg.name
    // 判断图像格式
    val imageFormat = when (fileName.split(".").last().lowercase()) {
      "png" -> Bitmap.CompressFormat.PNG
      "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
      else -> Bitmap.CompressFormat.PNG
    }

    // The output keeps the source file name inside a per-image subfolder, so sources that share a
    // name get separate output files.
    val imageFolder = File(tempPath, imageMap.size.toString())
    // The folder name is the number of entries already in the map, so the first image goes to
    // tmpUpload/0 and the next to tmpUpload/1.
    imageFolder.mkdirs()
    val compressedFile = File(imageFolder, fileName)
    val outputStream = FileOutputStream(compressedFile);
    try {
      // Quality 100 is the highest setting, and PNG ignores it; both bitmaps are recycled in
      // finally even if writing fails.
      targetBitmap.compress(imageFormat, 100, outputStream);
      outputStream.flush()
    } finally {
      outputStream.close()
      targetBitmap.recycle()
      bitmap.recycle()
    }
    //还原exif
    if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
      BitmapUtils.copyExif(originImg.path, compressedFile.path)
    }
    //回填本地路径
    imageMap[imagePath] = compressedFile.absolutePath
  }

  companion object {
    const val MAX_PIXELS = 1080
  }
}
