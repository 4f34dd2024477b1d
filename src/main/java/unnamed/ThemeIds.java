/*
 * Three fixed int theme constants, set once in a static initializer.
 */
package unnamed;

public final class ThemeIds {

	public static final int themeDefault;
	public static final int themeLight;
	public static final int themeDark;

	static {
		themeDefault = 2131886237;
		themeLight = 2131886238;
		themeDark = 2131886932;
	}
}
