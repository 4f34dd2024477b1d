/*
 * Transformer that casts its input to Dialog and passes it to the PhotoHandleActivity given at
 * construction, through onExitDialogConfirm; returns null.
 */
package unnamed;

import android.app.Dialog;

import com.ralrelio.xiaodupi.controller.main.photo.PhotoHandleActivity;

public final class PhotoHandleCallback implements Transformer {
	public final PhotoHandleActivity activity;
	
	public PhotoHandleCallback(PhotoHandleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object transform(Object o) {
		Dialog dialog = (Dialog)o;
		this.activity.onExitDialogConfirm(dialog);
		return null;
	}
}
