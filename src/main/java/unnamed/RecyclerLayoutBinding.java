/*
 * Holds typed references to the views of layout_recycler: an action button, a list and its title,
 * with the root also serving as the container. inflate creates the layout unattached, adds it to
 * the parent on request, and passes it to bind, which throws NullPointerException naming the first
 * required id it can't find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ScaleButton button;
    /**
     * This is the same object as rootView; bind takes it from the root instead of looking it up by
     * id.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView titleView;
    
    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ScaleButton button,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recycler,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.recycler = recycler;
        this.titleView = titleView;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind expects;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_recycler, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_action;
            ScaleButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            
            // This casts the root itself, so a root of another type throws ClassCastException
            // here, after the button check, instead of the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;
            
            id = R.id.rv_list;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }
            
            id = R.id.tv_list_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            
            return new RecyclerLayoutBinding((ConstraintLayout) rootView, button, container,
                    recycler, titleView);
        }
        // This line is reached only through a break, so id names the lookup that returned null;
        // for example, it is rv_list if the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
