package unnamed;

import android.net.Uri;

/**
 * A new image file for the camera or the cropper to write: its path, read back later, and the
 * content uri handed to the other app.
 */
public final class CameraOutputUri {
    public final String path;
    public final Uri uri;

    public CameraOutputUri(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
