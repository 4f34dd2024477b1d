package unnamed;

/**
 * Host of an adapter plus a selected position. The interface sets no bounds on the index.
 */
public interface SelectableAdapterHost {

    /**
     * 获取适配器
     *
     * @return 适配器
     */
    ItemAdapter<?> getAdapter();

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    void setAdapter(ItemAdapter<?> adapter);

    /**
     * 获取当前选中的index
     *
     * @return index
     */
    int getSelectedIndex();

    /**
     * 设置当前选中index
     *
     * @param index index
     */
    void setSelectedIndex(int index);
}
