// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt): a screen that names its
// own design size in dp (and whether it is a width or a height) for the density adaptation.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
