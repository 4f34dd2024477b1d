package unnamed;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R;

/**
 * The naming dialog that follows registration: confirm opens the nickname editor, cancel keeps
 * the given name. Either way the dialog closes and its dismiss listener runs.
 */
public class NicknameDialog extends BaseDialogFragment2 {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_relation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (ClickInvoker.onClick(v)) {
                return;
            }
            dismiss();
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (ClickInvoker.onClick(v)) {
                return;
            }
            ARouter.getInstance().build("/chs/ChangeNicknameDiyActivity").navigation(getActivity());
            dismiss();
        });
    }
}
