// Stand-in for AndroidAutoSize (me.jessyan.autosize.unit.Subunits): the extra unit (pt, in, mm)
// adapted through xdpi, or none.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
