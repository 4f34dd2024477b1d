/*
 * Holds two int arrays of attribute ids, plus named index and flag constants.
 */
package unnamed;

public final class StyleableIds2 {
  /**
   * ATTRS has seven ids. The ATTR_INDEX constants point at positions 0, 1, 2, 4 and 6 in it, so
   * positions 3 and 5 have no named index.
   */
  public static final int[] ATTRS =
      new int[] {
          16842927, 16842948, 2130968824, 2130969005, 2130969039
          , 2130969129, 2130969608
      };

  public static final int ATTR_INDEX_A = 0;
  public static final int ATTR_INDEX_B = 1;
  public static final int ATTR_INDEX_C = 2;
  public static final int ATTR_INDEX_D = 4;
  public static final int ATTR_INDEX_E = 6;

  public static final int FLAG_NONE = 0;
  public static final int FLAG_ONE = 1;
  public static final int FLAG_TWO = 2;


  public static final int[] CHILD_ATTRS = new int[] {16842931, 2130969115, 2130969122};
}
