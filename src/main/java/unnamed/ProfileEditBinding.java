/*
 * Maps layout R.layout.Y4 onto typed fields. inflate creates the layout and hands its root to
 * bind. bind looks up 28 child ids in a fixed order, and the constructor stores the results
 * together with the root. The lookups nest, so each runs only when every earlier one found its
 * view, and a shared id variable remembers the last id tried. When any lookup fails, control falls
 * out of the nesting and bind throws with that id's resource name. The root serves as both
 * rootLayout and mainLayout, so only 28 of the 30 fields come from lookups.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.SignatureView;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.AvatarUpdateView;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.NicknameUpdateView;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.SignatureUpdateView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoRecommendFriendView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoVoteView;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PhotoBoardView;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

/**
 * Holds the 30 view references of layout R.layout.Y4. Once bind returns, none of them is null,
 * because any missing view makes bind throw instead.
 */
public final class ProfileEditBinding implements ViewBinding {
    /**
     * The cast root view, which getRoot returns. When bind builds the binding, this is the very
     * same object as mainLayout, so changes made through either field affect one view.
     */
    public final ConstraintLayout rootLayout;

    public final AvatarUpdateView avatarUpdateView;

    public final PhotoBoardView photoBoardView;

    public final ConstraintLayout contentLayout;

    /**
     * Typed as plain View, as is bottomDivider, so bind accepts any kind of view at its id; the
     * other fields need the found view to be of their declared class.
     */
    public final View divider;

    public final ImageView coverImage;

    public final XdpRoundImageView avatarImage;

    public final RelativeLayout bannerLayout;

    public final ImageView badgeImage;

    public final PhotoPublishLinkView publishLinkView;

    public final LinearLayout tagsLayout;

    public final LinearLayout infoLayout;

    public final LinearLayout actionLayout;

    public final XDPTextView descriptionText;

    public final NicknameUpdateView nicknameUpdateView;

    public final PhotoRecommendFriendView recommendFriendView;

    public final RelativeLayout voteLayout;

    public final RelativeLayout shareLayout;

    /**
     * Not found by id: bind fills it with the root view, so it equals rootLayout. Giving it a
     * separate view would need a new lookup in bind and a matching argument there.
     */
    public final ConstraintLayout mainLayout;

    public final RelativeLayout bottomLayout;

    public final View bottomDivider;

    public final SignatureUpdateView signatureUpdateView;

    public final SignatureView signatureView;

    public final XDPTextView titleText;

    public final TextViewEllipseEndFixed nameText;

    public final TextView countText;

    public final TextView timeText;

    public final XDPTextView likeText;

    public final XDPTextView commentText;

    public final PhotoVoteView voteView;

    /**
     * Stores each argument without checking it, so a caller that skips bind can leave fields null
     * despite the class comment. Parameters follow field order, and several share a type: four
     * XDPTextView, four RelativeLayout, three LinearLayout and three ConstraintLayout. Swapping
     * two of the same type still compiles and silently binds the wrong views.
     */
    public ProfileEditBinding(final ConstraintLayout root, final AvatarUpdateView avatarUpdateView,
                              final PhotoBoardView photoBoardView, final ConstraintLayout contentLayout, final View divider,
                              final ImageView coverImage, final XdpRoundImageView avatarImage,
                              final RelativeLayout bannerLayout,
                              final ImageView badgeImage, final PhotoPublishLinkView publishLinkView,
                              final LinearLayout tagsLayout,
                              final LinearLayout infoLayout, final LinearLayout actionLayout,
                              final XDPTextView descriptionText, final NicknameUpdateView nicknameUpdateView,
                              final PhotoRecommendFriendView recommendFriendView, final RelativeLayout voteLayout,
                              final RelativeLayout shareLayout, final ConstraintLayout mainLayout,
                              final RelativeLayout bottomLayout, final View bottomDivider,
                              final SignatureUpdateView signatureUpdateView, final SignatureView signatureView,
                              final XDPTextView titleText, final TextViewEllipseEndFixed nameText,
                              final TextView countText,
                              final TextView timeText, final XDPTextView likeText, final XDPTextView commentText,
                              final PhotoVoteView voteView) {
        // Assignments must stay one to one with the parameter list; leaving one out leaves a final
        // field unassigned, which the compiler rejects.
        rootLayout = root;
        this.avatarUpdateView = avatarUpdateView;
        this.photoBoardView = photoBoardView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.bannerLayout = bannerLayout;
        this.badgeImage = badgeImage;
        this.publishLinkView = publishLinkView;
        this.tagsLayout = tagsLayout;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.descriptionText = descriptionText;
        this.nicknameUpdateView = nicknameUpdateView;
        this.recommendFriendView = recommendFriendView;
        this.voteLayout = voteLayout;
        this.shareLayout = shareLayout;
        this.mainLayout = mainLayout;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
        this.signatureUpdateView = signatureUpdateView;
        this.signatureView = signatureView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.voteView = voteView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout parameters. It then
     * adds the root itself when asked and binds after that. Passing true needs a non-null parent,
     * since addView is called on it. Either way, the returned binding's root is the freshly
     * inflated view.
     */
    public static ProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // The layout root must be a ConstraintLayout, but that is checked only at the end of bind,
        // after every child lookup has succeeded.
        View root = inflater.inflate(R.layout.Y4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the 28 ids, whether it came from inflate or was
     * inflated elsewhere. findViewById searches the whole subtree, so a view nested deep inside
     * another child still counts as found. If two views share an id, the first one the search
     * reaches is used.
     */
    public static ProfileEditBinding bind(View rootView) {
        // Reassigned before every lookup. Once a lookup returns null and control drops out of the
        // nested ifs, it still holds that lookup's id for the error message below.
        int id;
        // First in the chain: when R.id.C is absent, none of the other 27 ids is looked up, and
        // the exception names R.id.C.
        id = R.id.C;
        // findViewById is generic, so assigning its result to a subclass type adds a cast. A view
        // of another class under this id throws ClassCastException here, not the missing-view
        // exception.
        AvatarUpdateView avatarUpdateView = rootView.findViewById(id);
        if (avatarUpdateView != null) {
            id = R.id.h0;
            PhotoBoardView photoBoardView = rootView.findViewById(id);
            if (photoBoardView != null) {
                // Unlike mainLayout, this is a separate view found by id; the root itself only
                // matches here if its own id is R.id.Q4.
                id = R.id.Q4;
                ConstraintLayout contentLayout = rootView.findViewById(id);
                if (contentLayout != null) {
                    id = R.id.S5;
                    View divider = rootView.findViewById(id);
                    if (divider != null) {
                        id = R.id.r6;
                        ImageView coverImage = rootView.findViewById(id);
                        if (coverImage != null) {
                            id = R.id.u7;
                            // Needs an XdpRoundImageView or a subclass of it, while coverImage
                            // above accepts any ImageView.
                            XdpRoundImageView avatarImage = rootView.findViewById(id);
                            if (avatarImage != null) {
                                id = R.id.r9;
                                RelativeLayout bannerLayout = rootView.findViewById(id);
                                if (bannerLayout != null) {
                                    id = R.id.xb;
                                    ImageView badgeImage = rootView.findViewById(id);
                                    if (badgeImage != null) {
                                        id = R.id.Wf;
                                        PhotoPublishLinkView publishLinkView = rootView.findViewById(id);
                                        if (publishLinkView != null) {
                                            // The three LinearLayout lookups run in the order lg,
                                            // gg, Hg; if several are missing, only the first in
                                            // this order is reported.
                                            id = R.id.lg;
                                            LinearLayout tagsLayout = rootView.findViewById(id);
                                            if (tagsLayout != null) {
                                                id = R.id.gg;
                                                LinearLayout infoLayout = rootView.findViewById(id);
                                                if (infoLayout != null) {
                                                    id = R.id.Hg;
                                                    LinearLayout actionLayout = rootView.findViewById(id);
                                                    if (actionLayout != null) {
                                                        id = R.id.Ig;
                                                        // Trace: with every earlier view present but R.id.Ig
                                                        // missing, descriptionText is null and the if fails.
                                                        // The enclosing ifs end without returning, and id is
                                                        // still R.id.Ig when the message is built.
                                                        XDPTextView descriptionText = rootView.findViewById(id);
                                                        if (descriptionText != null) {
                                                            id = R.id.bi;
                                                            // Custom view classes such as this one must be
                                                            // creatable from the layout XML; a class the
                                                            // inflater cannot create fails during inflate,
                                                            // before bind starts.
                                                            NicknameUpdateView nicknameUpdateView =
                                                                    rootView.findViewById(id);
                                                            if (nicknameUpdateView != null) {
                                                                id = R.id.dk;
                                                                PhotoRecommendFriendView recommendFriendView =
                                                                        rootView.findViewById(id);
                                                                if (recommendFriendView != null) {
                                                                    // voteLayout, shareLayout and bottomLayout are all
                                                                    // RelativeLayout, so their ids alone tell them
                                                                    // apart. Mixing up Wk, Nl and Ro would still pass
                                                                    // every check.
                                                                    id = R.id.Wk;
                                                                    RelativeLayout voteLayout =
                                                                            rootView.findViewById(id);
                                                                    if (voteLayout != null) {
                                                                        id = R.id.Nl;
                                                                        RelativeLayout shareLayout =
                                                                                rootView.findViewById(id);
                                                                        if (shareLayout != null) {
                                                                            // mainLayout sits between shareLayout and
                                                                            // bottomLayout in the field order but has no lookup,
                                                                            // so the chain goes straight from R.id.Nl to
                                                                            // R.id.Ro.
                                                                            id = R.id.Ro;
                                                                            RelativeLayout bottomLayout =
                                                                                    rootView.findViewById(id);
                                                                            if (bottomLayout != null) {
                                                                                id = R.id.So;
                                                                                View bottomDivider =
                                                                                        rootView.findViewById(id);
                                                                                if (bottomDivider != null) {
                                                                                    id = R.id.Bp;
                                                                                    // From here down, lookups also need their exact
                                                                                    // custom classes. Putting another type in the layout
                                                                                    // at R.id.Bp or R.id.Cp breaks bind at runtime, not
                                                                                    // at compile time.
                                                                                    SignatureUpdateView signatureUpdateView = rootView.findViewById(id);
                                                                                    if (signatureUpdateView != null) {
                                                                                        id = R.id.Cp;
                                                                                        SignatureView signatureView =
                                                                                                rootView.findViewById(id);
                                                                                        if (signatureView != null) {
                                                                                            id = R.id.rs;
                                                                                            XDPTextView titleText =
                                                                                                    rootView.findViewById(id);
                                                                                            if (titleText != null) {
                                                                                                // R.id.ss is also looked up by PanelBinding; lookups
                                                                                                // search only this root's subtree, so the two
                                                                                                // layouts do not affect each other.
                                                                                                id = R.id.ss;
                                                                                                TextViewEllipseEndFixed nameText =
                                                                                                        rootView.findViewById(id);
                                                                                                if (nameText != null) {
                                                                                                    id = R.id.ys;
                                                                                                    // countText and timeText accept any TextView or
                                                                                                    // subclass of it at their ids.
                                                                                                    TextView countText =
                                                                                                            rootView.findViewById(id);
                                                                                                    if (countText != null) {
                                                                                                        id = R.id.Ws;
                                                                                                        TextView timeText =
                                                                                                                rootView.findViewById(id);
                                                                                                        if (timeText != null) {
                                                                                                            id = R.id.Xs;
                                                                                                            XDPTextView likeText = rootView.findViewById(id);
                                                                                                            if (likeText != null) {
                                                                                                                id = R.id.it;
                                                                                                                XDPTextView commentText =
                                                                                                                        rootView.findViewById(id);
                                                                                                                if (commentText != null) {
                                                                                                                    // Last lookup: reaching the return below means all
                                                                                                                    // 28 views were found.
                                                                                                                    id = R.id.HC;
                                                                                                                    PhotoVoteView voteView =
                                                                                                                            rootView.findViewById(id);
                                                                                                                    if (voteView != null) {
                                                                                                                        // rootLayout and mainLayout both receive the same
                                                                                                                        // cast root. The cast runs only here, so a root that
                                                                                                                        // is not a ConstraintLayout fails with
                                                                                                                        // ClassCastException after all lookups have passed.
                                                                                                                        return new ProfileEditBinding((ConstraintLayout) rootView,
                                                                                                                                avatarUpdateView,
                                                                                                                                photoBoardView,
                                                                                                                                contentLayout,
                                                                                                                                divider,
                                                                                                                                coverImage,
                                                                                                                                avatarImage,
                                                                                                                                bannerLayout,
                                                                                                                                badgeImage,
                                                                                                                                publishLinkView,
                                                                                                                                tagsLayout
                                                                                                                                , infoLayout
                                                                                                                                , actionLayout
                                                                                                                                , descriptionText
                                                                                                                                , nicknameUpdateView
                                                                                                                                ,
                                                                                                                                recommendFriendView
                                                                                                                                ,
                                                                                                                                voteLayout,
                                                                                                                                shareLayout,
                                                                                                                                (ConstraintLayout) rootView,
                                                                                                                                bottomLayout,
                                                                                                                                bottomDivider
                                                                                                                                , signatureUpdateView,
                                                                                                                                signatureView,
                                                                                                                                titleText,
                                                                                                                                nameText,
                                                                                                                                countText
                                                                                                                                , timeText,
                                                                                                                                likeText, commentText
                                                                                                                                , voteView);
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry name of id, so the message names the exact missing view. An id
        // without a resource name would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as this NullPointerException; it is unchecked, so inflate
        // passes it on to its caller unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
