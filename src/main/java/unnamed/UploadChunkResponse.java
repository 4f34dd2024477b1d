package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of chsFriend/uploadChunkFile: the server's info for the part, sent back unchanged in
 * part_nums when the upload ends.
 */
public class UploadChunkResponse {
    @SerializedName("part_info")
    private Object partInfo;

    public Object getPartInfo() {
        return partInfo;
    }
}
