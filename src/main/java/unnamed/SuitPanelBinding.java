/*
 * Holds typed references to the views of one panel layout and creates them by ID lookup. inflate
 * builds the view tree from a layout resource, adds it to a parent if asked, and passes it to
 * bind. bind finds twenty-one required children in a fixed order and throws on the first one that
 * is missing, naming its resource. The root itself is cast to ConstraintLayout and kept as both
 * root and rootLayout. Many fields are named differently from the constructor parameters that fill
 * them, so only the position of each argument links a looked-up ID to its field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.controller.main.mine.chest.view.SuitListSpinner;

public final class SuitPanelBinding implements RootViewHolder {
    /**
     * Same object as rootLayout; bind passes the view it was given for both.
     */
    public final ConstraintLayout root;

    /**
     * The eight ScaleButton fields, btnBack through button8, are filled in the order of the IDs
     * R.id.u0, F0, s2, U0, z1, b3, e3 and U1 in bind.
     */
    public final ScaleButton btnBack;
    public final ScaleButton btnClear;
    public final ScaleButton btnFilter;
    public final ScaleButton btnReset;
    public final ScaleButton btnUndo;
    public final ScaleButton saveBtn;
    public final ScaleButton button7;
    public final ScaleButton button8;
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the container argument, which is the RecyclerView found under R.id.U5.
     */
    public final RecyclerView rvCloth;
    public final ConstraintLayout bottomLayout;
    public final LinearLayout linearLayout;
    public final RelativeLayout layoutSort;
    /**
     * Filled from recyclerView2, found under R.id.hn. It is the second RecyclerView, so swapping
     * it with rvCloth would still compile.
     */
    public final RecyclerView clothTypePicker;
    public final ScaleButton bottomButton;
    /**
     * Filled from the tipLayout argument, which is the FrameLayout found under R.id.kp.
     */
    public final FrameLayout skeletonContainer;
    public final SuitListSpinner suitSpinner;
    public final Space topSpace;
    public final TextView tvSort;
    public final XDPTextView tvTotalCount;
    /**
     * ivBg and viewArrow are plain Views, filled from topView (R.id.zA) and bottomView (R.id.CB)
     * respectively.
     */
    public final View ivBg;
    public final View viewArrow;

    /**
     * Arguments map to fields by position, not by name: button1 through button6 become btnBack,
     * btnClear, btnFilter, btnReset, btnUndo and saveBtn. container becomes rvCloth, infoLayout
     * becomes layoutSort, tipLayout becomes skeletonContainer and textText becomes tvTotalCount.
     * Several parameters share a type, so reordering them would swap views without any compile
     * error.
     */
    public SuitPanelBinding(ConstraintLayout root, ScaleButton button1, ScaleButton button2, ScaleButton button3, ScaleButton button4, ScaleButton button5, ScaleButton button6, ScaleButton button7, ScaleButton button8, ConstraintLayout rootLayout, RecyclerView container, ConstraintLayout bottomLayout, LinearLayout linearLayout, RelativeLayout infoLayout, RecyclerView recyclerView2, ScaleButton bottomButton, FrameLayout tipLayout, SuitListSpinner spinner, Space space, TextView textView, XDPTextView textText, View topView, View bottomView) {
        this.root = root;
        this.btnBack = button1;
        this.btnClear = button2;
        this.btnFilter = button3;
        this.btnReset = button4;
        this.btnUndo = button5;
        this.saveBtn = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.rootLayout = rootLayout;
        this.rvCloth = container;
        this.bottomLayout = bottomLayout;
        this.linearLayout = linearLayout;
        this.layoutSort = infoLayout;
        this.clothTypePicker = recyclerView2;
        this.bottomButton = bottomButton;
        this.skeletonContainer = tipLayout;
        this.suitSpinner = spinner;
        this.topSpace = space;
        // tvSort is a plain TextView, while tvTotalCount is an XDPTextView; bind looks them up
        // under R.id.Jx and R.id.Vx.
        this.tvSort = textView;
        this.tvTotalCount = textText;
        this.ivBg = topView;
        this.viewArrow = bottomView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup result is assigned to its declared type, so a view of another type under an ID
     * throws ClassCastException instead of reaching the null check. The nested checks run top to
     * bottom, and id is updated before every lookup so that the failure path knows which view was
     * missing.
     */
    public static SuitPanelBinding bind(View root) {
        int id;
        id = R.id.u0;
        ScaleButton button1 = root.findViewById(id);
        if (button1 != null) {
            id = R.id.F0;
            ScaleButton button2 = root.findViewById(id);
            if (button2 != null) {
                id = R.id.s2;
                ScaleButton button3 = root.findViewById(id);
                if (button3 != null) {
                    id = R.id.U0;
                    ScaleButton button4 = root.findViewById(id);
                    if (button4 != null) {
                        id = R.id.z1;
                        ScaleButton button5 = root.findViewById(id);
                        if (button5 != null) {
                            id = R.id.b3;
                            ScaleButton button6 = root.findViewById(id);
                            if (button6 != null) {
                                id = R.id.e3;
                                ScaleButton button7 = root.findViewById(id);
                                if (button7 != null) {
                                    id = R.id.U1;
                                    ScaleButton button8 = root.findViewById(id);
                                    if (button8 != null) {
                                        // The root is cast only after all eight button lookups
                                        // succeed. A root that is not a ConstraintLayout therefore
                                        // reports a missing button ID if one is absent, and throws
                                        // ClassCastException otherwise.
                                        final ConstraintLayout rootLayout = (ConstraintLayout) root;

                                        id = R.id.U5;
                                        RecyclerView container = root.findViewById(id);
                                        if (container != null) {
                                            id = R.id.l8;
                                            ConstraintLayout bottomLayout = root.findViewById(id);
                                            if (bottomLayout != null) {
                                                id = R.id.lg;
                                                LinearLayout linearLayout = root.findViewById(id);
                                                if (linearLayout != null) {
                                                    id = R.id.zi;
                                                    RelativeLayout infoLayout = root.findViewById(id);
                                                    if (infoLayout != null) {
                                                        id = R.id.hn;
                                                        RecyclerView recyclerView2 = root.findViewById(id);
                                                        if (recyclerView2 != null) {
                                                            id = R.id.Cn;
                                                            // Stored as bottomButton. It is a ninth ScaleButton,
                                                            // looked up after the two RecyclerViews and the
                                                            // layouts.
                                                            ScaleButton bottomButton = root.findViewById(id);
                                                            if (bottomButton != null) {
                                                                id = R.id.kp;
                                                                FrameLayout tipLayout = root.findViewById(id);
                                                                if (tipLayout != null) {
                                                                    id = R.id.hq;
                                                                    // SuitListSpinner is a custom view type; this lookup
                                                                    // fails with ClassCastException if R.id.hq holds a
                                                                    // view of any other type.
                                                                    SuitListSpinner spinner = root.findViewById(id);
                                                                    if (spinner != null) {
                                                                        id = R.id.kr;
                                                                        Space space = root.findViewById(id);
                                                                        if (space != null) {
                                                                            id = R.id.Jx;
                                                                            TextView textView = root.findViewById(id);
                                                                            if (textView != null) {
                                                                                id = R.id.Vx;
                                                                                XDPTextView textText = root.findViewById(id);
                                                                                if (textText != null) {
                                                                                    id = R.id.zA;
                                                                                    View topView = root.findViewById(id);
                                                                                    if (topView != null) {
                                                                                        id = R.id.CB;
                                                                                        View bottomView = root.findViewById(id);
                                                                                        if (bottomView != null) {
                                                                                            // The argument order must match the constructor
                                                                                            // exactly. rootLayout fills both the root slot and
                                                                                            // the rootLayout slot, and the eight buttons must
                                                                                            // stay in the order of their lookups.
                                                                                            return new SuitPanelBinding(rootLayout, button1, button2, button3, button4, button5, button6, button7, button8, rootLayout, container, bottomLayout, linearLayout, infoLayout, recyclerView2, bottomButton, tipLayout, spinner, space, textView, textText, topView, bottomView);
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
        // Reached only when a lookup returned null. For example, if the spinner is absent, id
        // still equals R.id.hq here, and the message carries that resource's name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    public static SuitPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SuitPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the parent only supplies layout params. The view is
        // added explicitly below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.h0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
