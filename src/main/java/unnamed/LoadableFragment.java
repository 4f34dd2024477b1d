/*
 * Base fragment that registers with the event bus on create when isEventBusEnabled allows it, and
 * unregisters on destroy. Once its view exists it builds a RequestManager, and every request
 * method forwards to it. It reports page visibility on resume and pause when tracking is on, and
 * it tags each activity start with the calling class and a fixed transition. Request methods must
 * not be called before onViewCreated, because mRequestManager is null until then.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.base.XDPModelMethod;
import com.ralrelio.component.base.model.event.DefaultEvent;

import java.lang.ref.WeakReference;
import java.util.Map;

public class LoadableFragment extends Fragment implements View.OnClickListener, ModelApi {
  public boolean trackingEnabled = false; // 默认关闭页面曝光统计

  /**
   * Not assigned here; onDestroyView unbinds it only if a subclass has set it.
   */
  public Unbinder mUnBinder;
  public RequestManager mRequestManager;
  /**
   * Held weakly so the fragment does not keep the activity from being collected.
   */
  public WeakReference<FragmentActivity> activityRef;

  /**
   * Millisecond wall-clock times of the last view creation and the last resume.
   */
  public long createViewTime;
  public long resumeTime;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Subclasses opt out by overriding isEventBusEnabled to return false.
    if (isEventBusEnabled()) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activityRef = new WeakReference<>(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    createViewTime = System.currentTimeMillis();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRequestManager = new RequestManager(getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (mUnBinder != null) {
      mUnBinder.unbind();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);

    if (mRequestManager != null) {
      // The null check covers a fragment destroyed before onViewCreated ran.
      mRequestManager.clearRequests();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    reportVisibility(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    resumeTime = System.currentTimeMillis();
    // Resume and pause bracket the visible period, which is reported as true and then false.
    reportVisibility(true);
  }

  public void onEvent(DefaultEvent event) {}

  @Override
  public void onClick(View v) {
    ClickInvoker.onClick(v);
  }

  @Override
  public void startActivity(Intent intent) {
    // Class.toString adds a type prefix, so a subclass unnamed.X sends the string "class
    // unnamed.X".
    intent.putExtra("SourceActivity", this.getClass().toString());
    super.startActivity(intent);
    // getActivity must be non-null here, so the fragment has to be attached.
    getActivity().overridePendingTransition(R.anim.e, R.anim.f);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    intent.putExtra("SourceActivity", this.getClass().toString());
    super.startActivityForResult(intent, requestCode);
    getActivity().overridePendingTransition(R.anim.e, R.anim.f);
  }

  /**
   * Default is enabled
   * @return whether to register with the event bus
   */
  public boolean isEventBusEnabled() { return true; }

  /**
   * 设置页面是否开启统计曝光，默认关闭。
   * @param trackingEnabled 开启为 true，关闭为 false
   */
  public void setTrackingEnabled(boolean trackingEnabled) {
    this.trackingEnabled = trackingEnabled;
  }

  @Override
  public GameHttpClient requestWithTag(String endpoint,
      Map params,
      Class clazz,
      Boolean useCache,
      Boolean showLoading,
      SuccessCallback successCallback,
      ErrorHandler errorCallback,
      Boolean showErrorTipsForNetworkIssue,
      String tag) {
    return mRequestManager.requestWithTag(endpoint, params, clazz, useCache, showLoading, successCallback, errorCallback, showErrorTipsForNetworkIssue, tag);
  }

  @Override
  public GameHttpClient requestWithCallback(String endpoint,
      Map params,
      Class clazz,
      Boolean useCache,
      Boolean showLoading,
      SuccessCallback callback,
      ErrorHandler errorCallback) {
    return mRequestManager.requestWithCallback(endpoint, params, clazz, useCache, showLoading, callback, errorCallback);
  }

  @Override
  public GameHttpClient request(XDPModelMethod method,
                           Boolean useCache,
                           Boolean showLoading,
                           ModelCallback options,
                           ErrorHandler errorCallback,
                           Boolean showErrorTipsForNetworkIssue) {
    return mRequestManager.request(method,
                                   useCache,
                                   showLoading,
                                   options,
                                   errorCallback,
                                   showErrorTipsForNetworkIssue);
  }

  @Override
  public GameHttpClient requestSimple(String endpoint, Map params, Class clazz, Boolean useCache, Boolean showLoading, SuccessCallback callback) {
    // Same as requestWithCallback, but with no error handler.
    return mRequestManager.requestWithCallback(endpoint, params, clazz, useCache, showLoading, callback, null);
  }

  public void reportVisibility(boolean isVisible) {
    // Nothing is tracked unless setTrackingEnabled(true) has been called.
    if (!trackingEnabled) return;
    PageTracker.instance.trackPage(getPageName(), isVisible);
  }

  /**
   * The page name comes from the runtime class name, so each subclass reports its own name.
   */
  public String getPageName() { return PageNames.fromClassName(getClass().getName()); }
}
