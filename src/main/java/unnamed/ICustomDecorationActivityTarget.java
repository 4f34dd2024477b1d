package unnamed;

/**
 * The decoration center (CustomDecorationActivity) as its list pages see it.
 */
public interface ICustomDecorationActivityTarget {
    /**
     * The time the user last opened the tab of this decoration type, sent with the list request so
     * the server can mark what is new; "" when there is none.
     */
    String getDecorationUpdateDatetime(String type);

    /** An upward swipe at the end of the last page: turn to the next tab. */
    void onScrollToBottom();
}
