/*
 * Holds typed references to the views of one inflated layout: a root constraint layout, an action
 * button, a recycler view and a title. The inflate methods build the view tree and pass it to
 * bind. bind looks up each child by id and fails with the name of the first view it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class RecyclerLayoutBinding4
  implements RootViewHolder
{
  public final ScaleButton actionButton;
  public final ConstraintLayout contentLayout;
  public final RecyclerView recyclerView;
  /**
   * The same object as contentLayout, because bind passes the root view for both.
   */
  public final ConstraintLayout rootView;
  public final TextView titleView;
  
  public RecyclerLayoutBinding4(ConstraintLayout paramConstraintLayout1, ScaleButton paramScaleButton, ConstraintLayout paramConstraintLayout2, RecyclerView paramRecyclerView, TextView paramTextView)
  {
    rootView = paramConstraintLayout1;
    actionButton = paramScaleButton;
    contentLayout = paramConstraintLayout2;
    recyclerView = paramRecyclerView;
    titleView = paramTextView;
  }
  
  public static RecyclerLayoutBinding4 bind(View paramView)
  {
    int i = R.id.actionButton;
    ScaleButton localScaleButton = (ScaleButton)paramView.findViewById(i);
    if (localScaleButton != null)
    {
      // The root view serves as the content layout, so it is cast instead of looked up.
      ConstraintLayout localConstraintLayout = (ConstraintLayout)paramView;
      i = R.id.recyclerView;
      RecyclerView localRecyclerView = (RecyclerView)paramView.findViewById(i);
      if (localRecyclerView != null)
      {
        i = R.id.titleView;
        TextView localTextView = (TextView)paramView.findViewById(i);
        if (localTextView != null) {
          return new RecyclerLayoutBinding4(localConstraintLayout, localScaleButton, localConstraintLayout, localRecyclerView, localTextView);
        }
      }
    }
    // Reached when a lookup returns null. i still holds the id of the missing view, so the message
    // names it; if only the title is absent, the message names the title id.
    throw new NullPointerException("Missing required view with ID: ".concat(paramView.getResources().getResourceName(i)));
  }
  
  /**
   * Creates a binding whose root has no parent.
   */
  public static RecyclerLayoutBinding4 inflate(LayoutInflater paramLayoutInflater)
  {
    return inflateAndAttach(paramLayoutInflater, null, false);
  }
  
  public static RecyclerLayoutBinding4 inflateAndAttach(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflated with attachToRoot false, so the parent only supplies layout params. The explicit
    // addView attaches the view when the flag is set, which requires a non-null parent.
    View localView = paramLayoutInflater.inflate(R.layout.recyclerLayout, paramViewGroup, false);
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }
  
  @Override
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
