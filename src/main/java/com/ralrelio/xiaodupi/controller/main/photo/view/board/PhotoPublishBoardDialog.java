/*
 * A dialog for composing a board made of a title and one or two short entries. It can be prefilled
 * from editBoard or from server recommendations. onViewCreated sets the length filters and text
 * watchers, starts the recommendation request and applies editBoard. After that, every text change
 * re-runs updateConfirmButton. The visibility of etBoard2 is the shared state that decides whether
 * the second entry counts. show/hideSecondBoard change it, and updateConfirmButton and
 * clickConfirm read it. clickConfirm turns the fields into a PhotoPublishBoard for
 * confirmListener, then dismisses.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.GetRecommendMessageBoard;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardDetail;
import com.ralrelio.xiaodupi.model.photo.PhotoPublishBoard;
import com.ralrelio.xiaodupi.model.photo.RecommendBoardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppBaseDialogFragment;
import unnamed.KeyboardUtils;
import unnamed.JsonUtils;
import unnamed.ChineseLengthFilter;
import unnamed.SuccessCallback;

public class PhotoPublishBoardDialog extends AppBaseDialogFragment {

    /**
     * Receives the board assembled in clickConfirm. It is called before the dialog dismisses.
     */
    public interface ConfirmListener {

        void onConfirm(PhotoPublishBoard board);
    }

    public interface BackListener {

        void onBack();
    }

    @BindView(R.id.w5)
    public TextView tvRecommendTitle1;

    @BindView(R.id.x5)
    public TextView tvRecommendTitle2;

    @BindView(R.id.y5)
    public TextView tvRecommendTitle3;

    @BindView(R.id.at)
    public EditText etBoardTitle;

    @BindView(R.id.Zs)
    public EditText etBoard1;

    @BindView(R.id.dt)
    public EditText etBoard2;

    @BindView(R.id.jB)
    public ScaleButton btnConfirm;

    @BindView(R.id.kB)
    public ScaleButton btnDeleteBoard2;

    @BindView(R.id.U3)
    public ConstraintLayout clRoot;

    @BindView(R.id.oM)
    public View viewBoard1Bg;

    @BindView(R.id.iM)
    public View viewBoard2Bg;

    /**
     * Read once in onViewCreated. It must be set before the view is created to have any effect.
     */
    public PhotoPublishBoard editBoard;

    /**
     * While this is null, the confirm button does nothing, and the dialog does not even dismiss.
     */
    public ConfirmListener confirmListener;

    public BackListener backListener;

    /**
     * Replaced by the list from the recommendation response, which may be null. fillRecommendBoard
     * checks for that.
     */
    public List<RecommendBoardModel> recommendBoards = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.W1;
    }

    @OnClick(R.id.y6)
    public void clickBack() {
        if (backListener != null) {
            backListener.onBack();
        }
        dismiss();
    }

    @OnClick(R.id.jB)
    public void clickConfirm() {
        if (confirmListener != null) {
            List<PhotoBoardDetail> boardDetails = new ArrayList<>();
            if(!TextUtils.isEmpty(getBoard1Text())){
                boardDetails.add(new PhotoBoardDetail(1, getBoard1Text()));
            }
            // The second entry counts only while visible and non-empty. Its id is renumbered so
            // ids stay consecutive: board1 "" and board2 "B" give [(1,"B")], while "A" and "B"
            // give [(1,"A"),(2,"B")].
            if (etBoard2.getVisibility() == View.VISIBLE&&!TextUtils.isEmpty(getBoard2Text())) {
                int id = TextUtils.isEmpty(getBoard1Text())?1:2;
                boardDetails.add(new PhotoBoardDetail(id, getBoard2Text()));
            }
            PhotoPublishBoard board = new PhotoPublishBoard(getBoardTitleText(), boardDetails);
            confirmListener.onConfirm(board);
            dismiss();
        }

    }

    /**
     * An empty handler still makes the container clickable, so taps on it are consumed rather than
     * passing to views beneath.
     */
    @OnClick(R.id.U4)
    public void clickContainer() {

    }

    /**
     * This toggles the second entry both ways, so it also restores a hidden entry. The confirm
     * state is recomputed because visibility changes which entries count.
     */
    @OnClick(R.id.kB)
    public void clickDeleteBoard() {
        if (etBoard2.getVisibility() == View.VISIBLE) {
            hideSecondBoard();
        } else {
            showSecondBoard();
        }
        updateConfirmButton();
    }

    @OnClick(R.id.w5)
    public void clickRecommendTitle1() {
        fillRecommendBoard(0);
    }

    @OnClick(R.id.x5)
    public void clickRecommendTitle2() {
        fillRecommendBoard(1);
    }

    @OnClick(R.id.y5)
    public void clickRecommendTitle3() {
        fillRecommendBoard(2);
    }

    @OnClick(R.id.U3)
    public void clickRoot() {

    }

    @OnClick(R.id.hM)
    public void clickViewBg() {
        KeyboardUtils.showKeyboard(etBoardTitle);
    }

    @OnClick(R.id.oM)
    public void clickViewBoard1() {
        KeyboardUtils.showKeyboard(etBoard1);
    }

    @OnClick(R.id.iM)
    public void clickViewBoard2() {
        KeyboardUtils.showKeyboard(etBoard2);
    }

    /**
     * The keyboard is hidden through whichever field has focus. etBoard2 is used when neither the
     * title nor the first entry has it.
     */
    @Override
    public void dismiss() {
        EditText editText = etBoardTitle;
        if (!etBoardTitle.hasFocus()) {
            editText = etBoard1;
            if (!etBoard1.hasFocus()) {
                editText = etBoard2;
            }
        }
        KeyboardUtils.hideKeyboard(editText);
        super.dismiss();
    }

    /**
     * This also swaps the toggle button and first-entry backgrounds to the two-entry look. It does
     * not refresh the confirm button, so callers do that.
     */
    public final void showSecondBoard() {
        etBoard2.setVisibility(View.VISIBLE);
        viewBoard2Bg.setVisibility(View.VISIBLE);
        btnDeleteBoard2.setBackgroundResource(R.drawable.O);
        viewBoard1Bg.setBackgroundResource(R.drawable.n7);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ADJUST_RESIZE makes the window resize when the keyboard opens, keeping the inputs above
        // it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The response arrives later through the callback, after the setup below has finished.
        requestRecommendBoards();

        btnConfirm.setGrayOnDisabled(false);

        // Title is capped at 15 and each entry at 6 by ChineseLengthFilter.
        etBoardTitle.setFilters(new InputFilter[]{new ChineseLengthFilter(15)});
        etBoard1.setFilters(new InputFilter[]{new ChineseLengthFilter(6)});
        etBoard2.setFilters(new InputFilter[]{new ChineseLengthFilter(6)});

        // The gravity watchers are added before the selection watchers, so both run on each
        // change.
        applyGravityWatcher(etBoardTitle);
        applyGravityWatcher(etBoard1);
        applyGravityWatcher(etBoard2);

        etBoardTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This keeps the cursor at the end after every change, including programmatic
                // setText from prefill or recommendations.
                etBoardTitle.setSelection(editable.toString().length());
                refreshConfirmButton(PhotoPublishBoardDialog.this);
            }
        });

        etBoard1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                etBoard1.setSelection(editable.toString().length());
                refreshConfirmButton(PhotoPublishBoardDialog.this);
            }
        });

        etBoard2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                etBoard2.setSelection(editable.toString().length());
                refreshConfirmButton(PhotoPublishBoardDialog.this);
            }
        });

        // With two or more entries, the first two fill the fields in order. A single entry goes by
        // id: id 1 fills board1 and hides the second, while any other id shows and fills board2.
        // An empty list leaves both fields blank.
        if (editBoard != null) {
            etBoardTitle.setText(editBoard.getBoardTitle());
            if (editBoard.getBoardContent().size() > 1) {
                etBoard1.setText(editBoard.getBoardContent().get(0).getContent());
                etBoard2.setText(editBoard.getBoardContent().get(1).getContent());
            } else if (editBoard.getBoardContent().size() == 1) {
                if(editBoard.getBoardContent().get(0).getId()==1){
                    hideSecondBoard();
                    etBoard1.setText(editBoard.getBoardContent().get(0).getContent());
                }else {
                    showSecondBoard();
                    etBoard2.setText(editBoard.getBoardContent().get(0).getContent());
                }
            }
        }
        // Without editBoard no setText runs, so no watcher fires. This call sets the initial
        // button state.
        updateConfirmButton();
    }

    public static void refreshConfirmButton(final PhotoPublishBoardDialog dialog) {
        dialog.updateConfirmButton();
    }

    /**
     * Confirm is enabled only with a non-empty title and at least one visible, non-empty entry.
     * For example, title "T", board1 "" and a hidden board2 "X" leave it disabled.
     */
    public final void updateConfirmButton() {
        boolean titleSuccess = !TextUtils.isEmpty(etBoardTitle.getText().toString());
        boolean board1Success = !TextUtils.isEmpty(etBoard1.getText().toString());
        boolean board2Success = etBoard2.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(etBoard2.getText().toString());
        if (titleSuccess && (board1Success || board2Success)) {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.D9);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundResource(R.drawable.E9);
        }
    }

    /**
     * Text in etBoard2 is kept while it is GONE, but all checks test visibility, so that text is
     * ignored.
     */
    public final void hideSecondBoard() {
        etBoard2.setVisibility(View.GONE);
        viewBoard2Bg.setVisibility(View.GONE);
        btnDeleteBoard2.setBackgroundResource(R.drawable.P);
        viewBoard1Bg.setBackgroundResource(R.drawable.m7);
    }

    public final String getBoard1Text() {
        return etBoard1.getText().toString();
    }

    public final String getBoard2Text() {
        return etBoard2.getText().toString();
    }

    public final String getBoardTitleText() {
        return etBoardTitle.getText().toString();
    }

    public final void requestRecommendBoards() {
        // The success data is parsed as GetRecommendMessageBoard, and up to three titles go to the
        // three title views. Title views past the list size keep their existing text.
        requestSimple("chs/getRecommendMessageBoard", null, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object successData) {
                GetRecommendMessageBoard board = JsonUtils.getInstance().fromJson(successData.toString(), GetRecommendMessageBoard.class);
                setRecommendBoards(PhotoPublishBoardDialog.this, board.getRecommendBoards());
                if (getRecommendBoards(PhotoPublishBoardDialog.this) != null) {
                    int size = getRecommendBoards(PhotoPublishBoardDialog.this).size();
                    if (size > 0) tvRecommendTitle1.setText(((RecommendBoardModel) getRecommendBoards(PhotoPublishBoardDialog.this).get(0)).getTitle());
                    if (size > 1) tvRecommendTitle2.setText(((RecommendBoardModel) getRecommendBoards(PhotoPublishBoardDialog.this).get(1)).getTitle());
                    if (size > 2) tvRecommendTitle3.setText(((RecommendBoardModel) getRecommendBoards(PhotoPublishBoardDialog.this).get(2)).getTitle());
                }

            }
        });
    }

    public final void applyGravityWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    editText.setGravity(Gravity.CENTER);
                } else {
                    editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                }
            }
        });
    }

    /**
     * index is 0 to 2, one per recommend title view. The title is always replaced. Entry 1 is set
     * only when the recommendation has at least one entry, so otherwise the old text stays.
     */
    public final void fillRecommendBoard(int index) {
        // An index past the list does nothing. For example, with two recommendations, tapping the
        // third title changes nothing.
        if (recommendBoards == null || index >= recommendBoards.size()) {
            return;
        }
        RecommendBoardModel model = recommendBoards.get(index);
        etBoardTitle.setText(model.getTitle());
        if (model.getBoardDetail().size() > 0) {
            etBoard1.setText(model.getBoardDetail().get(0).getContent());
        }
        // When the recommendation has at most one entry, the second field is hidden and any old
        // text in it stays but is ignored.
        if (model.getBoardDetail().size() > 1) {
            etBoard2.setText(model.getBoardDetail().get(1).getContent());
            showSecondBoard();
        } else {
            hideSecondBoard();
        }
        updateConfirmButton();
    }

    /**
     * Static accessors used from the request callback. The setter returns the list it stored.
     */
    public static List getRecommendBoards(final PhotoPublishBoardDialog dialog) {
        return dialog.recommendBoards;
    }

    public static List setRecommendBoards(final PhotoPublishBoardDialog dialog, List recommendBoards) {
        dialog.recommendBoards = recommendBoards;
        return recommendBoards;
    }

}
