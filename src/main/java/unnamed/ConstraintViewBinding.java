/*
 * Makes a typed holder for one layout that has a title, a refresh layout wrapping a list, an empty
 * view, an image, a button and a divider. inflate and inflateDefault create the view and pass it
 * to bind. bind finds each child and builds the holder, throwing if any child is absent. The
 * holder only keeps references and adds no behavior.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.ralrelio.xiaodupi.view.recycerview.DPSmartRefreshLayout;

/**
 * Binding for R.layout.I2. All seven child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class ConstraintViewBinding implements RootViewHolder {
    
    public final ConstraintLayout rootLayout;
    
    public final ScaleButton actionButton;
    
    public final CommonEmptyView emptyView;
    
    public final ImageView imageView;
    
    public final DPSmartRefreshLayout refreshLayout;
    
    public final RecyclerView recyclerView;
    
    public final TextView titleText;
    
    public final View dividerView;
    
    public ConstraintViewBinding(
        ConstraintLayout rootLayout,
        ScaleButton actionButton,
        CommonEmptyView emptyView,
        ImageView imageView,
        DPSmartRefreshLayout refreshLayout,
        RecyclerView recyclerView,
        TextView titleText,
        View dividerView
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    /**
     * Inflates with no parent and without attaching, so the caller must set layout params and add
     * the root itself.
     */
    public static ConstraintViewBinding inflateDefault(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ConstraintViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflate Actual View
        final View rootView = inflater.inflate(R.layout.I2, parent, false);
        // The view was inflated detached, so it is added here only on request. A null parent with
        // attachToParent true throws NullPointerException.
        if (attachToParent) {
            // Attach Layout Render to ViewGroup
            parent.addView(rootView);
        }
        
        return bind(rootView);
    }
    
    /**
     * The seven lookups run in a fixed order from S0 through Ky, and the first missing view ends
     * the bind with an exception. To add a view, append one lookup here, add a field and a
     * constructor parameter, and pass the view in the return below.
     */
    public static ConstraintViewBinding bind(View rootView) {
        int id;
        
        id = R.id.S0;
        final ScaleButton actionButton = rootView.findViewById(id);
        if (actionButton == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.t7;
        final CommonEmptyView emptyView = rootView.findViewById(id);
        if (emptyView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.Qa;
        final ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.Yj;
        final DPSmartRefreshLayout refreshLayout = rootView.findViewById(id);
        if (refreshLayout == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.Om;
        final RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.ts;
        final TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.Ky;
        final View dividerView = rootView.findViewById(id);
        if (dividerView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
        // with ClassCastException at this point.
        return new ConstraintViewBinding(
            (ConstraintLayout)rootView,
            actionButton,
            emptyView,
            imageView,
            refreshLayout,
            recyclerView,
            titleText,
            dividerView
        );
    }
    
    /**
     * getResourceName turns the int id into its resource name for the message.
     */
    private static NullPointerException createMissingViewWithId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
