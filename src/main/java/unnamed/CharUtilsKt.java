/*
 * Char helpers that convert a decimal digit to its value and compare two chars with optional case
 * folding.
 */
package unnamed;

public class CharUtilsKt
  extends CharBase
{
  public static final int decimalDigitValue(char paramChar)
  {
    // A negative result means the char is not a digit in radix 10, and the method then throws an
    // IllegalArgumentException that names the char.
    int i = CharBase.digitOf(paramChar, 10);
    if (i >= 0) {
      return i;
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Char ");
    localStringBuilder.append(paramChar);
    localStringBuilder.append(" is not a decimal digit");
    throw new IllegalArgumentException(localStringBuilder.toString());
  }
  
  public static final boolean equalsChar(char paramChar1, char paramChar2, boolean paramBoolean)
  {
    boolean bool = true;
    if (paramChar1 == paramChar2) {
      return true;
    }
    if (!paramBoolean) {
      return false;
    }
    char c1 = Character.toUpperCase(paramChar1);
    paramChar1 = Character.toUpperCase(paramChar2);
    if (c1 != paramChar1)
    {
      // Uppercase forms can differ while the lowercase forms match, so both are compared before
      // reporting a mismatch.
      char c2 = Character.toLowerCase(c1);
      char c3 = Character.toLowerCase(paramChar1);
      if (c2 != c3) {
        bool = false;
      }
    }
    return bool;
  }
}
