/*
 * Hosts a pager of text lists, one page per tab name, with a tab strip above it and a search
 * button. onCreate picks a tag from the arguments, obtains the TextSearchViewModel registered for
 * that tag in KeyboardRegistry or creates one, and initialises it with the context. onViewCreated
 * wires the search button and observes the view model's tab list. Each emission rebuilds the page
 * fragments in updateTabs, and setupTabs then builds a new navigator and pager adapter over them.
 * The same tag and view model are handed to every page and to the search dialog.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseBindingFragment;
import kotlin.jvm.internal.Reflection;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.GradientTextView;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.PhotoPublishViewModel;
import unnamed.PhotoTextListFragment;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import unnamed.TextSearchDialog;
import unnamed.KeyboardRegistry;
import unnamed.TextSearchViewModel;
import unnamed.TextTabBinding;
import unnamed.ViewExtKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class TextTabFragment extends BaseBindingFragment {
    /**
     * Built on the first getBinding call through BindingInflater; mode NONE does no locking, so
     * the binding must only be read from one thread.
     */
    public final Lazy bindingLazy;
    public final Lazy publishViewModel;
    /**
     * Read by the pager adapter by position; updateTabs clears and refills it before a new adapter
     * is set, so count and contents stay in step.
     */
    public final List<PhotoTextListFragment> fragments;
    /**
     * Assigned in onCreate; observeTabList, the pages and the search dialog all read it after
     * that.
     */
    public TextSearchViewModel viewModel;
    /**
     * Empty only until onCreate replaces it with the "tag" argument or "default".
     */
    public String tag;
    /**
     * clearViewCache clears it only when it is non-null.
     */
    public HashMap viewCache;

    public TextTabFragment() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
        // View model shared with the hosting activity
        this.publishViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhotoPublishViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
        this.fragments = new ArrayList();
        this.tag = "";
    }

    /**
     * These static accessors are how the anonymous listeners and adapters below read this
     * fragment's fields.
     */
    public static final List fragmentsOf(TextTabFragment textTabFragment) {
        return textTabFragment.fragments;
    }

    public static final String tagOf(TextTabFragment textTabFragment) {
        return textTabFragment.tag;
    }

    public static final TextSearchViewModel viewModelOf(TextTabFragment textTabFragment) {
        return textTabFragment.viewModel;
    }

    public static final void applyTabList(TextTabFragment textTabFragment, TextSearchViewModel.TabListInfo tabListInfo) {
        textTabFragment.updateTabs(tabListInfo);
    }

    @Override
    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public boolean isBindingEnabled() {
        return true;
    }

    public TextTabBinding getBinding() {
        // The cast holds because BindingInflater returns a TextTabBinding.
        return (TextTabBinding) this.bindingLazy.getValue();
    }

    @Override
    public TextTabBinding createBinding() {
        // Returns the same lazy instance as getBinding, so the base class and this fragment work
        // on one binding.
        return getBinding();
    }

    public final void observeTabList() {
        LiveData<TextSearchViewModel.TabListInfo> tabListData;
        TextSearchViewModel textSearchViewModel = this.viewModel;
        // With no view model or no live data, nothing is observed and the pager stays without an
        // adapter.
        if (textSearchViewModel == null || (tabListData = textSearchViewModel.getTabListLiveData()) == null) {
            return;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view lifecycle owner stops updates after onDestroyView, so a
        // destroyed view's binding is not touched; a new view registers a fresh observer in
        // onViewCreated.
        tabListData.observe(viewLifecycleOwner, new Observer<TextSearchViewModel.TabListInfo>() {
            @Override
            public final void onChanged(TextSearchViewModel.TabListInfo tabListInfo) {
                // Null values are ignored, and the tabs already shown stay as they are.
                if (tabListInfo != null) {
                    TextTabFragment.applyTabList(TextTabFragment.this, tabListInfo);
                }
            }
        });
    }

    public final void updateTabs(TextSearchViewModel.TabListInfo tabListInfo) {
        // Clearing first makes each emission replace the pages rather than add to them. For
        // example, an emission of ["a", "b"] followed by ["c"] leaves a single page.
        this.fragments.clear();
        List<PhotoTextListFragment> list = this.fragments;
        Iterable<String> tabNames = tabListInfo.getTabList();
        // Pre-sized to the tab count, or to 10 when the names do not form a Collection.
        Collection fragmentList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabNames, 10));
        for (String tabName : tabNames) {
            PhotoTextListFragment.Builder builder = new PhotoTextListFragment.Builder();
            builder.setSendTag(this.tag);
            builder.setTag(tabName);
            // Every page gets this fragment's tag and view model, so all pages share one search
            // state.
            builder.setViewModel(this.viewModel);
            // Only names listed in the short tabs are laid out as flexbox chips. Every other tab uses
            // the builder's default list.
            if (tabListInfo.getShortTabList().contains(tabName)) {
                builder.setFlexbox(true);
            }
            PhotoTextListFragment fragment = builder.build();
            fragmentList.add(fragment);
        }
        list.addAll(fragmentList);
        // The selected position from the same emission is applied only after the new adapter is in
        // place.
        setupTabs(tabListInfo.getTabList(), tabListInfo.getSelectPosition());
    }

    public final void setupSearchButton() {
        getBinding().searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click is handled only when ClickInvoker.onClick returns false; the same gate
                // guards the tab title clicks below.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // A new dialog is built on each click and shares the tag and view model with the
                // pages.
                TextSearchDialog textSearchDialog = new TextSearchDialog(TextTabFragment.tagOf(TextTabFragment.this));
                textSearchDialog.setViewModel(TextTabFragment.viewModelOf(TextTabFragment.this));
                FragmentManager childFragmentManager = TextTabFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Showing it through the child fragment manager ties the dialog to this fragment
                // rather than to the activity.
                textSearchDialog.show(childFragmentManager, "TextSearchDialog");
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments and a missing "tag" string both give "default".
        if (arguments == null || (string = arguments.getString("tag")) == null) {
            string = "default";
        }
        this.tag = string;
        // A model already registered for this tag is reused so other users of the tag share it; a
        // null result leads to a new one below.
        this.viewModel = KeyboardRegistry.INSTANCE.getTextModel(string);
        if (this.viewModel == null) {
            this.viewModel = new TextSearchViewModel();
        }
        TextSearchViewModel textSearchViewModel = this.viewModel;
        // This check cannot fail after the fallback above.
        if (textSearchViewModel != null) {
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
            textSearchViewModel.initWithContext(contextRequireContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both calls need the view and binding, so they run after super. The observer may deliver
        // the current tab list at once, which reaches setupTabs and its binding.
        setupSearchButton();
        observeTabList();
    }

    public final void setupTabs(final List<String> list, final int i) {
        // Each call builds a fresh navigator, which replaces the previous one on the indicator.
        CommonNavigator scrollHost = new CommonNavigator(getContext());
        scrollHost.setFollowTouch(false);
        scrollHost.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the list the pages were built from, so titles and pages line
                // up by index.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The favorites tab is shown with an icon title view
                if (Intrinsics.areEqual(list.get(position), "收藏")) {
                    Context contextRequireContext = TextTabFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                    PhotoIconPagerTitleView photoIconPagerTitleView = new PhotoIconPagerTitleView(contextRequireContext, null, 0, 6, null);
                    photoIconPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (ClickInvoker.onClick(view)) {
                                return;
                            }
                            ViewPager2 viewPager2 = TextTabFragment.this.getBinding().vpGalleryList;
                            Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpGalleryList");
                            // The captured position makes each title open its own page;
                            // setCurrentItem with one argument scrolls smoothly.
                            viewPager2.setCurrentItem(position);
                        }
                    });
                    return photoIconPagerTitleView;
                }
                // The title match above is exact string equality, and every other name gets a text
                // title.
                GradientTextView gradientTextView = new GradientTextView(TextTabFragment.this.requireContext());
                gradientTextView.setText((CharSequence) list.get(position));
                gradientTextView.setTextSize(12.0f);
                // Applies horizontal padding of dp2px(15) on each side and no vertical padding.
                gradientTextView.setPadding(DensityUtils.dp2px(15), 0, DensityUtils.dp2px(15), 0);
                gradientTextView.setNormalColor(Color.parseColor("#896D6D"));
                gradientTextView.setSelectedColor(Color.parseColor("#800000"));
                gradientTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (ClickInvoker.onClick(view)) {
                            return;
                        }
                        ViewPager2 viewPager2 = TextTabFragment.this.getBinding().vpGalleryList;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpGalleryList");
                        viewPager2.setCurrentItem(position);
                    }
                });
                return gradientTextView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                lineIndicator.setColors(Color.parseColor("#FFE473"));
                lineIndicator.setRoundRadius(DensityUtils.dp2px(2));
                lineIndicator.setMode(1);
                return lineIndicator;
            }
        });
        MagicIndicator magicIndicator = getBinding().tabIndicator;
        Intrinsics.checkNotNullExpressionValue(magicIndicator, "mBinding.tabIndicator");
        magicIndicator.setNavigator(scrollHost);
        ViewPager2 viewPager2 = getBinding().vpGalleryList;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "mBinding.vpGalleryList");
        ViewExtKt.bindPageCallbacks(scrollHost, viewPager2);
        ViewExtKt.disableOverScroll(scrollHost);
        ViewPager2 galleryPager = getBinding().vpGalleryList;
        Intrinsics.checkNotNullExpressionValue(galleryPager, "mBinding.vpGalleryList");
        // A new adapter is created on every setupTabs call. Passing this fragment keeps the pages
        // in its child fragment manager and lifecycle.
        galleryPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance built in updateTabs instead of creating a new one.
                return (Fragment) TextTabFragment.fragmentsOf(TextTabFragment.this).get(position);
            }

            @Override
            public int getItemCount() {
                return TextTabFragment.fragmentsOf(TextTabFragment.this).size();
            }
        });
        // false jumps without animation; ViewPager2 clamps the index to the last page and does
        // nothing when there are no pages.
        getBinding().vpGalleryList.setCurrentItem(i, false);
    }
}
