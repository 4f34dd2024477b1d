/*
 * Shows the user's custom expressions in a grid, lets one of them be selected at a time, and can
 * hand off to a photo picker instead. onCreate loads the list from CustomExpression and marks the
 * entry whose id came in the intent extra. It then attaches ExpressionGridAdapter, which builds a
 * CustomItemView for each entry and registers this activity as that view's check and add listener.
 * The selection is held in selectedEntity and selectedView. onCheckChanged toggles it and updates
 * the done button text, the picture button and its disabled overlay. getView keeps selectedView
 * pointing at whichever recycled row currently shows the selected entity.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiPreviewDialog;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CustomItemView;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.CustomExpression;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;

import java.util.ArrayList;

import unnamed.AppBaseActivity;

public class ChooseExpressionActivity extends AppBaseActivity implements CustomItemView.CheckChangeListener, CustomItemView.AddExpressionListener {

    @BindView(R.id.x9) GridView gridView;
    @BindView(R.id.tr) TextView titleText;
    @BindView(R.id.Z6) Button doneBtn;
    @BindView(R.id.fj) ImageView pictureDisableIV;
    @BindView(R.id.ej) ScaleButton pictureBtn;

    /**
     * Entries from CustomExpression, including add-button entries. The adapter reads this list
     * directly, so it must be loaded before the adapter is attached.
     */
    private ArrayList<CustomEmoticonEntity> expressionList;
    /**
     * Id requested by the launching intent, or -1 when the extra is absent, which means nothing is
     * preselected.
     */
    private long chooseId;

    /**
     * Cleared the first time getView shows the preselected entry, so the preselection is applied
     * once and is not redone when rows are rebound on scroll.
     */
    private boolean pendingHighlight = true;
    /**
     * Row currently showing selectedEntity, or null when that row has been recycled for another
     * entry. It is used to repaint the old row when the selection moves.
     */
    private CustomItemView selectedView = null;
    private CustomEmoticonEntity selectedEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.q);
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout set first. loadExpressions must run before
        // setupGridAdapter because the adapter and the title count both read expressionList.
        ButterKnife.bind(this);
        findViewById(android.R.id.content).setBackgroundResource(R.drawable.E8);
        loadExpressions();
        setupGridAdapter();
    }

    /**
     * Resets every entry to unchecked before checking the match, so earlier statuses on the
     * entities do not carry over. With chooseId 42, only entries whose id is 42 end up checked;
     * with -1, none are.
     */
    private void loadExpressions() {
        expressionList = CustomExpression.getValuableDataList(this);

        chooseId = getIntent().getLongExtra("extraChooseId", -1);
        for (CustomEmoticonEntity entity: expressionList) {
            entity.setStatus(CustomEmoticonEntity.STATUS_UNCHECKED);
            if (chooseId != -1 && entity.getId() == chooseId) {
                entity.setStatus(CustomEmoticonEntity.STATUS_CHECKED);
            }
        }
    }

    private void setupGridAdapter() {
        ExpressionGridAdapter adapter = new ExpressionGridAdapter();
        gridView.setAdapter(adapter);
        titleText.setText(getString(R.string.g) + "(" + countNormalExpressions() + ")");
    }

    /**
     * Counts only entries that are not add buttons, so five expressions plus one add entry give a
     * title ending in "(5)".
     */
    private int countNormalExpressions() {
        int count = 0;
        for (CustomEmoticonEntity entity: expressionList) {
            if (!entity.isAddBtn()) {
                count++;
            }
        }
        return count;
    }

    @OnClick(R.id.Z6)
    public void clickDone() {
    }

    @OnClick(R.id.ej)
    public void clickPicture() {
        // Picking photos is blocked while an expression is selected, in line with the disabled
        // picture button.
        if (selectedEntity != null) {
            return;
        }
        PhotoPickerActivity.setJointMode(false);
        // Opens the picker for up to six images and then finishes this screen, so it does not stay
        // beneath the picker.
        ARouter.getInstance().build("/chs/PhotoPicker")
                .withAction("ACTION_MULTIPLE_PICK")
                .withBoolean("PickEnableEmpty", true)
                .withInt("MAX_NUM", 6)
                .withBoolean("EXTRA_SUPPORT_JOINT_MODE", true)
                .withBoolean("CustomEmotion", true)
                .withBoolean("SupportEmotion", true)
                .navigation(this);
        overridePendingTransition(R.anim.x, R.anim.y);
        finish();
    }

    @Override
    public void onCheckChanged(CustomEmoticonEntity entity, CustomItemView view) {
        // Tapping the selected entry again clears the selection and restores the done text and the
        // picture button.
        if (selectedEntity == entity) {
            selectedEntity.setStatus(CustomEmoticonEntity.STATUS_UNCHECKED);
            if (selectedView != null) {
                selectedView.setData(selectedEntity);
            }
            selectedEntity = null;
            selectedView = null;
            doneBtn.setText(getString(R.string.F2));
            pictureDisableIV.setVisibility(View.INVISIBLE);
            pictureBtn.setEnabled(true);
        } else {
            // Switching to another entry first unchecks the previous one and repaints its row if
            // that row is still bound. Only one selection is kept, hence the fixed "(1/1)" label.
            if (selectedEntity != null) {
                selectedEntity.setStatus(CustomEmoticonEntity.STATUS_UNCHECKED);
                if (selectedView != null) {
                    selectedView.setData(selectedEntity);
                }
            }
            selectedEntity = entity;
            doneBtn.setText(getString(R.string.P1) + "(1/1)");
            pictureDisableIV.setVisibility(View.VISIBLE);
            pictureBtn.setEnabled(false);
            selectedView = view;
        }
    }

    @Override
    public void onAddClicked() {
        // Opens the picker for a single image with request code 0, asking it to return GIFs and to
        // hide the camera.
        ARouter.getInstance().build("/chs/PhotoPicker")
                .withAction("ACTION_PICK")
                .withBoolean("ReturnGif", true)
                .withBoolean("EXTRA_SHOW_CAMERA", false)
                .navigation(this, 0);
    }

    /**
     * Both view types build a CustomItemView. The type, 0 for add entries and 1 otherwise, keeps
     * recycled rows within the same kind.
     */
    class ExpressionGridAdapter extends BaseAdapter implements View.OnLongClickListener {

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return expressionList.size();
        }

        @Override
        public Object getItem(int position) {
            return expressionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return expressionList.get(position).isAddBtn() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView = convertView;
            if (rootView == null) {
                rootView = new CustomItemView(ChooseExpressionActivity.this);
            }
            CustomItemView itemView = (CustomItemView) rootView;
            CustomEmoticonEntity entity = expressionList.get(position);
            itemView.setCheckChangeListener(ChooseExpressionActivity.this);
            itemView.setAddExpressionListener(ChooseExpressionActivity.this);
            itemView.setData(entity);
            itemView.setOnLongClickListener(this);
            // A recycled view may have held the selected entry before. Keeping selectedView in
            // step means onCheckChanged repaints the right row, or none.
            if (entity == selectedEntity) {
                selectedView = itemView;
            } else if (itemView == selectedView) {
                selectedView = null;
            }
            // Preselect the expression passed in through the intent, only the first time it is shown
            if (chooseId != -1 && entity.getId() == chooseId && pendingHighlight) {
                pendingHighlight = false;
                selectedView = itemView;
                // Once selectedEntity is set here, clickPicture returns early as well.
                selectedEntity = entity;
                pictureDisableIV.setVisibility(View.VISIBLE);
            }
            return rootView;
        }

        @Override
        public boolean onLongClick(View v) {
            // Resolves the entry from the row's current grid position rather than a stored index,
            // since rows are recycled. Returning true consumes the long press.
            EmojiPreviewDialog emotionDialog = new EmojiPreviewDialog(v.getContext());
            emotionDialog.show();
            emotionDialog.setCustomEmoticon(expressionList.get(gridView.getPositionForView(v)));
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isBusy() {
        return false;
    }
}
