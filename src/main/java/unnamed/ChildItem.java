package unnamed;

/**
 * One emoji of the built-in emoji table: the code that stands for it in text, such as "[smile]",
 * and the path of its image.
 */
public class ChildItem {
    private final String code;
    private final String image;

    public ChildItem(String code, String image) {
        this.code = code;
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }
}
