/*
 * Downloads a clothing zip from a URL on the IO dispatcher, unpacks it with a password into a
 * directory chosen by category and clothId, and reports the result through callbacks. A shared map
 * holds one DownloadState per URL. Concurrent callers for the same URL join the download already
 * running, and later callers get the stored result or error straight away. downloadCloth finds or
 * creates the state under a lock, then downloads outside the lock if the zip is missing, and hands
 * the file to unzipTask. Download and unzip failures both go through retryDownload, which
 * re-enters downloadCloth until retryCount reaches 3.
 */
package unnamed

import kotlin.Unit
import android.annotation.SuppressLint
import com.ralrelio.zztcp.ZLog
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext
import org.xutils.http.RequestParams
import org.xutils.x

object ClothDownloader {
    /**
     * Keyed by URL. An entry is removed when retries run out or the download gives no file. Status
     * values used here: 0 downloading, 1 done, 2 failed, 3 retrying.
     */
    private val downloadTasks: MutableMap<String, DownloadState> = ConcurrentHashMap()

    /**
     * @param url String?
     * @param category String
     * @param clothId String
     * @param onSuccess Function1<String, Unit>?
     * @param onError Function1<Exception, Unit>?
     */
    suspend fun downloadCloth(
        url: String?,
        category: String,
        clothId: String,
        onSuccess: ((path: String) -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            // A null or empty URL creates no state; only this caller's onError fires.
            if (url.isNullOrEmpty()) {
                onError?.invoke(Exception("衣服获取失败"))
                Logger.log("ClothDownloader", "下载失败直接返回：$url")
                ZLog.logE("ClothDownloader", "衣服 $clothId 下载失败：$url")
                return@withContext
            }

            val (task, path) = synchronized(downloadTasks) {
                //判断当前是否在任务组中
                var task = downloadTasks[url]
                // retryDownload increments retryCount before it re-enters, so retry is true only
                // for those internal calls.
                val retry = (task?.retryCount ?: 0) > 0

                // A task that succeeded after a retry is not answered from here; the call falls
                // through and goes through the on-disk check again.
                if (task != null && task.status == 1 && !retry) {
                    onSuccess?.invoke(task.path)
                    Logger.log("ClothDownloader", "已经下载直接返回：$url")
                    return@withContext
                }

                // A failed task left in the map answers every later call with its stored exception
                // and starts no new download.
                if (task != null && task.status == 2) {
                    onError?.invoke(task.exception)
                    Logger.log("ClothDownloader", "下载失败直接返回：$url")
                    return@withContext
                }


                // While a download is running, the caller's callbacks are queued on the existing
                // task and fire when that task notifies.
                if (task != null && task.status == 0) {
                    //不需要重复下载，只需要把回调添加进去就可以
                    onSuccess?.let {
                        task.successCallbacks.add(Transformer(it))
                    }
                    onError?.let {
                        task.errorCallbacks.add(Transformer(it))
                    }
                    Logger.log("ClothDownloader", "正在下载直接返回：$url")
                    return@withContext
                }

                // Trailing empty pieces are dropped, so "a/b/shirt.zip/" still yields "shirt.zip"
                // rather than an empty name.
                val list = url.split("/").dropLastWhile {
                    it.isEmpty()
                }.toTypedArray()

                //url 的最后一段，即压缩包文件名
                val path = list[list.size - 1]

                // An existing task reaching this point is retrying or finished-after-retry; retry
                // calls pass null callbacks, so the original callers' callbacks stay the only ones
                // queued. A new state is put into the map inside the lock, so a concurrent caller
                // for the same URL sees it.
                task = task?.apply {
                    onSuccess?.let { this.successCallbacks.add(Transformer(it)) }
                    onError?.let { this.errorCallbacks.add(Transformer(it)) }
                } ?: DownloadState().apply {
                    this.clothId = clothId
                    this.suitId = category
                    fileName = path
                    this.url = url
                    onSuccess?.let { this.successCallbacks.add(Transformer(it)) }
                    onError?.let { this.errorCallbacks.add(Transformer(it)) }
                    downloadTasks[url] = this
                }
                // Only lookup and registration happen under the lock; the blocking download below
                // runs outside it.
                Pair<DownloadState, String>(task, path)
            }

            //去掉 .zip 后缀
            val clothPath = ClothUtil.getClothDir(
                category,
                clothId,
                path.replace(".zip", "", ignoreCase = true)
            )

            // This failure leaves the task in the map with status 2, so later calls fail at the
            // status check; queued callbacks are not notified, only this caller's onError.
            if (clothPath.isEmpty()) {
                Logger.d(
                    "ClothDownloader", "衣服下载路径获取失败 $task"
                )
                task.status = 2
                task.exception = Exception("衣服路径获取失败")
                onError?.invoke(task.exception)
                return@withContext
            }

            val clothFile = File(clothPath, path)
            if (!clothFile.exists()) {
                Logger.log("ClothDownloader", "downloadClothZip: ${clothFile.path}")
                //不存在则下载
                val params = RequestParams(url)
                    .apply {
                        autoRename = true
                        saveFilePath = clothFile.path
                    }

                try {
                    // getSync blocks until the transfer ends, which is why the whole call runs on
                    // Dispatchers.IO.
                    val file = x.http().getSync(params, File::class.java)
                    if (file == null || !file.exists()) {
                        task.status = 2
                        task.exception = Exception("衣服文件获取失败")
                        task.notifyErrors()
                        downloadTasks.remove(task.url)
                        Logger.d("ClothDownloader", "onSuccess: result为null")
                        ZLog.logE("ClothDownloader", "衣服 $clothId 文件获取失败")

                    } else {
                        Logger.d("ClothDownloader", "download onSuccess")
                        task.path = clothPath
                        //这里的文件不太一样
                        task.file = file
                        //下成功就解压
                        unzipTask(task, clothPath)
                    }
                } catch (throwable: Throwable) {
                    val text = throwable.localizedMessage
                    // An error whose message contains "download exists:" is treated as the file
                    // already being at clothFile and is unzipped instead of retried.
                    if (text?.contains("download exists:") == true) {
                        task.path = clothPath
                        task.file = clothFile
                        unzipTask(task, clothPath)
                    } else {
                        throwable.printStackTrace()
                        // This callback runs only once retries are used up and the status is 2;
                        // until then the task stays in the map.
                        retryDownload(task) {
                            //已经重试到顶部了下载失败
                            if (task.status == 2) {
                                task.exception = Exception(throwable.localizedMessage)
                                task.notifyErrors()
                                downloadTasks.remove(task.url)
                            }
                        }
                    }
                }
            } else {
                // An archive already on disk skips the download and is unzipped directly.
                task.file = clothFile
                task.path = clothPath
                //解压文件
                unzipTask(task, clothPath)
                Logger.log("ClothDownloader", "压缩包存在直接返回：$url")
            }

        }
    }

    //重试逻辑
    suspend fun retryDownload(
        task: DownloadState,
        callback: (() -> Unit)?
    ) {
        // Attempts run while retryCount is 0, 1 or 2, giving up to three retries after the first
        // try; at 3 the task is marked failed and the callback runs. Each retry re-enters
        // downloadCloth in the same coroutine, and its nested calls to unzipTask and retryDownload
        // run before it returns.
        val retryCount = task.retryCount
        //失败三次
        if (retryCount >= 3) {
            task.status = 2// 下载失败
            callback?.invoke()
        } else {
            task.status = 3// 下载重试
            // The increment must come before re-entry so downloadCloth sees retry as true and
            // reuses the task.
            task.incrementRetry()
            //继续重试
            downloadCloth(task.url, task.suitId, task.clothId, null, null)
        }
    }

    @SuppressLint("CheckResult")
    suspend fun unzipTask(
        task: DownloadState,
        dir: String
    ) {
        // The key depends on the environment and on the value StringUtils derives from the task URL.
        val zipPwd = (if (EnvironmentConfig.envId == 1) "o43XCG\$171\$nSNshD\$SNySvjqWgg4djyV*R!APRlDyUueI!!w^bOiM*b0f&zc!VZ"
        else "&RMD3QpxtW&Spw^c!mhdn^SlkT7nxwzFRt%xu@lEKMp%yzQZ0N%Dbs3fnEMmbGDy").let {
            val time = StringUtils.getLastPathSegment(task.url)
            // The inner md5 of the URL's last segment is joined with the environment string and
            // hashed again.
            val unzipKey = StringUtils.md5(StringUtils.md5(time) + it)
            unzipKey
        }

        // On success the status becomes 1 and every queued success callback is notified.
        val zipStatus = ZipUtils.unzip(task.file, dir, zipPwd)
        if (zipStatus) {
            Logger.d("ClothDownloader", "unzip onComplete: $task")
            //下载成功
            task.status = 1
            task.notifySuccess()
        } else {
            Logger.d("ClothDownloader", "unzip onError")
            ZLog.logE("ClothDownloader", "衣服解压失败 ${task.url} ")
            //解压失败，则需要重试的
            task.file?.delete()
            retryDownload(task) {
                if (task.status == 2) {
                    task.exception = Exception("解压失败~")
                    task.notifyErrors()
                    downloadTasks.remove(task.url)
                }
            }
        }
    }
}
