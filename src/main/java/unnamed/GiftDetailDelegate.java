/*
 * Renders a GiftShowDetailResult node, view type 101, as a ViewPager of gift pages with previous
 * and next arrows and a "current/total" label. convert gives each page a ReceiveAwardCallback that
 * looks up the delegate's awardCallback only when an award arrives, so a callback set after
 * binding still receives it. Each arrow click moves the pager one page with animation.
 * PageChangeListener then reapplies the arrow and label rules for the newly selected position.
 * Nodes of any other type are skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailListInfoBean;
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailPage;
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult;

public final class GiftDetailDelegate
  extends BaseNodeProvider
{
  /**
   * Receives awards claimed on any page; while null, awards are dropped.
   */
  public Function1<? super GiftDetailListInfoBean, Unit> awardCallback;
  
  @Override
  public int getItemViewType()
  {
    // Fixed view type that identifies this provider.
    return 101;
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.item_gift_show_result_dialog;
  }
  
  @Override
  public void convert(BaseViewHolder helper, BaseNode item)
  {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(item, "item");
    // Nodes that are not a GiftShowDetailResult leave the holder as it is.
    GiftShowDetailResult result = item instanceof GiftShowDetailResult ? (GiftShowDetailResult)item : null;
    if (result == null) {
      return;
    }
    ViewPager viewPager = (ViewPager)helper.getView(R.id.vpGiftShow);
    for (GiftDetailPage page : result.getPageList()) {
      // Each bind installs a new callback on every page, so pages always report to this delegate.
      page.setOnReceiveAward(new ReceiveAwardCallback());
    }
    int previousId = R.id.ivPrevious;
    // The previous arrow hides on the first page and the next arrow on the last; for example, with
    // nowPage 2 of 3 pages, previous shows, next hides and the label reads "3/3".
    BaseViewHolder previousHolder = helper.setVisible(previousId, result.getNowPage() != 0);
    int nextId = R.id.ivNext;
    BaseViewHolder nextHolder = previousHolder.setVisible(nextId, result.getNowPage() != result.getPageList().size() - 1);
    int pageInfoId = R.id.tvPageInfo;
    // The label is hidden when there are no pages, and it shows the zero-based page index plus
    // one.
    nextHolder.setVisible(pageInfoId, !result.getPageList().isEmpty())
        .setText(pageInfoId, result.getNowPage() + 1 + "/" + result.getPageList().size());
    ((ImageView)helper.getView(previousId)).setOnClickListener(new PreviousPageClickListener(viewPager));
    ((ImageView)helper.getView(nextId)).setOnClickListener(new NextPageClickListener(viewPager));
    // The bound view can be reused, so old listeners are removed first; without this, a listener
    // still holding an earlier result would keep updating the arrows.
    viewPager.clearOnPageChangeListeners();
    viewPager.addOnPageChangeListener(new PageChangeListener(helper, result));
    // The adapter is set before setCurrentItem so that the requested index is within the new page
    // count.
    viewPager.setAdapter(new GiftBagPagerAdapter(result.getPageList()));
    viewPager.setCurrentItem(result.getNowPage());
  }
  
  public final Function1<GiftDetailListInfoBean, Unit> getAwardCallback()
  {
    return (Function1<GiftDetailListInfoBean, Unit>)this.awardCallback;
  }
  
  public final void setAwardCallback(Function1<? super GiftDetailListInfoBean, Unit> callback)
  {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.awardCallback = callback;
  }
  
  /**
   * Passes a received award on to the current award callback.
   */
  final class ReceiveAwardCallback
    extends Lambda
    implements Function1
  {
    public ReceiveAwardCallback()
    {
      super(1);
    }
    
    public final void onReceiveAward(GiftDetailListInfoBean bean)
    {
      Intrinsics.checkNotNullParameter(bean, "bean");
      // Read at the moment of the award rather than at bind time, so changes made with
      // setAwardCallback take effect right away.
      Function1<GiftDetailListInfoBean, Unit> callback = GiftDetailDelegate.this.getAwardCallback();
      if (callback != null) {
        callback.invoke(bean);
      }
    }
    
    @Override
    public Object invoke(Object bean)
    {
      // Generic Function1 entry point that casts and delegates, always returning Unit.
      onReceiveAward((GiftDetailListInfoBean)bean);
      return Unit.INSTANCE;
    }
  }
  
  public static final class NextPageClickListener
    implements View.OnClickListener
  {
    public final ViewPager pager;
    
    public NextPageClickListener(ViewPager pager)
    {
      this.pager = pager;
    }
    
    @Override
    public final void onClick(View view)
    {
      // When ClickInvoker.onClick returns true, the click is ignored.
      if (ClickInvoker.onClick(view)) {
        return;
      }
      ViewPager pager = this.pager;
      // ViewPager clamps the index, so pressing next on the last page stays on that page.
      pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }
  }
  
  public static final class PreviousPageClickListener
    implements View.OnClickListener
  {
    public final ViewPager pager;
    
    public PreviousPageClickListener(ViewPager pager)
    {
      this.pager = pager;
    }
    
    @Override
    public final void onClick(View view)
    {
      if (ClickInvoker.onClick(view)) {
        return;
      }
      ViewPager pager = this.pager;
      pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }
  }
  
  public static final class PageChangeListener
    implements ViewPager.OnPageChangeListener
  {
    public final BaseViewHolder holder;
    public final GiftShowDetailResult result;
    
    public PageChangeListener(BaseViewHolder holder, GiftShowDetailResult result)
    {
      this.holder = holder;
      this.result = result;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    
    @Override
    public void onPageScrollStateChanged(int state) {}
    
    @Override
    public void onPageSelected(int position)
    {
      // Applies the same rules as convert, using the page just selected; for example, position 0
      // of 4 hides previous, shows next and reads "1/4".
      this.holder.setVisible(R.id.ivPrevious, position != 0)
          .setVisible(R.id.ivNext, position != this.result.getPageList().size() - 1)
          .setText(R.id.tvPageInfo, position + 1 + "/" + this.result.getPageList().size());
    }
  }
}
