/*
 * A mutable int pair that is equal only to an object of the exact same class with both fields
 * equal, and hashes as 31 times first plus second.
 */
package unnamed;

public final class IntPair {

  public int first;
  
  public int second;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }

    IntPair intPair = (IntPair) o;

    if (first != intPair.first) {
      return false;
    }
    return second == intPair.second;
  }

  @Override
  public int hashCode() {
    return 31 * first + second;
  }
}
