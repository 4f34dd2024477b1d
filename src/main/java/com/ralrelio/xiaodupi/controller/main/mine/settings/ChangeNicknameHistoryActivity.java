/*
 * Lists the user's past nicknames with endless scrolling and lets the user switch to one that is
 * not in use. onCreate binds the NicknameViewModel's network helper, sets up the list and back
 * button, subscribes to three LiveData streams, and then asks the view model to reload the
 * history. The observers put pages into the adapter and turn load-more states into calls on the
 * adapter's load-more module. Tapping the use button on an unused entry calls
 * selectHistoryNickname. When the view model then emits change-nickname init data, the activity
 * returns it as a RESULT_OK result and finishes.
 */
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
import com.ralrelio.xiaodupi.R;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

@Route(path = "/chs/ChangeNicknameHistory")
public final class ChangeNicknameHistoryActivity extends ViewBindingActivity {
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    public final NicknameHistoryAdapter adapter = new NicknameHistoryAdapter();
    /**
     * ViewModelLazy resolves NicknameViewModel on its first getValue from the activity's
     * ViewModelStore, using the default factory, so the same instance lives as long as that store
     * does.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NicknameViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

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
        // Each emission replaces all of the adapter's data with the list given instead of
        // appending to it, so earlier rows stay only if the emitted list still contains them.
        getViewModel().getUserHistoryNicknames().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                List list = (List) value;
                ChangeNicknameHistoryActivity.this.adapter.setNewData(list);
            }
        });
        getViewModel().getLoadMoreState().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                RefreshViewModel.RefreshState state = (RefreshViewModel.RefreshState) value;
                // Null and any state other than the two handled here are ignored. loadMoreEnd gets
                // false for the library's gone flag.
                if (state != null) {
                    switch (state) {
                        case LoadMoreComplete:
                            ChangeNicknameHistoryActivity.this.adapter.getLoadMoreModule().loadMoreComplete();
                            break;
                        case LoadMoreEnd:
                            ChangeNicknameHistoryActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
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
                ChangeNicknameInitData changeNicknameInitData = (ChangeNicknameInitData) value;
                Intent intent = new Intent();
                // A null emission still sets RESULT_OK and finishes, only without the
                // extraInitData extra, so the caller sees an intent with no data.
                if (changeNicknameInitData != null) {
                    intent.putExtra("extraInitData", changeNicknameInitData);
                }
                ChangeNicknameHistoryActivity.this.setResult(Activity.RESULT_OK, intent);
                ChangeNicknameHistoryActivity.this.finish();
            }
        });
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = createBinding().rvNicknames;
        // SpacingDecoration adds a 1dp gap under every row.
        recyclerView.addItemDecoration(new SpacingDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        this.adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreEmptyView());
        // Reaching the end of the list calls loadUserHistoryNicknames. The view model replies
        // through getLoadMoreState, which the observer above turns into loadMoreComplete or
        // loadMoreEnd.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                ChangeNicknameHistoryActivity.this.getViewModel().loadUserHistoryNicknames();
            }
        });
        // Auto load-more starts the next page as soon as the end of the list is reached, with no
        // tap on the load-more view needed.
        this.adapter.getLoadMoreModule().setAutoLoadMore(true);
        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // The tap is handled here only when tryBrvahChildClick returns false.
                if (!ClickInvoker.tryBrvahChildClick(adapter, view, i)) {
                    Intrinsics.checkNotNullParameter(adapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    UserHistoryNickname nickname = ChangeNicknameHistoryActivity.this.adapter.getItem(i);
                    if (view.getId() == R.id.tvUse) {
                        // Tapping the button on the nickname already in use does nothing. Any
                        // other entry goes to the view model, whose reply arrives through
                        // getChangeNicknameInit and closes the screen.
                        if (!nickname.getUsing()) {
                            ChangeNicknameHistoryActivity.this.getViewModel().selectHistoryNickname(nickname);
                        }
                    }
                }
            }
        });
        createBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    // Leaves through exitWithAnimation, and this path sets no result, unlike the
                    // path that returns a chosen nickname.
                    ChangeNicknameHistoryActivity.this.exitWithAnimation();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The network helper is bound before any request is made. The list and its load-more
        // module are set up before the observers are attached, and reloadUserHistory runs last,
        // after all three observers are registered.
        getViewModel().initNetworkHelper(this);
        setupRecyclerView();
        observeViewModel();
        getViewModel().reloadUserHistory();
    }

    /* Lazily inflates the view binding from the activity's layout inflater. */
    public static final class BindingFactory extends Lambda implements Function0 {
        public final Activity $activity;

        public BindingFactory(Activity activity) {
            super(0);
            this.$activity = activity;
        }

        @Override
        public final ViewBinding invoke() {
            LayoutInflater layoutInflater = this.$activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return NicknameHistoryBinding.inflate(layoutInflater);
        }
    }

    /**
     * Hands the activity's default ViewModelProvider.Factory to ViewModelLazy when the view model
     * is first needed.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity $activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.$activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Hands the activity's ViewModelStore to ViewModelLazy, so the view model is kept in and read
     * from that store.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity $activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.$activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$activity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Only the bottom offset is set, to 1dp converted to pixels, so each row gets a gap
            // below it and none above it or to its sides.
            rect.bottom = DensityUtils.dpToPx(1.0f);
        }
    }
}
