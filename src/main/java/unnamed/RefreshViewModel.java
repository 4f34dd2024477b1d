/*
 * Abstract ViewModel base that carries only the RefreshState enum of refresh and load-more
 * outcomes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class RefreshViewModel extends ViewModel {
    public enum RefreshState {
        Refreshing,
        RefreshComplete,
        RefreshCompleteAndNoMore,
        LoadMoreComplete,
        LoadMoreEnd
    }
}
