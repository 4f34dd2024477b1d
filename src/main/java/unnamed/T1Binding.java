/*
 * Holds typed references to the views of one RelativeLayout-rooted layout. inflateDefault and
 * inflate create the view and hand it to bind. bind finds the eight children in a fixed order and
 * builds the holder. rootLayout and contentLayout are the same object, because both come from the
 * single cast of the root in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;

/**
 * View binding for layout R.layout.T1. Every child view is required, and bind throws if one is
 * missing.
 */
public final class T1Binding implements RootViewHolder {
    
    public final RelativeLayout rootLayout;
    
    public final XDPTextView textOne;
    public final XDPTextView textTwo;
    public final ScaleButton actionButton;
    public final XDPTextView textThree;
    public final ImageView imageView;
    public final XDPTextView textFour;
    public final RelativeLayout contentLayout;
    public final XDPTextView textFive;
    
    public T1Binding(
        RelativeLayout rootView,
        XDPTextView textOne,
        XDPTextView textTwo,
        ScaleButton actionButton,
        XDPTextView textThree,
        ImageView imageView,
        XDPTextView textFour,
        RelativeLayout contentLayout,
        XDPTextView textFive
    ) {
        this.rootLayout = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.actionButton = actionButton;
        this.textThree = textThree;
        this.imageView = imageView;
        this.textFour = textFour;
        this.contentLayout = contentLayout;
        this.textFive = textFive;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
    
    /**
     * Inflates with no parent and without attaching. The caller adds the returned root to a
     * container itself.
     */
    public static T1Binding inflateDefault(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static T1Binding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflate View
        final View rootView = inflater.inflate(R.layout.T1, parent, false);
        // The view was inflated detached, so this adds it only when asked. A null parent with
        // attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(rootView);
        
        // Return View Binding
        return bind(rootView);
    }
    
    /**
     * The lookups follow a fixed order, and the first missing child throws right away, so later
     * ids are never checked. If you add a child, you also need a new field, a new constructor
     * parameter and a new argument in the return below.
     */
    public static T1Binding bind(View rootView) {
        int id;
        
        id = R.id.s;
        final XDPTextView textOne = rootView.findViewById(id);
        if (textOne == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.Y;
        final XDPTextView textTwo = rootView.findViewById(id);
        if (textTwo == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.z3;
        final ScaleButton actionButton = rootView.findViewById(id);
        if (actionButton == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.bh;
        final XDPTextView textThree = rootView.findViewById(id);
        if (textThree == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.gi;
        final ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        id = R.id.Vj;
        final XDPTextView textFour = rootView.findViewById(id);
        if (textFour == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        // This is the root view cast, not a lookup, so it never throws NullPointerException. It
        // throws ClassCastException if the layout root is not a RelativeLayout.
        final RelativeLayout contentLayout = (RelativeLayout)rootView;
        
        id = R.id.nm;
        final XDPTextView textFive = rootView.findViewById(id);
        if (textFive == null) {
            throw createMissingViewWithId(rootView, id);
        }
        
        // Return View Binding
        return new T1Binding(
            contentLayout,
            textOne,
            textTwo,
            actionButton,
            textThree,
            imageView,
            textFour,
            contentLayout,
            textFive
        );
    }
    
    /**
     * The message includes the resource name for the id that failed the lookup.
     */
    private static NullPointerException createMissingViewWithId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
