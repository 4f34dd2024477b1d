/*
 * Holds typed references to the views of one inflated profile layout in thirty final fields, so
 * callers reach them without repeated lookups. inflate creates the layout from a LayoutInflater,
 * optionally appends it to a parent, and hands it to bind. bind looks up each child by ID in a
 * fixed order and calls the constructor only when every lookup has returned a view. The first ID
 * that finds no view ends binding with a NullPointerException naming that ID. getRoot exposes the
 * outermost ConstraintLayout, which also fills the rootLayout field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.textView.XDPTextView;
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

public final class PhotoProfileBinding implements RootViewHolder {

    /**
     * The view passed to bind, cast to ConstraintLayout; it is the same object stored in
     * rootLayout.
     */
    public final ConstraintLayout root;
    public final AvatarUpdateView avatarUpdateView;
    public final PhotoBoardView photoBoardView;
    public final ConstraintLayout contentLayout;
    /**
     * Typed as plain View, so bind applies no cast to it and any view class under its ID is
     * accepted.
     */
    public final View firstView;
    public final ImageView firstImageView;
    public final XdpRoundImageView roundImageView;
    public final RelativeLayout firstRelativeLayout;
    public final ImageView secondImageView;
    public final PhotoPublishLinkView publishLinkView;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final LinearLayout thirdLinearLayout;
    public final XDPTextView firstXdpTextView;
    public final NicknameUpdateView nicknameUpdateView;
    public final PhotoRecommendFriendView recommendFriendView;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    /**
     * Holds the same reference as root, because bind passes the inflated view for both constructor
     * parameters.
     */
    public final ConstraintLayout rootLayout;
    public final RelativeLayout fourthRelativeLayout;
    /**
     * Like firstView, typed as plain View, so it is stored without a cast.
     */
    public final View secondView;
    public final SignatureUpdateView signatureUpdateView;
    public final SignatureView signatureView;
    public final XDPTextView secondXdpTextView;
    public final TextViewEllipseEndFixed ellipsizedTextView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final XDPTextView thirdXdpTextView;
    public final XDPTextView fourthXdpTextView;
    public final PhotoVoteView photoVoteView;

    /**
     * Stores every argument as given, with no null checks; bind is the path that guarantees all of
     * them are non-null. Arguments are matched by position only, and neighbouring parameters often
     * share a type (three LinearLayouts, four RelativeLayouts, four XDPTextViews), so a swapped
     * pair still compiles and binds the wrong view to a field.
     */
    public PhotoProfileBinding(ConstraintLayout root, AvatarUpdateView avatarUpdateView, PhotoBoardView photoBoardView, ConstraintLayout contentLayout, View firstView, ImageView firstImageView, XdpRoundImageView roundImageView, RelativeLayout firstRelativeLayout, ImageView secondImageView, PhotoPublishLinkView publishLinkView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, XDPTextView firstXdpTextView, NicknameUpdateView nicknameUpdateView, PhotoRecommendFriendView recommendFriendView, RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout, ConstraintLayout rootLayout, RelativeLayout fourthRelativeLayout, View secondView, SignatureUpdateView signatureUpdateView, SignatureView signatureView, XDPTextView secondXdpTextView, TextViewEllipseEndFixed ellipsizedTextView, TextView firstTextView, TextView secondTextView, XDPTextView thirdXdpTextView, XDPTextView fourthXdpTextView, PhotoVoteView photoVoteView) {
        this.root = root;
        this.avatarUpdateView = avatarUpdateView;
        this.photoBoardView = photoBoardView;
        this.contentLayout = contentLayout;
        this.firstView = firstView;
        this.firstImageView = firstImageView;
        this.roundImageView = roundImageView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondImageView = secondImageView;
        this.publishLinkView = publishLinkView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.firstXdpTextView = firstXdpTextView;
        this.nicknameUpdateView = nicknameUpdateView;
        this.recommendFriendView = recommendFriendView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.rootLayout = rootLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.secondView = secondView;
        this.signatureUpdateView = signatureUpdateView;
        this.signatureView = signatureView;
        this.secondXdpTextView = secondXdpTextView;
        this.ellipsizedTextView = ellipsizedTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdXdpTextView = thirdXdpTextView;
        this.fourthXdpTextView = fourthXdpTextView;
        this.photoVoteView = photoVoteView;
    }

    /**
     * Resolves each child with findViewById, which searches the given view and its descendants, in
     * the order of the nested checks below. i always holds the ID most recently looked up, so when
     * any lookup returns null control drops out of every level of nesting to the throw, and i then
     * names the first missing view. A view of an unexpected class under a known ID fails earlier,
     * with a ClassCastException at its cast.
     */
    public static PhotoProfileBinding bind(View view) {
        // Each step sets i before its lookup so that the error path can report this ID if the view
        // is absent.
        int i = R.id.B;
        // The first lookup already dereferences view, so a null view fails here with a
        // NullPointerException that carries no ID.
        AvatarUpdateView avatarUpdateView = (AvatarUpdateView) view.findViewById(i);
        if (avatarUpdateView != null) {
            i = R.id.g0;
            PhotoBoardView photoBoardView = (PhotoBoardView) view.findViewById(i);
            if (photoBoardView != null) {
                i = R.id.K4;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                if (constraintLayout != null) {
                    i = R.id.J5;
                    View findViewById = view.findViewById(i);
                    if (findViewById != null) {
                        i = R.id.i6;
                        ImageView imageView = (ImageView) view.findViewById(i);
                        if (imageView != null) {
                            i = R.id.l7;
                            XdpRoundImageView xdpRoundImageView = (XdpRoundImageView) view.findViewById(i);
                            if (xdpRoundImageView != null) {
                                i = R.id.i9;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                if (relativeLayout != null) {
                                    i = R.id.ob;
                                    ImageView imageView2 = (ImageView) view.findViewById(i);
                                    if (imageView2 != null) {
                                        i = R.id.Nf;
                                        PhotoPublishLinkView photoPublishLinkView = (PhotoPublishLinkView) view.findViewById(i);
                                        if (photoPublishLinkView != null) {
                                            i = R.id.cg;
                                            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                                            if (linearLayout != null) {
                                                i = R.id.Xf;
                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                                                if (linearLayout2 != null) {
                                                    i = R.id.yg;
                                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.zg;
                                                        XDPTextView xDPTextView = (XDPTextView) view.findViewById(i);
                                                        if (xDPTextView != null) {
                                                            i = R.id.Jh;
                                                            NicknameUpdateView nicknameUpdateView = (NicknameUpdateView) view.findViewById(i);
                                                            if (nicknameUpdateView != null) {
                                                                i = R.id.Kj;
                                                                PhotoRecommendFriendView photoRecommendFriendView = (PhotoRecommendFriendView) view.findViewById(i);
                                                                if (photoRecommendFriendView != null) {
                                                                    i = R.id.Ak;
                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                                                                    if (relativeLayout2 != null) {
                                                                        i = R.id.rl;
                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(i);
                                                                        if (relativeLayout3 != null) {
                                                                            // The root itself is cast only after the first
                                                                            // seventeen lookups have succeeded, and without a
                                                                            // null check. A root that is not a ConstraintLayout
                                                                            // therefore throws ClassCastException here, even
                                                                            // though all seventeen children were found. This
                                                                            // single reference later fills both root and
                                                                            // rootLayout.
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                            // i is reassigned right after the root cast, so a
                                                                            // failure among the remaining eleven lookups reports
                                                                            // one of their IDs, not an earlier one.
                                                                            i = R.id.vo;
                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(i);
                                                                            if (relativeLayout4 != null) {
                                                                                i = R.id.wo;
                                                                                // As at the J5 lookup, the result is kept as plain
                                                                                // View, so only its presence is checked.
                                                                                View findViewById2 = view.findViewById(i);
                                                                                if (findViewById2 != null) {
                                                                                    i = R.id.fp;
                                                                                    SignatureUpdateView signatureUpdateView = (SignatureUpdateView) view.findViewById(i);
                                                                                    if (signatureUpdateView != null) {
                                                                                        i = R.id.gp;
                                                                                        SignatureView signatureView = (SignatureView) view.findViewById(i);
                                                                                        if (signatureView != null) {
                                                                                            i = R.id.Ur;
                                                                                            XDPTextView xDPTextView2 = (XDPTextView) view.findViewById(i);
                                                                                            if (xDPTextView2 != null) {
                                                                                                i = R.id.Vr;
                                                                                                // The same ID is looked up in
                                                                                                // ViewHolderBinding.bind, but there it is cast to
                                                                                                // TextView; here it must be a
                                                                                                // TextViewEllipseEndFixed.
                                                                                                TextViewEllipseEndFixed textViewEllipseEndFixed = (TextViewEllipseEndFixed) view.findViewById(i);
                                                                                                if (textViewEllipseEndFixed != null) {
                                                                                                    i = R.id.bs;
                                                                                                    TextView textView = (TextView) view.findViewById(i);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.zs;
                                                                                                        TextView textView2 = (TextView) view.findViewById(i);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.As;
                                                                                                            XDPTextView xDPTextView3 = (XDPTextView) view.findViewById(i);
                                                                                                            if (xDPTextView3 != null) {
                                                                                                                i = R.id.Ls;
                                                                                                                XDPTextView xDPTextView4 = (XDPTextView) view.findViewById(i);
                                                                                                                if (xDPTextView4 != null) {
                                                                                                                    i = R.id.cC;
                                                                                                                    // Last of the twenty-eight child lookups; if it
                                                                                                                    // returns null, i still holds this ID when the throw
                                                                                                                    // is reached.
                                                                                                                    PhotoVoteView photoVoteView = (PhotoVoteView) view.findViewById(i);
                                                                                                                    if (photoVoteView != null) {
                                                                                                                        // Reached only when all twenty-eight lookups
                                                                                                                        // returned non-null. The argument order mirrors the
                                                                                                                        // constructor's parameter order, and
                                                                                                                        // constraintLayout2 appears twice, as first and
                                                                                                                        // nineteenth argument, because the root serves as
                                                                                                                        // both root and rootLayout.
                                                                                                                        return new PhotoProfileBinding(constraintLayout2, avatarUpdateView, photoBoardView, constraintLayout, findViewById, imageView, xdpRoundImageView, relativeLayout, imageView2, photoPublishLinkView, linearLayout, linearLayout2, linearLayout3, xDPTextView, nicknameUpdateView, photoRecommendFriendView, relativeLayout2, relativeLayout3, constraintLayout2, relativeLayout4, findViewById2, signatureUpdateView, signatureView, xDPTextView2, textViewEllipseEndFixed, textView, textView2, xDPTextView3, xDPTextView4, photoVoteView);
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
        // Reached from any failed null check. getResourceName turns the numeric ID left in i into
        // its resource name, so the message points at the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Unlike ViewHolderBinding, there is no parentless overload. Passing null with attachToParent false
     * gives a view without layout params from a parent. attachToParent true and a null viewGroup throw
     * NullPointerException.
     */
    public static PhotoProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always called with attachToParent false, so it returns the inflated
        // layout itself rather than the parent, which is the view bind needs. A non-null viewGroup
        // still supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.X4, viewGroup, false);
        if (attachToParent) {
            // The inflated view is appended as the last child of viewGroup.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so a layout with a missing child is already attached to
        // viewGroup when the NullPointerException is thrown.
        return bind(inflate);
    }

    @Override // unnamed.RootViewHolder
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
