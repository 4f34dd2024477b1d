/*
 * Holds typed references to every view of a screen layout with a ConstraintLayout root, including
 * buttons, images, counters, a RecyclerView, ConstraintLayout helpers and one included sub-layout
 * wrapped in a MineInfoBinding. inflate creates the tree from R.layout.Y5 and passes it to bind,
 * which looks up each child by id in a fixed sequence of nested null checks. Only when every
 * lookup succeeds does bind reach the constructor; any failure drops out of the nesting to a
 * single throw that names the id tried last. getRoot returns the root and the public final fields
 * expose the children, so callers never repeat findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.mine.view.ShowHpView;
import com.ralrelio.xiaodupi.controller.main.mine.view.UserPageNumberView;

public final class MineHomeBinding implements RootViewHolder {
    public final ImageView avatarImage;
    /**
     * A ConstraintLayout Barrier is a virtual helper whose position comes from the views it
     * references; it draws nothing itself.
     */
    public final Barrier barrier;
    public final ScaleButton backButton;
    public final View bottomDivider;
    public final ImageView badgeImage;
    public final Space bottomSpace;
    public final RecyclerView recyclerView;
    public final ScaleButton editButton;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so hiding it
     * hides those views rather than a container.
     */
    public final Group groupView;
    public final ImageView coinImage;
    public final ShowHpView hpView;
    public final FrameLayout contentFrame;
    public final ImageView levelImage;
    public final UserPageNumberView likeView;
    public final UserPageNumberView followView;
    public final TextView idText;
    public final ConstraintLayout infoLayout;
    /**
     * Not a View but a nested binding built by MineInfoBinding.bind from the view under R.id.ir;
     * the children of the included sub-layout are reached through it.
     */
    public final MineInfoBinding includedBar;
    public final ImageView gemImage;
    public final UserPageNumberView postView;
    /**
     * bind passes the root view itself into this slot, so this field and rootLayout refer to the
     * same object.
     */
    public final ConstraintLayout medalLayout;
    public final ConstraintLayout rootLayout;
    public final TextView levelText;
    public final ScaleButton rechargeButton;
    public final RelativeLayout titleLayout;
    public final ImageView vipImage;
    public final ConstraintLayout petLayout;
    public final ScaleButton shareButton;
    public final UserPageNumberView visitView;
    public final UserPageNumberView fansView;
    public final Space topSpace;
    public final ConstraintLayout giftLayout;
    public final ImageView frameImage;
    public final TextView nameText;
    public final View dividerView;
    public final ScaleButton moreButton;
    public final ScaleButton exchangeButton;
    public final ScaleButton settingsButton;
    public final View footerView;

    /**
     * Takes 39 references positionally and stores them with no null checks, so only bind ensures
     * they are present. Several parameters share a type, among them seven ScaleButtons, seven
     * ImageViews, five UserPageNumberViews and five ConstraintLayouts, so swapped arguments still
     * compile and silently misassign fields.
     */
    public MineHomeBinding(ConstraintLayout rootLayout, ScaleButton backButton, ImageView avatarImage, Barrier barrier, View dividerView, ScaleButton settingsButton, ScaleButton rechargeButton, ScaleButton exchangeButton, ScaleButton moreButton, ConstraintLayout infoLayout, ConstraintLayout giftLayout, ConstraintLayout petLayout, ConstraintLayout medalLayout, RecyclerView recyclerView, FrameLayout contentFrame, ImageView vipImage, Group groupView, ScaleButton editButton, ImageView coinImage, ImageView gemImage, ImageView levelImage, ScaleButton shareButton, ImageView badgeImage, ImageView frameImage, UserPageNumberView followView, UserPageNumberView fansView, UserPageNumberView likeView, UserPageNumberView postView, UserPageNumberView visitView, View bottomDivider, RelativeLayout titleLayout, ShowHpView hpView, Space topSpace, MineInfoBinding includedBar, Space bottomSpace, TextView nameText, TextView levelText, TextView idText, View footerView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.barrier = barrier;
        this.dividerView = dividerView;
        this.settingsButton = settingsButton;
        this.rechargeButton = rechargeButton;
        this.exchangeButton = exchangeButton;
        this.moreButton = moreButton;
        this.infoLayout = infoLayout;
        this.giftLayout = giftLayout;
        this.petLayout = petLayout;
        this.medalLayout = medalLayout;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.vipImage = vipImage;
        this.groupView = groupView;
        this.editButton = editButton;
        this.coinImage = coinImage;
        this.gemImage = gemImage;
        this.levelImage = levelImage;
        this.shareButton = shareButton;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.followView = followView;
        this.fansView = fansView;
        this.likeView = likeView;
        this.postView = postView;
        this.visitView = visitView;
        this.bottomDivider = bottomDivider;
        this.titleLayout = titleLayout;
        this.hpView = hpView;
        this.topSpace = topSpace;
        this.includedBar = includedBar;
        this.bottomSpace = bottomSpace;
        this.nameText = nameText;
        this.levelText = levelText;
        this.idText = idText;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * parent is passed only so the inflater can build layout params, since attachToRoot is false;
     * the view is added by hand when attachToParent is true, which needs a non-null parent.
     */
    public static MineHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Y5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each successful lookup opens one more nested if and the single return sits at the innermost
     * level, so a null at any depth skips every later lookup and falls through to the throw at the
     * end. A child of the wrong class fails its cast with ClassCastException instead of reaching
     * that throw.
     */
    public static MineHomeBinding bind(View rootView) {
        // Declared before the nesting because they are assigned inside the combined if conditions,
        // where a declaration cannot appear.
        View dividerView;
        View bottomDivider;
        View footerView;
        // id is overwritten just before each lookup, so whenever control falls out of the nesting
        // it still holds the id of the lookup that returned null.
        int id = R.id.k;
        ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.U;
            ImageView avatarImage = (ImageView) rootView.findViewById(id);
            if (avatarImage != null) {
                id = R.id.X;
                Barrier barrier = (Barrier) rootView.findViewById(id);
                // With && short-circuiting, a null barrier leaves id at R.id.X and the divider is
                // never searched; a present barrier sets id to R.id.i0 before the divider lookup,
                // so a missing divider is the one reported.
                if (barrier != null && (dividerView = rootView.findViewById((id = R.id.i0))) != null) {
                    id = R.id.g2;
                    ScaleButton settingsButton = (ScaleButton) rootView.findViewById(id);
                    if (settingsButton != null) {
                        id = R.id.D1;
                        ScaleButton rechargeButton = (ScaleButton) rootView.findViewById(id);
                        if (rechargeButton != null) {
                            id = R.id.O1;
                            ScaleButton exchangeButton = (ScaleButton) rootView.findViewById(id);
                            if (exchangeButton != null) {
                                id = R.id.Q1;
                                ScaleButton moreButton = (ScaleButton) rootView.findViewById(id);
                                if (moreButton != null) {
                                    id = R.id.q5;
                                    ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
                                    if (infoLayout != null) {
                                        id = R.id.C4;
                                        ConstraintLayout giftLayout = (ConstraintLayout) rootView.findViewById(id);
                                        if (giftLayout != null) {
                                            id = R.id.D4;
                                            ConstraintLayout petLayout = (ConstraintLayout) rootView.findViewById(id);
                                            if (petLayout != null) {
                                                // Not a lookup, so it cannot fail the null chain;
                                                // this cast of the root throws ClassCastException if
                                                // the top element is not a ConstraintLayout, and the
                                                // same reference later fills the medalLayout slot.
                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                id = R.id.m7;
                                                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                                                if (recyclerView != null) {
                                                    id = R.id.p8;
                                                    FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
                                                    if (contentFrame != null) {
                                                        id = R.id.B8;
                                                        ImageView vipImage = (ImageView) rootView.findViewById(id);
                                                        if (vipImage != null) {
                                                            id = R.id.q9;
                                                            Group groupView = (Group) rootView.findViewById(id);
                                                            if (groupView != null) {
                                                                id = R.id.oc;
                                                                ScaleButton editButton = (ScaleButton) rootView.findViewById(id);
                                                                if (editButton != null) {
                                                                    id = R.id.vc;
                                                                    ImageView coinImage = (ImageView) rootView.findViewById(id);
                                                                    if (coinImage != null) {
                                                                        id = R.id.Ba;
                                                                        ImageView gemImage = (ImageView) rootView.findViewById(id);
                                                                        if (gemImage != null) {
                                                                            id = R.id.jd;
                                                                            ImageView levelImage = (ImageView) rootView.findViewById(id);
                                                                            if (levelImage != null) {
                                                                                id = R.id.xd;
                                                                                ScaleButton shareButton = (ScaleButton) rootView.findViewById(id);
                                                                                if (shareButton != null) {
                                                                                    id = R.id.Yd;
                                                                                    ImageView badgeImage = (ImageView) rootView.findViewById(id);
                                                                                    if (badgeImage != null) {
                                                                                        id = R.id.ff;
                                                                                        ImageView frameImage = (ImageView) rootView.findViewById(id);
                                                                                        if (frameImage != null) {
                                                                                            id = R.id.Vh;
                                                                                            UserPageNumberView followView = (UserPageNumberView) rootView.findViewById(id);
                                                                                            if (followView != null) {
                                                                                                id = R.id.Wh;
                                                                                                UserPageNumberView fansView = (UserPageNumberView) rootView.findViewById(id);
                                                                                                if (fansView != null) {
                                                                                                    id = R.id.Xh;
                                                                                                    UserPageNumberView likeView = (UserPageNumberView) rootView.findViewById(id);
                                                                                                    if (likeView != null) {
                                                                                                        id = R.id.Yh;
                                                                                                        UserPageNumberView postView = (UserPageNumberView) rootView.findViewById(id);
                                                                                                        if (postView != null) {
                                                                                                            id = R.id.Zh;
                                                                                                            UserPageNumberView visitView = (UserPageNumberView) rootView.findViewById(id);
                                                                                                            // Same short-circuit pattern as the barrier and
                                                                                                            // divider pair: id still names R.id.Zh if visitView
                                                                                                            // is missing, and becomes R.id.Oi only when
                                                                                                            // visitView is found but the view under Oi is not.
                                                                                                            if (visitView != null && (bottomDivider = rootView.findViewById((id = R.id.Oi))) != null) {
                                                                                                                id = R.id.Ek;
                                                                                                                RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
                                                                                                                if (titleLayout != null) {
                                                                                                                    id = R.id.Zo;
                                                                                                                    ShowHpView hpView = (ShowHpView) rootView.findViewById(id);
                                                                                                                    if (hpView != null) {
                                                                                                                        id = R.id.gr;
                                                                                                                        Space topSpace = (Space) rootView.findViewById(id);
                                                                                                                        if (topSpace != null) {
                                                                                                                            id = R.id.ir;
                                                                                                                            // Only the presence of the included view is checked
                                                                                                                            // here; its own children are resolved by
                                                                                                                            // MineInfoBinding.bind, not by this chain.
                                                                                                                            View includedBarView = rootView.findViewById(id);
                                                                                                                            if (includedBarView != null) {
                                                                                                                                // The nested binding is built before bottomSpace and
                                                                                                                                // the later views are searched, so anything
                                                                                                                                // MineInfoBinding.bind does with this sub-layout
                                                                                                                                // happens first.
                                                                                                                                MineInfoBinding includedBar = MineInfoBinding.bind(includedBarView);
                                                                                                                                id = R.id.lr;
                                                                                                                                Space bottomSpace = (Space) rootView.findViewById(id);
                                                                                                                                if (bottomSpace != null) {
                                                                                                                                    id = R.id.qr;
                                                                                                                                    TextView nameText = (TextView) rootView.findViewById(id);
                                                                                                                                    if (nameText != null) {
                                                                                                                                        id = R.id.Qr;
                                                                                                                                        TextView levelText = (TextView) rootView.findViewById(id);
                                                                                                                                        if (levelText != null) {
                                                                                                                                            id = R.id.Gx;
                                                                                                                                            TextView idText = (TextView) rootView.findViewById(id);
                                                                                                                                            // The last pair: id becomes R.id.Cz only once idText
                                                                                                                                            // is found, so the reported name tells a missing
                                                                                                                                            // idText from a missing view under Cz.
                                                                                                                                            if (idText != null && (footerView = rootView.findViewById((id = R.id.Cz))) != null) {
                                                                                                                                                // Arguments follow the constructor's parameter
                                                                                                                                                // order: the first recasts rootView for rootLayout,
                                                                                                                                                // and the local rootLayout lands in the medalLayout
                                                                                                                                                // slot, so both fields end up holding the root.
                                                                                                                                                return new MineHomeBinding((ConstraintLayout) rootView, backButton, avatarImage, barrier, dividerView, settingsButton, rechargeButton, exchangeButton, moreButton, infoLayout, giftLayout, petLayout, rootLayout, recyclerView, contentFrame, vipImage, groupView, editButton, coinImage, gemImage, levelImage, shareButton, badgeImage, frameImage, followView, fansView, likeView, postView, visitView, bottomDivider, titleLayout, hpView, topSpace, includedBar, bottomSpace, nameText, levelText, idText, footerView);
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
        // Reached only when some lookup returned null; getResourceName turns the saved id into its
        // full resource name for the message, and the exception propagates to the caller of bind
        // or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
