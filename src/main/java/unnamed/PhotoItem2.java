package unnamed;

import android.widget.ImageView;

/**
 * A list item that carries a photo path and can draw itself into an ImageView.
 */
public interface PhotoItem2 extends ListItem {

    String getPhotoPath();

    void displayImage(ImageView imageView);

}
