package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R;

/**
 * The naming dialog that follows registration: it shows the given name; confirm opens the nickname
 * editor, cancel keeps the given name. Either way the dialog closes and its dismiss listener runs.
 */
public class NicknameDialog extends AppBaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_relation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.profile_nickname_dialog, UserInfoManager.instance.getNickName()));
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
