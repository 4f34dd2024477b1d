/*
 * Pickable image item backed by a path. It reports item type 4, loads the image into an ImageView
 * with a placeholder shown while loading, and carries whether the image can be reported. Equality
 * covers the path and the report flag.
 */
package unnamed;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ShareImageModel implements PickModel {
    @NotNull
    public final String imagePath;
    public final boolean canReport;

    public final boolean getCanReport() {
        return this.canReport;
    }

    @NotNull
    public final String getImagePath() {
        return this.imagePath;
    }

    @NotNull
    public String getPhotoPath() {
        // Returns the same path as getImagePath, under the accessor that PickModel callers use.
        return this.imagePath;
    }

    public void displayImage(@NotNull ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ImageLoader.with(imageView.getContext()).load(this.imagePath).placeholder(R.drawable.photo_loading_place_holder).into(imageView);
    }

    public int getItemType() {
        return 4;
    }

    public ShareImageModel(@NotNull String imagePath, boolean canReport) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
        this.canReport = canReport;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShareImageModel) {
                ShareImageModel model = (ShareImageModel) other;
                if (Intrinsics.areEqual(imagePath, model.imagePath) && canReport == model.canReport) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the path's hash times 31, plus 1 when the image can be reported, else 0.
        int result = (imagePath != null ? imagePath.hashCode() : 0) * 31;
        return result + (canReport ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ShareImageModel(imagePath=" + imagePath + ", canReport=" + canReport + ")";
    }
}
