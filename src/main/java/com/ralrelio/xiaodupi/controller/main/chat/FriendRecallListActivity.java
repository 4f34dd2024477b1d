/*
 * Shows a paged list of friends to recall, fetched from the friend-recall API, and lets the user
 * delete an entry through a confirmation dialog or open a share panel. onCreate wires the views
 * and requests the first page; later pages are requested by the adapter's load-more module, with
 * searchId carrying the cursor the server returned last. An avatar tap opens a dialog whose
 * confirm button is built by RecallDialogConfig, leading to RecallConfirmHandler and
 * RecallDeleteObserver, which removes the item from this activity's adapter.
 */
package com.ralrelio.xiaodupi.controller.main.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.controller.main.chat.friend.adapter.FriendListAdapter;
import com.ralrelio.xiaodupi.model.friend.CFriendListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityFriendRecallListBinding;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.DialogTextContentBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import unnamed.ApiServiceProvider;
import unnamed.RxRequestKt;
import unnamed.ShareAction;
import unnamed.ShareListener;
import unnamed.ShareServiceHolder;
import unnamed.R;
import unnamed.Transformer;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewBindingActivity;

@Route(path = "/chs/FriendRecallList")
public final class FriendRecallListActivity extends ViewBindingActivity implements ShareListener, FriendListAdapter.ItemActionListener {

    /**
     * Paging cursor sent with each request: empty for the first page, then replaced by the
     * search_id of each response.
     */
    public String searchId = "";

    /**
     * Also reached from RecallDeleteObserver, which removes an item from it after a delete
     * succeeds.
     */
    public final FriendListAdapter adapter = new FriendListAdapter();

    /**
     * Created on first access through BindingFactory; mode NONE does no locking, so it should only
     * be read from the main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));

    public final void loadRecallList() {
        // Requests 20 items after the current searchId.
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getFriendRecallList(this.searchId, 20), this, new BaseResponseObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    Intrinsics.checkNotNullParameter(data, "data");
                    JSONObject pages = data.optJSONObject("pages");
                    // optInt yields 0 when search_id is missing, so the next cursor would be "0".
                    FriendRecallListActivity.this.searchId = String.valueOf(pages.optInt("search_id"));
                    // Only an is_finish of exactly 1 ends paging; any other value, or none, keeps
                    // load-more active.
                    boolean isFinish = pages.optInt("is_finish") == 1;
                    JSONArray result = data.optJSONArray("result");
                    ArrayList list = new ArrayList();
                    int length = result.length();
                    for (int i = 0; i < length; i++) {
                        // Each array element is turned back into JSON text and parsed into a
                        // CFriendListModel.
                        CFriendListModel model = JsonUtils.getInstance().fromJson(result.get(i).toString(), CFriendListModel.class);
                        // Item type 4 marks a row as a recall entry; RecallConfirmHandler sends
                        // the delete request only for this type.
                        model.setItemType(4);
                        list.add(model);
                    }
                    // Appends instead of replacing, so pages build up in the order they arrive.
                    FriendRecallListActivity.this.adapter.addData(list);
                    BaseLoadMoreModule loadMoreHelper = FriendRecallListActivity.this.adapter.getLoadMoreModule();
                    // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the
                    // next scroll to the end call loadRecallList again.
                    if (isFinish) {
                        loadMoreHelper.loadMoreEnd(false);
                    } else {
                        loadMoreHelper.loadMoreComplete();
                    }
                } catch (Throwable throwable) {
                    // JSONException from result.get is checked; sneakyThrow rethrows it unchanged
                    // from an override that declares no checked exceptions.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions such as JSONException without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
                // Never returns normally; the RuntimeException return type only lets the caller
                // write throw in front of the call.
                throw (T) throwable;
            }
        });
    }

    public final void initViews() {
        createBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                FriendRecallListActivity.this.finish();
            }
        });
        RecyclerView rvFriendList = createBinding().rvFriendList;
        Intrinsics.checkNotNullExpressionValue(rvFriendList, "mBinding.rvFriendList");
        rvFriendList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView rvFriendList2 = createBinding().rvFriendList;
        Intrinsics.checkNotNullExpressionValue(rvFriendList2, "mBinding.rvFriendList");
        rvFriendList2.setAdapter(this.adapter);
        // Each time the list reaches its end the adapter calls loadRecallList, which sends
        // whatever searchId the last response stored.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                FriendRecallListActivity.this.loadRecallList();
            }
        });
        // Routes avatar, action and selection callbacks from the rows back to this activity.
        this.adapter.setListener(this);
        // Set last, this is the handler the back button keeps: it leaves through
        // exitWithAnimation.
        createBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                FriendRecallListActivity.this.exitWithAnimation();
            }
        });
    }

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public void onShareSelected(ShareAction platform) {
    }

    @Override
    public ActivityFriendRecallListBinding createBinding() {
        // Every call returns the same lazily created binding, so initViews can call it repeatedly
        // without inflating again.
        return (ActivityFriendRecallListBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views, adapter and load-more listener are set up before the first request, so its
        // results land in a ready list.
        initViews();
        loadRecallList();
    }

    @Override
    public void onAvatarClick(CFriendListModel item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // CommonDialog calls transform with the content binding; bind puts the recall explanation
        // into its text view.
        final class ContentBinder extends Lambda implements Transformer {
            public ContentBinder() {
                super(1);
            }

            public final void bind(ViewBinding it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TextView tvText = ((DialogTextContentBinding) it).tvText;
                Intrinsics.checkNotNullExpressionValue(tvText, "binding.tvText");
                tvText.setText(FriendRecallListActivity.this.getString(R.string.recall_friend_dialog_content));
            }

            @Override
            public Object transform(Object o) {
                bind((ViewBinding) o);
                return Unit.INSTANCE;
            }
        }
        // Not cancelable, so back presses and outside taps do not close it; the confirm button is
        // set up by RecallDialogConfig, which keeps this activity and the tapped item for the
        // delete call.
        new CommonDialog.Builder(this).setStyle(1).setContentHandler(0, new ContentBinder()).setCancelable(false).configConfirm(new RecallDialogConfig(this, item)).build().show();
    }

    @Override
    public void onActionClick(CFriendListModel item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The tapped item and position are not used, so every row opens the same share panel.
        List mLoadWays = CollectionsKt.listOf(new ShareAction[]{ShareAction.QQ, ShareAction.QQ_ZONE, ShareAction.WECHAT, ShareAction.WECHAT_GROUP});
        // Registers this activity to receive share results before the panel opens.
        ShareServiceHolder.getShareService().handleShareResult(this);
        ShareServiceHolder.getShareService().shareImageList(this, getString(R.string.share_xiaoheiwu_name), "", "", R.drawable.share_recall_icon, "", null, null, mLoadWays, false);
    }

    @Override
    public void onItemSelectChanged(CFriendListModel item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void onShareConfirmed(ShareAction platform) {
    }
}
