/*
 * Shows a paged list of notifications in a RecyclerView and pages through them with the adapter's
 * load-more module. onViewCreated builds a new adapter and resets the cursor, then either shows
 * the batch handed in at construction or asks the server. The handed-in batch and each server
 * answer both go through showPage, which appends rows, stores the next cursor in searchId and
 * tells the load-more module whether more can follow; the next load sends that cursor back.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.model.base.Notification;
import com.ralrelio.xiaodupi.model.base.NotificationList;
import com.ralrelio.xiaodupi.model.base.NotificationPage;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the notification center: the notifications of one type and tag. The first batch may
 * come with it from MessageListFragment; otherwise, and for every further batch, it asks the server
 * as the list reaches its end. A tap on a row opens its url, a tap on the avatar the sender.
 */
public final class NotificationPageFragment extends BaseBindingFragment {
    public final String type;
    public final String tagType;
    /**
     * Batch shown first without a request; null makes onViewCreated load from the server instead.
     */
    public final NotificationPage firstPage;
    /**
     * Set in createBinding, so it is null until the view is made.
     */
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    /**
     * Paging cursor: empty for the first batch, then the server's search_id.
     */
    public String searchId = "";

    public NotificationPageFragment(String type, String tagType, NotificationPage firstPage) {
        this.type = type;
        this.tagType = tagType;
        this.firstPage = firstPage;
    }

    /**
     * Lets the framework recreate the fragment; it then loads the notifications of no type.
     */
    public NotificationPageFragment() {
        this("", "", null);
    }

    @Override
    public ViewBinding createBinding() {
        // The layout's root must itself be a RecyclerView or this cast fails; it is inflated with
        // no parent, and the binding's root is this same view.
        recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.fragment_notification_page, null, false);
        return () -> recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NotificationAdapter();
        // Reset together with the new, empty adapter, so a recreated view starts again from the
        // first batch rather than after the old cursor.
        searchId = "";
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // With auto load-more on, reaching the end of the list calls loadPage again, which sends
        // the cursor that showPage stored last.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadPage);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        if (firstPage != null) {
            showPage(firstPage);
        } else {
            loadPage();
        }
    }

    public final void loadPage() {
        Map<String, String> params = new HashMap<>();
        // type and tag stay fixed for the fragment; only search_id moves from batch to batch.
        params.put("type", type);
        params.put("tag", tagType);
        params.put("search_id", searchId);
        RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getUserMessageCenterList(params))
                .subscribe(new BaseResponseObserver<NotificationList>() {
                    @Override
                    public void onSuccess(NotificationList data) {
                        showPage(new NotificationPage(data.getMessageList(), data.getPageInfo()));
                    }
                });
    }

    /**
     * Appends the batch and keeps its cursor; a finished batch ends the paging.
     */
    public final void showPage(NotificationPage page) {
        if (page.getMessageList() != null) {
            adapter.addData(page.getMessageList());
        }
        // A batch without page info keeps the old cursor and, below, ends the paging.
        if (page.getPageInfo() != null) {
            searchId = page.getPageInfo().getSearchIdString();
        }
        // Example: unfinished page info with search id s2 stores s2 and calls loadMoreComplete, so
        // the next end of list loads from s2; finished page info calls loadMoreEnd, which stops
        // further loading.
        if (page.getPageInfo() == null || page.getPageInfo().isFinish()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public static final class NotificationAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> implements LoadMoreModule {

        public NotificationAdapter() {
            super(R.layout.item_notification, null, 2, null);
        }

        @Override
        public void convert(BaseViewHolder holder, final Notification item) {
            RoundedAvatarView avatarView = holder.getView(R.id.iv_avatar);
            avatarView.setUserInfo(item.getUserInfo());
            avatarView.setOnClickListener(v -> {
                // When ClickInvoker.onClick returns true, the tap is dropped here.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                ProfileNavigator.openProfile(v.getContext(), item.getFromUid());
            });
            ((VipNameView) holder.getView(R.id.tv_name)).setUserName(item.getUserInfo());
            ((TextView) holder.getView(R.id.tv_message)).setText(item.getMessage());
            ((TextView) holder.getView(R.id.tv_time)).setText(item.getCreateDatetime());
            ((TextView) holder.getView(R.id.tv_parent_text)).setText(item.getParentText());
            ImageView parentImage = holder.getView(R.id.iv_parent_image);
            // Both branches set visibility because rows are reused; a recycled row would otherwise
            // keep the image state of the notification it showed before.
            if (TextUtils.isEmpty(item.getParentImage())) {
                parentImage.setVisibility(View.GONE);
            } else {
                parentImage.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext()).load(item.getParentImage()).into(parentImage);
            }
            // The listener is set on each bind, so it acts on the notification now in the row; a
            // notification without a jump URL does nothing on tap.
            holder.itemView.setOnClickListener(v -> {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                if (!TextUtils.isEmpty(item.getJumpUrl())) {
                    UrlRouter.openUrl(v.getContext(), item.getJumpUrl());
                }
            });
        }
    }
}
