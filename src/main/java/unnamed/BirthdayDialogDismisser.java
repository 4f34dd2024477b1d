/*
 * Stateless singleton Transformer that casts its input to Dialog, passes it to
 * BirthdayUpdateCallback.dismissDialog and returns null.
 */
package unnamed;

import android.app.Dialog;

import com.ralrelio.xiaodupi.controller.main.mine.settings.BirthdayUpdateCallback;

/**
 * dimiss dialog
 */
public final class BirthdayDialogDismisser implements Transformer {
	public static final BirthdayDialogDismisser INSTANCE = new BirthdayDialogDismisser();

	  @Override
	  public final Object transform(Object o) {
		BirthdayUpdateCallback.dismissDialog((Dialog) o);
		return null;
	  }
}
