// Stand-in for LRecyclerView's com.github.jdsjlzx.interfaces.OnNetWorkErrorListener:
// called when the user taps the list's network-error footer.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
