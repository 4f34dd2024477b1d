package unnamed;

/**
 * Told what happens in the share panel: an item that the host screen handles itself was chosen
 * (photo, chat, save, report, delete, top ...), and, once the share went out, the platform it went
 * to (NONE when the panel was cancelled).
 */
public interface ShareListener {
    void onShareConfirmed(ShareAction type);

    void onShareSelected(ShareAction type);
}
