package unnamed;

/**
 * Hears the chat keyboard's function panel (attachments, voice) open, with the height it takes,
 * and close.
 */
public interface FuncLayoutPopListener {
    void onPopupShow(int height);

    void close();
}
