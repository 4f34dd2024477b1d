package unnamed;

import java.util.List;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

/**
 * Adapter of the agree and tip user lists of a photo (PhotoAgreeTipItemView). The rows are the
 * users (view types 1 and 2) followed by one summary row (type 3); each row's provider is picked
 * by its item type.
 */
public final class AgreeTipMultiAdapter extends BaseProviderMultiAdapter<ListItem.Item> {

    /**
     * The most users the list shows. The user row at this count marks that more users exist.
     */
    private int limit;

    @Override
    protected int getItemType(List<? extends ListItem.Item> data, int position) {
        return data.get(position).getItemType();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getUserCount() {
        return limit;
    }
}
