// Stand-in for ViewDragHelper (me.imid.swipebacklayout.lib.ViewDragHelper), the drag tracker of
// SwipeBackLayout: abort() cancels the drag under way and puts the content back in place.
package me.imid.swipebacklayout.lib;

public class ViewDragHelper {
    private final SwipeBackLayout layout;

    ViewDragHelper(SwipeBackLayout layout) {
        this.layout = layout;
    }

    public void abort() {
        layout.abortDrag();
    }
}
