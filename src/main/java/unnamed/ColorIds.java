package unnamed;

/** Colour resource ids used by the guide code. */
public final class ColorIds {
    /** The guide mask's colour (its alpha comes from the guide's settings). */
    public static final int defaultColor = android.R.color.black;

    private ColorIds() {
    }
}
