/*
 * Shows the current user's sold emoji as a list inside a dialog-styled activity. createPresenter
 * builds the inner SoldListController, which posts to "chsEmotion/getEmotionSoldList" and pulls
 * the rows out of an EmojiSoldInfoDetailListResp in parseList. bindItem appends each row to the
 * inherited items list, and SoldItemAdapter draws each row with an EmojiSoldInfoItemView. showList
 * and showEmpty switch between the ButterKnife-bound emptyView and the inherited pullRefreshView,
 * so both views must be bound before any result arrives.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.model.base.XDPModelMethod;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.view.EmojiSoldInfoItemView;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.ralrelio.xiaodupi.model.emoji.EmojiSoldInfo;
import com.ralrelio.xiaodupi.model.emoji.EmojiSoldInfoDetailListResp;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseDialogActivity;
import unnamed.BasePagedListView;
import unnamed.ModelApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import unnamed.ModelData;

/**
 * Dialog-styled screen listing the user's sold emoji. The activity itself is handed to the list
 * controller as its ModelApi.
 */
public class EmojiSoldActivity extends BaseDialogActivity {

    @BindView(R.id.btn_back)
    public ScaleButton backBtn;

    @BindView(R.id.empty_view)
    public CommonEmptyView emptyView;

    @Override
    public boolean supportsSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emoji_sold;
    }

    @Override
    public BasePagedListView createPresenter() {
        // Mode.DISABLED turns off the pull gestures on the list.
        return new SoldListController(this, this, PullToRefreshBase.Mode.DISABLED);
    }

    @OnClick(R.id.btn_back)
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The class is an inner, non-static class so it can reach the activity's bound emptyView and
     * call getString on the enclosing activity.
     */
    public class SoldListController extends BasePagedListView<EmojiSoldInfo> {

        public SoldListController(Activity activity, ModelApi client, PullToRefreshBase.Mode mode) {
            super(activity, client, mode);
            this.pageLimit = 0;
        }

        @Override
        public void initViews(ViewGroup root) {
            super.initViews(root);
            // The list type and footer space are set after super.initViews(root) has run on the
            // root view.
            setListType(2);
            addFooterSpace(80);
        }

        @Override
        public void showList() {
            // INVISIBLE rather than GONE keeps the empty view's layout space while the list is
            // shown.
            emptyView.setVisibility(View.INVISIBLE);
            pullRefreshView.setVisibility(View.VISIBLE);
        }

        @Override
        public void showEmpty() {
            // The text comes from the activity's string resources, and the color is passed to the
            // view as a hex string.
            emptyView.setEmptyTextAndColor(EmojiSoldActivity.this.getString(R.string.sold_empty_text), "#CDCADA");
            emptyView.setVisibility(View.VISIBLE);
            pullRefreshView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void bindItem(EmojiSoldInfo data) {
            // Each parsed entry is appended to the shared items list, which SoldItemAdapter reads
            // by position.
            items.add(data);
        }

        @Override
        public void onDataChanged(List<EmojiSoldInfo> data) {
            super.onDataChanged(data);
        }


        @Override
        public List parseList(ModelData resp) {
            // The unchecked cast holds because createRequestMethod declares
            // EmojiSoldInfoDetailListResp as the response class. Any other response type would
            // throw ClassCastException here.
            return ((EmojiSoldInfoDetailListResp) resp).getDataList();
        }

        @Override
        public XDPModelMethod createRequestMethod(Map postData) {
            // postData is sent as the body. JSONObject is the request type, and the second class
            // is the type that parseList later casts the response to.
            return new XDPModelMethod("chsEmotion/getEmotionSoldList",
                    postData,
                    JSONObject.class,
                    EmojiSoldInfoDetailListResp.class);
        }

        @Override
        public ItemAdapter createAdapter() {
            return new SoldItemAdapter();
        }

        public class SoldItemAdapter extends ItemAdapter {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is reused when one is given. The cast is valid because
                // this adapter only ever creates EmojiSoldInfoItemView rows.
                EmojiSoldInfoItemView view = convertView == null ?
                        new EmojiSoldInfoItemView(EmojiSoldActivity.this) :
                        (EmojiSoldInfoItemView)convertView;
                view.setData(items.get(position));
                return view;
            }
        }
    }
}
