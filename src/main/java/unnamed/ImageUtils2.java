/*
 * Gathers unrelated helpers for views and images: drawing a view into a bitmap, reading image and
 * drawable sizes, rounding floats for display, measuring text, free storage, random ints, camera
 * presence and whether the app or an activity is in front. Only isTopActivity needs the instance
 * from getInstance. The other helpers are static and share nothing but the Random.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Random;

/**
 * 图片和界面的小工具：截取控件的图、图片尺寸、文字宽度、磁盘空间、应用是否在后台等。
 */
public final class ImageUtils2 {
    private static final ImageUtils2 INSTANCE = new ImageUtils2();
    private static final Random RANDOM = new Random();

    private ImageUtils2() {
    }

    public static ImageUtils2 getInstance() {
        return INSTANCE;
    }

    /**
     * 截图完成的回调
     */
    public interface CaptureCallback {
        void onCaptured(Bitmap bitmap);
    }

    /**
     * 把控件当前的样子画成一张图（控件要已经布局好），控件没有大小时返回 null。
     */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes a pixel, so a 1080 by 1920 view costs about 8.3 million bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 等控件画完这一帧再截图，结果交给回调（主线程）。
     */
    public static void captureView(final View view, final CaptureCallback callback) {
        // post queues the capture on the view's message queue behind pending layout and drawing,
        // and the callback runs there too.
        view.post(new Runnable() {
            @Override
            public void run() {
                callback.onCaptured(captureView(view));
            }
        });
    }

    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    /**
     * 保留 scale 位小数（四舍五入），去掉末尾的 0，如 1.50 -> 1.5，2.0 -> 2。
     */
    public static String formatFloat(float value, int scale) {
        // Float.toString keeps the short decimal form: 0.1f becomes 0.1 rather than
        // 0.100000001490116..., so HALF_UP rounds the digits the user sees, and 1.25f with scale 1
        // gives 1.3.
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP);
        // toPlainString avoids the exponent that stripTrailingZeros can leave, so 10.0 prints as
        // 10, not 1E+1.
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 图片资源的宽和高（px）。
     */
    public static int[] getDrawableSize(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
        // A drawable with no intrinsic size, such as a plain color, reports -1 here.
        return new int[]{drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()};
    }

    /**
     * 图片文件的宽和高，不读入像素；读不了时为 0。
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // With inJustDecodeBounds only the header is read. A file that cannot be decoded leaves
        // outWidth and outHeight at -1, which max turns into 0.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * 数据分区的剩余空间，单位 MB。
     */
    public static long getFreeDiskSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Integer division drops the remainder, so 1.9 MB free reads as 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /**
     * 文字按这个字号画出来的宽度（px）。
     */
    public static float getTextWidth(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * min 到 max 之间（都包含）的随机整数。
     */
    public static int randomInt(int min, int max) {
        // max - min + 1 must be positive. randomInt(1, 3) draws nextInt(3) in 0..2 and returns
        // 1..3, while a max below min makes nextInt throw.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * 设备有没有相机（选图时才显示拍照的格子）。
     */
    public static boolean isCameraEnabled() {
        Context context = SampleApplicationLike.getAppContext();
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * 应用不在前台时为 true。
     */
    public static boolean isAppBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly like the package counts. A null list or no match is
            // treated as background.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * 最上面的页面是不是 className 这个类。
     */
    public boolean isTopActivity(Activity activity, String className) {
        Activity top = SampleApplicationLike.getTopActivity();
        // className must be the fully qualified name that getClass().getName() returns.
        return top != null && top.getClass().getName().equals(className);
    }
}
