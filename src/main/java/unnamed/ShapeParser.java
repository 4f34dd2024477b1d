/*
 * Reads shape data from JSON through JsonReader2: an outer object whose one recognised field holds
 * a group object, and a group with four recognised fields, each parsed into an animatable integer
 * or float. Unknown fields are skipped, so extra keys are tolerated. The name lists are built once
 * and reused by every call.
 */
package unnamed;

import java.io.IOException;

public class ShapeParser {

     public static final JsonReader2.JsonNames containerNames = JsonReader2.JsonNames.of("");
     public static final JsonReader2.JsonNames groupNames = JsonReader2.JsonNames.of("", "", "", "");

     public static ShapeData parseShapeContainer(JsonReader2 reader, ActionData composition) throws IOException {
          reader.beginObject();
          ShapeData shapeContainer = null;
          while (reader.hasNext()) {
               // selectName gives the index of the matched entry in containerNames; any other
               // result skips both the name and its value.
               switch (reader.selectName(containerNames)) {
                    case 0:
                         shapeContainer = parseShapeGroup(reader, composition);
                         break;
                    default:
                         reader.skipName();
                         reader.skipValue();
               }
          }
          reader.endObject();
          // With the field absent the result is a ShapeData whose four parts are all null; if it
          // appears twice the last one wins.
          if (shapeContainer == null) {
               return new ShapeData(null, null, null, null);
          }
          return shapeContainer;
     }

     public static ShapeData parseShapeGroup(JsonReader2 reader, ActionData composition) throws IOException {
          reader.beginObject();

          IntegerAnimator stroke = null;
          IntegerAnimator strokeWidth = null;
          FloatAnimationBuilder cornerRadius = null;
          FloatAnimationBuilder progress = null;

          while (reader.hasNext()) {
               // Index order in groupNames decides the target: 0 and 1 go to the integer
               // animators, 2 and 3 to the float ones, and absent fields stay null.
               switch (reader.selectName(groupNames)) {
                    case 0:
                         stroke = AnimatableParser.parseInteger(reader, composition);
                         break;
                    case 1:
                         strokeWidth = AnimatableParser.parseInteger(reader, composition);
                         break;
                    case 2:
                         cornerRadius = AnimatableParser.parseFloat(reader, composition);
                         break;
                    case 3:
                         progress = AnimatableParser.parseFloat(reader, composition);
                         break;
                    default:
                         reader.skipName();
                         reader.skipValue();
               }
          }
          reader.endObject();
          return new ShapeData(stroke, strokeWidth, cornerRadius, progress);
     }
}
