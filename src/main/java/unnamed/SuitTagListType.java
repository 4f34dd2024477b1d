/*
 * Gives Gson the List of String type needed to parse a suit's JSON tags.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class SuitTagListType extends TypeToken<List<? extends String>> {
}
