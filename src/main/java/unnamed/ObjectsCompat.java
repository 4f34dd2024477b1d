/*
 * Null-safe equality and hashing helpers that use java.util.Objects from KitKat on and equivalent
 * inline code before it.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat
{
	public static boolean areEqual(Object value, Object other)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) return Objects.equals(value, other);
		else return (
			((value) == (other)) 
			|| (value != null && ( value.equals(other)))
		);
	}
	
	public static int hashOf(final Object... values)
	{
		// Objects.hash delegates to Arrays.hashCode, so both branches give the same result; no
		// values hash to 1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) return Objects.hash(values);
		else return Arrays.hashCode(values);
	}
	
	public static String toStringOrDefault(Object value, String defaultValue)
	{
		// The default is returned only when value is null.
		return (value != null) ? value.toString() : defaultValue;
	}
	
}
