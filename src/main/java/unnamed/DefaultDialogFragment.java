/*
 * BaseDialog subclass whose only change is making shouldShowTitle return false.
 */
package unnamed;

public class DefaultDialogFragment extends BaseDialog {
    @Override // unnamed.BaseDialog
    public boolean shouldShowTitle() {
        return false;
    }
}
