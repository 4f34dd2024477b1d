/*
 * Bitmap helpers that convert to grayscale, stack bitmaps vertically, rescale to the display width
 * or density, check a file's leading bytes for a GIF signature, and write bitmaps to disk. Two
 * folders are used: the cache folder under the external cache directory, and imageDir under the
 * external pictures directory, which is fixed when the class loads. The save methods form a chain,
 * from saveImage through saveImageWithScan and saveImageWithRecycle to saveImageInternal, and each
 * link fills in one more default. A file saved outside the cache folder goes on to scanMedia,
 * which inserts it into the media store and may first ask for storage permissions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.io.FilesKt;

public class BitmapUtils2 {
    /**
     * Folder that saveWebp writes into, set once in the static block.
     */
    public static final String imageDir;
    public static float scale;

    /**
     * Same folder as getCachePath; clearCache deletes this folder as a whole.
     */
    public static String getDefaultCacheDir() {
        return getCachePath();
    }

    public static Bitmap toGrayscaleKeepOriginal(Bitmap bmpOriginal) {
        return toGrayscale(bmpOriginal, false);
    }

    /**
     * Draws the source through a colour filter with saturation 0, so hue is removed and brightness
     * kept; the copy is always ARGB_8888 at the source size. With releaseOriginal true the source
     * is recycled after drawing and the caller must not touch it again.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal, boolean releaseOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0F);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0.0F, 0.0F, paint);
        if (releaseOriginal) {
            bmpOriginal.recycle();
        }

        return bmpGrayscale;
    }

    /**
     * Deletion runs on a new thread, so this returns at once, before the files are gone.
     */
    public static void clearCache() {
        (new Thread(new Runnable() {
            public void run() {
                FilesKt.deleteRecursively(new File(BitmapUtils2.getDefaultCacheDir()));
            }
        })).start();
    }

    /**
     * One pass sums the heights and a second draws each bitmap at the running offset; e.g. heights
     * 100 and 250 give a 350-pixel-high result with the second bitmap at y=100. The width is the
     * screen width, not the bitmaps' widths, and RGB_565 drops alpha. An empty list gives height
     * 0, which createBitmap rejects with an exception.
     */
    public static Bitmap combineVertical(List<Bitmap> bitmaps) {
        int height = 0;

        Bitmap bitmap;
        // The update clause adds each height after the body has fetched that bitmap.
        for (Iterator<Bitmap> heightIterator = bitmaps.iterator(); heightIterator.hasNext(); height += bitmap.getHeight()) {
            bitmap = heightIterator.next();
        }

        Logger.log((new StringBuilder()).append("combineBitmapsVertical height = ").append(height).toString());
        Bitmap result = Bitmap.createBitmap(DeviceUtils.getScreenWidth(), height, Config.RGB_565);
        int offset = 0;
        Canvas canvas = new Canvas(result);

        int top;
        Bitmap b;
        // offset moves down by the height just drawn, after each draw.
        for (Iterator<Bitmap> drawIterator = bitmaps.iterator(); drawIterator.hasNext(); offset += top) {
            b = drawIterator.next();
            top = b.getHeight();
            canvas.drawBitmap(b, 0.0F, offset, null);
        }

        return result;
    }

    /**
     * Keeps the aspect ratio: height becomes height * displayWidth / width, truncated, e.g.
     * 540x300 on a 1080-wide display becomes 1080x600. Filtering is off and the source is not
     * recycled.
     */
    public static Bitmap scaleToScreenWidth(Bitmap bitmap, Context context) {
        float scale = (float) DeviceUtils.getDisplayWidth(context);
        int width = bitmap.getWidth();
        int scaleWidth = (int) scale;
        int finalHeight = (int) (scale * (float) bitmap.getHeight() / (float) width);
        return Bitmap.createScaledBitmap(bitmap, scaleWidth, finalHeight, false);
    }

    public static String getCachePath() {
        // Throws a NullPointerException if AppStartup.appContext is unset or getExternalCacheDir
        // returns null; the trailing slash lets callers append a file name directly.
        return AppStartup.appContext.getExternalCacheDir().getAbsolutePath() + "/dpImageCache/";
    }

    /**
     * Returns true only when the first four bytes equal the fixed signature values. A file shorter
     * than four bytes yields -1 for the missing bytes and so never matches, and any open or read
     * failure is logged and gives false.
     */
    public static boolean isGif(File imageFile) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imageFile);
            int[] signs = new int[]{fis.read(), fis.read(), fis.read(), fis.read(), 0};
            // Takes available() as the remaining length and skips to one byte before the end, so
            // signs[4] gets the final byte.
            fis.skip(fis.available() - 1);
            signs[4] = fis.read();
            fis.close();
            if (signs[0] == 71 && signs[1] == 73 && signs[2] == 70 && signs[3] == 56) {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * Scales both sides by the display density, divided by 3 on screens that DeviceUtils does not
     * count as large; e.g. density 3.0 on a phone gives factor 1.0, and density 2.0 gives about
     * 0.67. The crop is the bitmap's own full size, and filtering is on.
     */
    public static Bitmap scaleForDensity(Context context, Bitmap bitmap) {
        float density = context.getResources().getDisplayMetrics().density;
        int[] screenSize = new int[]{bitmap.getWidth(), bitmap.getHeight()};
        if (!DeviceUtils.isLargeScreen(context)) {
            density /= 3.0F;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(density, density);
        return Bitmap.createBitmap(bitmap, 0, 0, screenSize[0], screenSize[1], matrix, true);
    }

    /**
     * Returns the absolute path, or null when an IOException occurs; a quality of 0 is read as
     * 100. The bitmap is recycled in the finally block even when writing fails, so callers must
     * not use it afterwards.
     */
    public static String saveWebp(Bitmap bm, String filename, int quality) {
        String path = null;
        if (quality == 0) {
            quality = 100;
        }

        File dir = new File(imageDir);
        FileOutputStream fos = null;

        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, filename);
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);
            bm.compress(CompressFormat.WEBP, quality, fos);
            fos.flush();
            fos.close();
            path = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bm.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return path;
    }

    /**
     * PNG into the cache folder, with no toast and the bitmap recycled; because the folder is the
     * cache, no gallery scan follows.
     */
    public static String saveImage(Bitmap bmp, Context context, String filename) {
        return saveImageWithScan(bmp, context, filename, null, null);
    }

    /**
     * A null or empty dirPath means the cache folder, and any other folder leads to a gallery scan
     * after writing.
     */
    public static String saveImageWithScan(Bitmap bmp, Context context, String filename, String toast, String dirPath) {
        return saveImageWithRecycle(bmp, context, filename, toast, dirPath, true);
    }

    /**
     * Always PNG; releaseBitmap alone decides whether the bitmap is recycled.
     */
    public static String saveImageWithRecycle(Bitmap bmp, Context context, String filename, String toast, String dirPath, boolean releaseBitmap) {
        return saveImageInternal(bmp, context, filename, toast, dirPath, releaseBitmap, null);
    }

    /**
     * A null format becomes PNG and an empty dirPath becomes the cache folder. Writing is always
     * at quality 100, and the result is the absolute path or null after an IOException.
     */
    public static String saveImageInternal(Bitmap bmp, Context context, String filename, String toast, String dirPath,
                                           boolean releaseBitmap, CompressFormat format) {
        String path = null;
        if (format == null) {
            format = CompressFormat.PNG;
        }

        if (TextUtils.isEmpty(dirPath)) {
            dirPath = getCachePath();
        }

        File dir = new File(dirPath);
        BufferedOutputStream bos = null;

        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, filename);
            if (!file.exists()) {
                file.createNewFile();
            }

            bos = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(format, 100, bos);
            bos.flush();
            bos.close();
            // Only cache-folder saves show the toast here; for other folders scanMedia shows it
            // after the gallery insert.
            if (toast != null && dirPath.equals(getCachePath())) {
                ToastHelper.INSTANCE.show(context, toast);
            }

            path = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (releaseBitmap) {
                bmp.recycle();
            }

            // Runs in finally, so the scan is tried even when writing failed. The folders are
            // compared as strings, so the cache path without its trailing slash counts as another
            // folder and is scanned.
            if (!dirPath.equals(getCachePath())) {
                scanMedia(new File(dirPath, filename).getPath(), context, toast);
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return path;
    }

    public static void scanMedia(String path, Context context, String toast) {
        // On Android 10 and later, or when both storage permissions are already held, the image is
        // inserted at once. Otherwise the permissions are requested from the top activity, and the
        // one callback overridden here, onRationaleRequired, does the insert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionRequest.hasAllPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            insertToGallery(path, context, toast);
        } else {
            PermissionRequest.with(AppHolder.getInstance().getTopActivity()).addPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).request(new PermissionRequestHandler() {
                public void onRationaleRequired(List<String> permissionList, boolean fromUser) {
                    BitmapUtils2.insertToGallery(path, context, toast);
                }
            });
        }

    }

    /**
     * Copies the file into the media store images with its file name as title, then broadcasts a
     * scan request for the path. A missing file is only logged and the broadcast still goes out;
     * the toast shows only when it is non-empty.
     */
    public static void insertToGallery(String path, Context context, String toast) {
        File file = new File(path);

        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
        if (!TextUtils.isEmpty(toast)) {
            ToastHelper.INSTANCE.show(context, toast);
        }

    }

    static {
        // Runs on first use of the class, so AppStartup.appContext must already be set, and a null
        // from getExternalFilesDir would throw here.
        imageDir = AppStartup.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/";
        scale = 4.0F;
    }
}
