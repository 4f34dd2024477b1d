/*
 * Turns an XML stream into an EmoticonPage in one pass over the pull-parser events. Set-level tags
 * feed the builder directly. Each Emoticon element fills an entity that is added to the list when
 * its end tag arrives. The stream is always closed, and XML or number errors are rethrown as
 * IOException.
 */
package unnamed;

import android.content.Context;
import android.util.Xml;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads an emoticon set from XML: the set's name, title, rows and columns, and its emoticons, each
 * an icon uri and the text it stands for.
 * <pre>
 * &lt;EmoticonSet&gt;&lt;name&gt;..&lt;/name&gt;&lt;rows&gt;3&lt;/rows&gt;&lt;columns&gt;7&lt;/columns&gt;
 *   &lt;Emoticon&gt;&lt;iconUri&gt;assets://..&lt;/iconUri&gt;&lt;content&gt;[..]&lt;/content&gt;&lt;/Emoticon&gt;
 * &lt;/EmoticonSet&gt;
 * </pre>
 */
public class EmoticonSetParser {
    public final Context context;

    public EmoticonSetParser(Context context) {
        this.context = context;
    }

    public EmoticonPage<EmoticonEntity> parse(InputStream in) throws IOException {
        EmoticonPage.Builder<EmoticonEntity> builder = new EmoticonPage.Builder<>();
        ArrayList<EmoticonEntity> items = new ArrayList<>();
        EmoticonEntity current = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // iconUri and content are read only while an Emoticon element is open. Outside one,
            // they fall through the later checks and are ignored.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("Emoticon".equals(tag)) {
                        current = new EmoticonEntity();
                    } else if (current != null && "iconUri".equals(tag)) {
                        current.setIconUri(parser.nextText());
                    } else if (current != null && "content".equals(tag)) {
                        current.setContent(parser.nextText());
                    } else if ("name".equals(tag)) {
                        builder.setName(parser.nextText());
                    } else if ("title".equals(tag)) {
                        builder.setTitle(parser.nextText());
                    } else if ("rows".equals(tag)) {
                        // Whitespace around the number is trimmed. Text such as "3x" throws
                        // NumberFormatException, which is rethrown below as IOException.
                        builder.setRows(Integer.parseInt(parser.nextText().trim()));
                    } else if ("columns".equals(tag)) {
                        builder.setColumns(Integer.parseInt(parser.nextText().trim()));
                    }
                } else if (event == XmlPullParser.END_TAG && "Emoticon".equals(parser.getName()) && current != null) {
                    items.add(current);
                    current = null;
                }
            }
        } catch (XmlPullParserException | NumberFormatException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
        // Items are added in document order. A set with no Emoticon elements gets an empty list.
        builder.setItems(items);
        return builder.build();
    }
}
