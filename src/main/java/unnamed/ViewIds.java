/*
 * Exposes one view ID resource as a public constant.
 */
package unnamed;

/** @noinspection unused*/
public final class ViewIds {

    public static final int viewId = R.id.vButton_refresh_all_filter;

}
