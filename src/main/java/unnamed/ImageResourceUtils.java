/*
 * Puts decoded images into ImageViews. Resource ids of type raw, drawable or mipmap, and content
 * URIs, are decoded into DecodedImageDrawable and set as the view's image or background. Each
 * helper returns false instead of throwing when decoding fails. createImageAttributes reads the
 * view's XML attributes, and building an ImageAttributes already tries to load android:src and
 * android:background. A non-negative resourceOverride is then applied as the target density of the
 * view's current image and background.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class ImageResourceUtils {
    public static final List<String> SUPPORTED_TYPES = Arrays.asList("raw", "drawable", "mipmap");

    /**
     * A resource density of 0 is taken as 160, and 0xffff as 0, which yields a scale of 1.0.
     * Otherwise the scale is screen dpi over resource dpi: 480 over 240 gives 2.0.
     */
    public static float getDensityScale(Resources resources, int resId) {
        TypedValue value = new TypedValue();
        resources.getValue(resId, value, true);
        int density = value.density;
        density = density == 0 ? 160 : (density == '\uffff' ? 0 : value.density);
        int densityDpi = resources.getDisplayMetrics().densityDpi;
        return density > 0 && densityDpi > 0 ? (float)densityDpi / (float)density : 1.0F;
    }

    public static ImageAttributes createImageAttributes(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Without attributes, or in the layout editor, nothing is decoded: both ids are 0 and
        // resourceOverride is -1.
        if (attrs != null && !view.isInEditMode()) {
            ImageAttributes attributes = new ImageAttributes(view, attrs, defStyleAttr, defStyleRes);
            if (attributes.resourceOverride >= 0) {
                applyTargetDensity(attributes.resourceOverride, view.getDrawable());
                applyTargetDensity(attributes.resourceOverride, view.getBackground());
            }

            return attributes;
        } else {
            return new ImageAttributes();
        }
    }

    public static void applyTargetDensity(int value, Drawable drawable) {
        // Null drawables, and any drawable that is not a DecodedImageDrawable, are left untouched.
        if (drawable != null) {
            if (drawable instanceof DecodedImageDrawable) {
                ((DecodedImageDrawable)drawable).setTargetDensity(value);
            }
        }
    }

    public static boolean setResourceImage(ImageView view, boolean asSource, int resId) {
        Resources resources = view.getResources();
        if (resources == null) {
            return false;
        } else {
            try {
                String typeName = resources.getResourceTypeName(resId);
                // Other resource types return false without touching the view.
                if (!SUPPORTED_TYPES.contains(typeName)) {
                    return false;
                }

                DecodedImageDrawable drawable = new DecodedImageDrawable(resources, resId);
                if (asSource) {
                    view.setImageDrawable(drawable);
                } else {
                    view.setBackground(drawable);
                }

                return true;
            } catch (IOException | Resources.NotFoundException e) {
                return false;
            }
        }
    }

    public static boolean setImageUri(ImageView view, Uri uri) {
        if (uri == null) {
            return false;
        } else {
            try {
                DecodedImageDrawable drawable = new DecodedImageDrawable(view.getContext().getContentResolver(), uri);
                view.setImageDrawable(drawable);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    public static class ImageAttributes extends BaseImageAttributes {
        public final int srcResId;
        public final int backgroundResId;

        public ImageAttributes(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(view, attrs, defStyleAttr, defStyleRes);
            this.srcResId = parseResourceId(view, attrs, true);
            this.backgroundResId = parseResourceId(view, attrs, false);
        }

        public static int parseResourceId(ImageView view, AttributeSet attrs, boolean asSource) {
            // Reads the resource id of android:src or android:background; 0 means the attribute is
            // absent or not a reference.
            int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", asSource ? "src" : "background", 0);
            if (resId > 0) {
                String typeName = view.getResources().getResourceTypeName(resId);
                // Returns the id only when its type is supported but setResourceImage failed. A
                // successful load returns 0, so a non-zero field marks a supported resource that
                // failed to load.
                if (ImageResourceUtils.SUPPORTED_TYPES.contains(typeName) && !setResourceImage(view, asSource, resId)) {
                    return resId;
                }
            }

            return 0;
        }

        public ImageAttributes() {
            this.srcResId = 0;
            this.backgroundResId = 0;
        }
    }

    public static class BaseImageAttributes {
        public boolean enabled = false;
        public final int resourceOverride;

        public BaseImageAttributes(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            TypedArray array = view.getContext().obtainStyledAttributes(attrs, ImageViewStyleable.attrs, defStyleAttr, defStyleRes);
            this.enabled = array.getBoolean(ImageViewStyleable.enabledIndex, false);
            this.resourceOverride = array.getInt(ImageViewStyleable.resourceOverrideIndex, -1);
            // The TypedArray is recycled only after both values are read, and it must not be used
            // afterwards.
            array.recycle();
        }

        /**
         * -1 keeps createImageAttributes from applying a target density.
         */
        public BaseImageAttributes() {
            this.resourceOverride = -1;
        }
    }
}
