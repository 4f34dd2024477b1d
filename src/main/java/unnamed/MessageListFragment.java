/*
 * A fragment that shows one message-center category: a strip of tag chips in a RecyclerView above
 * a ViewPager2 with one page fragment per tag. onViewCreated clears pageFragments, calls initViews
 * to set up both adapters, then calls loadTags to request the list. On success, bindTags fills
 * pageFragments and the tag adapter and selects a tag, and saveSeenState then resets the red-dot
 * counter. pageFragments is shared with the pager's FragmentStateAdapter, so a page's index must
 * match its tag's index for tag clicks to open the right page. adapter is set by initViews; the
 * accessors that read it throw if it is still unset.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.base.NotificationList;
import com.ralrelio.xiaodupi.model.base.NotificationPage;
import com.ralrelio.xiaodupi.model.base.NotificationTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MessageListFragment extends BaseBindingFragment {
   /**
    * The category sent as the "type" request parameter and passed to every page. The values "user"
    * and "system" also choose which red-dot counter gets reset.
    */
   public final String type;
   /**
    * Only cleared here; nothing shown assigns it, so clearing does nothing while it is null.
    */
   public HashMap cache;
   /**
    * The pager's backing list. Entries are added in tag order, so position i shows tag i.
    */
   public final List<NotificationPageFragment> pageFragments;
   /**
    * Created on first access with no synchronization (mode NONE), so it is meant to be read from a
    * single thread.
    */
   public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));
   public NotificationTagAdapter adapter;

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.cache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   @Override
   public MessageListBinding createBinding() {
      // Each call returns the same lazily built binding.
      return (MessageListBinding)this.binding.getValue();
   }

   public final void loadTags() {
      // The request body is a one-entry map: type -> this.type.
      Map params = MapsKt.mapOf(TuplesKt.to("type", this.type));
      SourceObservable request = RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getUserMessageCenterList(params));
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // bindTags runs before markSeen, so the red dot is cleared only after the data has been
      // bound successfully.
      BaseResponseObserver<NotificationList> observer = new BaseResponseObserver<NotificationList>(null, false, 3, null) {
         @Override
         public void onSuccess(NotificationList data) {
            Intrinsics.checkNotNullParameter(data, "data");
            MessageListFragment.onListLoaded(MessageListFragment.this, data);
            MessageListFragment.markSeen(MessageListFragment.this);
         }
      };
      // Subscribing here starts the request and the loading indicator tied to this context.
      RxRequestKt.showLoadingDefault(request, context, true, false, 4, null).subscribe(observer);
   }

   public final void bindTags(NotificationList data) {
      Collection tags = data.getTags();
      // emptyFlag is always true. tagsEmpty stays true unless the tag list is non-null and
      // non-empty.
      boolean emptyFlag = true;
      boolean tagsEmpty = emptyFlag;
      boolean defaultEmpty;
      if(tags != null) {
         if(!tags.isEmpty()) {
            tagsEmpty = false;
         }
      }

      if(tagsEmpty) {
         // With no tags, one page with an empty tag type carries the loaded messages.
         // notifyItemInserted(0) relies on the list having been cleared in onViewCreated.
         this.pageFragments.add(new NotificationPageFragment(this.type, "", new NotificationPage(data.getMessageList(), data.getPageInfo())));
         ViewPager2 vpList = this.createBinding().vpList;
         Intrinsics.checkNotNullExpressionValue(vpList, "mBinding.vpList");
         RecyclerView.Adapter pageAdapter = vpList.getAdapter();

         if(pageAdapter != null) {
            pageAdapter.notifyItemInserted(0);
         }
      } else {
         // index only serves to spot the first tag. throwIndexOverflow fires if the counter wraps
         // negative.
         int index = 0;
         Iterator iterator = data.getTags().iterator();

         boolean hasPage;
         while(iterator.hasNext()) {
            Object item = iterator.next();
            int current = index++;
            if(current < 0) {
               kotlin.collections.CollectionsKt.throwIndexOverflow();
            }

            NotificationTag tag = (NotificationTag)item;
            // A tag gets the preloaded page when its type equals the default. For example, with
            // default "b" and tags a, b, c, only b gets the page; with an empty default, only a
            // gets it. areEqual treats two nulls as equal.
            if(!Intrinsics.areEqual(tag.getType(), data.getDefault())) {
               CharSequence defaultType = data.getDefault();
               if(defaultType != null) {
                  if(defaultType.length() != 0) {
                     defaultEmpty = false;
                  } else {
                     defaultEmpty = true;
                  }
               } else {
                  defaultEmpty = true;
               }

               // Without a default type only the first tag gets the loaded page
               if(!defaultEmpty || current != 0) {
                  // The other tags are created with a null page.
                  hasPage = false;
                  this.pageFragments.add(new NotificationPageFragment(this.type, tag.getType(), hasPage?new NotificationPage(data.getMessageList(), data.getPageInfo()):null));
                  continue;
               }
            }

            hasPage = true;
            this.pageFragments.add(new NotificationPageFragment(this.type, tag.getType(), hasPage?new NotificationPage(data.getMessageList(), data.getPageInfo()):null));
         }

         RecyclerView.Adapter tagPageAdapter = this.createBinding().vpList.getAdapter();
         if(tagPageAdapter != null) {
            // Several pages were added at once, so the whole data set is refreshed.
            tagPageAdapter.notifyDataSetChanged();
         }
      }

      View rvTag = this.createBinding().rvTag;
      Intrinsics.checkNotNullExpressionValue(rvTag, "mBinding.rvTag");
      tags = data.getTags();
      tagsEmpty = emptyFlag;
      if(tags != null) {
         if(!tags.isEmpty()) {
            tagsEmpty = false;
         }
      }

      // XOR with true negates the value, so the chip strip is shown only when there are tags.
      boolean showTags = tagsEmpty ^ true;
      if(showTags) {
         rvTag.setVisibility(View.VISIBLE);
      } else {
         rvTag.setVisibility(View.GONE);
      }

      NotificationTagAdapter tagAdapter;
      // Leaving this labeled block early falls through to selecting position 0. That happens when
      // the default is empty or there are no tags.
      selectFirst: {
         tagAdapter = this.adapter;
         if(tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
         }

         // Replaces the chip data with the loaded tags.
         tagAdapter.setList(data.getTags());
         CharSequence defaultType = data.getDefault();
         if(defaultType == null) {
            defaultEmpty = true;
         } else {
            if(defaultType.length() == 0) {
               defaultEmpty = emptyFlag;
            } else {
               defaultEmpty = false;
            }
         }

         if(defaultEmpty) {
            break selectFirst;
         }

         tags = data.getTags();
         if(tags != null) {
            if(tags.isEmpty()) {
               tagsEmpty = emptyFlag;
            } else {
               tagsEmpty = false;
            }
         } else {
            tagsEmpty = emptyFlag;
         }

         if(tagsEmpty) {
            break selectFirst;
         }

         tagAdapter = this.adapter;
         if(tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
         }

         // If the default type is not among the tags (-1), the method returns without selecting or
         // scrolling anything.
         int position = tagAdapter.findTagPosition(data.getDefault());
         if(position != -1) {
            this.scrollToTab(position);
         }

         return;
      }

      tagAdapter = this.adapter;
      if(tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      // Selects the first chip and moves to the matching first page.
      tagAdapter.selectPosition(0);
      this.scrollToTab(0);
   }

   public final void initViews() {
      // A new adapter is built each time the view is created, replacing the previous view's
      // adapter.
      this.adapter = new NotificationTagAdapter();
      NotificationTagAdapter tagAdapter = this.adapter;
      if(tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      OnItemChildClickListener tagClickListener = new OnItemChildClickListener() {
         @Override
         public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
            // When this returns true, the click counts as handled and nothing else happens.
            if (ClickInvoker.tryBrvahItemClick(quickAdapter, view, position)) {
               return;
            }

            Intrinsics.checkNotNullParameter(quickAdapter, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
            final NotificationTag tag = MessageListFragment.getAdapter(MessageListFragment.this).getData().get(position);
            MessageListFragment.getAdapter(MessageListFragment.this).selectTag(tag);
            // Selects the clicked chip and shows the page at the same index, which relies on pages
            // and tags being in the same order.
            MessageListFragment.onTabSelected(MessageListFragment.this, position);
         }
      };
      tagAdapter.setOnItemChildClickListener(tagClickListener);
      FlexboxLayoutManager lm = new FlexboxLayoutManager(this.getContext());
      lm.setFlexWrap(1);
      lm.setFlexDirection(0);
      lm.setAlignItems(4);
      lm.setJustifyContent(0);
      RecyclerView rvTagForLayout = this.createBinding().rvTag;
      Intrinsics.checkNotNullExpressionValue(rvTagForLayout, "mBinding.rvTag");
      rvTagForLayout.setLayoutManager(lm);
      RecyclerView rvTagForAdapter = this.createBinding().rvTag;
      Intrinsics.checkNotNullExpressionValue(rvTagForAdapter, "mBinding.rvTag");
      tagAdapter = this.adapter;
      if(tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      rvTagForAdapter.setAdapter(tagAdapter);
      // Adds top spacing above each chip.
      this.createBinding().rvTag.addItemDecoration(new TopSpaceItemDecoration());
      ViewPager2 vpListForAdapter = this.createBinding().vpList;
      Intrinsics.checkNotNullExpressionValue(vpListForAdapter, "mBinding.vpList");
      // This adapter reads pageFragments live and returns the stored instances instead of creating
      // new ones, so its item count always equals the list size.
      vpListForAdapter.setAdapter(new FragmentStateAdapter(this) {
         @Override
         public Fragment createFragment(int position) {
            return (Fragment)MessageListFragment.getPageFragments(MessageListFragment.this).get(position);
         }

         @Override
         public int getItemCount() {
            return MessageListFragment.getPageFragments(MessageListFragment.this).size();
         }
      });
      ViewGroup vpListGroup = this.createBinding().vpList;
      Intrinsics.checkNotNullExpressionValue(vpListGroup, "mBinding.vpList");
      // The pager does not save state across view recreation; its pages are rebuilt from a fresh
      // load instead.
      vpListGroup.setSaveEnabled(false);
      ViewPager2 vpListForInput = this.createBinding().vpList;
      Intrinsics.checkNotNullExpressionValue(vpListForInput, "mBinding.vpList");
      // Swiping is turned off, so pages change only through chip clicks or scrollToTab.
      vpListForInput.setUserInputEnabled(false);
   }

   public final void scrollToTab(int index) {
      this.createBinding().vpList.setCurrentItem(index, true);
   }

   public final void saveSeenState() {
      // Resets the "message_center_user" counter for "user" and the "message_center_system"
      // counter for "system"; any other type changes nothing.
      if(TextUtils.equals(this.type, "user")) {
         RedDotManager.INSTANCE.setCount("message_center_user", 0);
      } else {
         if(!TextUtils.equals(this.type, "system")) {
            return;
         }

         RedDotManager.INSTANCE.setCount("message_center_system", 0);
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Clearing first stops a recreated view from adding duplicate pages on top of old ones.
      this.pageFragments.clear();
      this.initViews();
      this.loadTags();
   }

   public MessageListFragment(String mType) {
      super();
      // A null type is rejected at construction.
      Intrinsics.checkNotNullParameter(mType, "mType");
      this.type = mType;
      this.pageFragments = new ArrayList<>();
   }

   /**
    * The no-argument constructor uses an empty type, so no red-dot counter is ever reset for such
    * an instance.
    */
   public MessageListFragment() {
      this("");
   }

   /**
    * Static accessors for the anonymous listener and adapter. This one throws if initViews has not
    * run yet.
    */
   public static final NotificationTagAdapter getAdapter(MessageListFragment fragment) {
      NotificationTagAdapter tagAdapter = fragment.adapter;
      if(tagAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      return tagAdapter;
   }

   public static final List getPageFragments(MessageListFragment fragment) {
      return fragment.pageFragments;
   }

   public static final void onListLoaded(MessageListFragment fragment, NotificationList data) {
      fragment.bindTags(data);
   }

   public static final void onTabSelected(MessageListFragment fragment, int index) {
      fragment.scrollToTab(index);
   }

   public static final void markSeen(MessageListFragment fragment) {
      fragment.saveSeenState();
   }
}
