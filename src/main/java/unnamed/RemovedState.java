/*
 * Records a removed BaseDialog; toString renders it as Removed[item], or Removed[null] when item
 * is null.
 */
package unnamed;

/**
 * 删除时，包含删除的对象信息。
 */
public final class RemovedState {

    public final BaseDialog item;

    public RemovedState(BaseDialog item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + item + "]";
    }
}
