/*
 * Binds one emoticon grid cell. It shows the add-button drawable when addButton is set, and
 * otherwise the entity's icon loaded by a DrawableLoader from its URI. It then attaches an
 * EmoticonClickListener that reports the entity, this binder's fixed position and the add flag. A
 * null entity without the add flag leaves the cell as it was, with no image change and no new
 * click listener.
 */
package unnamed;

import android.view.ViewGroup;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

public final class EmoticonAdapterBinder implements ViewBinder<Object> {

    public final OnEmoticonClickListener listener;

    /**
     * Fixed at construction and reported with every click from this binder.
     */
    public final int position;

    public EmoticonAdapterBinder(OnEmoticonClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void bindItem(int position, ViewGroup parent, BaseEmoticonsAdapter.ViewHolder holder, Object item, boolean addButton) {
        EmoticonEntity emoticonEntity = (EmoticonEntity) item;
        if (emoticonEntity == null && !addButton) {
            return;
        }
        if (addButton) {
            holder.iconView.setImageResource(R.drawable.ic_emoticon_add);
        } else {
            holder.iconView.setImageDrawable(new DrawableLoader(holder.iconView.getContext()).loadDrawable(emoticonEntity.getIconUri()));
        }
        // The entity may be null here when addButton is set.
        holder.rootView.setOnClickListener(new EmoticonClickListener(this, emoticonEntity, addButton));
    }
}
