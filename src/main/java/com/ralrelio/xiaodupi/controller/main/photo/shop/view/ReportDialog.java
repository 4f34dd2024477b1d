/*
 * Dialog that lets the user pick one of two reasons for reporting an order and sends the report.
 * The chosen index selects both the highlighted check image and the reason string, so checkImages
 * and reasons must stay index-aligned. The order id comes from the "orderId" argument in onCreate,
 * and the OK button is enabled only once an option is picked. A successful request marks reported,
 * notifies listeners through EventBus and removes both this dialog and the fragment tagged
 * "StateDialog".
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.photo.shop.MyShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.ShopActivity;
import com.ralrelio.xiaodupi.model.event.OrderUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppBaseDialogFragment;
import de.greenrobot.event.EventBus;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;

public class ReportDialog extends AppBaseDialogFragment {
    @BindView(6074)
    public ScaleButton cancelBtn;

    @BindView(6099)
    public ImageView checkOneImg;

    @BindView(6101)
    public ImageView checkTwoImg;

    @BindView(7290)
    public ScaleButton okBtn;
    /**
     * -1 means no option is selected, which keeps OK disabled.
     */
    public int selectedIndex = -1;
    public List<ImageView> checkImages = new ArrayList();
    public String orderId;
    private boolean reported;
    /**
     * Index 0 is "false_delivery" for the first check image and index 1 is "false_item" for the
     * second.
     */
    public static List<String> reasons = new ArrayList();

    static {
        reasons.add("false_delivery");
        reasons.add("false_item");
    }

    @Override
    public int getLayoutId() {
        return R.layout.h6;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * Every dismissal, including cancel, re-shows the fragment tagged "StateDialog", except after a
     * successful report, which removes it. That fragment is expected in the same fragment manager.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!this.reported) {
            showStateDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderId stays null.
        if (getArguments() != null) {
            this.orderId = getArguments().getString("orderId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The size check fills the list only once, so it keeps exactly two entries if the view is
        // created again.
        if (this.checkImages.size() == 0) {
            this.checkImages.add(this.checkOneImg);
            this.checkImages.add(this.checkTwoImg);
        }
        // On first show selectedIndex is still -1, so OK starts disabled.
        updateOkButton();
    }

    @OnClick({6099})
    public void clickOne() {
        selectOption(0);
    }

    @OnClick({6101})
    public void clickTwo() {
        selectOption(1);
    }

    @OnClick({6074})
    public void clickCancel() {
        dismiss();
    }

    @OnClick({7290})
    public void clickOk() {
        Map param = new HashMap();
        param.put("channel_id", this.orderId);
        // selectedIndex indexes reasons directly; OK is enabled only while it lies in 0..1, which
        // is the range of both lists.
        param.put("type", reasons.get(this.selectedIndex));
        requestSimple("chsStore/storeOrderReport", param, null, true, true, new SuccessCallback() {
            @Override // unnamed.SuccessCallback
            public void onSuccess(Object result) {
                EventBus.getDefault().post(new OrderUpdateEvent(ReportDialog.this.orderId, "reported"));
                ToastHelper.INSTANCE.show(ReportDialog.this.getActivity(), SampleApplicationLike.getAppContext().getString(R.string.x6));
                // reported is set before the removal below, so the onDismiss that follows does not
                // show the state dialog again.
                ReportDialog.this.reported = true;
                FragmentTransaction trans = ReportDialog.this.getFragmentManager().beginTransaction();
                trans.remove(ReportDialog.this);
                trans.remove(ReportDialog.this.getFragmentManager().findFragmentByTag("StateDialog"));
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // has saved its state, where commit would throw.
                trans.commitAllowingStateLoss();
                MyShopActivity.markNeedRefresh();
                ShopActivity.requestReload();
            }
        });
    }

    public final void selectOption(int newIndex) {
        // Reselecting the current option, or passing an index outside checkImages, changes
        // nothing.
        if (this.selectedIndex == newIndex || newIndex < 0 || newIndex >= this.checkImages.size()) {
            return;
        }
        this.selectedIndex = newIndex;
        for (int i = 0; i < this.checkImages.size(); i++) {
            // Every image is repainted, so the previous choice loses its mark. Example: selecting
            // 1 gives image 0 the k6 background and image 1 the l6 background.
            this.checkImages.get(i).setBackgroundResource(i == this.selectedIndex ? R.drawable.l6 : R.drawable.k6);
        }
        updateOkButton();
    }

    public final void showStateDialog() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.show(getFragmentManager().findFragmentByTag("StateDialog"));
        trans.commitAllowingStateLoss();
    }

    public final void updateOkButton() {
        boolean enabled;
        ScaleButton scaleButton = this.okBtn;
        int i = this.selectedIndex;
        // OK is enabled only for 0 <= selectedIndex < checkImages.size(), so -1 or a still-empty
        // list both disable it.
        if (i < this.checkImages.size() && i >= 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        scaleButton.setEnabled(enabled);
    }
}
