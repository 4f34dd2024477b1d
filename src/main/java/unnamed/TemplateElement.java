/*
 * Markup element that writes nothing for its HTML head or tail; the constructor only passes its
 * arguments to MarkupElement.
 */
package unnamed;

public class TemplateElement extends MarkupElement {

    public TemplateElement(ElementTag parent, String text, ElementAttributes location) {
        super(parent, text, location);
    }

    @Override
    public void writeHtmlHead(Appendable out, int version, MarkupDocument.OutputOptions env) {
    }

    @Override
    public void writeHtmlTail(Appendable out, int version, MarkupDocument.OutputOptions env) {
    }
}
