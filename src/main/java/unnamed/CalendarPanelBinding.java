/*
 * Holds typed references to the calendar panel layout's views, so callers reach its buttons,
 * texts, date list and border lines without repeated lookups. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes an already inflated root
 * to bind directly. bind looks up each required id in a fixed order and builds the holder only
 * when all twenty-two are found. Otherwise it throws with the resource name of the first one
 * absent. The fields are final and set once, so one holder stays tied to one inflated view tree.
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
import com.ralrelio.xiaodupi.view.widget.StrokeTextView;

public final class CalendarPanelBinding implements RootViewHolder {

  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one or that cast throws ClassCastException.
   */
  public final ConstraintLayout root_;
  public final ScaleButton back_button;
  public final ScaleButton next_month_button;
  public final ScaleButton prev_month_button;
  public final ScaleButton confirm_btn;
  public final ConstraintLayout signin_accumulate_layout;
  public final ConstraintLayout content_layout;
  public final ImageView accumulate_picture_img;
  public final RecyclerView date_list;
  public final TextView count_txt;
  public final TextView date_txt;
  public final TextView month_txt;
  public final TextView four_title_sub_txt;
  public final TextView tip_txt;
  public final TextView four_month_txt;
  public final TextView title_txt;
  public final StrokeTextView four_title_txt;
  public final TextView reward_gold_txt;
  public final TextView four_year_txt;
  public final View head_top_line;
  public final View bottom_line;
  public final View left_line;
  public final View right_line;

  /**
   * Stores references only and checks nothing; bind is the path that guarantees none of them is
   * null.
   */
  public CalendarPanelBinding(
      ConstraintLayout root_,
      ScaleButton back_button,
      ScaleButton next_month_button,
      ScaleButton prev_month_button,
      ScaleButton confirm_btn,
      ConstraintLayout signin_accumulate_layout,
      ConstraintLayout content_layout,
      ImageView accumulate_picture_img,
      RecyclerView date_list,
      TextView count_txt,
      TextView date_txt,
      TextView month_txt,
      TextView four_title_sub_txt,
      TextView tip_txt,
      TextView four_month_txt,
      TextView title_txt,
      StrokeTextView four_title_txt,
      TextView reward_gold_txt,
      TextView four_year_txt,
      View head_top_line,
      View bottom_line,
      View left_line,
      View right_line) {
    this.root_ = root_;
    this.back_button = back_button;
    this.next_month_button = next_month_button;
    this.prev_month_button = prev_month_button;
    this.confirm_btn = confirm_btn;
    this.signin_accumulate_layout = signin_accumulate_layout;
    this.content_layout = content_layout;
    this.accumulate_picture_img = accumulate_picture_img;
    this.date_list = date_list;
    this.count_txt = count_txt;
    this.date_txt = date_txt;
    this.month_txt = month_txt;
    this.four_title_sub_txt = four_title_sub_txt;
    this.tip_txt = tip_txt;
    this.four_month_txt = four_month_txt;
    this.title_txt = title_txt;
    this.four_title_txt = four_title_txt;
    this.reward_gold_txt = reward_gold_txt;
    this.four_year_txt = four_year_txt;
    this.head_top_line = head_top_line;
    this.bottom_line = bottom_line;
    this.left_line = left_line;
    this.right_line = right_line;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root_;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes from the XML are not turned into
   * layout params and the view comes back unattached.
   */
  public static CalendarPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params
    // for the root while the add happens explicitly below. With attachToParent true the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_calendar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up by id in rootView's subtree rather than by position, so the same lookups work
   * whether the root came from inflate or from elsewhere.
   */
  public static CalendarPanelBinding bind(View rootView) {
    // The first view that cannot be found decides which id is reported.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still holds that view's id. The block can only be left by break, because
    // its normal path ends in return.
    missingId: {
      id = R.id.back_button;
      // The cast is not checked against the layout, so an id bound to a view of another type
      // throws ClassCastException here rather than the missing-view exception below.
      ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.next_month_button;
      ScaleButton nextMonthButton = (ScaleButton) rootView.findViewById(id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.prev_month_button;
      ScaleButton prevMonthButton = (ScaleButton) rootView.findViewById(id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ScaleButton confirmBtn = (ScaleButton) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.signin_accumulate_layout;
      ConstraintLayout signinAccumulateLayout = (ConstraintLayout) rootView.findViewById(id);
      if (signinAccumulateLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.accumulate_picture_img;
      ImageView accumulatePictureImg = (ImageView) rootView.findViewById(id);
      if (accumulatePictureImg == null) {
        break missingId;
      }

      id = R.id.date_list;
      RecyclerView dateList = (RecyclerView) rootView.findViewById(id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = (TextView) rootView.findViewById(id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = (TextView) rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.month_txt;
      TextView monthTxt = (TextView) rootView.findViewById(id);
      if (monthTxt == null) {
        break missingId;
      }

      id = R.id.four_title_sub_txt;
      TextView fourTitleSubTxt = (TextView) rootView.findViewById(id);
      if (fourTitleSubTxt == null) {
        break missingId;
      }

      id = R.id.tip_txt;
      TextView tipTxt = (TextView) rootView.findViewById(id);
      if (tipTxt == null) {
        break missingId;
      }

      id = R.id.four_month_txt;
      TextView fourMonthTxt = (TextView) rootView.findViewById(id);
      if (fourMonthTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = (TextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.four_title_txt;
      StrokeTextView fourTitleTxt = (StrokeTextView) rootView.findViewById(id);
      if (fourTitleTxt == null) {
        break missingId;
      }

      id = R.id.reward_gold_txt;
      TextView rewardGoldTxt = (TextView) rootView.findViewById(id);
      if (rewardGoldTxt == null) {
        break missingId;
      }

      id = R.id.four_year_txt;
      TextView fourYearTxt = (TextView) rootView.findViewById(id);
      if (fourYearTxt == null) {
        break missingId;
      }

      id = R.id.head_top_line;
      // The four line views are kept as plain View, so a view of any type with these ids is
      // accepted.
      View headTopLine = rootView.findViewById(id);
      if (headTopLine == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; rootView itself becomes root_.
      return new CalendarPanelBinding((ConstraintLayout) rootView, backButton, nextMonthButton,
          prevMonthButton, confirmBtn, signinAccumulateLayout, contentLayout,
          accumulatePictureImg, dateList, countTxt, dateTxt, monthTxt, fourTitleSubTxt, tipTxt,
          fourMonthTxt, titleTxt, fourTitleTxt, rewardGoldTxt, fourYearTxt, headTopLine,
          bottomLine, leftLine, rightLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // missing back button is reported as ...:id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
