package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Setters for the texts and the image that a pull-to-refresh header shows in each of its states.
 */
public interface PullToRefreshLabels {

	/**
	 * 当下拉开始刷新时
	 *
	 * @param label - Label / text of the refresh text view
	 */
	public void setPullLabel(CharSequence label);

	/**
	 * When the Refreshing state is set
	 *
	 * @param label - Label / text of the refresh text view
	 */
	public void setRefreshingLabel(CharSequence label);

	/**
	 * When the Release To Refresh state is set
	 *
	 * @param label - Label / text of the refresh text view
	 */
	public void setReleaseLabel(CharSequence label);

    /**
     * When the Last Refresh Time View is to show
     *
     * @param label - Label / text of the refresh text view
     */
    public void setLastUpdatedLabel(CharSequence label);

	/**
	 * When the Loading Image state is set
	 *
	 * @param drawable - drawable
	 */
	public void setLoadingDrawable(Drawable drawable);
}
