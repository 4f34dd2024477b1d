package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ralrelio.xiaodupi.model.picker.Album;
import com.ralrelio.xiaodupi.model.picker.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The photo picker's access to the device: the albums of the media store, the storage permission
 * it needs, and new image files for the camera and the cropper.
 */
public final class FileProviderHelper {

    /** Authority of the app's FileProvider, which hands out content uris for new image files. */
    public static String authority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    /**
     * Asks for permission to read the photos from the activity on top, then runs action.
     */
    public static void runWithPermission(Runnable action) {
        Activity activity = AppHolder.getInstance().getTopActivity();
        PermissionRequest.with(activity)
                .addPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
                .request(new PermissionRequestHandler() {
                    @Override
                    public void onRationaleRequired(List<String> permissions, boolean isForever) {
                        action.run();
                    }
                });
    }

    /**
     * The device's image albums by folder, in the order the media store lists them, newest first.
     * Gifs are left out unless returnGif is set.
     */
    public static List<Album> loadAlbums(ContentResolver resolver, boolean returnGif) {
        Map<String, Album> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE};
        String selection = returnGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] args = returnGif ? null : new String[]{"image/gif"};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String data = cursor.getString(1);
                if (TextUtils.isEmpty(data) || !new File(data).exists()) {
                    continue;
                }
                String bucket = cursor.getString(2);
                Album album = albums.get(bucket);
                if (album == null) {
                    album = new Album();
                    album.name = bucket;
                    albums.put(bucket, album);
                }
                Photo photo = new Photo();
                photo.id = cursor.getInt(0);
                photo.path = "file://" + data;
                photo.date = new Date(cursor.getLong(3) * 1000);
                album.photos.add(photo);
            }
        }
        return new ArrayList<>(albums.values());
    }

    /**
     * A new jpg file in the app's pictures folder, for the camera or the cropper to write.
     */
    public static CameraOutputUri createOutputUri(Context context) {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return new CameraOutputUri(file.getAbsolutePath(), FileProvider.getUriForFile(context, authority(context), file));
    }
}
