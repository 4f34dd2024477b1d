package unnamed;

import com.ralrelio.xiaodupi.controller.main.mine.settings.CustomDecorationListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a changed search of a decoration list to its page, which reloads from the first page.
 */
public final class SearchChangedCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final CustomDecorationListFragment fragment;

    public SearchChangedCallback(CustomDecorationListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String keyword) {
        fragment.onSearchChanged(keyword);
        return Unit.INSTANCE;
    }
}
