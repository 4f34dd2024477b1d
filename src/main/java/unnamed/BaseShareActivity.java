package unnamed;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the share module's screens (PrepareFundingActivity, ScanCodeActivity): the app's screen
 * whose layout is named by getLayoutId. The layout is set before super.onCreate and its
 * @BindView fields are bound right after.
 */
public abstract class BaseShareActivity extends AppBaseActivity {

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
