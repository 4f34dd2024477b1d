/*
 * Keeps a page indicator in a list item in step with a pager. On each page selection it shows or
 * hides the previous and next views and writes a "current/total" label; the other two callbacks do
 * nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final BaseViewHolder holder;
    public final GiftShowDetailResult result;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public PageChangeListener(BaseViewHolder baseViewHolder, GiftShowDetailResult giftShowDetailResult) {
        this.holder = baseViewHolder;
        this.result = giftShowDetailResult;
    }

    @Override
    public void onPageSelected(int position) {
        // With 5 pages, position 0 hides ivPrevious and shows "1/5", and position 4 hides ivNext
        // and shows "5/5". A single page hides both views and shows "1/1".
        this.holder.setVisible(R.id.ivPrevious, position != 0).setVisible(R.id.ivNext, position != this.result.getPageList().size() - 1).setText(R.id.tvPageInfo, String.valueOf(position + 1) + "/" + this.result.getPageList().size());
    }
}
