package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The "clothChange" push: the version of the user's wardrobe on the server.
 */
public class ClothChangeNotify {
    @SerializedName("version")
    private String version;

    public String getVersion() {
        return version;
    }
}
