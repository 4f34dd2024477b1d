package unnamed;

/**
 * Matches a value against a text, ignoring case.
 */
public class LineMatcher {

    public final String text;
    public final float secondValue;
    public final float firstValue;

    public LineMatcher(String matchValue, float primary, float secondary) {
        this.text = matchValue;
        this.secondValue = secondary;
        this.firstValue = primary;
    }

    /**
     * Checks if the value matches the text, ignoring case and a trailing carriage return of the text.
     * @return true if the values match with or without carriage return
     */
    public boolean matchesIgnoringCarriageReturn(final String value) {
        if (text.equalsIgnoreCase(value)) {
            return true;
        }
        return text.endsWith("\r") && text.substring(0, text.length() - 1).equalsIgnoreCase(value);
    }
}
