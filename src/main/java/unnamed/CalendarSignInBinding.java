/*
 * Gives typed access to the children of layout R.layout.S0. inflate builds the layout, adds it to
 * a parent only on request, and hands its root to bind. bind runs 44 findViewById lookups in a
 * fixed order and checks each for null. It then passes the results, with the root first, to the
 * constructor. The first failed lookup ends bind with a NullPointerException naming that id, so a
 * partly bound instance never leaves bind. getRoot returns the root ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.ScaleConstraintLayout;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.school.sign.CalendarSignInView;

/**
 * Holds a direct reference to every child view of the layout inflated from R.layout.S0. All fields
 * are final and are set once in the constructor. Because bind checks each lookup for null first,
 * none of them is null once an instance exists.
 */
public final class CalendarSignInBinding implements ViewBinding {
    public final View bottomDivider;
    public final CalendarSignInView calendarSignInView;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final TextView dateText;
    public final ImageView imageView1;
    /**
     * Listed after imageView1 only by name; bind fills it last of the ten images.
     */
    public final ImageView imageView10;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    /**
     * A binding object rather than a view: it wraps the view found at R.id.ig, and the header's
     * own children are reached through it.
     */
    public final IncludedLayoutBinding includeHeader;
    /**
     * leftButton, rightButton, sbSign and historyButton are all ScaleButtons, so only the
     * constructor's argument position decides which field each one gets.
     */
    public final ScaleButton leftButton;
    /**
     * Separate from rvSignAward; this list comes from R.id.qn and the other from
     * R.id.rv_sign_award.
     */
    public final RecyclerView recyclerView;
    public final ScaleButton rightButton;
    /**
     * The view that bind was given, not a child found by id.
     */
    public final ConstraintLayout rootView;
    public final ScaleConstraintLayout scaleLayout;
    /**
     * spacer1 to spacer11 are filled in the order bind looks up the Space ids. So spacer10 comes
     * from R.id.Zp and spacer11 from R.id.hq, not from ids that sort by the field's number.
     */
    public final Space spacer1;
    public final Space spacer10;
    public final Space spacer11;
    public final Space spacer2;
    public final Space spacer3;
    public final Space spacer4;
    public final Space spacer5;
    public final Space spacer6;
    public final Space spacer7;
    public final Space spacer8;
    public final Space spacer9;
    public final TextView subtitleText;
    /**
     * Separate from tvTitle, which bind takes from R.id.tv_title.
     */
    public final TextView titleText;
    public final View topDivider;
    /**
     * sbSign through tvTitle are filled by the lookups inside the labeled block missingId, in this
     * same order, each from the id of matching name.
     */
    public final ScaleButton sbSign;
    public final TextView tvSuitDay;
    public final TextView tvHistory;
    public final TextView tvContinue;
    public final RecyclerView rvSignAward;
    /**
     * Not one of spacer1 to spacer11; spaceTop and spScrollTop have their own lookups near the end
     * of bind.
     */
    public final Space spaceTop;
    public final Space spScrollTop;
    public final ConstraintLayout titleBar;
    public final ScaleButton historyButton;
    public final TextView tvTitle;

    /**
     * Takes the root first, then the 44 children in bind's lookup order. The first ScaleButton
     * becomes leftButton and the second rightButton. The four unnamed TextViews become titleText,
     * subtitleText, dateText and countText in turn, and the two plain Views become topDivider and
     * bottomDivider.
     */
    public CalendarSignInBinding(ConstraintLayout constraintLayout, CalendarSignInView calendarSignInView, ConstraintLayout constraintLayout2, ScaleConstraintLayout scaleConstraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, IncludedLayoutBinding includedLayoutBinding, RecyclerView recyclerView, ScaleButton scaleButton, ScaleButton scaleButton2, Space space, Space space2, Space space3, Space space4, Space space5, Space space6, Space space7, Space space8, Space space9, Space space10, Space space11, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, View view2, ScaleButton sbSign, TextView tvSuitDay, TextView tvHistory, TextView tvContinue, RecyclerView rvSignAward, Space spaceTop, Space spScrollTop, ConstraintLayout titleBar, ScaleButton historyButton, TextView tvTitle) {
        this.rootView = constraintLayout;
        this.calendarSignInView = calendarSignInView;
        this.contentLayout = constraintLayout2;
        this.scaleLayout = scaleConstraintLayout;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        // Keeps the nested binding itself, so the header's views are read as includeHeader's
        // fields rather than looked up again here.
        this.includeHeader = includedLayoutBinding;
        this.recyclerView = recyclerView;
        this.leftButton = scaleButton;
        this.rightButton = scaleButton2;
        this.spacer1 = space;
        this.spacer2 = space2;
        this.spacer3 = space3;
        this.spacer4 = space4;
        this.spacer5 = space5;
        this.spacer6 = space6;
        this.spacer7 = space7;
        this.spacer8 = space8;
        this.spacer9 = space9;
        this.spacer10 = space10;
        this.spacer11 = space11;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dateText = textView3;
        this.countText = textView4;
        this.topDivider = view;
        this.bottomDivider = view2;
        this.sbSign = sbSign;
        this.tvSuitDay = tvSuitDay;
        this.tvHistory = tvHistory;
        this.tvContinue = tvContinue;
        this.rvSignAward = rvSignAward;
        this.spaceTop = spaceTop;
        this.spScrollTop = spScrollTop;
        this.titleBar = titleBar;
        this.historyButton = historyButton;
        this.tvTitle = tvTitle;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent. i
     * always holds the id of the lookup in progress, so the exception below names exactly that
     * view. No view in this layout is optional. If both R.id.q4 and R.id.N4 are absent, only
     * R.id.q4 is reported.
     */
    public static CalendarSignInBinding bind(View view) {
        // Lookup 1 of 44. Because it runs first, a layout without R.id.B3 is reported as missing
        // B3, whatever else it lacks.
        int i = R.id.B3;
        // findViewById matches view itself and any descendant at any depth. A match of the wrong
        // class throws ClassCastException at this cast, not the missing-view exception.
        CalendarSignInView calendarSignInView = (CalendarSignInView) view.findViewById(i);
        // A null skips every nested block and falls straight to the throw at the end, where i is
        // still R.id.B3.
        if (calendarSignInView != null) {
            // Lookup 2 fills contentLayout.
            i = R.id.q4;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
            if (constraintLayout2 != null) {
                // Lookup 3 fills scaleLayout, which must be a ScaleConstraintLayout.
                i = R.id.N4;
                ScaleConstraintLayout scaleConstraintLayout = (ScaleConstraintLayout) view.findViewById(i);
                if (scaleConstraintLayout != null) {
                    // Lookups 4 to 13 fill imageView1 to imageView10 from R.id.ra, sa, ta, ua, va,
                    // wa, Ja, Ka, ec and oc in turn.
                    i = R.id.ra;
                    ImageView imageView = (ImageView) view.findViewById(i);
                    if (imageView != null) {
                        // Lookup 5 fills imageView2.
                        i = R.id.sa;
                        ImageView imageView2 = (ImageView) view.findViewById(i);
                        if (imageView2 != null) {
                            // Lookup 6 fills imageView3.
                            i = R.id.ta;
                            ImageView imageView3 = (ImageView) view.findViewById(i);
                            if (imageView3 != null) {
                                // Lookup 7 fills imageView4.
                                i = R.id.ua;
                                ImageView imageView4 = (ImageView) view.findViewById(i);
                                if (imageView4 != null) {
                                    // Lookup 8 fills imageView5.
                                    i = R.id.va;
                                    ImageView imageView5 = (ImageView) view.findViewById(i);
                                    if (imageView5 != null) {
                                        // Lookup 9 fills imageView6.
                                        i = R.id.wa;
                                        ImageView imageView6 = (ImageView) view.findViewById(i);
                                        if (imageView6 != null) {
                                            // Lookup 10 fills imageView7.
                                            i = R.id.Ja;
                                            ImageView imageView7 = (ImageView) view.findViewById(i);
                                            if (imageView7 != null) {
                                                // Lookup 11 fills imageView8.
                                                i = R.id.Ka;
                                                ImageView imageView8 = (ImageView) view.findViewById(i);
                                                if (imageView8 != null) {
                                                    // Lookup 12 fills imageView9.
                                                    i = R.id.ec;
                                                    ImageView imageView9 = (ImageView) view.findViewById(i);
                                                    if (imageView9 != null) {
                                                        // Lookup 13, the last image, fills imageView10.
                                                        i = R.id.oc;
                                                        ImageView imageView10 = (ImageView) view.findViewById(i);
                                                        if (imageView10 != null) {
                                                            // Lookup 14 finds the root of the included header.
                                                            i = R.id.ig;
                                                            // Typed as a plain View because it is only passed on
                                                            // to IncludedLayoutBinding.bind, never stored
                                                            // itself.
                                                            View findViewById = view.findViewById(i);
                                                            if (findViewById != null) {
                                                                // Runs before the remaining lookups. If it throws,
                                                                // that exception leaves bind at once and lookups 15
                                                                // to 44 never run.
                                                                IncludedLayoutBinding includeHeader = IncludedLayoutBinding.bind(findViewById);
                                                                // Lookup 15 fills recyclerView.
                                                                i = R.id.qn;
                                                                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                                                                if (recyclerView != null) {
                                                                    // Lookup 16 fills leftButton.
                                                                    i = R.id.bo;
                                                                    ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
                                                                    if (scaleButton != null) {
                                                                        // Lookup 17 fills rightButton.
                                                                        i = R.id.po;
                                                                        ScaleButton scaleButton2 = (ScaleButton) view.findViewById(i);
                                                                        if (scaleButton2 != null) {
                                                                            // Lookup 18 fills spacer1; each following Space
                                                                            // lookup fills the next spacer.
                                                                            i = R.id.Kp;
                                                                            Space space = (Space) view.findViewById(i);
                                                                            // A null here ends bind with i = R.id.Kp, even
                                                                            // though the first 17 lookups succeeded.
                                                                            if (space != null) {
                                                                                // Lookup 19 fills spacer2.
                                                                                i = R.id.Lp;
                                                                                Space space2 = (Space) view.findViewById(i);
                                                                                if (space2 != null) {
                                                                                    // Lookup 20 fills spacer3.
                                                                                    i = R.id.Mp;
                                                                                    Space space3 = (Space) view.findViewById(i);
                                                                                    if (space3 != null) {
                                                                                        // Lookup 21 fills spacer4.
                                                                                        i = R.id.Np;
                                                                                        Space space4 = (Space) view.findViewById(i);
                                                                                        if (space4 != null) {
                                                                                            // Lookup 22 fills spacer5.
                                                                                            i = R.id.Op;
                                                                                            Space space5 = (Space) view.findViewById(i);
                                                                                            if (space5 != null) {
                                                                                                // Lookup 23 fills spacer6.
                                                                                                i = R.id.Pp;
                                                                                                Space space6 = (Space) view.findViewById(i);
                                                                                                if (space6 != null) {
                                                                                                    // Lookup 24 fills spacer7.
                                                                                                    i = R.id.Tp;
                                                                                                    Space space7 = (Space) view.findViewById(i);
                                                                                                    if (space7 != null) {
                                                                                                        // Lookup 25 fills spacer8.
                                                                                                        i = R.id.Xp;
                                                                                                        Space space8 = (Space) view.findViewById(i);
                                                                                                        if (space8 != null) {
                                                                                                            // Lookup 26 fills spacer9.
                                                                                                            i = R.id.Yp;
                                                                                                            Space space9 = (Space) view.findViewById(i);
                                                                                                            if (space9 != null) {
                                                                                                                i = R.id.Zp;
                                                                                                                Space space10 = (Space) view.findViewById(i);
                                                                                                                if (space10 != null) {
                                                                                                                    // Lookup 28, the last Space.
                                                                                                                    i = R.id.hq;
                                                                                                                    Space space11 = (Space) view.findViewById(i);
                                                                                                                    if (space11 != null) {
                                                                                                                        // Lookups 29 to 32 fill titleText, subtitleText,
                                                                                                                        // dateText and countText from R.id.us, at, wu and
                                                                                                                        // Nu.
                                                                                                                        i = R.id.us;
                                                                                                                        TextView textView = (TextView) view.findViewById(i);
                                                                                                                        if (textView != null) {
                                                                                                                            // Lookup 30 fills subtitleText.
                                                                                                                            i = R.id.at;
                                                                                                                            TextView textView2 = (TextView) view.findViewById(i);
                                                                                                                            if (textView2 != null) {
                                                                                                                                // Lookup 31 fills dateText.
                                                                                                                                i = R.id.wu;
                                                                                                                                TextView textView3 = (TextView) view.findViewById(i);
                                                                                                                                if (textView3 != null) {
                                                                                                                                    // Lookup 32 fills countText; a failure here reports
                                                                                                                                    // R.id.Nu after 31 lookups succeeded.
                                                                                                                                    i = R.id.Nu;
                                                                                                                                    TextView textView4 = (TextView) view.findViewById(i);
                                                                                                                                    if (textView4 != null) {
                                                                                                                                        i = R.id.tA;
                                                                                                                                        // Both dividers are plain Views, so only their
                                                                                                                                        // presence is checked. topDivider comes from R.id.tA
                                                                                                                                        // and bottomDivider from R.id.uA.
                                                                                                                                        View findViewById2 = view.findViewById(i);
                                                                                                                                        if (findViewById2 != null) {
                                                                                                                                            i = R.id.uA;
                                                                                                                                            View findViewById3 = view.findViewById(i);
                                                                                                                                            if (findViewById3 != null) {
                                                                                                                                                // The labeled block lets each of the last ten
                                                                                                                                                // lookups leave with break instead of nesting
                                                                                                                                                // deeper. A break keeps i at the failing id and
                                                                                                                                                // drops past the return to the throw below.
                                                                                                                                                missingId: {
                                                                                                                                                    // Lookup 35 fills sbSign.
                                                                                                                                                    i = R.id.sb_sign;
                                                                                                                                                    ScaleButton sbSign = (ScaleButton) view.findViewById(i);
                                                                                                                                                    // For example, if sb_sign is absent, this break
                                                                                                                                                    // skips lookups 36 to 44 and the throw runs with i =
                                                                                                                                                    // R.id.sb_sign.
                                                                                                                                                    if (sbSign == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 36 fills tvSuitDay.
                                                                                                                                                    i = R.id.tv_suit_day;
                                                                                                                                                    TextView tvSuitDay = (TextView) view.findViewById(i);
                                                                                                                                                    if (tvSuitDay == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 37 fills tvHistory.
                                                                                                                                                    i = R.id.tv_history;
                                                                                                                                                    TextView tvHistory = (TextView) view.findViewById(i);
                                                                                                                                                    if (tvHistory == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 38 fills tvContinue.
                                                                                                                                                    i = R.id.tv_continue;
                                                                                                                                                    TextView tvContinue = (TextView) view.findViewById(i);
                                                                                                                                                    if (tvContinue == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 39 fills rvSignAward, a second RecyclerView
                                                                                                                                                    // apart from recyclerView.
                                                                                                                                                    i = R.id.rv_sign_award;
                                                                                                                                                    RecyclerView rvSignAward = (RecyclerView) view.findViewById(i);
                                                                                                                                                    if (rvSignAward == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 40 fills spaceTop.
                                                                                                                                                    i = R.id.space_top;
                                                                                                                                                    Space spaceTop = (Space) view.findViewById(i);
                                                                                                                                                    if (spaceTop == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 41 fills spScrollTop.
                                                                                                                                                    i = R.id.sp_scroll_top;
                                                                                                                                                    Space spScrollTop = (Space) view.findViewById(i);
                                                                                                                                                    if (spScrollTop == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 42 fills titleBar.
                                                                                                                                                    i = R.id.title_bar;
                                                                                                                                                    ConstraintLayout titleBar = (ConstraintLayout) view.findViewById(i);
                                                                                                                                                    if (titleBar == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 43 fills historyButton.
                                                                                                                                                    i = R.id.history_button;
                                                                                                                                                    ScaleButton historyButton = (ScaleButton) view.findViewById(i);
                                                                                                                                                    if (historyButton == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Lookup 44, the last; once it passes, every
                                                                                                                                                    // constructor argument except the root has been
                                                                                                                                                    // checked for null.
                                                                                                                                                    i = R.id.tv_title;
                                                                                                                                                    TextView tvTitle = (TextView) view.findViewById(i);
                                                                                                                                                    if (tvTitle == null) {
                                                                                                                                                        break missingId;
                                                                                                                                                    }
                                                                                                                                                    // Reached only after all 44 lookups succeed. The
                                                                                                                                                    // bound view becomes rootView and must itself be a
                                                                                                                                                    // ConstraintLayout, or this cast throws
                                                                                                                                                    // ClassCastException.
                                                                                                                                                    return new CalendarSignInBinding((ConstraintLayout) view, calendarSignInView, constraintLayout2, scaleConstraintLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, includeHeader, recyclerView, scaleButton, scaleButton2, space, space2, space3, space4, space5, space6, space7, space8, space9, space10, space11, textView, textView2, textView3, textView4, findViewById2, findViewById3, sbSign, tvSuitDay, tvHistory, tvContinue, rvSignAward, spaceTop, spScrollTop, titleBar, historyButton, tvTitle);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, either by falling out of the nested ifs or by break
        // missingId. getResourceName turns the id left in i into its resource name, so i =
        // R.id.tv_title gives a name ending in id/tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the inflater builds no layout params for the root and its
     * layout_ attributes from the XML are not applied.
     */
    public static CalendarSignInBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CalendarSignInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false so bind receives the layout root itself.
        // viewGroup is still passed so the root's layout params are made for it. When attachToParent
        // is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.S0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // With attachToParent true the view joins viewGroup before bind. If a child is missing, bind
        // throws, but the inflated view stays attached.
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout bind was given, narrowing ViewBinding's View return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
