/*
 * Base activity that inflates its layout and binds views, then gets a presenter from
 * createPresenter, attaches it to the window's content container and starts it on every onStart.
 * createPresenter must not return null, because both of those calls dereference the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.IModel;

public abstract class BaseMvpActivity<T extends IModel> extends AppBaseActivity {
    public BasePresenter<T> presenter;
    
    public int getLayoutId() {
        return R.layout.b;
    }
    
    public abstract BasePresenter createPresenter();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set before ButterKnife.bind so that the bound views already exist.
        this.setContentView(this.getLayoutId());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = createPresenter();
        ViewGroup content = (ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content);

        presenter.attachRoot(content);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }
}
