/*
 * Tag handler that turns elements carrying a non-empty "route" attribute into route spans in two
 * steps. shouldStartSpan runs at the opening tag and places a RouteRecord mark holding the route.
 * applySpan runs later with the start offset and finds the last such mark from there. It then
 * closes that mark with an EmailLinkSpan built from the stored context and the route.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Editable;

import org.xml.sax.Attributes;

public final class RouteTagHandler extends SpanTagHandler {
    public static final Companion Companion = new Companion(null);
    /**
     * Kept because applySpan needs it to build each EmailLinkSpan.
     */
    public final Context context;

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RouteTagHandler(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean shouldStartSpan(Editable output, Attributes attributes) {
        String link;
        if (attributes != null) {
            // The empty namespace URI looks up a "route" attribute that has no namespace.
            String value = attributes.getValue("", "route");
            if (value == null) {
                link = "";
            } else {
                link = value;
            }
        } else {
            link = "";
        }
        // Null attributes, a missing attribute and an empty value all become "" and start no span,
        // returning false.
        if (!(link.length() == 0)) {
            appendMark(output, new RouteRecord(link));
            return true;
        }
        return false;
    }

    @Override
    public void applySpan(int start, Editable originEditable) {
        Intrinsics.checkNotNullParameter(originEditable, "originEditable");
        // If no RouteRecord mark is found, record is null and nothing is applied.
        RouteRecord record = SpanTagHandler.Companion.getLastSpan(start, originEditable, RouteRecord.class);

        if (record != null) {
            closeSpan(originEditable, record, new EmailLinkSpan(this.context, record.getRoute()));
        }
    }
}
