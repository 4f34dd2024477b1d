package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralrelio.component.base.model.IModel;

/**
 * A screen that is one paged list: the layout from getLayoutId, bound with ButterKnife, and the
 * PagedListLoader from createLoader, attached to the content frame. The list loads on start while
 * it is empty.
 */
public abstract class BaseListActivity<T extends IModel> extends AppBaseActivity {

    public PagedListLoader<T> loader;
    /**
     * The layout's back button (id leftButton), if it has one.
     */
    public View leftButton;

    public abstract int getLayoutId();

    public abstract PagedListLoader<T> createLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set first, so ButterKnife and the loader find their views.
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        leftButton = findViewById(R.id.leftButton);
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickInvoker.onClick(view)) {
                        onBackClick();
                    }
                }
            });
        }
        loader = createLoader();
        loader.bindViews((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Tells onChildLayout where each given view is laid out, each time its layout changes.
     */
    public void bindBarrageView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        onChildLayout(v, left, top, right, bottom);
                    }
                });
            }
        }
    }

    public void onChildLayout(View view, int left, int top, int right, int bottom) {
    }

    @Override
    public void onStart() {
        super.onStart();
        loader.autoLoadIfEmpty();
    }
}
