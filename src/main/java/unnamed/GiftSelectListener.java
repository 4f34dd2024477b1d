package unnamed;

/**
 * Hears the picks made in a page of the gift panel. attachCallback is a new pick, setCallback one
 * more of the gift already picked, and onSelectionChanged follows a pick count taken back.
 */
public interface GiftSelectListener {
    void attachCallback(SelectedGift callback);

    void setCallback(SelectedGift callback);

    void onSelectionChanged();
}
