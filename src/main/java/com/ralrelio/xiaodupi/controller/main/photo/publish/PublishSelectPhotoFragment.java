/*
 * Photo picker page for publishing. onCreate reads its arguments, looks up a shared
 * GalleryShareViewModel by tag and initializes it. onViewCreated wires the search entry and the
 * bottom bar, then observes the view model's tab list. Each tab list builds one
 * GallerySelectFragment per tab name and rebuilds the navigator tabs and the ViewPager2 adapter
 * over that list. Confirming or adding local photos posts the picks to the view model under the
 * tag and clears the shared selection. Every method that reads the view model needs onCreate to
 * have assigned it first.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.model.picker.Photo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseBindingFragment;
import unnamed.ChannelUtil;
import unnamed.ClickInvoker;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import unnamed.DensityUtils;
import unnamed.GallerySelectFragment;
import unnamed.KeyboardRegistry;
import unnamed.GalleryShareViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.PickModel;
import unnamed.PhotoPickBinding;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import unnamed.DeviceUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import unnamed.Transformer;
import kotlin.Unit;
import unnamed.ViewExtKt;

/**
 * 发送照片时选择照片
 */
public final class PublishSelectPhotoFragment extends BaseBindingFragment {

    /**
     * NONE means no locking: the binding is inflated on the first createBinding call, and later
     * calls return the same instance.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new BindingInitializer(this));

    /**
     * Assigned in onCreate; every access before that throws UninitializedPropertyAccessException.
     */
    public GalleryShareViewModel galleryShareViewModel;

    /**
     * Together with hasAddPhoto, decides in updateGallery whether the first tab shows a camera
     * entry.
     */
    public boolean isChat;

    /**
     * Key for finding the view model in KeyboardRegistry and the tag that picks are posted under.
     */
    public String tag = "default";

    public boolean hasAddPhoto;

    /**
     * Label for the bottom confirm button; it is also passed on to the gallery list screen.
     */
    public String completeText = "发送";

    /**
     * Rebuilt by each updateGallery call; the pager adapter reads it live for its count and pages.
     */
    public final List<GallerySelectFragment> fragments = new ArrayList<>();

    public HashMap viewCache;

    public static final String getCompleteText(PublishSelectPhotoFragment fragment) {
        return fragment.completeText;
    }

    /**
     * Throws when called before onCreate has assigned the view model.
     */
    public static final GalleryShareViewModel getGalleryShareViewModel(PublishSelectPhotoFragment fragment) {
        GalleryShareViewModel galleryShareViewModel = fragment.galleryShareViewModel;
        if (galleryShareViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryShareViewModel");
        }
        return galleryShareViewModel;
    }

    public static final List getFragments(PublishSelectPhotoFragment fragment) {
        return fragment.fragments;
    }

    public static final String getShareTag(PublishSelectPhotoFragment fragment) {
        return fragment.tag;
    }

    public static final void onTabListChanged(PublishSelectPhotoFragment fragment, GalleryShareViewModel.TabListInfo tabListInfo) {
        fragment.updateGallery(tabListInfo);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean isCollection() {
        return true;
    }

    @Override
    public PhotoPickBinding createBinding() {
        return (PhotoPickBinding) binding.getValue();
    }

    public final void observeGalleryState() {
        GalleryShareViewModel galleryShareViewModel = this.galleryShareViewModel;
        if (galleryShareViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryShareViewModel");
        }
        // Observing with the view lifecycle ends the observation when the view is destroyed; a
        // null emission is skipped.
        galleryShareViewModel.getTabListLiveData().observe(getViewLifecycleOwner(), new Observer<GalleryShareViewModel.TabListInfo>() {
            @Override
            public void onChanged(GalleryShareViewModel.TabListInfo tabListInfo) {
                if (tabListInfo != null) {
                    updateGallery(tabListInfo);
                }
            }
        });
    }

    /**
     * 初始化界面
     */
    public final void updateGallery(GalleryShareViewModel.TabListInfo tabListInfo) {
        // Cleared first so that a repeated emission replaces the pages instead of appending to
        // them.
        this.fragments.clear();
        if (!ChannelUtil.isCheeseFlavor()) {
            // This mutates the emitted TabListInfo's own list, which then holds the single local
            // tab.
            tabListInfo.getTabList().clear();
            tabListInfo.getTabList().add(0, "本地");
        }
        List<GallerySelectFragment> list = this.fragments;
        Iterable<String> tabList = tabListInfo.getTabList();
        // Capacity is the tab list's size when it is a Collection, otherwise 10.
        Collection<GallerySelectFragment> fragmentList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabList, 10));
        for (String tabName : tabList) {
            GallerySelectFragment.Builder builder = new GallerySelectFragment.Builder();
            if (!this.isChat && this.hasAddPhoto) {
                // The match is by name, so only tabs equal to the first tab's name get a camera;
                // e.g. tabs [A, B] give A true and B false.
                builder.setShowCamera(Intrinsics.areEqual(tabName, tabListInfo.getTabList().get(0)));
            }
            // The local tab always shows a camera, whatever the isChat and hasAddPhoto flags are.
            if (Intrinsics.areEqual(tabName, "本地")) {
                builder.setShowCamera(true);
            }
            builder.setTag(tabName);
            GalleryShareViewModel galleryShareViewModel = this.galleryShareViewModel;
            if (galleryShareViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryShareViewModel");
            }
            builder.setViewModel(galleryShareViewModel);
            builder.setType(DeviceUtils.isTablet() ? 6 : 4);
            builder.setMaxCount(DensityUtils.dp(5.0F));
            builder.setColumns(DensityUtils.dp(5.0F));
            builder.setIndex(DensityUtils.dp(5.0F));
            builder.setDefaultTag(this.tag);
            fragmentList.add(builder.build());
        }
        list.addAll(fragmentList);

        // A negative select position falls back to the first tab; e.g. -1 becomes 0.
        setupTabs(tabListInfo.getTabList(), tabListInfo.getSelectPosition() >= 0 ? tabListInfo.getSelectPosition() : 0);
    }

    public final void setupTabs(List<String> tabNames, final int selectedIndex) {
        CommonNavigator adapter = new CommonNavigator(getContext());
        // With followTouch false, the indicator does not track the pager while a finger is
        // scrolling it.
        adapter.setFollowTouch(false);
        adapter.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerTitleView = new LinePagerIndicator(context);
                pagerTitleView.setColors(Color.parseColor("#FFE473"));
                return pagerTitleView;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SelectPhotoTabView tabView = new SelectPhotoTabView(requireContext());
                tabView.setData(tabNames.get(index));
                tabView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        // When ClickInvoker returns true, the click is dropped and neither the
                        // page nor the pending tab changes.
                        if (ClickInvoker.onClick(view)) {
                            return;
                        }
                        ViewPager2 viewPager2 = createBinding().viewPager;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpGalleryList");
                        viewPager2.setCurrentItem(index);
                        // Records the clicked tab's name in the shared view model after the pager
                        // has moved.
                        PublishSelectPhotoFragment.getGalleryShareViewModel(PublishSelectPhotoFragment.this).setPendingTab(tabNames.get(index));
                    }
                });
                return tabView;
            }
        });

        MagicIndicator magicIndicator = createBinding().indicator;
        Intrinsics.checkNotNullExpressionValue(magicIndicator, "mBinding.tabIndicator");
        magicIndicator.setNavigator(adapter);
        ViewPager2 viewPager2 = createBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpGalleryList");
        ViewExtKt.bindPageCallbacks(adapter, viewPager2);
        ViewExtKt.disableOverScroll(adapter);

        ViewPager2 viewPager22 = createBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager22, "mBinding.vpGalleryList");
        // Keeps one page on each side of the current page alive.
        viewPager22.setOffscreenPageLimit(1);

        ViewPager2 viewPager23 = createBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager23, "mBinding.vpGalleryList");
        // A new adapter is set on each tab list change; it serves the fragments list that
        // updateGallery has just filled.
        viewPager23.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        // Posted so that the jump runs after the new adapter is attached; index 0 is skipped, so
        // only positive indices move the pager.
        createBinding().viewPager.post(new Runnable() {

            @Override
            public final void run() {
                if (selectedIndex > 0) {
                    ViewPager2 viewPager = createBinding().viewPager;
                    Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.vpGalleryList");
                    viewPager.setCurrentItem(selectedIndex);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the saved state marks "saveInstance", this returns before any argument is read, and
        // fields keep their declared values.
        if (savedInstanceState != null ? savedInstanceState.getBoolean("saveInstance") : false) {
            return;
        }

        Bundle bundle = getArguments();
        String tagArgument;
        // A missing arguments bundle or a missing key both fall back to "default".
        if (bundle == null || (tagArgument = bundle.getString("tag")) == null) {
            tagArgument = "default";
        }
        this.tag = tagArgument;
        Bundle bundle2 = getArguments();
        this.isChat = bundle2 != null ? bundle2.getBoolean("isChat") : false;
        Bundle bundle3 = getArguments();
        this.hasAddPhoto = bundle3 != null ? bundle3.getBoolean("hasAddPhoto") : false;
        Bundle bundle4 = getArguments();
        String completeTextArgument;
        // Falls back to "发送" in the same way when there is no bundle or no value.
        if (bundle4 == null || (completeTextArgument = bundle4.getString("completeText")) == null) {
            completeTextArgument = "发送";
        }
        this.completeText = completeTextArgument;
        // A view model must already be registered in KeyboardRegistry under this tag;
        // checkNotNull throws otherwise.
        GalleryShareViewModel galleryShareViewModel2 = KeyboardRegistry.getKeyboardModel(this.tag);
        Intrinsics.checkNotNull(galleryShareViewModel2);
        this.galleryShareViewModel = galleryShareViewModel2;
        GalleryShareViewModel galleryShareViewModel3 = this.galleryShareViewModel;
        if (galleryShareViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryShareViewModel");
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Initialized with the fragment's context right after the lookup.
        galleryShareViewModel3.initialize(requireContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set before observing, so the bottom bar and search entry are wired before
        // any tab list arrives.
        setupListeners();
        observeGalleryState();
    }

    /**
     * 设置事件监听
     */
    public final void setupListeners() {
        createBinding().contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Opens the gallery list route with the same complete text, and with the tag as
                // send_tag.
                ARouter.getInstance().build("/chs/GalleryListActivity").withInt("extraSelectType", 2).withString("completeText", completeText).withString("send_tag", tag).navigation();
            }
        });

        // The bottom bar follows the shared selection only while this view exists.
        createBinding().bottomView.observeSelection(getViewLifecycleOwner(), getGalleryShareViewModel(this).getPhotoSelection());
        createBinding().bottomView.setOnConfirmListener(new Transformer<List<? extends PickModel>, Unit>() {
            @Override
            public Unit transform(List<? extends PickModel> t) {
                this.handleSelection(t);
                return Unit.INSTANCE;
            }

            private void handleSelection(List<? extends PickModel> selectPhotoList) {
                Intrinsics.checkNotNullParameter(selectPhotoList, "selectPhotoList");
                getGalleryShareViewModel(PublishSelectPhotoFragment.this).postPickResult(selectPhotoList, PublishSelectPhotoFragment.this.tag);
                // The selection is cleared after the post, so the next pick starts empty.
                getGalleryShareViewModel(PublishSelectPhotoFragment.this).getPhotoSelection().clearSelection();
            }
        });
        createBinding().bottomView.setCompleteButtonText(this.completeText);
        // Outside the cheese flavor, updateGallery leaves a single local tab, so the tab indicator
        // and search area are hidden.
        if (!ChannelUtil.isCheeseFlavor()) {
            View tabIndicator = createBinding().indicator;
            Intrinsics.checkNotNullExpressionValue(tabIndicator, "mBinding.tabIndicator");
            tabIndicator.setVisibility(View.GONE);
            View clSearch = createBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(clSearch, "mBinding.clSearch");
            clSearch.setVisibility(View.GONE);
        }
    }

    /**
     * 添加本地照片
     */
    public final void addLocalPhotos(ArrayList<Photo> localPhotoList) {
        Intrinsics.checkNotNullParameter(localPhotoList, "localPhotoList");
        // The posted list is the current selection followed by the local photos; e.g. 2 selected
        // and 3 local give 5 items, in that order, and duplicates are not removed.
        List<PickModel> list = new ArrayList<>();
        GalleryShareViewModel galleryShareViewModel2 = this.galleryShareViewModel;
        if (galleryShareViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryShareViewModel");
        }
        list.addAll(galleryShareViewModel2.getPhotoSelection().getSelectedItems());
        list.addAll(localPhotoList);
        GalleryShareViewModel galleryShareViewModel3 = this.galleryShareViewModel;
        if (galleryShareViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryShareViewModel");
        }
        galleryShareViewModel3.postPickResult(list, this.tag);
        GalleryShareViewModel galleryShareViewModel4 = this.galleryShareViewModel;
        if (galleryShareViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galleryShareViewModel");
        }
        galleryShareViewModel4.getPhotoSelection().clearSelection();
    }

    public final int getPictureCount() {
        // Reads the count from the bottom bar; calling it before the binding exists inflates the
        // binding.
        return createBinding().bottomView.getPictureCount();
    }
}
