/*
 * A compound view with a suit-name label and a collapsible list of suits. Clicking the spinner
 * area toggles the list. Picking a row selects it, updates the label and adapter highlight, calls
 * the listener and collapses the list. setSuits sets the first selection by suit number; in pk
 * chest mode it selects nothing and shows a fixed title instead. While attached to an Activity, a
 * KeyboardHelper reports keyboard changes, and a hidden keyboard makes the label visible again.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.mine.CustomSuitModel;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import unnamed.KeyboardHelper;
import unnamed.KeyboardListener;

public class SuitListSpinner extends ConstraintLayout implements OnItemClickListener, KeyboardListener {

    @BindView(R.id.rv_suit)
    public RecyclerView rvSuit;
    @BindView(R.id.cl_suit_list)
    public ConstraintLayout clSuitList;
    @BindView(R.id.tv_suit_name)
    public TextView tvSuitName;

    /**
     * Index into the adapter's list: -1 in pk chest mode, and otherwise left unchanged when
     * setSuits finds no match.
     */
    public int selectedIndex;

    public SuitListAdapter suitAdapter;
    public OnSuitSelectedListener suitSelectedListener;
    public KeyboardHelper popup;
    /**
     * Read only by setSuits, so it must be set before setSuits is called.
     */
    public boolean pkChestMode;

    public interface OnSuitSelectedListener {
        void onSuitSelected(int index);
    }

    public SuitListSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitListSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with attachToRoot true adds the layout as children of this view, and binding must
     * come before initAdapter uses rvSuit.
     */
    public final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_suit_list_spinner, this, true));
        initListeners();
        initAdapter();
    }

    public final void initAdapter() {
        suitAdapter = new SuitListAdapter();

        rvSuit.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSuit.setAdapter(suitAdapter);
        suitAdapter.setOnItemClickListener(this);
    }

    public final void initListeners() {

    }

    /**
     * A null or empty name keeps the current text and only makes the label visible.
     */
    public final void showSuitName(String suitName) {
        if (!TextUtils.isEmpty(suitName)) {
            tvSuitName.setText(suitName);
        }
        tvSuitName.setVisibility(VISIBLE);
    }

    private void setSelectSuitName(CustomSuitModel suitModel) {
        tvSuitName.setText(suitModel.getAlias());
    }

    public void hideSuitList() {
        clSuitList.setVisibility(GONE);
    }

    /**
     * Picks the first suit whose number matches, for example numbers [3, 5, 7] with suitNumber 5
     * give index 1. With no match the index keeps its earlier value, 0 on a new view, so outside
     * pk mode the list must hold that index.
     */
    public void setSuits(List<CustomSuitModel> suits, int suitNumber) {
        for (int i = 0; i < suits.size(); i++) {
            CustomSuitModel suit = suits.get(i);
            if (suitNumber == suit.getNumber()) {
                selectedIndex = i;
                break;
            }
        }
        if (pkChestMode) {
            selectedIndex = -1;
            tvSuitName.setText(R.string.pk_chest_suit_title);
            tvSuitName.setTextColor(ContextCompat.getColor(tvSuitName.getContext(), R.color.suit_name_normal));
        } else {
            // The selection is set before setNewData so that the rows bind with the right
            // highlight.
            suitAdapter.setSelectedSuit(suits.get(selectedIndex));
            setSelectSuitName(suits.get(selectedIndex));
        }
        suitAdapter.setNewData(suits);

    }

    public void selectSuit(int index) {
        CustomSuitModel newSelectedSuit = suitAdapter.getItem(index);
        applySuit(newSelectedSuit, index);
    }

    /**
     * Selection, index and label are updated before the listener runs, so it sees the new state;
     * the final notify redraws every row's highlight.
     */
    public final void applySuit(CustomSuitModel suit, int index) {
        suitAdapter.setSelectedSuit(suit);
        selectedIndex = index;
        setSelectSuitName(suit);
        if (suitSelectedListener != null) {
            suitSelectedListener.onSuitSelected(selectedIndex);
        }
        suitAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickInvoker.tryBrvahItemClick returns true, the click is consumed and the
        // selection stays unchanged.
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
            return;
        }
        if (!(adapter instanceof SuitListAdapter)) {
            return;
        }
        CustomSuitModel newSelectedSuit = ((SuitListAdapter) adapter).getItem(position);
        applySuit(newSelectedSuit, position);
        hideSuitList();

    }

    @OnClick(R.id.l_suit_spinner)
    public void clickSuitSpinner() {
        // Each click flips the list between shown and gone.
        clSuitList.setVisibility(clSuitList.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    public void onKeyboardChanged(int visible, int keyboard) {
        // A value of 0 or less is taken as the keyboard being hidden; passing null keeps the label
        // text.
        if (visible <= 0) {
            showSuitName(null);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof Activity) {
            // A new helper is made on every attach, and only when the context is an Activity; init
            // is posted so that it runs after attaching finishes.
            popup = new KeyboardHelper((Activity) getContext());
            popup.setListener(this);
            post(new Runnable() {
                @Override
                public void run() {
                    popup.init();
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // popup stays null when the context was not an Activity.
        if (popup != null) {
            popup.release();
        }
    }

    public void setOnSuitSelectedListener(OnSuitSelectedListener suitSelectedListener) {
        this.suitSelectedListener = suitSelectedListener;
    }

    public void setPkChestMode(boolean pkChestMode) {
        this.pkChestMode = pkChestMode;
    }
}
