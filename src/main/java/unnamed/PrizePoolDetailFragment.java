/*
 * Shows prize pool awards in a four-column grid, where each AwardsDetail becomes a title row
 * followed by one row per award. The binding is created lazily on first use, and each
 * createBinding call returns that same instance. onViewCreated builds the flat item list, hands it
 * to AwardPoolAdapter, then installs the grid manager and a span lookup.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.model.prizeDraw.Award;
import com.ralrelio.xiaodupi.model.prizeDraw.AwardsDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PrizePoolDetailFragment extends BaseBindingFragment {
   /**
    * This is null when the fragment is built with the no-arg constructor, which leaves the grid
    * empty.
    */
   public final List<AwardsDetail> awards;
   public final Lazy binding;
   public HashMap viewCache;

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public RecyclerListBinding createBinding() {
      Lazy lazy = this.binding;

      // Every call returns the one lazily created binding, not a new inflation.
      return (RecyclerListBinding)lazy.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache is cleared after the superclass has torn down the view.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      List<ListItem> data = new ArrayList<>();
      List<AwardsDetail> awards = this.awards;
      if (awards != null) {
         for (AwardsDetail detail : awards) {
            // The title row is added even when that detail has no award list.
            data.add(new AwardPoolAdapter.TitleItem(detail.getTitle()));
            List<Award> list = detail.getAwardList();
            if (list != null) {
               // collectionSizeOrDefault returns the list's size for a Collection, and 10 only for
               // other iterables.
               Collection<ListItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

               for (Award award : list) {
                  items.add(new AwardPoolAdapter.AwardItem(award));
               }

               data.addAll(items);
            }
         }
      }

      AwardPoolAdapter mAdapter = new AwardPoolAdapter();
      mAdapter.setItems(data);
      RecyclerView adapterView = this.createBinding().rvPoolDetail;
      Intrinsics.checkNotNullExpressionValue(adapterView, "mBinding.rvPoolDetail");
      adapterView.setAdapter(mAdapter);
      // The grid has four columns, so a row holds four one-cell items.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 4);
      RecyclerView layoutView = this.createBinding().rvPoolDetail;
      Intrinsics.checkNotNullExpressionValue(layoutView, "mBinding.rvPoolDetail");
      layoutView.setLayoutManager(gridLayoutManager);
      // The lookup makes items of view type 1 take all four columns, and every other item take one
      // cell.
      gridLayoutManager.setSpanSizeLookup(new AwardSpanSizeLookup(mAdapter, gridLayoutManager));
   }

   public PrizePoolDetailFragment() {
      this(null);
   }

   public PrizePoolDetailFragment(List<AwardsDetail> awards) {
      this.awards = awards;
      // LazyThreadSafetyMode.NONE means there is no locking, so the binding must first be read
      // from a single thread.
      this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
   }
}
