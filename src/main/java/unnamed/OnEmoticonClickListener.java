package unnamed;

/**
 * Hears a tap on an emoticon keyboard cell: the emoticon (an EmoticonEntity, or the text emoticon),
 * what kind of emoticon it is (an EmoticonType value) and whether the cell is the page's button
 * cell rather than an emoticon.
 */
public interface OnEmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
