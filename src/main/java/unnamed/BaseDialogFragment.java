package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseDialogFragment extends MainDispatcher {
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
