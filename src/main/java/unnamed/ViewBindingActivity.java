/*
 * Base activity that makes the navigation bar translucent and styles the status bar in onCreate,
 * then shows the root of the binding a subclass returns from createBinding. It also plays a
 * closing transition on finish and reports autosize adaptation based on width, sized by
 * DeviceUtils.designDp.
 */
package unnamed;

import com.gyf.immersionbar.ImmersionBar;

import android.os.Bundle;
import android.view.WindowManager;

import com.ralrelio.component.base.activity.BaseActivity;

import androidx.viewbinding.ViewBinding;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class ViewBindingActivity extends BaseActivity implements CustomAdapt {
  public abstract ViewBinding createBinding();

  @Override
  public boolean useLightStatusBar() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    ImmersionBar delegate = ImmersionBar.with(this)
        .statusBarColor(R.color.barBackground);

    // Returning false from useLightStatusBar skips the dark status text and dark navigation icons;
    // the default true applies both.
    if (useLightStatusBar()) {
      delegate = delegate.navigationBarDarkIcon(true).statusBarDarkFont(true);
    }

    delegate.init();
    // createBinding is called once, after the bars are styled, and its root becomes the content
    // view.
    setContentView(createBinding().getRoot());
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.finishEnter, R.anim.finishExit);
  }

  public final void setStatusBarDark(boolean dark) {
    ImmersionBar delegate = ImmersionBar.with(this);
    delegate.statusBarDarkFont(dark);
    delegate.init();
  }

  public void exitWithAnimation() {
    finish();
    overridePendingTransition(R.anim.finishEnter, R.anim.finishExit);
  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  @Override
  public float getSizeInDp() {
    return DeviceUtils.designDp();
  }

}
