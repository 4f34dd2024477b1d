/*
 * Copies a chat image message's local file into a named subdirectory of the app-private chatCache
 * directory, then points the message at the copy. When either side of the image exceeds 2000
 * pixels, it is scaled down first. isInChatCache recognises files stored this way by their
 * grandparent directory, and the two clear methods share a recursive delete to remove the whole
 * cache or one subdirectory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;

import java.io.File;
import java.io.IOException;

/**
 * 图片缓存
 */
public class ChatImageCache {
    //压缩图片的尺寸
    private static final int COMPRESS_IMAGE_SIZE = 2000;

    public static void cacheChatImage(ImageMessage msg, String caacheName, boolean mkdir) {
        // 保存图片到本地缓存文件夹
        final String path = Uri.parse(msg.getLocalPath()).getPath();
        File saveFile = new File(path);
        // A message whose local file is gone is left untouched.
        if (!saveFile.exists()) {
            return;
        }

        //检查缓存目录是否存在
        final File file = SampleApplicationLike.getAppContext().getDir("chatCache", Context.MODE_PRIVATE);
        if (!file.exists()) {
            file.mkdirs();
        }

        //检查子目录是否存在，不存在则创建子目录
        File cacheDir = new File(file, caacheName);
        // A plain file with the subdirectory's name is deleted so the directory can be created in
        // its place.
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            cacheDir.delete();
            cacheDir.mkdirs();
        }

        int[] imageInfo = ImageUtils2.getImageSize(path);
        if (imageInfo[0] > COMPRESS_IMAGE_SIZE || imageInfo[1] > COMPRESS_IMAGE_SIZE) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            float wFactor = COMPRESS_IMAGE_SIZE * 1.0f / bitmap.getWidth();  //宽度缩放比
            float hFactor = COMPRESS_IMAGE_SIZE * 1.0f / bitmap.getHeight();  //高度缩放比
            // Scales by the smaller factor so both sides fit: a 4000x3000 image gives 0.5 and
            // about 0.667, so 0.5 is used and the result is 2000x1500.
            if (wFactor < 1 || hFactor < 1) {
                try {
                    String outPath = BitmapUtils.saveScaled(SampleApplicationLike.getAppContext(), bitmap, Math.min(wFactor, hFactor));
                    ExifInterface originExif = new ExifInterface(path);
                    int orientation = originExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // The EXIF orientation is copied to the scaled file only when it records a
                    // rotation or flip, so the copy displays the same way as the original.
                    if(orientation != ExifInterface.ORIENTATION_NORMAL&&orientation!=ExifInterface.ORIENTATION_UNDEFINED){
                        BitmapUtils.copyExif(path, outPath);
                    }
                    saveFile = new File(outPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //复制文件到新目录
        String fileName = "chatCache" + System.currentTimeMillis() + ".jpg";
        File toFile = new File(cacheDir.getAbsolutePath() + "/" + fileName);
        try {
            if (!toFile.exists()) {
                toFile.createNewFile();
                FileUtils.copyFile(saveFile, toFile);
                msg.setLocalPath(toFile.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public static boolean isInChatCache(String path) {
        File file = new File(path);
        if (file.exists()) {
            File parentDir = file.getParentFile();
            if (parentDir != null && parentDir.exists()) {
                File parentDir_ = parentDir.getParentFile();
                if (parentDir_ != null && parentDir_.exists()) {
                    File cacheDir = SampleApplicationLike.getAppContext().getDir("chatCache", Context.MODE_PRIVATE);
                    // True only when the file sits directly inside a subdirectory of chatCache:
                    // chatCache/abc/x.jpg matches, while chatCache/x.jpg does not, since its
                    // grandparent is the directory holding chatCache.
                    if (TextUtils.equals(cacheDir.getPath(), parentDir_.getPath())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Deletes the cached images of every conversation (ImClient.clearAllData).
     */
    public static void clearAll() {
        // Passing false keeps the chatCache directory itself and removes only its contents.
        deleteRecursively(SampleApplicationLike.getAppContext().getDir("chatCache", Context.MODE_PRIVATE), false);
    }

    /**
     * Deletes the cached images of one conversation, the chatCache subdirectory that
     * cacheChatImage names after the conversation id (ImClient.clearConversation).
     */
    public static void clearConversation(String convId) {
        if (TextUtils.isEmpty(convId)) {
            return;
        }
        File cacheDir = SampleApplicationLike.getAppContext().getDir("chatCache", Context.MODE_PRIVATE);
        deleteRecursively(new File(cacheDir, convId), true);
    }

    /**
     * Children go before their parent because a non-empty directory cannot be deleted; listFiles
     * gives null for a plain file or missing path, so those go straight to the delete.
     */
    private static void deleteRecursively(File file, boolean deleteSelf) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child, true);
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }
}
