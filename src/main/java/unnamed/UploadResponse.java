package unnamed;

public class UploadResponse {

    @b31("part_info")
    private PartInfo partInfo;

    /**
     * A non-static inner class, so every instance needs an enclosing UploadResponse.
     */
    public class PartInfo {

        @b31("PartNumber")
        private int partNumber;

        @b31("ETag")
        private String eTag;

        public PartInfo() {
        }
    }

    public PartInfo getPartInfo() {
        return this.partInfo;
    }
}
