/*
 * Caches per-user body-shot images as PNG files named from the user's uid and gender inside one
 * app-private directory. Loading reads the cached file and, when it is absent, falls back to a
 * bundled default image for gender 0 or 1. Saving writes the bitmap through BitmapUtils unless a
 * file already exists for the current user and overwriting was not requested. The directory path
 * is fixed once, when the class is first loaded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class BodyShotCache {
    public static final BodyShotCache instance = new BodyShotCache();
    public static String dirPath;

    static {
        Context appContext = SampleApplicationLike.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "SampleApplicationLike.getAppContext()");
        // The application context must already be available when this class is first touched,
        // since the static initializer reads it.
        dirPath = "data/data/" + appContext.getPackageName() + "/bodyShot/";
    }

    public final Bitmap loadBodyShot(UserInfo user) {
        Intrinsics.checkNotNullParameter(user, "user");
        String uid = user.uid;
        Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
        return loadBodyShotFile(uid, user.gender);
    }

    public final Bitmap loadBodyShotFile(String uid, int gender) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(uid, "uid");
        File file = new File(dirPath);
        // A missing directory is created and the call returns null straight away, without trying
        // the gender default.
        if (!file.exists()) {
            file.mkdirs();
            return null;
        }
        // For uid "42" and gender 1 the file is 42_1.png inside dirPath.
        String path = dirPath + uid + '_' + gender + ".png";
        File shotFile = new File(path);
        // Only genders 0 and 1 have a default image; any other value yields null.
        if (!shotFile.exists()) {
            // No cached file: fall back to the default image for the gender
            if (gender == 0) {
                Context appContext = SampleApplicationLike.getAppContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "SampleApplicationLike.getAppContext()");
                bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.defaultBodyShotGender0);
            } else if (gender != 1) {
                return null;
            } else {
                Context appContext = SampleApplicationLike.getAppContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "SampleApplicationLike.getAppContext()");
                bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.defaultBodyShotGender1);
            }
            return bitmap;
        }
        Bitmap cachedBitmap = null;
        // The stream is closed by try-with-resources; decodeStream returns null for data it cannot
        // decode.
        try (FileInputStream in = new FileInputStream(path)) {
            cachedBitmap = BitmapFactory.decodeStream(in);
            return cachedBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return cachedBitmap;
        }
    }

    public final void saveBodyShot(Bitmap bitmap, UserInfo user) {
        Intrinsics.checkNotNullParameter(user, "user");
        String uid = user.uid;
        Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
        int gender = user.gender;
        UserInfoManager userManager = UserInfoManager.instance;
        String currentUid = user.uid;
        Intrinsics.checkNotNullExpressionValue(currentUid, "user.uid");
        // Overwrite is granted exactly when the uid belongs to the current user.
        writeBodyShotFile(bitmap, uid, gender, userManager.isCurrentUser(currentUid));
    }

    public final void writeBodyShotFile(Bitmap bitmap, String uid, int gender, boolean overwrite) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        if (bitmap == null) {
            return;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = dirPath + uid + '_' + gender + ".png";
        // The write is skipped only when the file exists, overwrite is false and the uid belongs
        // to the current user; a null bitmap was already dropped above.
        if (!new File(path).exists() || overwrite || !UserInfoManager.instance.isCurrentUser(uid)) {
            BitmapUtils.saveAsPng(bitmap, path);
        }
    }
}
