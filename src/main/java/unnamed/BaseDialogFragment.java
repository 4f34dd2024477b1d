package unnamed;

public abstract class BaseDialogFragment extends MainDispatcher {
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(r93 defaultConstructorMarker) {
        this();
    }
}
