/*
 * Holds two int constants, RES_7F070243 and RES_7F070244, whose values differ by one.
 */
package unnamed;

public final class ResourceIds8 {
  public static final int RES_7F070243 = 2131165763;
  public static final int RES_7F070244 = 2131165764;
}
