package unnamed;

/**
 * Size facts of a served image, read from the "width" and "height" parameters of its url.
 */
public final class ImageUtils {

    /**
     * The image's aspect ratio as "width:height" for a ConstraintLayout dimensionRatio, e.g.
     * "300:400"; null, which leaves the view's own ratio, when the url lacks either size.
     */
    public static String getDimensionRatio(String url) {
        String width = StringUtils.getQueryParam(url, "width");
        String height = StringUtils.getQueryParam(url, "height");
        if (width == null || height == null || width.isEmpty() || height.isEmpty()) {
            return null;
        }
        return width + ":" + height;
    }
}
