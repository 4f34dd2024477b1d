package unnamed;

import android.net.Uri;

/**
 * Builds the styled addresses of a photo from its image URL, with the "@!" styles that Photo
 * uses: the part before "@!" is the original, and a style name appended to it asks the image
 * host for a resized copy. A URL without "@!" (an old photo or a local file) is used as it is.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    /**
     * The copy for a photo shown alone. Its shape follows the width and height in the URL's
     * query as in Photo: wider than 3:1 is wide, higher than 1:2 is high, anything else square.
     */
    public static String getSingleImageUrl(String url) {
        if (url == null || !url.contains("@!")) {
            return url;
        }
        float width = queryFloat(url, "width");
        float height = queryFloat(url, "height");
        String shape;
        if (width > 0 && height > 0 && width / height > 3) {
            shape = "wide";
        } else if (width > 0 && height > 0 && height / width > 2) {
            shape = "high";
        } else {
            shape = "square";
        }
        return toOriginUrl(url) + "@!single_" + shape + "_" + scale() + "_webp";
    }

    /**
     * The small square copy for a photo shown among others, also used as a thumbnail.
     */
    public static String getMultiImageUrl(String url) {
        if (url == null || !url.contains("@!")) {
            return url;
        }
        return toOriginUrl(url) + "@!multi_square_" + scale() + "_webp";
    }

    /**
     * The original image, without any style.
     */
    public static String toOriginUrl(String url) {
        if (url == null) {
            return null;
        }
        return url.split("@!")[0];
    }

    /**
     * Old phones (screen narrower than 720 or memory under 600) get the 2x styles, as in Photo.
     */
    private static String scale() {
        return DeviceUtils.getScreenWidth() < 720 || DeviceUtils.getMemorySize() < 600 ? "2x" : "3x";
    }

    /**
     * 0 when the query has no such parameter, which makes the shape square.
     */
    private static float queryFloat(String url, String name) {
        String value = Uri.parse(url).getQueryParameter(name);
        return value == null ? 0f : Float.parseFloat(value);
    }
}
