package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrelio.xiaodupi.controller.main.photo.publish.SelectPhotoTabView;
import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawPoolDetail;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Dialog with two tabs, awards and probability. Each tab is backed by a page in the ViewPager2 and
 * a tab in the MagicIndicator.
 */
public final class LuckyDrawPoolDetailDialog extends BaseAdaptDialog {
    public HashMap viewCache;
    public final BaseActivity2 activity;
    public final LuckyDrawPoolDetail poolDetail;
    public ScrollHost navigator;
    /**
     * Built on the first getBinding call. NONE mode means no locking, so read it from one thread
     * only.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));

    public LuckyDrawPoolDetailDialog(BaseActivity2 baseActivity2, LuckyDrawPoolDetail luckyDrawPoolDetail) {
        Intrinsics.e(baseActivity2, "fragmentActivity");
        Intrinsics.e(luckyDrawPoolDetail, "luckyDrawPoolDetail");
        this.activity = baseActivity2;
        this.poolDetail = luckyDrawPoolDetail;
        this.navigator = new ScrollHost(baseActivity2);
    }

    public static final BaseActivity2 getFragmentActivity(LuckyDrawPoolDetailDialog luckyDrawPoolDetailDialog) {
        return luckyDrawPoolDetailDialog.activity;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.dialog_pool_detail;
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
        // Tab titles by index. Their order must match the pages array below, because tab i selects
        // page i.
        final List titles = ListUtils.listOf(new String[]{getString(StringRes.pool_detail_tab_awards), getString(StringRes.pool_detail_tab_probability)});
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When ClickInvoker.onClick returns true, the click is dropped.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                LuckyDrawPoolDetailDialog.this.dismiss();
            }
        });
        // The page fragments are created once per onCreate and handed out by position from this
        // array.
        final BaseBindingFragment[] pages = {new PrizePoolDetailFragment(this.poolDetail.getAwardsDetail()), new PrizeProbabilityFragment(this.poolDetail.getProbInfo())};
        this.navigator.setAdapter(new PagedAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, while the page count comes from pages, so both
                // need the same length.
                return titles.size();
            }

            @Override
            public ProgressListener createHeaderView(Context context) {
                HeaderIndicator headerIndicator = new HeaderIndicator(context);
                headerIndicator.setColors(Color.parseColor("#FFE473"));
                headerIndicator.setMode(1);
                headerIndicator.setRoundRadius(DensityUtils4.dpToPx(1.5f));
                headerIndicator.setXOffset(0.0f);
                return headerIndicator;
            }

            @Override
            public TitleView createItemView(Context context, final int i) {
                SelectPhotoTabView selectPhotoTabView = new SelectPhotoTabView(LuckyDrawPoolDetailDialog.getFragmentActivity(LuckyDrawPoolDetailDialog.this), null, 0, 6, null);
                selectPhotoTabView.setMargin(DensityUtils4.dpToPxInt(18));
                selectPhotoTabView.setTextSize(14.0f);
                Object obj = titles.get(i);
                Intrinsics.d(obj, "titles[index]");
                selectPhotoTabView.setData((String) obj);
                selectPhotoTabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (ClickInvoker.onClick(view)) {
                            return;
                        }
                        ViewPager2 viewPager2 = LuckyDrawPoolDetailDialog.this.getBinding().viewPager;
                        Intrinsics.d(viewPager2, "mBinding.vpPoolDetail");
                        // i is captured per tab, so each tab jumps to its own page.
                        viewPager2.setCurrentItem(i);
                    }
                });
                return selectPhotoTabView;
            }
        });
        MagicIndicator magicIndicator = getBinding().indicator;
        Intrinsics.d(magicIndicator, "mBinding.miTabs");
        // The navigator gets its adapter above before it is set on the indicator. After that,
        // bindPageCallbacks ties it to the view pager.
        magicIndicator.setNavigator(this.navigator);
        ScrollHost scrollHost = this.navigator;
        ViewPager2 viewPager2 = getBinding().viewPager;
        Intrinsics.d(viewPager2, "mBinding.vpPoolDetail");
        ViewExtKt.bindPageCallbacks(scrollHost, viewPager2);
        ViewExtKt.disableOverScroll(this.navigator);
        ViewPager2 viewPager22 = getBinding().viewPager;
        Intrinsics.d(viewPager22, "mBinding.vpPoolDetail");
        viewPager22.setAdapter(new FragmentStateAdapter(this.activity) {
            @Override
            public int getItemCount() {
                return pages.length;
            }

            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views along with the view hierarchy.
        clearCache();
    }

    @Override
    public DialogPoolDetailBinding getBinding() {
        return (DialogPoolDetailBinding) this.binding.getValue();
    }
}
