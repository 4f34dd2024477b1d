/*
 * Reads one keyframe from a JSON reader and wraps it, together with its composition, in a
 * PathKeyframe.
 */
package unnamed;

import java.io.IOException;

public class CompositionParser {

    public static PathKeyframe parse(JsonReader reader, LottieComposition composition) throws IOException {
        // Records whether the next token opens an object, and passes that flag on to the keyframe
        // read.
        boolean isBegin = reader.K() == JsonReader.Token.BEGIN_OBJECT;
        Keyframe keyframe = jo.c(reader, composition, pp.e(), qo.a, isBegin, false);
        return new PathKeyframe(composition, keyframe);
    }
}
