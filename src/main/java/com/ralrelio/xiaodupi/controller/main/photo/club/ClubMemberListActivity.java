/*
 * Shows one club's members as a paged list that loads more as the user scrolls. onCreate reads
 * club_id from the intent, wires the back button, RecyclerView, member taps and load-more
 * listener, then calls loadMembers for the first page. loadMembers sends the club id plus the
 * search id from the last received Pages, and an empty string before any page has arrived. It
 * appends the result to members, which is also the adapter's data, and stores the new Pages.
 * Paging stops once Pages reports isFinish, and request errors mark the load as failed.
 */
package com.ralrelio.xiaodupi.controller.main.photo.club;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.club.ClubMember;
import com.ralrelio.xiaodupi.model.club.ClubMemberList;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBindingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ApiServiceProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ClubMemberListBinding;
import unnamed.ClubMemberAdapter;
import kotlin.LazyThreadSafetyMode;
import unnamed.ChsApi;
import unnamed.UserInfoManager;
import unnamed.ClickInvoker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import unnamed.RxRequestKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Route(path = "/chs/ClubMemberListActivity")
public class ClubMemberListActivity extends BaseBindingActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * NONE mode adds no synchronization, so the binding must first be read from a single thread;
     * onCreate reads it on the main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ClubMemberListActivity$BindingFactory(this));

    @Override
    public ClubMemberListBinding getMBinding() {
        return getBinding();
    }

    public ClubMemberListBinding getBinding() {
        return (ClubMemberListBinding) binding.getValue();
    }

    /**
     * Stays 0 when the intent has no club_id, and is sent unchanged in each request.
     */
    public int clubId;
    /**
     * Null until the first successful response. Its searchId is the cursor for the next request,
     * and isFinish ends paging.
     */
    public Pages pages;
    /**
     * Accumulates every page in arrival order. The same instance is given to the adapter, so
     * adapter positions index directly into it.
     */
    public List<ClubMember> members = new ArrayList<>();
    public final ClubMemberAdapter adapter = new ClubMemberAdapter();

    public final ClubMemberAdapter getMemberAdapter() {
        return adapter;
    }

    public final List<ClubMember> getMembers() {
        return members;
    }

    public final Pages getPages() {
        return pages;
    }

    public final void setPages(Pages pages) {
        this.pages = pages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fitStatusBarViews(CollectionsKt.arrayListOf(getBinding().ivBack, getBinding().titleBar));
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When ClickInvoker.onClick returns true, the click is dropped and back is not
                // handled.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ClubMemberListActivity.this.onBackClick();
            }
        });
        clubId = getIntent().getIntExtra("club_id", 0);
        RecyclerView rvMemberList = getBinding().rvMemberList;
        Intrinsics.checkNotNullExpressionValue(rvMemberList, "mBinding.rvMemberList");
        rvMemberList.setAdapter(adapter);
        RecyclerView rvMemberList2 = getBinding().rvMemberList;
        Intrinsics.checkNotNullExpressionValue(rvMemberList2, "mBinding.rvMemberList");
        rvMemberList2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Only taps on btn_add do anything. They open /chs/UserActivity with the member's uid as
        // UserId, except on the current user's own row, where the tap is ignored.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ClickInvoker.tryBrvahChildClick(adapter, view, position)) {
                    return;
                }
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                if (view.getId() == R.id.btn_add) {
                    String uid = members.get(position).getUserInfo().uid;
                    Intrinsics.checkNotNullExpressionValue(uid, "uid");
                    if (UserInfoManager.instance.isCurrentUser(uid)) {
                        return;
                    }
                    ARouter.getInstance().build("/chs/UserActivity").withString("UserId", uid).navigation();
                }
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new DPLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public final void onLoadMore() {
                // Without Pages (no successful response yet) another request is made with an empty
                // search id. Once isFinish is true, it returns without a request.
                if (ClubMemberListActivity.this.getPages() != null) {
                    Pages pages = ClubMemberListActivity.this.getPages();
                    Intrinsics.checkNotNull(pages);
                    if (pages.isFinish()) {
                        return;
                    }
                }
                loadMembers();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        loadMembers();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void loadMembers() {
        // For example, the first call has pages null and sends "". Each later call sends the
        // searchId returned with the previous page.
        Pages pages = this.pages;
        String searchId;
        if (pages != null) {
            searchId = pages.getSearchId();
            Intrinsics.checkNotNullExpressionValue(searchId, "it.searchId");
        } else {
            searchId = "";
        }
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getClubUserList(clubId, searchId), new BaseResponseObserver<ClubMemberList>(null, false, 3, null) {

            @Override
            public void onSuccess(ClubMemberList t) {
                Intrinsics.checkNotNullParameter(t, "data");
                // Appending keeps earlier pages. setNewInstance receives the same list every time,
                // and notifyDataSetChanged redraws all rows.
                members.addAll(t.getResult());
                adapter.setNewInstance(members);
                adapter.notifyDataSetChanged();
                // Pages is replaced only after the list is updated, so the next onLoadMore and
                // loadMembers see the new cursor and finish flag.
                ClubMemberListActivity.this.setPages(t.getPages());
                Pages pages = ClubMemberListActivity.this.getPages();
                Intrinsics.checkNotNull(pages);
                if (pages.isFinish()) {
                    // On the last page the branch depends on list size. For example, 15 members
                    // calls loadMoreEnd(false) and returns; 14 calls loadMoreEnd(true), then loadMoreComplete().
                    if (members.size() >= 15) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                        return;
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                }
                // Reached on every page that is not final, and on the final page when the list
                // holds fewer than 15 members.
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onRequestError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // The base error handling runs first, then loadMoreFail switches the load-more
                // view to its failed state.
                super.onRequestError(e);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

}
