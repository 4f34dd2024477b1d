package unnamed;

/**
 * An emoticon that is plain text (a kaomoji): picking it types its text.
 */
public class TextEmoticon {
    public final String text;

    public TextEmoticon(String text) {
        this.text = text;
    }
}
