package unnamed;

/**
 * The finished upload of a file: the URL the server returns, and the image size that
 * ChunkUploader fills in from the uploaded file.
 */
public class UploadResult {

    private String url;

    private int width;

    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
