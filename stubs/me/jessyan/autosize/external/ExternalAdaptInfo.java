// Stand-in for AndroidAutoSize (me.jessyan.autosize.external.ExternalAdaptInfo): the design size
// given to a screen of a library that can't implement CustomAdapt.
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {
    private boolean isBaseOnWidth;
    private float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
