/*
 * A node holding raw text that it writes out unchanged, named "#data". It writes only an opening
 * part; its close writes nothing.
 */
package unnamed;

import java.io.IOException;

public class DataTextNode extends Node {
    public DataTextNode(String str) {
        this.text = str;
    }

    @Override
    public String nodeName() {
        return "#data";
    }

    public String getText() {
        return getRawText();
    }

    @Override
    public void writeOpen(Appendable appendable, int i, DocumentNode.OutputSettings outputSettings) throws IOException {
        // The raw text is appended as-is, with no escaping done in this method.
        appendable.append(getText());
    }

    @Override
    public void writeClose(Appendable appendable, int i, DocumentNode.OutputSettings outputSettings) {
    }

    @Override
    public String toString() {
        return describe();
    }
}
