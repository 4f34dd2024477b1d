/*
 * Forwards a click on an emoticon cell to the binder's listener, passing the entity, the binder's
 * position and the add flag. Nothing is forwarded when ClickInvoker.onClick returns true for the
 * view, or when the binder has no listener.
 */
package unnamed;

import android.view.View;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

public class EmoticonClickListener implements View.OnClickListener {

    public final EmoticonAdapterBinder binder;

    public final EmoticonEntity entity;

    public final boolean addButton;

    public EmoticonClickListener(EmoticonAdapterBinder binder, EmoticonEntity entity, boolean addButton) {
        this.binder = binder;
        this.entity = entity;
        this.addButton = addButton;
    }

    @Override
    public void onClick(View v) {
        if (ClickInvoker.onClick(v)) {
            return;
        }
        if (binder.listener != null) {
            binder.listener.onEmoticonClick(entity, binder.position, addButton);
        }
    }
}
