/*
 * Parses one stroke object from a JSON stream into a ShapeStroke. parse loops over the object's
 * keys, maps each through the NAMES table to an index, and either hands the value to
 * AnimatableValueParser for animated values or reads a primitive directly; unknown keys are
 * skipped. A nested array of dash entries is read with the two-name LAYER_NM table, and dash
 * entries also flag the composition as having a dash pattern. Fields not present stay null, false
 * or 0, except opacity, which gets a constant default.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerParser {
    public static final JsonReader2.Names LAYER_NM = JsonReader2.Names.of("", "");
    /**
     * selectName returns the position of the current key in this table, so the order of its nine
     * entries decides which of cases 0 to 8 in parse handles it.
     */
    public static final JsonReader2.Names NAMES = JsonReader2.Names.of("", "", "", "", "", "", "", "", "");

    /**
     * Expects the reader already inside the stroke object; it reads keys until hasNext is false
     * and leaves closing the object to the caller.
     */
    public static ShapeStroke parse(JsonReader2 jsonReader, LottieComposition lottieComposition) throws IOException {
        List<AnimatableFloatValue> dashes = new ArrayList<>();
        String name = null;
        AnimatableFloatValue offset = null;
        ColorValue color = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCap lineCap = null;
        ShapeStroke.LineJoin lineJoin = null;
        float miterLimit = 0.0f;
        boolean hidden = false;
        AnimatableGradientColor opacity = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(jsonReader, lottieComposition);
                    break;
                case 2:
                    width = AnimatableValueParser.parseFloat(jsonReader, lottieComposition);
                    break;
                case 3:
                    opacity = AnimatableValueParser.parseInteger(jsonReader, lottieComposition);
                    break;
                case 4:
                    // Stored values are 1-based: 1 selects the first constant, while 0 or a value
                    // past the last constant throws ArrayIndexOutOfBoundsException.
                    lineCap = ShapeStroke.LineCap.values()[jsonReader.nextInt() - 1];
                    break;
                case 5:
                    lineJoin = ShapeStroke.LineJoin.values()[jsonReader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) jsonReader.nextDouble();
                    break;
                case 7:
                    hidden = jsonReader.nextBoolean();
                    break;
                case 8:
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each array element is an object holding a key field and an animated
                        // float value, both matched through LAYER_NM.
                        jsonReader.beginObject();
                        String key = null;
                        AnimatableFloatValue value = null;
                        while (jsonReader.hasNext()) {
                            int index = jsonReader.selectName(LAYER_NM);
                            if (index == 0) {
                                key = jsonReader.nextString();
                            } else if (index == 1) {
                                value = AnimatableValueParser.parseFloat(jsonReader, lottieComposition);
                            } else {
                                jsonReader.skipName();
                                jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                        // An element without the key field leaves key null, and switching on a
                        // null String throws NullPointerException. Both d and g add a dash length,
                        // o sets the offset, and any other key is dropped.
                        switch (key) {
                            case "d":
                            case "g":
                                lottieComposition.setHasDashPattern(true);
                                dashes.add(value);
                                break;
                            case "o":
                                offset = value;
                                break;
                            default:
                                break;
                        }
                    }
                    jsonReader.endArray();
                    // A single dash length is used for both dash and gap
                    if (dashes.size() == 1) {
                        dashes.add(dashes.get(0));
                    }
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        // Without an opacity entry the stroke gets a single non-animated keyframe with value 100.
        AnimatableGradientColor opacityValue = opacity == null ? new AnimatableGradientColor(Collections.singletonList(new Keyframe<>(Integer.valueOf(100)))) : opacity;
        return new ShapeStroke(name, offset, dashes, color, opacityValue, width, lineCap, lineJoin, miterLimit, hidden);
    }
}
