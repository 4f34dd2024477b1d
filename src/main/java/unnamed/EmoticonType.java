package unnamed;

/**
 * What kind of emoticon a keyboard click picked: text inserted into the input (TEXT), a big
 * image (BIG), or a sticker from the emotion picker (STICKER).
 */
public final class EmoticonType {
    public static final int TEXT = 1;
    public static final int BIG = 2;
    public static final int STICKER = 3;

    private EmoticonType() {
    }
}
