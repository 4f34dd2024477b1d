package unnamed;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * A screen built from a layout resource: once the base activity is created, getLayoutId becomes
 * the content view and the screen's ButterKnife fields are bound. The screen looks up its own back
 * button into backButton.
 */
public abstract class BaseLayoutActivity extends AppBaseActivity {
    public ScaleButton backButton;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /** Closes the screen with the exit animation. */
    public void exitWithAnimation() {
        finishPage();
    }
}
