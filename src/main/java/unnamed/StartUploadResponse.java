package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of chsFriend/startUploadChunkFile: the id that the chunks and the end request name.
 */
public class StartUploadResponse {
    @SerializedName("upload_id")
    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }
}
