/*
 * A row of up to three sub-navigation tabs, each paired with a red-dot image, filled from the list
 * held in PhotoNavManager's subNavData. bindTabs runs in the constructor and pairs tab i with list
 * element i. It stores the PhotoTabModel in the tags of both the tab and its red dot, and those
 * tags are the shared state that selectNav and getSelectedNav read back later. A tab click goes
 * through the tab click listener to selectNav, which updates the selected flag on each tagged
 * model and its text view and then calls onSelectedSubNav. Tabs with no matching list element are
 * hidden.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PhotoNavManager;
import unnamed.PhotoViewModel;
import kotlin.Unit;
import unnamed.ViewPhotoExploreSubTabBinding;

public final class PhotoExploreSubTabView extends ConstraintLayout {
    /**
     * Assigned in the constructor before bindTabs. The lazy tab and red-dot arrays read it on
     * first use, so they must not be touched before inflation.
     */
    public ViewPhotoExploreSubTabBinding mBinding;
    /**
     * Receives the newly selected model after every tab's selected state has been updated. When it
     * is null, selection still happens but nobody is notified.
     */
    public Function1<? super PhotoViewModel.PhotoTabModel, Unit> onSelectedSubNav;
    /**
     * Both arrays are built on first access and then cached. Their order, 1 to 3, matches list
     * indexes 0 to 2 in bindTabs.
     */
    public final Lazy tabs$delegate = LazyKt.lazy(new TabsInitializer());
    public final Lazy redDotViews$delegate = LazyKt.lazy(new RedDotViewsInitializer());

    // Lazily collects the three tab text views from the binding
    private final class TabsInitializer extends Lambda<TextView[]> implements Function0<TextView[]> {
        TabsInitializer() {
            super(0);
        }

        @Override
        public final TextView[] invoke() {
            return new TextView[]{access$getMBinding$p(PhotoExploreSubTabView.this).tvSubTab1,
                    access$getMBinding$p(PhotoExploreSubTabView.this).tvSubTab2,
                    access$getMBinding$p(PhotoExploreSubTabView.this).tvSubTab3};
        }
    }

    // Lazily collects the three red dot image views from the binding
    private final class RedDotViewsInitializer extends Lambda<ImageView[]> implements Function0<ImageView[]> {
        RedDotViewsInitializer() {
            super(0);
        }

        @Override
        public final ImageView[] invoke() {
            return new ImageView[]{access$getMBinding$p(PhotoExploreSubTabView.this).ivRedDot1,
                    access$getMBinding$p(PhotoExploreSubTabView.this).ivRedDot2,
                    access$getMBinding$p(PhotoExploreSubTabView.this).ivRedDot3};
        }
    }

    public PhotoExploreSubTabView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // bindTabs reads the current subNavData value once. Later changes to that data are not
        // shown unless bindTabs is called again.
        ViewPhotoExploreSubTabBinding binding = ViewPhotoExploreSubTabBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewPhotoExploreSubTabBi\u2026rom(context), this, true)");
        this.mBinding = binding;
        bindTabs();
    }

    /**
     * Static accessor that the inner initializer classes use to reach mBinding.
     */
    public static final ViewPhotoExploreSubTabBinding access$getMBinding$p(PhotoExploreSubTabView photoExploreSubTabView) {
        return photoExploreSubTabView.mBinding;
    }

    private final ImageView[] getRedDotViews() {
        Lazy lazy = this.redDotViews$delegate;
        return (ImageView[]) lazy.getValue();
    }

    private final TextView[] getTabs() {
        Lazy lazy = this.tabs$delegate;
        return (TextView[]) lazy.getValue();
    }

    /**
     * With tabs tagged A, B and C, selecting B marks A and C unselected and B selected, mirrors
     * each flag onto its text view, then passes B to the callback. Matching uses equals through
     * Intrinsics.areEqual, so an equal model that is not the same object still matches. Tabs
     * without a model tag are skipped. A null argument returns without any change and without
     * calling the callback.
     */
    public final void selectNav(PhotoViewModel.PhotoTabModel photoTabModel) {
        if (photoTabModel != null) {
            TextView[] tabs = getTabs();
            int length = tabs.length;
            int i = 0;
            while (i < length) {
                TextView textView = tabs[i];
                Intrinsics.checkNotNullExpressionValue(textView, "it");
                Object tag = textView.getTag();
                if (!(tag instanceof PhotoViewModel.PhotoTabModel)) {
                    tag = null;
                }
                PhotoViewModel.PhotoTabModel photoTabModel2 = (PhotoViewModel.PhotoTabModel) tag;
                if (photoTabModel2 != null) {
                    photoTabModel2.setSelected(Intrinsics.areEqual(photoTabModel2, photoTabModel));
                    textView.setSelected(photoTabModel2.isSelected());
                }
                i++;
            }
            Function1<? super PhotoViewModel.PhotoTabModel, Unit> function1 = this.onSelectedSubNav;
            if (function1 != null) {
                Unit invoke = function1.invoke(photoTabModel);
            }
        }
    }

    public final Function1<PhotoViewModel.PhotoTabModel, Unit> getOnSelectedSubNav() {
        return (Function1<PhotoViewModel.PhotoTabModel, Unit>) this.onSelectedSubNav;
    }

    /**
     * Builds a list of each tab's tag, using null for tags that are not models, and returns the
     * first model flagged selected. If none is selected it returns null; if several are selected,
     * the first in tab order wins.
     */
    public final PhotoViewModel.PhotoTabModel getSelectedNav() {
        Object obj;
        TextView[] tabs = getTabs();
        ArrayList arrayList = new ArrayList(tabs.length);
        for (TextView textView : tabs) {
            Intrinsics.checkNotNullExpressionValue(textView, "it");
            Object tag = textView.getTag();
            if (!(tag instanceof PhotoViewModel.PhotoTabModel)) {
                tag = null;
            }
            arrayList.add((PhotoViewModel.PhotoTabModel) tag);
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            PhotoViewModel.PhotoTabModel photoTabModel = (PhotoViewModel.PhotoTabModel) obj;
            if (photoTabModel != null && photoTabModel.isSelected()) {
                break;
            }
        }
        return (PhotoViewModel.PhotoTabModel) obj;
    }

    public final void setOnSelectedSubNav(Function1<? super PhotoViewModel.PhotoTabModel, Unit> function1) {
        this.onSelectedSubNav = function1;
    }

    /**
     * With a two-item list, tabs 1 and 2 are shown, take their text and selected state from items
     * 0 and 1, and get their tags and listeners, while tab 3 becomes GONE (8); 0 is VISIBLE. When
     * the list value is null, no tab is touched at all. Calling this again replaces each shown
     * tab's click listener.
     */
    public final void bindTabs() {
        int i = 0;
        for (TextView textView : getTabs()) {
            int i2 = i + 1;
            List list = (List) PhotoNavManager.Companion.getSubNavData().getValue();
            if (list != null) {
                if (i < list.size()) {
                    PhotoViewModel.PhotoTabModel photoTabModel = (PhotoViewModel.PhotoTabModel) list.get(i);
                    Intrinsics.checkNotNullExpressionValue(textView, "tabView");
                    textView.setVisibility(0);
                    textView.setText(photoTabModel.getName());
                    textView.setSelected(photoTabModel.isSelected());
                    textView.setTag(photoTabModel);
                    textView.setOnClickListener(new PhotoExploreSubTabView$TabClickListener(i, textView, this));
                    // The red dot receives the same model in its tag; its visibility is not
                    // changed here.
                    ImageView imageView = getRedDotViews()[i];
                    Intrinsics.checkNotNullExpressionValue(imageView, "redDotViews[index]");
                    imageView.setTag(photoTabModel);
                } else {
                    Intrinsics.checkNotNullExpressionValue(textView, "tabView");
                    textView.setVisibility(8);
                }
            }
            i = i2;
        }
    }
}
