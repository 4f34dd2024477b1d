/*
 * Base activity for level screens. On create it looks up optional back and confirm buttons and
 * reads the ShowTips extra. The back or exit button click, back press, swipe-back and
 * exitWithTransition each call postLevelResult, which posts a LevelEvent carrying levelId on the
 * default EventBus only when postLevelEvent is true. It also keeps one LoadingDialog that is
 * created on first use and shown again afterwards rather than recreated.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.view.View;

import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.component.base.widget.button.ScaleButton;

public abstract class BaseLevelActivity extends BaseActivity implements View.OnClickListener {


    public ScaleButton backButton;
    public ScaleButton confirmButton;
    public String showTips;
    public boolean postLevelEvent = false;
    public String levelId;
    public LoadingDialog loadingDialog;

    public void exitWithTransition() {
        postLevelResult();
        finish();
        overridePendingTransition(R.anim.closeEnter, R.anim.closeExit);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A LevelEvent is posted only when postLevelEvent is set.
     */
    public void postLevelResult() {
        if (postLevelEvent) {
            EventBus.getDefault().post(new LevelEvent(levelId));
        }
    }

    public void onBackClicked(View v) {
        // Only the back and exit button ids trigger an exit; clicks on any other view do nothing
        // here.
        if (v.getId() == R.id.backButton || v.getId() == R.id.exitButton) {
            exitWithTransition();
        }
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    public void setPostLevelEvent(boolean postLevelEvent) {
        this.postLevelEvent = postLevelEvent;
    }

    public void showLoading2() {
        if (loadingDialog == null) {
            // The first call creates the dialog with empty title and message; later calls reuse
            // the same instance, so the cancel settings made here persist.
            loadingDialog = LoadingDialog.show(this, "", "", true, false);;
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }else {
            loadingDialog.show();
        }
    }

    @Override
    public void onContentViewSwipedBack() {
        super.onContentViewSwipedBack();
        Logger.log("onContentViewSwipedBack");
        postLevelResult();
    }

    @Override
    public void onBackPressed() {
        postLevelResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // If ClickInvoker.onClick returns true, the click counts as consumed and the back/exit
        // handling below is skipped.
        if (ClickInvoker.onClick(v)) {
            return;
        }
        if (v.getId() == R.id.backButton || v.getId() == R.id.exitButton) {
            postLevelResult();
            finish();
            overridePendingTransition(R.anim.closeEnter, R.anim.closeExit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = findViewById(R.id.backButton);
        confirmButton = findViewById(R.id.confirmButton);
        showTips = getIntent().getStringExtra("ShowTips");
        // The back button is optional in the layout; a subclass can return false from
        // isBackButtonEnabled to keep the button's layout-defined background and music setting.
        if (backButton != null && isBackButtonEnabled()) {
            backButton.setBackgroundResource(R.drawable.btn_back);
            backButton.setMusicEnable(false);
        }
    }

}
