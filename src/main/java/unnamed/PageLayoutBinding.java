/*
 * Gives typed access to the children of layout R.layout.k9. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind looks up each
 * child by id in a fixed order through nested null checks, keeping the id being tried in i so that
 * the first missing one can be named in the thrown exception. Only when all lookups succeed does
 * it call the positional constructor, which copies each view into its final field; getRoot then
 * returns the bound root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.PageControl;
import com.ralrelio.component.base.view.RoundedRelativeLayout;
import com.ralrelio.xiaodupi.view.widget.loopviewpager.AutoLoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed references to every child of layout R.layout.k9. An instance comes only from bind, which
 * throws unless every view is found, so no field of a bound instance is null.
 */
public final class PageLayoutBinding implements ViewBinding {
    /**
     * The view bind was called with; it is the same object as constraintLayout6, because bind
     * passes the root into both slots.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView imageView7;
    /**
     * The view found under id C9, a ConstraintLayout Group helper rather than an ordinary drawn
     * child.
     */
    public final Group group;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final RoundedAvatarView roundedAvatarView;
    /**
     * view, view2 and view3 are kept as plain View, so ids Lf, Ek and bq may name any kind of view
     * without a cast failing.
     */
    public final View view;
    public final ImageView imageView11;
    public final ImageView imageView12;
    /**
     * The view found under id Ki, cast to the app's PageControl widget.
     */
    public final PageControl pageControl;
    public final View view2;
    /**
     * The view found under id Qm; binding only locates it and sets up nothing on it.
     */
    public final RecyclerView recyclerView;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final View view3;
    public final MagicIndicator magicIndicator;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final ImageView imageView15;
    /**
     * The view found under id gD; its lookup is the last one bind makes.
     */
    public final AutoLoopViewPager autoLoopViewPager;
    /**
     * scaleButton to scaleButton13 hold the views at ids n0, L0, P0, U0, c1, i1, n1, q1, v1, z1,
     * O1, Q1 and Z1, in that order.
     */
    public final ScaleButton scaleButton;
    /**
     * The ImageView found under id I0, the second lookup bind makes.
     */
    public final ImageView imageView;
    public final ScaleButton scaleButton2;
    public final ScaleButton scaleButton3;
    public final ScaleButton scaleButton4;
    public final ScaleButton scaleButton5;
    public final ScaleButton scaleButton6;
    public final ScaleButton scaleButton7;
    public final ScaleButton scaleButton8;
    public final ScaleButton scaleButton9;
    public final ScaleButton scaleButton10;
    public final ScaleButton scaleButton11;
    public final ScaleButton scaleButton12;
    public final ScaleButton scaleButton13;
    public final RoundedRelativeLayout roundedRelativeLayout;
    /**
     * constraintLayout2 to constraintLayout5 hold the views at ids s4, w4, x4 and G4; inside bind
     * their locals are numbered one lower, constraintLayout to constraintLayout4.
     */
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout5;
    /**
     * Not a child looked up by id but the root again, identical to rootLayout.
     */
    public final ConstraintLayout constraintLayout6;
    /**
     * imageView2 to imageView6 hold the views at ids V5, X5, e6, E6 and k7.
     */
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;

    /**
     * Arguments are positional and many share a type, so swapping two ScaleButton or ImageView
     * arguments still compiles but binds the wrong views. The parameter order, which starts with
     * the root, differs from the field declaration order above and must match the single call in
     * bind.
     */
    public PageLayoutBinding(
            ConstraintLayout constraintLayout,
            ScaleButton scaleButton,
            ImageView imageView,
            ScaleButton scaleButton2,
            ScaleButton scaleButton3,
            ScaleButton scaleButton4,
            ScaleButton scaleButton5,
            ScaleButton scaleButton6,
            ScaleButton scaleButton7,
            ScaleButton scaleButton8,
            ScaleButton scaleButton9,
            ScaleButton scaleButton10,
            ScaleButton scaleButton11,
            ScaleButton scaleButton12,
            ScaleButton scaleButton13,
            RoundedRelativeLayout roundedRelativeLayout,
            ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            Group group,
            ImageView imageView8,
            ImageView imageView9,
            ImageView imageView10,
            RoundedAvatarView roundedAvatarView,
            View view,
            ImageView imageView11,
            ImageView imageView12,
            PageControl pageControl,
            View view2,
            RecyclerView recyclerView,
            ImageView imageView13,
            ImageView imageView14,
            View view3,
            MagicIndicator magicIndicator,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            ImageView imageView15,
            AutoLoopViewPager autoLoopViewPager) {
        // The first argument becomes rootLayout, which getRoot returns.
        this.rootLayout = constraintLayout;
        this.scaleButton = scaleButton;
        this.imageView = imageView;
        this.scaleButton2 = scaleButton2;
        this.scaleButton3 = scaleButton3;
        this.scaleButton4 = scaleButton4;
        this.scaleButton5 = scaleButton5;
        this.scaleButton6 = scaleButton6;
        this.scaleButton7 = scaleButton7;
        this.scaleButton8 = scaleButton8;
        this.scaleButton9 = scaleButton9;
        this.scaleButton10 = scaleButton10;
        this.scaleButton11 = scaleButton11;
        this.scaleButton12 = scaleButton12;
        this.scaleButton13 = scaleButton13;
        this.roundedRelativeLayout = roundedRelativeLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        // imageView7 is declared second among the fields but arrives as the 27th argument, after
        // imageView6.
        this.imageView7 = imageView7;
        this.group = group;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.roundedAvatarView = roundedAvatarView;
        this.view = view;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.pageControl = pageControl;
        this.view2 = view2;
        this.recyclerView = recyclerView;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.view3 = view3;
        this.magicIndicator = magicIndicator;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView15 = imageView15;
        this.autoLoopViewPager = autoLoopViewPager;
    }

    // Looks up every required child view; throws if any of them is missing.
    public static PageLayoutBinding bind(View view) {
        // i is reassigned just before each lookup, so when a check fails it still holds the id
        // that was missing, and the throw at the end can name it.
        int i = R.id.n0;
        // findViewById searches the given view and its descendants. The cast comes before the null
        // check, so a view found under this id but of another type throws ClassCastException
        // instead of the missing-view exception.
        ScaleButton scaleButton = (ScaleButton) view.findViewById(i);
        // A null here skips all later lookups and falls through every nested block to the throw,
        // so only the first missing id in this order is ever reported.
        if (scaleButton != null) {
            i = R.id.I0;
            // The one ImageView plainly named imageView, passed third to the constructor, right
            // after scaleButton.
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.L0;
                // This starts the run of ScaleButton lookups that fills scaleButton2 onward; each
                // view must be a ScaleButton or a subclass in the layout.
                ScaleButton scaleButton2 = (ScaleButton) view.findViewById(i);
                if (scaleButton2 != null) {
                    i = R.id.P0;
                    ScaleButton scaleButton3 = (ScaleButton) view.findViewById(i);
                    if (scaleButton3 != null) {
                        i = R.id.U0;
                        ScaleButton scaleButton4 = (ScaleButton) view.findViewById(i);
                        if (scaleButton4 != null) {
                            i = R.id.c1;
                            ScaleButton scaleButton5 = (ScaleButton) view.findViewById(i);
                            if (scaleButton5 != null) {
                                i = R.id.i1;
                                ScaleButton scaleButton6 = (ScaleButton) view.findViewById(i);
                                if (scaleButton6 != null) {
                                    i = R.id.n1;
                                    // Locals and fields share names for the ScaleButtons, so n1
                                    // ends up in field scaleButton7.
                                    ScaleButton scaleButton7 = (ScaleButton) view.findViewById(i);
                                    if (scaleButton7 != null) {
                                        i = R.id.q1;
                                        ScaleButton scaleButton8 = (ScaleButton) view.findViewById(i);
                                        if (scaleButton8 != null) {
                                            i = R.id.v1;
                                            ScaleButton scaleButton9 = (ScaleButton) view.findViewById(i);
                                            if (scaleButton9 != null) {
                                                i = R.id.z1;
                                                ScaleButton scaleButton10 = (ScaleButton) view.findViewById(i);
                                                if (scaleButton10 != null) {
                                                    i = R.id.O1;
                                                    ScaleButton scaleButton11 = (ScaleButton) view.findViewById(i);
                                                    if (scaleButton11 != null) {
                                                        i = R.id.Q1;
                                                        ScaleButton scaleButton12 = (ScaleButton) view.findViewById(i);
                                                        if (scaleButton12 != null) {
                                                            i = R.id.Z1;
                                                            // Z1 is the last ScaleButton and fills
                                                            // scaleButton13, the 15th constructor argument.
                                                            ScaleButton scaleButton13 = (ScaleButton) view.findViewById(i);
                                                            if (scaleButton13 != null) {
                                                                i = R.id.n4;
                                                                // n4 fills roundedRelativeLayout, which sits between
                                                                // the last ScaleButton and the four inner
                                                                // ConstraintLayouts in the argument list.
                                                                RoundedRelativeLayout roundedRelativeLayout = (RoundedRelativeLayout) view.findViewById(i);
                                                                if (roundedRelativeLayout != null) {
                                                                    i = R.id.s4;
                                                                    // This local named constraintLayout is the child at
                                                                    // s4 and ends up in field constraintLayout2; the
                                                                    // constructor's own first parameter, also named
                                                                    // constraintLayout, receives the root instead.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                                                                    if (constraintLayout != null) {
                                                                        i = R.id.w4;
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(i);
                                                                        if (constraintLayout2 != null) {
                                                                            i = R.id.x4;
                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(i);
                                                                            if (constraintLayout3 != null) {
                                                                                i = R.id.G4;
                                                                                // G4 fills field constraintLayout5 and is the last
                                                                                // child lookup before the root itself is taken.
                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) view.findViewById(i);
                                                                                if (constraintLayout4 != null) {
                                                                                    // the bound view itself is the root layout
                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) view;
                                                                                    // The root cast just above is unchecked: binding a
                                                                                    // view that is not a ConstraintLayout throws
                                                                                    // ClassCastException there, after all the earlier
                                                                                    // lookups have already succeeded.
                                                                                    i = R.id.V5;
                                                                                    // From here the ImageView locals carry the same
                                                                                    // names as the fields they fill, starting with
                                                                                    // imageView2.
                                                                                    ImageView imageView2 = (ImageView) view.findViewById(i);
                                                                                    if (imageView2 != null) {
                                                                                        i = R.id.X5;
                                                                                        ImageView imageView3 = (ImageView) view.findViewById(i);
                                                                                        if (imageView3 != null) {
                                                                                            i = R.id.e6;
                                                                                            ImageView imageView4 = (ImageView) view.findViewById(i);
                                                                                            if (imageView4 != null) {
                                                                                                i = R.id.E6;
                                                                                                ImageView imageView5 = (ImageView) view.findViewById(i);
                                                                                                if (imageView5 != null) {
                                                                                                    i = R.id.k7;
                                                                                                    ImageView imageView6 = (ImageView) view.findViewById(i);
                                                                                                    if (imageView6 != null) {
                                                                                                        i = R.id.j9;
                                                                                                        // j9 fills imageView7, the last of this run of
                                                                                                        // ImageViews before the Group.
                                                                                                        ImageView imageView7 = (ImageView) view.findViewById(i);
                                                                                                        if (imageView7 != null) {
                                                                                                            i = R.id.C9;
                                                                                                            // The C9 lookup must be a Group; a plain view under
                                                                                                            // that id fails the cast.
                                                                                                            Group group = (Group) view.findViewById(i);
                                                                                                            if (group != null) {
                                                                                                                i = R.id.Fa;
                                                                                                                // Fa, Ja and Oa fill imageView8, imageView9 and
                                                                                                                // imageView10.
                                                                                                                ImageView imageView8 = (ImageView) view.findViewById(i);
                                                                                                                if (imageView8 != null) {
                                                                                                                    i = R.id.Ja;
                                                                                                                    ImageView imageView9 = (ImageView) view.findViewById(i);
                                                                                                                    if (imageView9 != null) {
                                                                                                                        i = R.id.Oa;
                                                                                                                        ImageView imageView10 = (ImageView) view.findViewById(i);
                                                                                                                        if (imageView10 != null) {
                                                                                                                            i = R.id.Ra;
                                                                                                                            // Ra must be a RoundedAvatarView from the component
                                                                                                                            // library.
                                                                                                                            RoundedAvatarView roundedAvatarView = (RoundedAvatarView) view.findViewById(i);
                                                                                                                            if (roundedAvatarView != null) {
                                                                                                                                i = R.id.Lf;
                                                                                                                                // No cast is applied, so only the presence of id Lf
                                                                                                                                // is checked; the result lands in field view.
                                                                                                                                View findViewById = view.findViewById(i);
                                                                                                                                if (findViewById != null) {
                                                                                                                                    i = R.id.Zg;
                                                                                                                                    // Zg and jh fill imageView11 and imageView12.
                                                                                                                                    ImageView imageView11 = (ImageView) view.findViewById(i);
                                                                                                                                    if (imageView11 != null) {
                                                                                                                                        i = R.id.jh;
                                                                                                                                        ImageView imageView12 = (ImageView) view.findViewById(i);
                                                                                                                                        if (imageView12 != null) {
                                                                                                                                            i = R.id.Ki;
                                                                                                                                            // Ki is cast to PageControl; a different widget type
                                                                                                                                            // under that id throws ClassCastException.
                                                                                                                                            PageControl pageControl = (PageControl) view.findViewById(i);
                                                                                                                                            if (pageControl != null) {
                                                                                                                                                i = R.id.Ek;
                                                                                                                                                // Ek, like Lf, is kept uncast and fills view2.
                                                                                                                                                View findViewById2 = view.findViewById(i);
                                                                                                                                                if (findViewById2 != null) {
                                                                                                                                                    i = R.id.Qm;
                                                                                                                                                    // Qm fills recyclerView; no adapter or layout
                                                                                                                                                    // manager is set here.
                                                                                                                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                                                                                                                                                    if (recyclerView != null) {
                                                                                                                                                        i = R.id.ip;
                                                                                                                                                        // ip and Ap fill imageView13 and imageView14.
                                                                                                                                                        ImageView imageView13 = (ImageView) view.findViewById(i);
                                                                                                                                                        if (imageView13 != null) {
                                                                                                                                                            i = R.id.Ap;
                                                                                                                                                            ImageView imageView14 = (ImageView) view.findViewById(i);
                                                                                                                                                            if (imageView14 != null) {
                                                                                                                                                                i = R.id.bq;
                                                                                                                                                                // bq is the last uncast lookup and fills view3.
                                                                                                                                                                View findViewById3 = view.findViewById(i);
                                                                                                                                                                if (findViewById3 != null) {
                                                                                                                                                                    i = R.id.Nq;
                                                                                                                                                                    // Nq fills magicIndicator; it is only located, with
                                                                                                                                                                    // nothing attached to it here.
                                                                                                                                                                    MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(i);
                                                                                                                                                                    if (magicIndicator != null) {
                                                                                                                                                                        i = R.id.gs;
                                                                                                                                                                        // gs, hs, Es, nt and Nu fill textView to textView5
                                                                                                                                                                        // in that order.
                                                                                                                                                                        TextView textView = (TextView) view.findViewById(i);
                                                                                                                                                                        if (textView != null) {
                                                                                                                                                                            i = R.id.hs;
                                                                                                                                                                            TextView textView2 = (TextView) view.findViewById(i);
                                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                                i = R.id.Es;
                                                                                                                                                                                TextView textView3 = (TextView) view.findViewById(i);
                                                                                                                                                                                if (textView3 != null) {
                                                                                                                                                                                    i = R.id.nt;
                                                                                                                                                                                    TextView textView4 = (TextView) view.findViewById(i);
                                                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                                                        i = R.id.Nu;
                                                                                                                                                                                        TextView textView5 = (TextView) view.findViewById(i);
                                                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                                                            i = R.id.RA;
                                                                                                                                                                                            // RA fills imageView15, passed after textView5 and
                                                                                                                                                                                            // just before the final AutoLoopViewPager.
                                                                                                                                                                                            ImageView imageView15 = (ImageView) view.findViewById(i);
                                                                                                                                                                                            if (imageView15 != null) {
                                                                                                                                                                                                i = R.id.gD;
                                                                                                                                                                                                // gD is the final lookup; only when it succeeds is
                                                                                                                                                                                                // the constructor reached.
                                                                                                                                                                                                AutoLoopViewPager autoLoopViewPager = (AutoLoopViewPager) view.findViewById(i);
                                                                                                                                                                                                if (autoLoopViewPager != null) {
                                                                                                                                                                                                    // The arguments follow the constructor's parameter
                                                                                                                                                                                                    // order exactly. constraintLayout5, the root,
                                                                                                                                                                                                    // appears twice, first as rootLayout and again as
                                                                                                                                                                                                    // constraintLayout6, while the locals
                                                                                                                                                                                                    // constraintLayout to constraintLayout4 move up by
                                                                                                                                                                                                    // one into constraintLayout2 to constraintLayout5.
                                                                                                                                                                                                    return new PageLayoutBinding(constraintLayout5, scaleButton, imageView, scaleButton2, scaleButton3, scaleButton4, scaleButton5, scaleButton6, scaleButton7, scaleButton8, scaleButton9, scaleButton10, scaleButton11, scaleButton12, scaleButton13, roundedRelativeLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, group, imageView8, imageView9, imageView10, roundedAvatarView, findViewById, imageView11, imageView12, pageControl, findViewById2, recyclerView, imageView13, imageView14, findViewById3, magicIndicator, textView, textView2, textView3, textView4, textView5, imageView15, autoLoopViewPager);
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
        // Reached only through a failed null check. i then holds the first missing id, and
        // getResourceName turns it into a readable name for the message. The exception type is
        // NullPointerException, so callers must catch that type to handle a layout that lacks a
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is then called on it.
     */
    public static PageLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is what bind needs; a non-null viewGroup still supplies the layout parameters.
        View inflate = layoutInflater.inflate(R.layout.k9, viewGroup, false);
        if (attachToParent) {
            // Adding the view here, rather than through inflate, keeps the inflated root as the
            // value passed to bind in both cases.
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so if a child is missing the exception is thrown
        // with the view already added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the view bind was called with, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
