/*
 * Builds a debug settings screen as a single list of rows: setting rows, some of which act when
 * tapped, and a switch row for logging. The view binding is inflated lazily through
 * BindingInitializer on first access. onCreate first wires the back button, row providers, spacing
 * and click handling in initView, then adds the rows in addSettingItems. Taps on setting rows go
 * to handleSettingAction, and switch toggles reach handleSwitchChanged through the SwitchProvider
 * callback.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.controller.main.mine.settings.log.ZLogListActivity;

import unnamed.ActivityDebugBinding;
import unnamed.BaseBindingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ChannelUtil;
import unnamed.ClickInvoker;
import unnamed.SettingsAdapter;
import unnamed.DensityUtils;
import unnamed.EnvironmentSwitchDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.Logger;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PreferenceUtils;
import unnamed.RedDotManager;
import unnamed.SettingItem;
import unnamed.SettingItemProvider;
import unnamed.SwitchItem;
import unnamed.SwitchProvider;
import kotlin.Unit;

@Route(path = "/chs/DebugActivity")
public final class DebugActivity extends BaseBindingActivity {
    /**
     * Lazy with no locking: the first getValue() call inflates the binding, and later calls return
     * that same instance.
     */
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));
    public final SettingsAdapter adapter = new SettingsAdapter();

    /**
     * Hands the base class the same lazily built binding.
     */
    @Override
    public ActivityDebugBinding getMBinding() {
        return getViewBinding();
    }

    public ActivityDebugBinding getViewBinding() {
        return (ActivityDebugBinding) this.bindingLazy.getValue();
    }

    /**
     * Four actions do something; rows such as install source and channel only show their value and
     * do nothing when tapped.
     */
    public final void handleSettingAction(SettingItem settingItem) {
        SettingItem.Action type = settingItem.getAction();
        switch (type) {
            case SettingViewLog:
                startActivity(new Intent(this, ZLogListActivity.class));
                break;
            case SettingRedDot:
                RedDotManager.INSTANCE.printRedDots();
                break;
            case SettingChangeEnv:
                EnvironmentSwitchDialog.Companion.showSwitchDialog();
                break;
            case SettingWebDebug:
                ARouter.getInstance().build("/chs/DebugWebActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the flag under enableLog and applies it to the logger at once; other switch types are
     * ignored.
     */
    public final void handleSwitchChanged(boolean enabled, SwitchItem.Action type) {
        switch (type) {
            case SwitchLog:
                PreferenceUtils.putValue("enableLog", enabled);
                Logger.setLogEnabled(enabled);
                break;
            default:
                break;
        }
    }

    public final void addSettingItems() {
        // The installer name is null when no installer is recorded, and that row is then left out.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        if (installerPackageName != null) {
            this.adapter.addData(new SettingItem("安装来源", installerPackageName, SettingItem.Action.SettingInstallSource));
        }
        String channel = ChannelUtil.getChannel(this);
        this.adapter.addData(new SettingItem("noc渠道", channel, SettingItem.Action.SettingNocChannel));
        this.adapter.addData(new SettingItem("打印红点", "", SettingItem.Action.SettingRedDot));
        this.adapter.addData(new SettingItem("查看日志", "", SettingItem.Action.SettingViewLog));
        this.adapter.addData(new SettingItem("切换环境", "", SettingItem.Action.SettingChangeEnv));
        this.adapter.addData(new SettingItem("网页调试", "", SettingItem.Action.SettingWebDebug));
        // The switch starts from the logger's current state.
        boolean logEnabled = Logger.isLogEnabled();
        this.adapter.addData(new SwitchItem("输出日志", logEnabled, SwitchItem.Action.SwitchLog));
    }

    public final void initView() {
        fitStatusBarViews(CollectionsKt.listOf(new View[]{getViewBinding().titleBar}));
        getViewBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                DebugActivity.this.onBackPressed();
            }
        });
        // Each row type needs its provider registered on the adapter before rows of that type are
        // drawn.
        this.adapter.addItemProvider(new SettingItemProvider());
        // callback of the switch rows: (checked, switch type)
        final class SwitchChangedCallback extends Lambda implements Function2 {
            /**
             * Arity two: the callback receives the checked state and the switch action.
             */
            public SwitchChangedCallback() {
                super(2);
            }

            public final void onSwitchChanged(boolean enabled, SwitchItem.Action type) {
                handleSwitchChanged(enabled, type);
            }

            @Override
            public Object invoke(Object enabled, Object type) {
                // Unchecked casts: the provider must pass a Boolean and a SwitchItem.Action, and a
                // null Boolean throws on unboxing.
                onSwitchChanged((Boolean) enabled, (SwitchItem.Action) type);
                return Unit.INSTANCE;
            }
        }
        this.adapter.addItemProvider(new SwitchProvider(new SwitchChangedCallback()));
        RecyclerView recyclerView = getViewBinding().rvSettings;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    // Leaves 55 dp below the last row, converted to pixels for the current
                    // density.
                    outRect.bottom = DensityUtils.dpToPx(55.0f);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // When ClickInvoker returns true the tap stops here and no action runs.
                if (ClickInvoker.tryBrvahItemClick(baseAdapter, view, position)) {
                    return;
                }
                SettingsAdapter.Entry entry = adapter.getItem(position);
                // Switch rows are skipped here; their changes arrive through the SwitchProvider
                // callback.
                if (entry instanceof SettingItem) {
                    handleSettingAction((SettingItem) entry);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView sets up the adapter and the list before addSettingItems fills the adapter.
        initView();
        addSettingItems();
    }
}
