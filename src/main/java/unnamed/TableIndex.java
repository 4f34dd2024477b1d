package unnamed;

/**
 * Picks which dictionary words a text is cut into. Only used together with a Dictionary, and the
 * app sets up none (ChineseToPinyin.tableIndex stays null).
 */
public interface TableIndex {
}
