// Stand-in for Calligraphy's uk.co.chrisjenx.calligraphy.CalligraphyConfig: holds the default font
// path and the attribute that names a view's font, set once at start through its Builder.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {
    private static CalligraphyConfig sInstance;

    private final String fontPath;
    private final int attrId;

    protected CalligraphyConfig(Builder builder) {
        this.fontPath = builder.fontPath;
        this.attrId = builder.attrId;
    }

    public static void initDefault(CalligraphyConfig config) {
        sInstance = config;
    }

    public static CalligraphyConfig get() {
        if (sInstance == null) {
            sInstance = new CalligraphyConfig(new Builder());
        }
        return sInstance;
    }

    public String getFontPath() {
        return fontPath;
    }

    public int getAttrId() {
        return attrId;
    }

    public static class Builder {
        private String fontPath;
        private int attrId;

        public Builder setDefaultFontPath(String defaultFontAssetPath) {
            this.fontPath = defaultFontAssetPath;
            return this;
        }

        public Builder setFontAttrId(int fontAssetAttrId) {
            this.attrId = fontAssetAttrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
