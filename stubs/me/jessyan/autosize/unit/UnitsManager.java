// Stand-in for AndroidAutoSize (me.jessyan.autosize.unit.UnitsManager): which units the adaptation
// changes: dp and sp by default, no subunit.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private boolean isSupportDP = true;
    private boolean isSupportSP = true;
    private Subunits mSupportSubunits = Subunits.NONE;

    public boolean isSupportDP() {
        return isSupportDP;
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        isSupportDP = supportDP;
        return this;
    }

    public boolean isSupportSP() {
        return isSupportSP;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        isSupportSP = supportSP;
        return this;
    }

    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        // Null is stored here; the library's setter throws NullPointerException, asking for
        // Subunits.NONE instead.
        mSupportSubunits = supportSubunits;
        return this;
    }
}
