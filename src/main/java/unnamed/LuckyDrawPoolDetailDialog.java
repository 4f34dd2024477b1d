/*
 * Shows a lucky-draw pool's details as a dialog with two swipeable pages, awards and
 * probabilities, under a tab strip. The binding is inflated lazily through BindingInitializer on
 * the first getBinding() call; onCreate then wires the close button, fills the tab navigator with
 * titles, attaches it to the indicator, links it with the view pager and finally gives the pager
 * its page fragments. The titles and the page array must keep the same length and order, since tab
 * i selects page i.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrelio.xiaodupi.controller.main.photo.publish.SelectPhotoTabView;
import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawPoolDetail;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class LuckyDrawPoolDetailDialog extends BaseAdaptDialog {
    public HashMap viewCache;
    public final FragmentActivity activity;
    public final LuckyDrawPoolDetail poolDetail;
    /**
     * Created in the constructor with the activity as context, but left without an adapter until
     * onCreate sets one.
     */
    public CommonNavigator navigator;
    /**
     * NONE mode does no locking, so the first read must not race with another thread; the binding
     * is inflated once and then reused.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));

    public LuckyDrawPoolDetailDialog(FragmentActivity fragmentActivity, LuckyDrawPoolDetail luckyDrawPoolDetail) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(luckyDrawPoolDetail, "luckyDrawPoolDetail");
        this.activity = fragmentActivity;
        this.poolDetail = luckyDrawPoolDetail;
        this.navigator = new CommonNavigator(fragmentActivity);
    }

    /**
     * Static accessor the anonymous navigator adapter uses to reach the activity when building
     * title views.
     */
    public static final FragmentActivity getFragmentActivity(LuckyDrawPoolDetailDialog luckyDrawPoolDetailDialog) {
        return luckyDrawPoolDetailDialog.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pool_detail;
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tab order here must match the order in pages: awards first, then probability.
        final List titles = ListUtils.toList(new String[]{getString(R.string.pool_detail_tab_awards), getString(R.string.pool_detail_tab_probability)});
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When ClickInvoker.onClick returns true the click is dropped and the dialog stays
                // open.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                LuckyDrawPoolDetailDialog.this.dismiss();
            }
        });
        // Both pages are built once here from the pool detail and handed out by the pager adapter
        // below.
        final BaseBindingFragment[] pages = {new PrizePoolDetailFragment(this.poolDetail.getAwardsDetail()), new PrizeProbabilityFragment(this.poolDetail.getProbInfo())};
        this.navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows titles, so it equals pages.length only while both keep two
                // entries.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator headerIndicator = new LinePagerIndicator(context);
                headerIndicator.setColors(Color.parseColor("#FFE473"));
                // MODE_WRAP_CONTENT sizes the underline to the title's content width instead of
                // the whole tab.
                headerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                headerIndicator.setRoundRadius(DensityUtils.dpToPx(1.5f));
                headerIndicator.setXOffset(0.0f);
                return headerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Uses the activity rather than the supplied context for the tab view.
                SelectPhotoTabView selectPhotoTabView = new SelectPhotoTabView(LuckyDrawPoolDetailDialog.getFragmentActivity(LuckyDrawPoolDetailDialog.this));
                selectPhotoTabView.setMargin(DensityUtils.dpToPxInt(18));
                selectPhotoTabView.setTextSize(14.0f);
                Object title = titles.get(index);
                Intrinsics.checkNotNullExpressionValue(title, "titles[index]");
                selectPhotoTabView.setData((String) title);
                selectPhotoTabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (ClickInvoker.onClick(view)) {
                            return;
                        }
                        ViewPager2 viewPager2 = LuckyDrawPoolDetailDialog.this.getBinding().viewPager;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpPoolDetail");
                        // index is captured per tab, so each tab jumps to its own page.
                        viewPager2.setCurrentItem(index);
                    }
                });
                return selectPhotoTabView;
            }
        });
        MagicIndicator magicIndicator = getBinding().indicator;
        Intrinsics.checkNotNullExpressionValue(magicIndicator, "mBinding.miTabs");
        // The navigator goes onto the indicator before it is linked to the pager below.
        magicIndicator.setNavigator(this.navigator);
        CommonNavigator scrollHost = this.navigator;
        ViewPager2 viewPager2 = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpPoolDetail");
        ViewExtKt.bindPageCallbacks(scrollHost, viewPager2);
        ViewExtKt.disableOverScroll(this.navigator);
        ViewPager2 viewPager22 = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager22, "mBinding.vpPoolDetail");
        // Scoping the adapter to the activity puts the page fragments under the activity's
        // fragment manager and lifecycle.
        viewPager22.setAdapter(new FragmentStateAdapter(this.activity) {
            @Override
            public int getItemCount() {
                return pages.length;
            }

            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for the position; positions run from 0 to
                // pages.length - 1.
                return pages[position];
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent's teardown, so the cache is emptied once the view is gone.
        clearCache();
    }

    @Override
    public DialogPoolDetailBinding getBinding() {
        // The cast holds because BindingInitializer returns DialogPoolDetailBinding for any
        // fragment that is not a MessageListFragment.
        return (DialogPoolDetailBinding) this.binding.getValue();
    }
}
