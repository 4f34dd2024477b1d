package unnamed;

/**
 * What the share panel (ShareDialog, ShareView, ShareActivity) reports back to the share service:
 * the item the user tapped, or that the panel was closed without a choice.
 */
public interface ShareApi {
    void onItemClicked(ShareAction type);

    void onCancel();
}
