/*
 * An activity base that sets the subclass layout before super.onCreate, unless getLayoutId returns
 * -1, and then binds views with ButterKnife. It builds a BasePagedListView through createPresenter
 * and hands it the content view. The presenter is resumed in onStart, paused in onStop and
 * detached in onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.IModel;

public abstract class BaseDialogActivity<T extends IModel> extends AppBaseActivity {

  public BasePagedListView<T> presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (getLayoutId() != -1) {
      setContentView(getLayoutId());
    }
    super.onCreate(savedInstanceState);
    if (getLayoutId() != -1) {
      ButterKnife.bind(this);
    }
    // createPresenter must not return null, since initViews, onStart and onStop call the presenter
    // without a check.
    presenter = createPresenter();
    ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
    presenter.initViews(viewGroup);
  }

  public int getLayoutId() {
    return R.layout.c;
  }

  public abstract BasePagedListView createPresenter();

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onDetached();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onResume();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onPause();
  }
}
