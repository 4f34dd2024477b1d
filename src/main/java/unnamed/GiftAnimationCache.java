/*
 * Loads Lottie gift animations that ship as zip archives. loadJson checks jsonPaths in memory and
 * then the extracted folder on disk. Otherwise fetchAndExtract downloads the zip with xUtils, and
 * ZipDownloadCallback and ExtractCallback unpack it and fill jsonPaths. setLottieAnimation plays a
 * json file and decodes its images from the same folder into the bitmaps map. The downloading map
 * keeps a second request for a url from starting while the first is still in progress.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.RenderMode;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class GiftAnimationCache {
    /**
     * Holds urls with a download in progress; ZipDownloadCallback removes an entry on error,
     * cancel or success.
     */
    public HashMap<String, String> downloading = new HashMap<>();
    /**
     * Maps a url to the absolute path of the json file found for it. loadJson, fetchAndExtract and
     * ExtractCallback fill it.
     */
    public HashMap<String, String> jsonPaths = new HashMap<>();
    /**
     * Holds decoded Lottie image bitmaps, keyed by full file path. An entry is replaced when its
     * bitmap has been recycled.
     */
    public final Map<String, Bitmap> bitmaps = new HashMap<>();


    public interface LoadCallback{
        void onLoaded(String url, String path);
    }

    /**
     * Creates the cache folder up front so that downloads and extractions have a parent directory
     * to write into.
     */
    public GiftAnimationCache(){
        File dir = new File(cacheDir);
        if(!dir.exists()) dir.mkdirs();
    }

    public static GiftAnimationCache instance;

    /**
     * Creates the shared cache lazily. It is synchronized so that concurrent first calls get one
     * instance.
     */
    public synchronized static GiftAnimationCache getInstance(){
        if(instance == null){
            instance = new GiftAnimationCache();
        }
        return instance;
    }

    /**
     * Downloads into the app files directory; once the file is there, it is decoded and handed
     * to giftView under key.
     */
    public void downloadGift(Context context, String url, final String jsonUrl, final String imageName, final String key, final DPGiftView giftView){
        FileDownloader downloader = new FileDownloader();
        // The saved name is the last path segment of the url, so a url ending in /gift.png is
        // saved as gift.png.
        File target = new File(context.getFilesDir(), url.substring(url.lastIndexOf("/") + 1));
        downloader.download(context, target, url, new FileDownloader.DownloadListener() {
            @Override
            public void onDownloaded(File file) {
                ToastHelper.INSTANCE.show("下载完毕");
                String absolutePath = buildCachePath(jsonUrl);
                File dir = new File(absolutePath);
                File imageFile = new File(dir.getAbsolutePath() + "/images/" + imageName);
                Bitmap bitmap;
                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                    bitmap = BitmapFactory.decodeStream(in);
                    giftView.setLottieBitmap(key, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(in);
                }
            }
        }, false);
    }

    /**
     * 缓存目录 + url 中的文件名（去掉扩展名）
     */
    public final String buildCachePath(String url) {
        // For a url ending in /rose.v2.zip this gives cacheDir + "rose". A name that starts with a
        // dot keeps its full name, because indexOf must be above 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (fileName.indexOf(".") > 0) {
            fileName = fileName.substring(0, fileName.indexOf("."));
        }
        return cacheDir + fileName;
    }

    /**
     * Built from the application context when the class loads, so that context must exist before
     * the first use.
     */
    public static String cacheDir = "data/data/" + SampleApplicationLike.getAppContext().getPackageName() + "/lottie/gift/";

    public void fetchAndExtract(final String url, final LoadCallback callback) {
        // 正在下载中
        if (downloading.get(url) != null) {
            if(callback != null) {
                callback.onLoaded(url, "");
            }
            return;
        }

        //非压缩包数据
        int suffixIndex = url.indexOf(".zip");
        // ".zip" may appear anywhere in the url, but not at index 0. A url without it gets an
        // empty path.
        if(suffixIndex <= 0) {
            if(callback != null) {
                callback.onLoaded(url, "");
            }
            return;
        }

        final String cacheFileDir = buildCachePath(url);
        //region 读取缓存的json文件
        File cacheFile = new File(cacheFileDir);

        // A non-empty extracted folder is reused. If there is no callback or no json file in it,
        // the code falls through to a fresh download.
        if(cacheFile.exists() && cacheFile.listFiles().length > 0){
            if(callback != null) {
                File[] fList = cacheFile.listFiles();
                for (int i = 0; i < fList.length; i++) {
                    File file = fList[i];
                    String fileName = file.getName();
                    if(fileName.contains(".json")) {
                        String absolutePath = file.getAbsolutePath();
                        jsonPaths.put(url, absolutePath);
                        callback.onLoaded(url, absolutePath);
                        return;
                    }
                }
            }
        }
        //endregion
        int startIndex = url.lastIndexOf("/") + 1;
        if(startIndex >= 0 && startIndex < url.length()) {

            String fileName = url.substring(startIndex);
            // The zip is saved beside the extraction folder, not inside it, e.g. rose.zip next to
            // rose.
            final String filePath = cacheDir + fileName;
            RequestParams requestParams = new RequestParams(url);
            requestParams.setAutoRename(true);
            requestParams.setSaveFilePath(filePath);
            // The marker is set before the request starts, and ZipDownloadCallback removes it on
            // success, error or cancel.
            downloading.put(url, "1");

            x.http().get(requestParams, new ZipDownloadCallback(this, url, cacheFileDir, callback));
        }
    }
    public void loadJson(String url, LoadCallback callback) {
        if (TextUtils.isEmpty(url)) return;
        // A stored path that is empty falls through to the disk check.
        if(jsonPaths.get(url) != null){
            String path = jsonPaths.get(url);
            if(!TextUtils.isEmpty(path) && callback != null){
                callback.onLoaded(url, path);
                return;
            }
        }

        String fileDir = buildCachePath(url);
        File cacheFile = new File(fileDir);
        // Without a callback, each json match is stored in jsonPaths and the loop keeps going, so
        // the last match wins and the download below still runs.
        if(cacheFile.exists()){
            File[] fList = cacheFile.listFiles();
            for (int i = 0; i < fList.length; i++) {
                File file = fList[i];
                String fileName = file.getName();
                if (fileName.contains(".json")) {
                    String absolutePath = file.getAbsolutePath();
                    jsonPaths.put(url, absolutePath);
                    if (callback != null) {
                        callback.onLoaded(url, absolutePath);
                        return;
                    }
                }
            }
        }

        // Reached when no json was found or no callback was given.
        fetchAndExtract(url, callback);
    }

    public void setLottieAnimation(final LottieAnimationView view,
                                   String jsonFilePath,
                                   final Boolean autoPlay,
                                   final Boolean loopPlay){
        // Hardware rendering is set only on API 21 and later. Earlier versions keep the view's
        // current mode.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            view.setRenderMode(RenderMode.HARDWARE);
        }

        // lottieJson 文件
        final File lottieJsonFile = new File(jsonFilePath);
        // 文件夹路径
        final int index = jsonFilePath.lastIndexOf("/");
        // A path with no slash is ignored, because images are resolved relative to the json file's
        // folder.
        if(index < 0) return;
        final String imageDir = jsonFilePath.substring(0, index);

        view.setImageAssetDelegate (new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                // 图片路径 = json 所在目录 + 图片资源的路径
                String url = imageDir + "/" + asset.getDirName() + asset.getFileName();
                Logger.log("setLottieAnimation :" + url);
                Bitmap imagePfn = bitmaps.get(url);
                // If the file cannot be opened, the map is left as it was. If decodeStream returns
                // null, that null is stored.
                if (imagePfn != null && !imagePfn.isRecycled()) {
                    return imagePfn;
                } else {
                    FileInputStream in = null;
                    try {
                        File imageFile = new File(url);
                        in = new FileInputStream(imageFile);
                        imagePfn = BitmapFactory.decodeStream(in);
                        bitmaps.put(url, imagePfn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(in);
                    }
                    return imagePfn;
                }
            }
        });

        // 捕获读取出错
        FileInputStream jsonFile = null;
        // If the json file cannot be opened, the view gets no composition, but the image delegate
        // set above stays in place.
        try{
            jsonFile = new FileInputStream(lottieJsonFile);
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // The second argument is Lottie's cache key: imageDir when looping, and null (no caching)
        // otherwise.
        LottieCompositionFactory.fromJsonInputStream(jsonFile, loopPlay ? imageDir : null).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                view.setComposition(composition);
                if(autoPlay){
                    view.playAnimation();
                }
                // loopPlay repeats the animation indefinitely; otherwise it plays once.
                view.setRepeatCount(loopPlay ? LottieDrawable.INFINITE : 0);
            }
        });
    }

    /**
     * A null stream means the open failed. Errors from close are only logged.
     */
    private static void closeQuietly(FileInputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
