/*
 * Shows a tabbed image picker for choosing an avatar, backed by a GalleryShareViewModel registered
 * under the key "EditAvatar". onCreate registers and initializes the view model, and onViewCreated
 * wires the content-area click and starts observing the view model's tab list. Each tab-list
 * emission goes through showGallery, which rebuilds one GalleryFragment page per tag. It then goes
 * through setupIndicatorAndPager, which builds a fresh navigator and pager adapter over those
 * pages. Every step shares the lazily created binding, so all view access goes through
 * createBinding.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.controller.main.photo.publish.SelectPhotoTabView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseBindingFragment;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.GalleryFragment;
import unnamed.GalleryShareViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import unnamed.ViewExtKt;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import unnamed.PhotoPickBinding;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import unnamed.DeviceUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import unnamed.KeyboardRegistry;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class EditAvatarPickImageFragment extends BaseBindingFragment {

	public HashMap viewCache;

	/**
	 * NONE skips synchronization, so the binding should only be touched from one thread; the first
	 * getValue inflates through BindingInflater and every later call returns that same binding.
	 */
	public final Lazy binding = LazyKt.lazy(
			LazyThreadSafetyMode.NONE,
			new BindingInflater(this)
	);

	@Override
	public PhotoPickBinding createBinding() {
		return (PhotoPickBinding) binding.getValue();
	}

	public final GalleryShareViewModel pickViewModel = new GalleryShareViewModel();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered under the same "EditAvatar" key that setupListeners sends as send_tag when
		// opening the gallery list screen.
		KeyboardRegistry.bindKeyboardModel("EditAvatar", pickViewModel);
		GalleryShareViewModel viewModel = pickViewModel;
		Context context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// Initialization needs a Context, which requireContext only provides once the fragment is
		// attached, so it runs here rather than at field construction.
		viewModel.initialize(context);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		setupListeners();
		observeData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		_$_clearFindViewByIdCache();
	}

	public final List<GalleryFragment> pageItems = new ArrayList<>();

	public static final void onSelectionChanged(EditAvatarPickImageFragment fragment, GalleryShareViewModel.TabListInfo tabListInfo) {
		fragment.showGallery(tabListInfo);
	}

	public final void observeData() {
		LiveData liveData = pickViewModel.getTabListLiveData();
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		// Observing with the view's lifecycle owner drops the observer when the view is destroyed,
		// so a re-created view registers a fresh observer without stacking duplicates; null
		// emissions are ignored.
		liveData.observe(viewLifecycleOwner, new Observer() {
			@Override
			public final void onChanged(Object value) {
				GalleryShareViewModel.TabListInfo tabListInfo = (GalleryShareViewModel.TabListInfo) value;
				if (tabListInfo != null) {
					onSelectionChanged(EditAvatarPickImageFragment.this, tabListInfo);
				}
			}
		});
	}

	/**
	 * Rebuilds the page list from scratch on each emission, so pages do not pile up when the tab
	 * list is sent again. For tags [a, b, c] with default tag c, three pages are built and the
	 * pager opens on index 2.
	 */
	public final void showGallery(GalleryShareViewModel.TabListInfo value) {
		pageItems.clear();
		List<GalleryFragment> items = pageItems;
		Iterable tags = value.getTabList();
		Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
		for (String tag : (Iterable<String>) tags) {
			GalleryFragment.Builder builder = new GalleryFragment.Builder();
			builder.setTag(tag);
			builder.setViewModel(pickViewModel);
			builder.setPage(DeviceUtils.isPad() ? 6 : 4);
			builder.setSpanCount(DensityUtils.dpToPx(5.0f));
			builder.setEmptyTip(DensityUtils.dpToPx(5.0f));
			builder.setLimit(DensityUtils.dpToPx(5.0f));
			collection.add(builder.build());
		}
		items.addAll(collection);
		int num = value.getTabList().indexOf(value.getDefaultTag());
		// falls back to the second tab when the default tag is not in the list
		setupIndicatorAndPager(value.getTabList(), num < 0 ? 1 : num);
	}

	/**
	 * Builds a new navigator and pager adapter on each call. The title count comes from tabs while
	 * the page count comes from pageItems, so both lists must match in length and order, as
	 * showGallery ensures by building one page per tab.
	 */
	public final void setupIndicatorAndPager(List<String> tabs, int initialIndex) {
		CommonNavigator host = new CommonNavigator(getContext());
		host.setFollowTouch(false);
		host.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				return tabs.size();
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setColors(Color.parseColor("#FFE473"));
				indicator.setRoundRadius(DensityUtils.dp(2));
				indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				return indicator;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, int position) {
				Context fragmentContext = EditAvatarPickImageFragment.this.requireContext();
				Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
				SelectPhotoTabView tabView = new SelectPhotoTabView(fragmentContext, null, 0);
				tabView.setData(tabs.get(position));
				// Tapping a title only moves the pager; position is captured from getTitleView, so
				// each title view targets its own page.
				tabView.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						if (ClickInvoker.onClick(view)) {
							return;
						}
						EditAvatarPickImageFragment.this.createBinding().viewPager.setCurrentItem(position);
					}
				});
				return tabView;
			}
		});
		MagicIndicator magicIndicator = createBinding().indicator;
		Intrinsics.checkNotNullExpressionValue(magicIndicator, "mBinding.tabIndicator");
		magicIndicator.setNavigator(host);
		ViewPager2 viewPager2 = createBinding().viewPager;
		Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpGalleryList");
		ViewExtKt.bindPageCallbacks(host, viewPager2);
		ViewExtKt.disableOverScroll(host);
		ViewPager2 viewPager23 = createBinding().viewPager;
		Intrinsics.checkNotNullExpressionValue(viewPager23, "mBinding.vpGalleryList");
		// Keeps one page on each side of the visible one alive, so neighbouring galleries are
		// already built when swiped to.
		viewPager23.setOffscreenPageLimit(1);
		ViewPager2 viewPager24 = createBinding().viewPager;
		Intrinsics.checkNotNullExpressionValue(viewPager24, "mBinding.vpGalleryList");
		viewPager24.setAdapter(new FragmentStateAdapter(this) {
			@Override
			public Fragment createFragment(int position) {
				return pageItems.get(position);
			}

			@Override
			public int getItemCount() {
				return pageItems.size();
			}
		});
		// Posting defers setCurrentItem(initialIndex) until the view's message queue reaches it,
		// after the call chain that attached the adapter has finished.
		createBinding().viewPager.post(new Runnable() {
			@Override
			public final void run() {
				ViewPager2 viewPager25 = createBinding().viewPager;
				Intrinsics.checkNotNullExpressionValue(viewPager25, "mBinding.vpGalleryList");
				viewPager25.setCurrentItem(initialIndex);
			}
		});
	}

	public final void setupListeners() {
		// Tapping the content area opens the gallery list route with select type 1 and
		// extraShowMine set, tagging the request with "EditAvatar" so it pairs with the view model
		// key registered in onCreate.
		createBinding().contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				if (ClickInvoker.onClick(view)) {
					return;
				}
				ARouter.getInstance()
						.build("/chs/GalleryListActivity")
						.withInt("extraSelectType", 1)
						.withBoolean("extraShowMine", true)
						.withString("send_tag", "EditAvatar")
						.navigation(EditAvatarPickImageFragment.this.getContext());
			}
		});
	}

	public void _$_clearFindViewByIdCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}
}
