/*
 * Reads one JSON object into a ShapeData that describes styled text. Each name is matched against
 * FIELD_NAMES by position and its value is read into a local. Unmatched entries are skipped, and
 * fields never seen keep their defaults. INSTANCE is a shared instance, since the parser keeps no
 * state between calls.
 */
package unnamed;

import java.io.IOException;

public class TextStyleParser implements ValueParser<ShapeData> {

    /**
     * Order matters: selectName returns the index of the matching entry, and the switch below maps
     * indexes 0 to 10 to fields.
     */
    public static final JsonReader2.JsonNames FIELD_NAMES = JsonReader2.JsonNames.of("","","","","","","","","","","");
    public static final TextStyleParser INSTANCE = new TextStyleParser();

    @Override
    public ShapeData parse(JsonReader2 reader, float scale) throws IOException {

        // Defaults for absent fields: centered, bold, no text or font name, and zero for every
        // size and color.
        ShapeData.Alignment align = ShapeData.Alignment.CENTER;
        boolean bold = true;
        String fontName = null;
        float fontSize=0, lineHeight = 0, letterSpacing=0, shadowRadius=0;
        int color=0, fillColor=0, strokeColor=0;
        String textContent = null;

        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    textContent = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    int justify = reader.nextInt();
                    // An index below 0 or above the ordinal of CENTER falls back to CENTER, so
                    // values() is only indexed within the range up to CENTER.
                    if (justify > ShapeData.Alignment.CENTER.ordinal() || justify < 0) {
                        align = ShapeData.Alignment.CENTER;
                    } else {
                        align = ShapeData.Alignment.values()[justify];
                    }
                    break;
                case 4:
                    color = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    letterSpacing = (float) reader.nextDouble();
                    break;
                case 7:
                    // Colors at indexes 7 and 8 go through ColorReader, while index 4 is read as a
                    // plain int.
                    fillColor = ColorReader.read(reader);
                    break;
                case 8:
                    strokeColor = ColorReader.read(reader);
                    break;
                case 9:
                    shadowRadius = (float) reader.nextDouble();
                    break;
                case 10:
                    bold = reader.nextBoolean();
                    break;
                default:
                    // Any other result skips both the name and its value, so the reader moves on
                    // to the next entry.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Closes the object opened above; the reader must be positioned at the start of an object
        // when parse is called.
        reader.endObject();

        return new ShapeData(textContent, fontName,
                fontSize, align,
                color, lineHeight, letterSpacing, fillColor, strokeColor, shadowRadius,
                bold);
    }
}
