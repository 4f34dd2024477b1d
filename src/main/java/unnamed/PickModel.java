/*
 * List item exposing a photo path and drawing its image into an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface PickModel extends ListItem {

    String getPhotoPath();

    void displayImage(ImageView imageView);

}
