/*
 * Static bitmap helpers for Base64 encoding, scaling, rotating and saving images, and for reading
 * or copying JPEG EXIF data. The methods share no state. getExifRotation calls isJpeg first, so
 * EXIF is parsed only when the decoded MIME type is JPEG. Most failures are printed and swallowed,
 * and the method returns null, "" or 0 instead of throwing. rotate recycles its input when it
 * produces a new bitmap, and saveAsPng recycles its input unless writing threw, so callers must
 * not reuse those inputs afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class BitmapUtils {
    /**
     * Returns null for a null bitmap or when an IOException occurs. Otherwise the image is written
     * as JPEG at quality 100 and encoded with Base64.DEFAULT, which breaks the output into lines.
     */
    public static String toBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray still
                // returns the data, and the second close in finally has no further effect.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Both sides are multiplied by scale and truncated, so 1000x750 at 0.5 becomes 500x375.
     * Filtering is off, so pixels are sampled without smoothing. The result is written to the app
     * cache directory as a JPEG named after the current time in milliseconds. Returns that file's
     * absolute path, or null if compress reports failure or writing throws.
     */
    public static String saveScaled(Context context, Bitmap bitmap, float scale) {
        File cacheDir = context.getCacheDir();
        Bitmap compressed = Bitmap.createScaledBitmap(
                bitmap,
                (int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale), false);

        File file = new File(cacheDir, System.currentTimeMillis() + ".jpg");

        try {
            // Using try-with-resources to ensure the FileOutputStream is closed automatically
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Compress the bitmap to the file; return the path if successful
                if (compressed.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    return file.getAbsolutePath();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Return null if compressing or writing failed
        return null;
    }

    /**
     * Maps a ratio to a power of two: [2,4) gives 2, [4,8) gives 4, [8,16) gives 8, 16 and above
     * gives 16. Anything below 2, including NaN (every comparison is false), gives 1. For example,
     * 5.5 gives 4.
     */
    public static int sampleSize(float imageRatio) {
        return imageRatio >= 2f && imageRatio < 4f ? 2 :
                imageRatio >= 4f && imageRatio < 8f ? 4 :
                        imageRatio >= 8f && imageRatio < 16f ? 8 : imageRatio >= 16f ? 16 : 1;
    }

    /**
     * 判断图片的MimeType 格式是否是jpeg
     */
    public static boolean isJpeg(String imagePath) {
        boolean isJpeg = false;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads just the header and allocates no pixels. outMimeType
            // stays null for a file that can't be decoded, so the method then returns false.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            String mimeType = options.outMimeType;
            if (mimeType != null) {
                // Lowercasing first lets values such as "IMAGE/JPEG" match.
                isJpeg = TextUtils.equals(mimeType.toLowerCase(), "image/jpeg") || TextUtils.equals(mimeType.toLowerCase(), "image/jpg");
            }
        } catch (Exception e) {
            isJpeg = false;
            e.printStackTrace();
        }
        return isJpeg;
    }

    /**
     * Returns 90, 180 or 270 for the three plain rotation orientations. It returns 0 for non-JPEG
     * files, a missing tag (defaulted to normal), any other orientation value including the
     * mirrored ones, or an IOException.
     */
    public static int getExifRotation(String imagePath) {
        int rotaionAngle = 0;
            try {
                if (!isJpeg(imagePath)) {
                    return rotaionAngle;
                }
                ExifInterface exif = new ExifInterface(imagePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotaionAngle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotaionAngle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotaionAngle = 270;
                        break;
                }
            }catch (IOException e1) {
                e1.printStackTrace();
            }

        return rotaionAngle;
    }

    /**
     * Rotates about the origin with filtering on; at 90 or 270 the width and height swap. Returns
     * null on OutOfMemoryError and leaves the source untouched. The source is recycled only when a
     * distinct bitmap comes back, so the caller always holds one usable bitmap.
     */
    public static Bitmap rotate(Bitmap sourceBitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            return null;
        }
        if (newBitmap == null) {
            newBitmap = sourceBitmap;
        }
        if (sourceBitmap != newBitmap) {
            sourceBitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Compresses to PNG in memory and, only if compression succeeds, writes the bytes to path,
     * replacing any existing file. Returns the bytes as a string with one char per byte in the
     * named single-byte charset. Returns "" if compression fails or an IOException occurs.
     */
    public static String saveAsPng(Bitmap default_bitmap, String path) {
        String result = "";
        File file = new File(path);
        //调用 ByteArrayOutputStream
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (default_bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)) {
                try (FileOutputStream fout = new FileOutputStream(file)) {
                    byte[] bytes = baos.toByteArray();
                    result = new String(bytes, "ISO_8859_1");
                    fout.write(bytes);
                    fout.flush();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // Reached after any path that did not throw, including a failed compress, so the input is
        // recycled there too. After an IOException it is left as is.
        if (!default_bitmap.isRecycled()) {
            default_bitmap.recycle();
        }
        return result;
    }
    /**
     * 拷贝EXIF数据
     */
    public static void copyExif(String orignalPath, String newPath) {

        // Uses reflection to read every public ExifInterface field whose name starts with "TAG".
        // The field values are static, so get ignores its argument. Each tag with a non-null value
        // in the original is copied, then saveAttributes rewrites the new file. Any IOException or
        // IllegalAccessException is printed, and the new file is then left unsaved.
        try {
            ExifInterface oldExif = new ExifInterface(orignalPath);
            ExifInterface newExif = new ExifInterface(newPath);
            Class cls = ExifInterface.class;
            Field[] fields = cls.getFields();
            for (int i = 0; i < fields.length; i++) {
                String fieldName = fields[i].getName();
                if (!TextUtils.isEmpty(fieldName) && fieldName.startsWith("TAG")) {
                    String fieldValue = fields[i].get(cls).toString();
                    String attribute = oldExif.getAttribute(fieldValue);
                    if (attribute != null) {
                        newExif.setAttribute(fieldValue, attribute);
                    }
                }
            }
            newExif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
