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

import unnamed.BaseActivity2;
import unnamed.db0;
import unnamed.ApiFactory;
import unnamed.ec3;
import unnamed.eg3;
import unnamed.fb3;
import unnamed.hb3;
import unnamed.ClubMemberListBinding;
import unnamed.ClubMemberAdapter;
import unnamed.ib3;
import unnamed.PhotoApi;
import unnamed.BalanceManager;
import unnamed.ClickGuard;
import unnamed.mb0;
import unnamed.LoadMoreFooter;
import unnamed.qb0;
import unnamed.RxHelper;
import unnamed.wb0;
import unnamed.yf3;

@Route(path = "/chs/ClubMemberListActivity")
public class ClubMemberListActivity extends BaseActivity2 {

    public static final Companion Companion = new Companion(null);

    public final fb3 binding = hb3.a(ib3.NONE, new ClubMemberListActivity$BindingFactory(this));

    @Override
    public ClubMemberListBinding getBinding() {
        return (ClubMemberListBinding) binding.getValue();
    }

    public int clubId;
    public Pages pages;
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
        setTopBarViews(ec3.c(getBinding().ivBack, getBinding().titleBar));
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickGuard.onClick(view)) {
                    return;
                }
                ClubMemberListActivity.this.onBackClick();
            }
        });
        // With no extra, clubId is 0, and that value is still sent in requests.
        clubId = getIntent().getIntExtra("club_id", 0);
        RecyclerView rvMemberList = getBinding().rvMemberList;
        eg3.d(rvMemberList, "mBinding.rvMemberList");
        rvMemberList.setAdapter(adapter);
        RecyclerView rvMemberList2 = getBinding().rvMemberList;
        eg3.d(rvMemberList2, "mBinding.rvMemberList");
        rvMemberList2.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter.G0(new mb0() {

            @Override
            public final void U(db0<?, ?> adapter, View view, int position) {
                if (ClickGuard.onItemChildClick(adapter, view, position)) {
                    return;
                }
                eg3.e(adapter, "adapter");
                eg3.e(view, "view");
                if (view.getId() == R.id.btn_add) {
                    // The position indexes members directly, so the adapter must show members in
                    // the same order.
                    String uid = members.get(position).getUserInfo().uid;
                    eg3.d(uid, "uid");
                    // Tapping the current user's own entry does nothing.
                    if (BalanceManager.instance.isCurrentUser(uid)) {
                        return;
                    }
                    ARouter.getInstance().build("/chs/UserActivity").withString("UserId", uid).navigation();
                }
            }
        });
        adapter.X().w(new LoadMoreFooter());
        adapter.X().x(new qb0() {

            @Override
            public final void onLoadMore() {
                // A null pages means no response has arrived yet, so loading goes ahead. Once
                // pages reports finished, later triggers are ignored.
                if (ClubMemberListActivity.this.getPages() != null) {
                    Pages pages = ClubMemberListActivity.this.getPages();
                    eg3.c(pages);
                    if (pages.isFinish()) {
                        return;
                    }
                }
                loadMembers();
            }
        });
        adapter.X().v(true);
        loadMembers();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(yf3 marker) {
            this();
        }
    }

    /**
     * Requests the next page for clubId. The first call sends an empty searchId, and later calls
     * send the one from the last response.
     */
    public final void loadMembers() {
        Pages pages = this.pages;
        String searchId;
        if (pages != null) {
            searchId = pages.getSearchId();
            eg3.d(searchId, "it.searchId");
        } else {
            searchId = "";
        }
        RxHelper.subscribe(ApiFactory.instance.create(PhotoApi.class).getClubUserList(clubId, searchId), new BaseResponseObserver<ClubMemberList>(null, false, 3, null) {

            @Override
            public void onSuccess(ClubMemberList t) {
                eg3.e(t, "data");
                // Nothing clears members, so each response is appended. Loading the same page
                // twice would duplicate rows.
                members.addAll(t.getResult());
                adapter.E0(members);
                ClubMemberListActivity.this.setPages(t.getPages());
                Pages pages = ClubMemberListActivity.this.getPages();
                eg3.c(pages);
                if (pages.isFinish()) {
                    // On the last page the branch depends on list size. For example, 15 members
                    // takes wb0.s and returns before p(), while 14 calls r(true) and then p().
                    if (members.size() >= 15) {
                        wb0.s(adapter.X(), false, 1, null);
                        return;
                    } else {
                        adapter.X().r(true);
                    }
                }
                adapter.X().p();
            }

            @Override
            public void onRequestError(Throwable e) {
                eg3.e(e, "e");
                super.onRequestError(e);
            }
        });
    }

}
