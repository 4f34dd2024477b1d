/*
 * Builds its view lazily in getBinding and keeps it until onDestroyView clears it. message is read
 * only while the view is being built, so setMessage must come before that; a later call leaves a
 * view that is already built unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralrelio.xiaodupi.R;

/**
 * Shown by VipActivity once a VIP purchase is confirmed: the server's message and an OK button.
 */
public class BuyVipSuccessDialog extends BaseAdaptDialog {
    /**
     * Starts empty, so the text view is given an empty string when setMessage is never called.
     */
    public String message = "";
    public ViewBinding binding;

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public ViewBinding getBinding() {
        if (binding == null) {
            final View root = getLayoutInflater().inflate(R.layout.dialog_buy_vip_success, null);
            ((TextView) root.findViewById(R.id.tv_vip_success_message)).setText(message);
            root.findViewById(R.id.btn_vip_success_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    dismiss();
                }
            });
            // Wraps the inflated root in an anonymous ViewBinding, because the views are found by
            // id rather than through a generated binding class.
            binding = new ViewBinding() {
                @Override
                public View getRoot() {
                    return root;
                }
            };
        }
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next getBinding inflates a new view that shows the current message.
        binding = null;
    }
}
