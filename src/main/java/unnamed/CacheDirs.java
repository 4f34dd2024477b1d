/*
 * Resolves named subdirectories of the app's cache directory. init stores context.getCacheDir() in
 * the static mCacheDir, and getDirectory joins it with a CacheDirectory path and creates that
 * folder if it is absent, so init must run first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.io.File;

public final class CacheDirs {
	public static final CacheDirs instance = new CacheDirs();

	public static File mCacheDir;

	public final File getDirectory(final CacheDirs.CacheDirectory directory) {
		Intrinsics.checkNotNullParameter(directory, "directory");
		// Before init, mCacheDir is null, and this throws Kotlin's
		// UninitializedPropertyAccessException instead of building a path.
		if(mCacheDir == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCacheDir");
		}

		File file = new File(mCacheDir, directory.getPath());
		// mkdir creates only this last level, so it needs mCacheDir to exist already.
		if(!file.exists()) {
			file.mkdir();
		}

		return file;
	}

	public final void init(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		File file = context.getCacheDir();
		Intrinsics.checkNotNullExpressionValue(file, "context.cacheDir");
		mCacheDir = file;
	}

	public static enum CacheDirectory {
		LOTTIE("lottie"),
		MATERIAL("material"),
		BACKGROUND("background"),
		CLOTH("cloth"),
		SKELETON("skeleton"),
		FURNITURE("furniture"),
		PUBLISH_COMPRESS("publish_compress");

		public final String path;

		private CacheDirectory(String path) {
			this.path = path;
		}

		public final String getPath() {
			return this.path;
		}
	}
}
