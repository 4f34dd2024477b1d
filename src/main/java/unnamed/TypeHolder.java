/*
 * Generic cloneable holder with an empty abstract nested item type.
 */
package unnamed;

public class TypeHolder<C, T, A> implements Cloneable {
    public static abstract class TypeHolderItem<C, T, A> {
    }

}
