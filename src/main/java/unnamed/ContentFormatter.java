package unnamed;

/**
 * Makes a message text fit the one-line preview of the conversation list: line breaks become
 * spaces. A null text stays null.
 */
public final class ContentFormatter {

    private ContentFormatter() {
    }

    public static String format(String content) {
        if (content == null) {
            return null;
        }
        return content.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
    }
}
