/*
 * Reads one gradient-fill object from a streamed JSON reader into a ShapeFill. Each property is
 * matched by its position in NAMES, and the nested object at index 1 is read with COLOR_NAMES.
 * Unknown properties are skipped, and absent ones keep their defaults: null name, type and points,
 * and a single-keyframe gradient when none was read.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public class GradientFillParser {
  public static final JsonReader2.JsonNames NAMES = JsonReader2.JsonNames.of("", "", "", "", "", "", "", "");
  public static final JsonReader2.JsonNames COLOR_NAMES = JsonReader2.JsonNames.of("", "");

  public static ShapeFill parse(JsonReader2 reader, ActionData composition) throws IOException {
    String name = null;
    Path.FillType fillType = Path.FillType.WINDING;
    GradientType gradientType = null;
    GradientColorAnimation color = null;
    AnimatableGradientColor gradientColor = null;
    AnimatableColor startPoint = null;
    AnimatableColor endPoint = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // The count must come before the color value in the nested object to reach the color
          // parser. If the color value appears first, -1 is passed on instead.
          int locationKey = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(COLOR_NAMES)) {
              case 0:
                locationKey = reader.nextInt();
                break;
              case 1:
                color = ShapeParser.parseGradientColorAnimation(reader, composition, locationKey);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          gradientColor = ShapeParser.parseGradientColor(reader, composition);
          break;
        case 3:
          // Only 1 maps to linear; every other number, including 0, gives radial.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = ShapeParser.parseColor(reader, composition);
          break;
        case 5:
          endPoint = ShapeParser.parseColor(reader, composition);
          break;
        case 6:
          // 1 gives winding and any other value even-odd; winding is also used when the key is
          // absent.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // This method never calls beginObject or endObject for the outer object, so the reader must
    // already be positioned inside it.
    return new ShapeFill(
        name, gradientType, fillType, color,
        gradientColor == null ? new AnimatableGradientColor(Collections.<Keyframe2<Integer>>singletonList(new Keyframe2<>(100))) : gradientColor,
        startPoint, endPoint, null, null, hidden);
  }

}
