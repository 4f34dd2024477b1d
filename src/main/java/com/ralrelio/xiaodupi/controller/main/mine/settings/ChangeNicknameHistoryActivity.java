package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.xiaodupi.model.setting.ChangeNicknameInitData;
import com.ralrelio.xiaodupi.model.setting.UserHistoryNickname;

import java.util.List;

import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.LoadMoreEmptyView;
import unnamed.NicknameHistoryAdapter;
import unnamed.NicknameHistoryBinding;
import unnamed.NicknameViewModel;
import unnamed.RefreshViewModel;
import unnamed.ViewBindingActivity;
import unnamed.ViewIds;
import unnamed.a70;
import unnamed.b53;
import unnamed.c53;
import unnamed.e70;
import unnamed.ha3;
import unnamed.k70;
import unnamed.o83;
import unnamed.r60;
import unnamed.ri;
import unnamed.w93;
import unnamed.x93;
import unnamed.z43;

@Route(path = "/chs/ChangeNicknameHistory")
public final class ChangeNicknameHistoryActivity extends ViewBindingActivity {
    public final z43 binding$delegate = b53.a(c53.NONE, new BindingFactory(this));
    public final NicknameHistoryAdapter adapter = new NicknameHistoryAdapter();
    /**
     * The view model is resolved from this activity's own ViewModelStore with its default factory,
     * so the same NicknameViewModel is kept across configuration changes.
     */
    public final z43 viewModel$delegate = new ViewModelLazy(ha3.b(NicknameViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public NicknameHistoryBinding createBinding() {
        return (NicknameHistoryBinding) this.binding$delegate.getValue();
    }

    public final NicknameViewModel getViewModel() {
        return (NicknameViewModel) this.viewModel$delegate.getValue();
    }

    public final void observeViewModel() {
        getViewModel().getUserHistoryNicknames().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Each emitted list, null included, is handed to the adapter unchanged.
                List list = (List) value;
                ChangeNicknameHistoryActivity.this.adapter.D0(list);
            }
        });
        getViewModel().getLoadMoreState().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Only LoadMoreComplete and LoadMoreEnd act on the adapter. Null and every other
                // state are ignored.
                RefreshViewModel.RefreshState state = (RefreshViewModel.RefreshState) value;
                if (state != null) {
                    switch (state) {
                        case LoadMoreComplete:
                            ChangeNicknameHistoryActivity.this.adapter.W().p();
                            break;
                        case LoadMoreEnd:
                            k70.s(ChangeNicknameHistoryActivity.this.adapter.W(), false, 1, null);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        getViewModel().getChangeNicknameInit().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Any emission ends the screen with RESULT_OK (-1). "extraInitData" is attached
                // only for a non-null value, so the caller must accept a result intent without it.
                ChangeNicknameInitData changeNicknameInitData = (ChangeNicknameInitData) value;
                Intent intent = new Intent();
                if (changeNicknameInitData != null) {
                    intent.putExtra("extraInitData", changeNicknameInitData);
                }
                ChangeNicknameHistoryActivity.this.setResult(-1, intent);
                ChangeNicknameHistoryActivity.this.finish();
            }
        });
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = createBinding().rvNicknames;
        recyclerView.addItemDecoration(new SpacingDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        this.adapter.W().w(new LoadMoreEmptyView());
        this.adapter.W().x(new e70() {
            @Override
            public final void onLoadMore() {
                // Load-more requests go to the view model, whose load-more state is observed in
                // observeViewModel().
                ChangeNicknameHistoryActivity.this.getViewModel().loadMore();
            }
        });
        this.adapter.W().v(true);
        this.adapter.F0(new a70() {
            @Override
            public final void d1(r60<?, ?> adapter, View view, int i) {
                // A child click that ClickInvoker.tryBrvahChildClick reports as handled stops
                // here.
                if (!ClickInvoker.tryBrvahChildClick(adapter, view, i)) {
                    w93.e(adapter, "adapter");
                    w93.e(view, "view");
                    UserHistoryNickname nickname = ChangeNicknameHistoryActivity.this.adapter.T(i);
                    // Only a tap on tvUse for a nickname that is not already in use reaches the
                    // view model. Tapping the nickname in use does nothing.
                    if (view.getId() == ViewIds.tvUse) {
                        if (!nickname.getUsing()) {
                            ChangeNicknameHistoryActivity.this.getViewModel().useNickname(nickname);
                        }
                    }
                }
            }
        });
        createBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    ChangeNicknameHistoryActivity.this.exitWithAnimation();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getViewModel().bindOwner(this);
        // The list and its adapter are set up, and the observers registered, before
        // loadFirstPage(), so the first page reaches an attached adapter.
        setupRecyclerView();
        observeViewModel();
        getViewModel().loadFirstPage();
    }

    /* Lazily inflates the view binding from the activity's layout inflater. */
    public static final class BindingFactory extends x93 implements o83 {
        public final Activity $activity;

        public BindingFactory(Activity activity) {
            super(0);
            this.$activity = activity;
        }

        @Override
        public final ri invoke() {
            LayoutInflater layoutInflater = this.$activity.getLayoutInflater();
            w93.d(layoutInflater, "layoutInflater");
            return NicknameHistoryBinding.inflate(layoutInflater);
        }
    }

    public static final class ViewModelFactoryProvider extends x93<ViewModelProvider.Factory>
            implements o83<ViewModelProvider.Factory> {
        public final ComponentActivity $activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.$activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
            w93.b(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    public static final class ViewModelStoreProvider extends x93<ViewModelStore> implements o83<ViewModelStore> {
        public final ComponentActivity $activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.$activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$activity.getViewModelStore();
            w93.b(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            w93.e(rect, "outRect");
            w93.e(view, "view");
            w93.e(recyclerView, "parent");
            w93.e(state, "state");
            // Every item, the last one included, gets a 1dp gap below it. The other sides keep the
            // zero values RecyclerView passes in.
            rect.bottom = DensityUtils.dpToPx(1.0f);
        }
    }
}
