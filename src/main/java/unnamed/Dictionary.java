package unnamed;

/**
 * Words whose reading is not that of their characters one by one. The app sets up none
 * (ChineseToPinyin.dictionary stays null), so every text is read character by character.
 */
public interface Dictionary {
}
