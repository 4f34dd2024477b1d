/*
 * Holds the part_info object of a JSON payload, mapped by JsonName, with its PartNumber and ETag
 * fields.
 */
package unnamed;

public class MultipartInfo {

    @JsonName("part_info")
    private PartInfo partInfo;

    public PartInfo getPartInfo() {
        return partInfo;
    }

    public class PartInfo {

        @JsonName("PartNumber")
        private int partNumber;

        @JsonName("ETag")
        private String eTag;

    }

}
