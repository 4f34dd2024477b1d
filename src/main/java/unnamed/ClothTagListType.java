/*
 * Gives Gson the List of String type needed to parse a cloth's JSON tags.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class ClothTagListType extends TypeToken<List<? extends String>> {
}
