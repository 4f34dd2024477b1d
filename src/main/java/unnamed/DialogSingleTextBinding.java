package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatImageLinkBaseView;
import com.ralrelio.xiaodupi.controller.main.photo.game.view.GameItemView;
import com.ralrelio.xiaodupi.view.jyKeyboard.PublishKeyboardTab;
import com.ralrelio.xiaodupi.view.jyKeyboard.ZsKeyBoardView;

/**
 * View binding for layout/dialog_single_text.xml: its root and one field per view with an id.
 */
public final class DialogSingleTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleButton btnPublish;

    public final ScaleButton btnRedPacket;

    public final ScaleButton btnDeleteEmotion;

    public final ConstraintLayout clChildContainer;

    public final ScaleButton btnSwitchArticle;

    public final ImageView ivEmotion;

    public final RecyclerView rvPhotoSelect;

    public final RecyclerView rvPhotoText;

    public final ChatImageLinkBaseView imageLinkView;

    public final ZsKeyBoardView keyboardView;

    public final GameItemView publishBoardView;

    public final TextView tvRedNum;

    public final View publishVoteView;

    public final PublishKeyboardTab publishKeyboardTab;

    public final TextView tvTip;

    private DialogSingleTextBinding(LinearLayout rootView, ScaleButton btnPublish, ScaleButton btnRedPacket, ScaleButton btnDeleteEmotion, ConstraintLayout clChildContainer, ScaleButton btnSwitchArticle, ImageView ivEmotion, RecyclerView rvPhotoSelect, RecyclerView rvPhotoText, ChatImageLinkBaseView imageLinkView, ZsKeyBoardView keyboardView, GameItemView publishBoardView, TextView tvRedNum, View publishVoteView, PublishKeyboardTab publishKeyboardTab, TextView tvTip) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
        this.btnRedPacket = btnRedPacket;
        this.btnDeleteEmotion = btnDeleteEmotion;
        this.clChildContainer = clChildContainer;
        this.btnSwitchArticle = btnSwitchArticle;
        this.ivEmotion = ivEmotion;
        this.rvPhotoSelect = rvPhotoSelect;
        this.rvPhotoText = rvPhotoText;
        this.imageLinkView = imageLinkView;
        this.keyboardView = keyboardView;
        this.publishBoardView = publishBoardView;
        this.tvRedNum = tvRedNum;
        this.publishVoteView = publishVoteView;
        this.publishKeyboardTab = publishKeyboardTab;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSingleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSingleTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_publish;
            ScaleButton btnPublish = (ScaleButton) rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }
            id = R.id.btn_red_packet;
            ScaleButton btnRedPacket = (ScaleButton) rootView.findViewById(id);
            if (btnRedPacket == null) {
                break missingId;
            }
            id = R.id.btn_delete_emotion;
            ScaleButton btnDeleteEmotion = (ScaleButton) rootView.findViewById(id);
            if (btnDeleteEmotion == null) {
                break missingId;
            }
            id = R.id.cl_child_container;
            ConstraintLayout clChildContainer = (ConstraintLayout) rootView.findViewById(id);
            if (clChildContainer == null) {
                break missingId;
            }
            id = R.id.btn_switch_article;
            ScaleButton btnSwitchArticle = (ScaleButton) rootView.findViewById(id);
            if (btnSwitchArticle == null) {
                break missingId;
            }
            id = R.id.iv_emotion;
            ImageView ivEmotion = (ImageView) rootView.findViewById(id);
            if (ivEmotion == null) {
                break missingId;
            }
            id = R.id.rv_photo_select;
            RecyclerView rvPhotoSelect = (RecyclerView) rootView.findViewById(id);
            if (rvPhotoSelect == null) {
                break missingId;
            }
            id = R.id.rv_photo_text;
            RecyclerView rvPhotoText = (RecyclerView) rootView.findViewById(id);
            if (rvPhotoText == null) {
                break missingId;
            }
            id = R.id.image_link_view;
            ChatImageLinkBaseView imageLinkView = (ChatImageLinkBaseView) rootView.findViewById(id);
            if (imageLinkView == null) {
                break missingId;
            }
            id = R.id.keyboard_view;
            ZsKeyBoardView keyboardView = (ZsKeyBoardView) rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }
            id = R.id.publish_board_view;
            GameItemView publishBoardView = (GameItemView) rootView.findViewById(id);
            if (publishBoardView == null) {
                break missingId;
            }
            id = R.id.tv_red_num;
            TextView tvRedNum = (TextView) rootView.findViewById(id);
            if (tvRedNum == null) {
                break missingId;
            }
            id = R.id.publish_vote_view;
            View publishVoteView = rootView.findViewById(id);
            if (publishVoteView == null) {
                break missingId;
            }
            id = R.id.publish_keyboard_tab;
            PublishKeyboardTab publishKeyboardTab = (PublishKeyboardTab) rootView.findViewById(id);
            if (publishKeyboardTab == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            return new DialogSingleTextBinding((LinearLayout) rootView, btnPublish, btnRedPacket, btnDeleteEmotion, clChildContainer, btnSwitchArticle, ivEmotion, rvPhotoSelect, rvPhotoText, imageLinkView, keyboardView, publishBoardView, tvRedNum, publishVoteView, publishKeyboardTab, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
