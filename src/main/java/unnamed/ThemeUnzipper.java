/*
 * Sits between a theme download and its listener: error and b notifications pass straight through,
 * and c starts unzipping the received file into unzipDir. Every outcome deletes the zip. Failure
 * and cancellation also remove the unzip directory and report through listener.a, while success
 * reports listener.c with that directory. release detaches the store and callback from ThemeCache
 * for this key and calls d on any running task.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

/**
 * 负责解压资源
 */
public class ThemeUnzipper implements ThemeUnzipListener, Releasable {
	private String key;
	private ThemeUnzipListener listener;
	private String unzipDir;
	private UnzipTask unzipTask;
	private ThemeStore store;
	private ThemeCallback callback;

	public ThemeUnzipper(String key, String unzipDir, ThemeUnzipListener listener, ThemeStore store, ThemeCallback callback) {
		this.key = key;
		this.unzipDir = unzipDir;
		this.listener = listener;
		this.store = store;
		this.callback = callback;
	}

	@Override public void a(String key, String errorMessage) {
		if (listener != null) {
			listener.a(key, errorMessage);
		}
	}

	@Override public void b(String key) {
		if (listener != null) {
			listener.b(key);
		}
	}

	@Override public void c(String key, final File zipFile) {
		Logger.d("ThemeUnzip", "开始解压 url = " + key + " file = " + zipFile.getAbsolutePath());
		// Kept so release can reach the running task; it stays null until c is called.
		unzipTask = ZipUtil.b(zipFile, unzipDir, "", new ZipUtil.Callback() {
			@Override public void onError(String errorMessage) {
				Logger.d("ThemeUnzip", "解压失败 message" + errorMessage);
				zipFile.delete();
				deleteUnzipDir();
				if (listener != null) {
					listener.a(key, errorMessage);
				}
			}

			@Override public void onComplete() {
				Logger.d("ThemeUnzip", "解压成功" + key + " file = " + zipFile.getAbsolutePath());
				File dir = new File(unzipDir);
				File associationDir = new File(PathUtils.themeRootDir, "theme_association");
				// Only logs the directory contents, and only when unzipDir sits directly inside
				// the theme_association folder under the theme root.
				if (dir.exists() && TextUtils.equals(dir.getParent(), associationDir.getAbsolutePath())) {
					Logger.d("ThemeUnzip", "社团主题");
					File[] files = dir.listFiles();
					for (File file : files) {
						Logger.d("ThemeUnzip", "文件遍历 file ：" + file);
					}
				}
				zipFile.delete();
				if (listener != null) {
					listener.c(key, new File(unzipDir));
				}
			}

			@Override public void b() {
				Logger.d("ThemeUnzip", "解压取消");
				zipFile.delete();
				deleteUnzipDir();
				if (listener != null) {
					// Cancellation is reported as an error with a fixed message.
					listener.a(key, "解压取消");
				}
			}

			@Override public void a(int progress) {

			}

			private void deleteUnzipDir() {
				File dir = new File(unzipDir);
				if (dir.exists()) {
					FileUtils.c(dir);
				}
			}
		});
	}

	@Override
	public void release() {
		ThemeCache.e().g(key, store);
		ThemeCache.e().f(key, callback);
		if (unzipTask != null) {
			unzipTask.d();
		}
	}
}
