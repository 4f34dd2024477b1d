package unnamed;

import android.widget.ImageView;

/**
 * The camera tile at the head of a photo grid (item type 0, drawn by EmptyItemProvider): it has
 * no image of its own; a tap on it takes a new photo.
 */
public final class CameraItem implements PickModel {
    @Override
    public String getPhotoPath() {
        return "";
    }

    @Override
    public void displayImage(ImageView imageView) {
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
