package unnamed;

import com.ralrelio.xiaodupi.view.PhotoBrowser.pictureviewer.PictureViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the delete button of PictureViewerActivity's confirm dialog to delete the photo.
 */
public final class DeleteConfirmListener implements Function1<EmoticonData, Unit> {
    public final PictureViewerActivity activity;

    public DeleteConfirmListener(PictureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(EmoticonData config) {
        config.setOnClick(activity::onDeleteConfirm);
        return Unit.INSTANCE;
    }
}
