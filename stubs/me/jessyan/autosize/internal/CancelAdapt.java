// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt): a screen that keeps the
// device density (no adaptation).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
