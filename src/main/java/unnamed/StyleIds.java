/*
 * Holds one compile-time int resource id constant, dialogStyle.
 */
package unnamed;

public final class StyleIds {

  public static final int dialogStyle = 0x7f13010e;
}
