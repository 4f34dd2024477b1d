package unnamed;

import android.view.ViewGroup;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

public final class EmoticonAdapterBinder implements ViewBinder<Object> {

    public final OnEmoticonClickListener listener;

    public final int position;

    public EmoticonAdapterBinder(OnEmoticonClickListener listener, int i) {
        this.listener = listener;
        this.position = i;
    }

    @Override
    public void bindItem(int i, ViewGroup viewGroup, BaseEmoticonsAdapter.ViewHolder holder, Object obj, boolean z) {
        EmoticonEntity emoticonEntity = (EmoticonEntity) obj;
        if (emoticonEntity == null && !z) {
            return;
        }
        if (z) {
            holder.iconView.setImageResource(R.drawable.ic_emoticon_add);
        } else {
            holder.iconView.setImageDrawable(new DrawableLoader(holder.iconView.getContext()).loadDrawable(emoticonEntity.getIconUri()));
        }
        // The entity may be null here when z is set.
        holder.rootView.setOnClickListener(new EmoticonClickListener(this, emoticonEntity, z));
    }
}
