package unnamed;

/**
 * A font that the font switch list offers (SwitchFontItemView.setData). The list reads none of its
 * fields yet, so it carries none.
 */
public final class FontInfo {
}
