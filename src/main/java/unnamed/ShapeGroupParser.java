/*
 * Reads one shape group from JSON into ShapeLayerData: a name, a hidden flag and a list of content
 * items, each parsed by ContentParser. It reads fields until the reader has no more and neither
 * begins nor ends the object itself.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {

    public static final JsonReader2.JsonNames FIELD_NAMES = JsonReader2.JsonNames.of("", "", "");

    public static ShapeLayerData parse(JsonReader2 reader, ActionData2 data) throws IOException {
        List<RequestFactory> contentList = new ArrayList<>();
        String shapeLayerName = null;
        boolean hidden = false;
        // Fields may come in any order. A missing name stays null, a missing flag stays false and
        // missing contents give an empty list.
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    shapeLayerName = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RequestFactory requestFactory = ContentParser.parse(reader, data);
                        // Items that ContentParser returns as null are left out.
                        if (requestFactory != null) {
                            contentList.add(requestFactory);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    // Any field outside the three indexes is skipped, name and value.
                    reader.skipName();
                    reader.skipValue();
            }

        }
        return new ShapeLayerData(shapeLayerName, contentList, hidden);
    }
}
