/*
 * Reads shape groups from a streaming JSON reader and wraps ShapeParser's result in a
 * ResourceHolder. parseShapeGroups walks an array field and keeps the last group that yielded a
 * model.
 */
package unnamed;

import java.io.IOException;

/** Parses {@link ResourceHolder} models from a json reader. */
public class GroupParser {
  public static final JsonReader2.JsonNames NAME_PATH = JsonReader2.JsonNames.of("");

  public static final JsonReader2.JsonNames NAME_AND_ITEMS = JsonReader2.JsonNames.of("", "");

  public static ResourceHolder parseShapeGroup(JsonReader2 reader, ActionData composition)
      throws IOException {
    ResourceHolder model = null;

    reader.beginObject();
    // The items are only parsed when the preceding int value is 0
    boolean shouldParse = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAME_AND_ITEMS)) {
        case 0:
          // Key order matters. The items value is parsed only if this int came earlier in the same
          // object and was 0. Items that appear before it are skipped.
          shouldParse = reader.nextInt() == 0;
          break;
        case 1:
          if (shouldParse) {
            model = new ResourceHolder(ShapeParser.parse(
                reader, composition));
          } else {
            reader.skipValue();
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    reader.endObject();

    // Null when the object had no items field, or when its flag was missing or nonzero.
    return model;
  }

  public static ResourceHolder parseShapeGroups(JsonReader2 reader, ActionData composition)
      throws IOException {
    ResourceHolder model = null;

    // Expects the reader to be already inside an object. Opening and closing that object is left
    // to the caller.
    while (reader.hasNext()) {
      switch (reader.selectName(NAME_PATH)) {
        case 0:
          reader.beginArray();
          while (reader.hasNext()) {
            ResourceHolder group = parseShapeGroup(reader, composition);
            if (group != null) {
              model = group;
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    return model;
  }
}
