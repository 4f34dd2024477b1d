/*
 * Gson model for an upload reply, whose part_info object maps to PartInfo with its PartNumber and
 * ETag fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @SerializedName("part_info")
    private PartInfo partInfo;

    public class PartInfo {

        @SerializedName("PartNumber")
        private int partNumber;

        @SerializedName("ETag")
        private String eTag;

        public PartInfo() {
        }
    }

    public PartInfo getPartInfo() {
        return this.partInfo;
    }
}
