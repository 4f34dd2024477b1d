package com.ralrelio.xiaodupi.controller.main.photo.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.level.LevelGamePlayed;
import com.ralrelio.xiaodupi.view.widget.LevelBarrageView;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppBaseDialogFragment;
import unnamed.DensityUtils;
import unnamed.SuccessCallback;

/**
 * Overlay dialog that shows game-rank barrages and loads further pages through onLoadMore. It does
 * not cancel on an outside touch and uses no dim view.
 */
public class BarrageDialog extends AppBaseDialogFragment implements LevelBarrageView.OnLoadMoreListener {

    @BindView(5857)
    public LevelBarrageView barrageView;
    public int barrageTopMargin;
    public LevelGamePlayed gamePlayed;
    public boolean barrageVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.N1;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * Does nothing until gamePlayed is set. Otherwise it reapplies visibility and requests the
     * first page, which replaces the data shown.
     */
    public void reloadBarrage() {
        if (this.gamePlayed != null) {
            updateBarrageVisibility();
            requestBarrages(true, null);
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE. The view is paused while
     * hidden and resumed when shown.
     */
    public void updateBarrageVisibility() {
        if (this.barrageView != null) {
            if (this.barrageVisible) {
                this.barrageView.setVisibility(View.VISIBLE);
                this.barrageView.resume();
            } else {
                this.barrageView.setVisibility(View.INVISIBLE);
                this.barrageView.pause();
            }
        }
    }

    /**
     * searchId is the paging cursor, sent as search_id. The reply is appended to the barrages.
     */
    @Override
    public void onLoadMore(String searchId) {
        requestBarrages(false, searchId);
    }

    /**
     * The cast assumes the view's parent is a RelativeLayout.
     */
    public void expandBarrageView() {
        LevelBarrageView levelBarrageView = this.barrageView;
        if (levelBarrageView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) levelBarrageView.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        this.barrageView.setLayoutParams(layoutParams);
    }

    /**
     * Subtracts shrinkBy pixels from the laid-out height. For example, 900 - 300 leaves 600.
     * Before layout, getHeight() returns 0.
     */
    public void shrinkBarrageView(int shrinkBy) {
        LevelBarrageView levelBarrageView = this.barrageView;
        if (levelBarrageView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) levelBarrageView.getLayoutParams();
        layoutParams.height = this.barrageView.getHeight() - shrinkBy;
        this.barrageView.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // super.onCreateView must already have bound barrageView. This sets four rows of 80 dp
        // each; at density 3 a row is 240 px.
        this.barrageView.setBarrageRowNum(4);
        this.barrageView.setRowHeight(DensityUtils.dp2px(getContext(), 80.0f));
        this.barrageView.loadMoreListener = this;
        // Stays hidden until updateBarrageVisibility runs.
        this.barrageView.setVisibility(View.INVISIBLE);
        // The top margin is applied after a layout pass, so a barrageTopMargin set before then
        // still takes effect.
        this.barrageView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) BarrageDialog.this.barrageView.getLayoutParams();
                layoutParams.topMargin = BarrageDialog.this.barrageTopMargin;
                BarrageDialog.this.barrageView.setLayoutParams(layoutParams);
            }
        });
        return onCreateView;
    }

    @Override
    public boolean shouldUseDimView() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Window window = getDialog().getWindow();
        // not touchable, not focusable, hardware accelerated: the overlay lets input pass through
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * If firstPage is true, fetches page one and replaces the data. When it is false and a cursor
     * is given, fetches the next page and appends it. Skipped without a presenter. gamePlayed must
     * be non-null here.
     */
    public final void requestBarrages(final boolean firstPage, String searchId) {
        if (!hasPresenter()) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("type", "game_rank");
        hashMap.put("info_type", this.gamePlayed.id);
        // At most 20 barrages per page.
        hashMap.put("limit", 20);
        if (!firstPage && searchId != null) {
            hashMap.put("search_id", searchId);
        }
        Class cls = JSONObject.class;
        Boolean bool = Boolean.FALSE;
        requestSimple("chsPlan/getNewUserBarrage", hashMap, cls, bool, bool, new SuccessCallback() {
            @Override
            public void onSuccess(Object barrageData) {
                if (firstPage) {
                    BarrageDialog.this.barrageView.setBarrageData(barrageData);
                } else {
                    BarrageDialog.this.barrageView.appendBarrageData(barrageData);
                }
            }
        });
    }
}
