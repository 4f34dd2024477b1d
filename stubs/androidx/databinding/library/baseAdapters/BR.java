// Stand-in for androidx.databinding.library.baseAdapters.BR (databinding-adapters): binding property ids.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
