/*
 * Wraps one final string; toString returns that string unchanged.
 */
package unnamed;

public final class TextValue
{
    public final String text;
    
    public TextValue(final String text) {
        this.text = text;
    }
    
    public String toString() {
        return this.text;
    }
}
