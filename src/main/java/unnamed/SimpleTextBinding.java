/*
 * Holds a layout's LinearLayout root and its required text view, which bind finds by id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleTextBinding implements RootViewHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    int id = R.id.simpleTextView;
    TextView textView = rootView.findViewById(id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SimpleTextBinding((LinearLayout) rootView, textView);
  }
}
