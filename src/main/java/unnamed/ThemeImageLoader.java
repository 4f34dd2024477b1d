/*
 * Loads theme assets from one directory: named images go into a view's background or an ImageView,
 * and a looping Lottie animation comes from a JSON file whose image assets are read from files
 * below the same directory. The image methods return false when the name is empty or the file is
 * missing, and true once a load has been started; the drawable arrives later through the listener.
 * loadAnimation finds the JSON with findDataFile and installs a bitmap delegate. It then parses
 * the file asynchronously and starts playback when the composition is ready.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.RenderMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ThemeImageLoader {
	public static final String TAG = "gn2";
	public File directory;

	public ThemeImageLoader(File dir) {
		this.directory = dir;
	}

	public static String getTag() {
		return TAG;
	}

	public boolean setBackgroundImage(final String imagename, final View view) {
		if (TextUtils.isEmpty(imagename)) return false;
		File file = new File(directory, imagename);
		if (!file.exists()) {
			Logger.e(TAG, "没找到主题图片！！！");
			return false;
		}

		Logger.d(TAG, "view : " + view + " 开始加载图片" + imagename);

		// The file path is handed to the loader, whose success callback sets the drawable as the
		// view's background.
		ImageLoader.with(view.getContext()).load(Uri.fromFile(file).getPath()).listener(
				new ImageLoadListener() {
					@Override
					public void onLoadSuccess(final Drawable drawable, final String url) {
						Logger.d(getTag(), "view : " + view + " 加载" + imagename + "成功");
						view.setBackground(drawable);
					}

					@Override
					public void onLoadFailed() {
						Logger.d(getTag(), "view : " + view + " 加载" + imagename + "失败");
					}
				}).start();
		return true;

	}

	public boolean setImage(final String imagename, final ImageView view) {
		if (TextUtils.isEmpty(imagename)) return false;
		File file = new File(directory, imagename);
		if (!file.exists()) {
			Logger.e(TAG, "没找到主题图片！！！");
			return false;
		}

		Logger.d(TAG, "view : " + view + " 开始加载图片" + imagename);

		// Unlike setBackgroundImage, this ends with into(view) rather than start(), and the
		// listener also sets the background on success.
		ImageLoader.with(view.getContext()).load(Uri.fromFile(file).getPath()).listener(
				new ImageLoadListener() {
					@Override
					public void onLoadSuccess(final Drawable drawable, final String url) {
						Logger.d(getTag(), "view : " + view + " 加载" + imagename + "成功");
						view.setBackground(drawable);
					}

					@Override
					public void onLoadFailed() {
						Logger.d(getTag(), "view : " + view + " 加载" + imagename + "失败");
					}
				}).into(view);
		return true;
	}

	public final File findDataFile() {
		File file = directory;
		File dest = new File(directory, "data.json");
		if (dest.isFile() && dest.exists()) {
			return dest;
		}

		// Fallback for when data.json is absent. listFiles gives null for a non-directory and
		// returns files in no set order, so when there are several .json files, which one is
		// picked is not defined.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile() && f.exists()) {
					if (f.getName().endsWith(".json")) {
						return f;
					}
				}
			}
		}
		return null;
	}

	public void loadAnimation(final LottieAnimationView view) {
		File file = directory;
		File data = findDataFile();
		if (data == null) {
			Logger.e(TAG, "没找到data.json！！！ 目标路径 ：" + file.getAbsolutePath());
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			view.setRenderMode(RenderMode.HARDWARE);
		}

		final String path = file.getAbsolutePath();
		view.setImageAssetDelegate(new ImageAssetDelegate() {

			@Override
			public Bitmap fetchBitmap(LottieImageAsset imageItem) {
				Bitmap bitmap = null;
				try {
					// No separator is added between the asset's dirName and fileName. For example,
					// images/ and img_0.png give <dir>/images/img_0.png.
					File file = new File(path + "/" + imageItem.getDirName() + imageItem.getFileName());
					try (FileInputStream in = new FileInputStream(file)) {
						bitmap = BitmapFactory.decodeStream(in);
					}
				} catch (Exception e) {
					// Any error leaves bitmap null, which is what the delegate returns.
					e.printStackTrace();
				}
				return bitmap;
			}
		});
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(data);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}

		// The directory path is passed as the composition's cache key.
		LottieCompositionFactory.fromJsonInputStream(fileInputStream, path).addListener(new LottieListener<LottieComposition>() {
			@Override
			public void onResult(LottieComposition result) {
				view.setComposition(result);
				view.playAnimation();
				view.setRepeatCount(LottieDrawable.INFINITE);
			}
		});
	}
}
