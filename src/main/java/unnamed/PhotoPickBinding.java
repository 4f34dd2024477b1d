/*
 * Holds typed references to the views of the photo pick layout. inflate inflates without
 * attaching, adds the root to the parent when asked, and passes it to bind. bind finds five
 * required children by id in order and throws a NullPointerException naming the first one absent.
 * The root itself is cast to ConstraintLayout and returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrelio.xiaodupi.controller.main.photo.photopick.PhotoPickBottomView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PhotoPickBinding implements RootViewHolder {
    /**
     * Always the object that was passed to bind, cast to ConstraintLayout; it is not found by id.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final PhotoPickBottomView bottomView;

    public final MagicIndicator indicator;

    public final TextView titleView;

    public final ViewPager2 viewPager;

    public PhotoPickBinding(ConstraintLayout rootLayout,
                            ConstraintLayout contentLayout,
                            PhotoPickBottomView bottomView,
                            MagicIndicator indicator,
                            TextView titleView,
                            ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.bottomView = bottomView;
        this.indicator = indicator;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * itself.
     */
    public static PhotoPickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds {@link PhotoPickBinding} without pre-created root view.
     *
     * @param inflater  {@link LayoutInflater} instance
     * @param parent    Parent view
     * @param attachToParent Whether if inflated root view should be attached to parent.
     * @return Binding class
     * @throws NullPointerException if there there are missing views.
     */
    public static PhotoPickBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflation never attaches, so a non-null parent only provides layout params; adding to
        // the parent is done explicitly below and needs a non-null parent.
        View itemView = inflater.inflate(R.layout.M2, parent, false);

        if (attachToParent) {
            parent.addView(itemView);
        }

        return bind(itemView);
    }

    /**
     * Binds views for {@link PhotoPickBinding} with pre-created root view.
     *
     * @param itemView Root Layout
     * @return Binding class
     * @throws NullPointerException if there are missing views.
     */
    public static PhotoPickBinding bind(View itemView) {
        int missingId;
        int id;

        // Each missing view breaks out of this block, skipping the return; the order here decides
        // which id is reported when several are absent.
        missingView: {
        id = R.id.X4;
        ConstraintLayout contentLayout = itemView.findViewById(id);
        if (contentLayout == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Ei;
        PhotoPickBottomView bottomView = itemView.findViewById(id);
        if (bottomView == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.qq;
        MagicIndicator indicator = itemView.findViewById(id);
        if (indicator == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.Mt;
        TextView titleView = itemView.findViewById(id);
        if (titleView == null) {
            missingId = id;
            break missingView;
        }

        id = R.id.EC;
        ViewPager2 viewPager = itemView.findViewById(id);
        if (viewPager == null) {
            missingId = id;
            break missingView;
        }

        // The cast fails with ClassCastException if the root is not a ConstraintLayout, even
        // though all five children were found.
        return new PhotoPickBinding(
                (ConstraintLayout) itemView,
                contentLayout,
                bottomView,
                indicator,
                titleView,
                viewPager
        );
        }
        // Reached only through a break, with missingId holding the first id that was not found;
        // its full resource name goes into the exception message.
        String missingId2 = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
