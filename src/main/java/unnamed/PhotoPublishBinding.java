package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.DpRoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.controller.main.photo.photoText.PhotoTextListRecyclerView;
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoTextDragDeleteView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoRecommendFriendView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareImageLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.vote.PhotoPublishVoteView;
import com.ralrelio.xiaodupi.view.InterceptScrollView;
import com.ralrelio.xiaodupi.view.jyKeyboard.PublishKeyboardTab;
import com.ralrelio.xiaodupi.view.jyKeyboard.ZsKeyBoardView;

/**
 * Holds every view of the photo publish layout. Each view is found by id once in bind, so callers
 * read fields instead of searching the tree again.
 */
public final class PhotoPublishBinding implements RootViewHolder {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View maskView;

   @NonNull
   public final ScaleButton cancelButton;

   @NonNull
   public final ScaleButton sendButton;

   @NonNull
   public final ScaleButton addImageButton;

   @NonNull
   public final ConstraintLayout topBar;

   @NonNull
   public final ConstraintLayout bottomBar;

   @NonNull
   public final ConstraintLayout toolBar;

   @NonNull
   public final PhotoShareImageLinkView shareLinkView;

   @NonNull
   public final DpRoundedImageView avatarImage;

   @NonNull
   public final ImageView photoImage;

   @NonNull
   public final ZsKeyBoardView keyboardView;

   @NonNull
   public final PhotoTextDragDeleteView dragDeleteView;

   @NonNull
   public final PhotoPublishLinkView publishLinkView;

   @NonNull
   public final PublishKeyboardTab keyboardTab;

   @NonNull
   public final PhotoPublishVoteView voteView;

   @NonNull
   public final PhotoRecommendFriendView recommendFriendView;

   @NonNull
   public final RecyclerView photoList;

   @NonNull
   public final PhotoTextListRecyclerView photoTextList;

   @NonNull
   public final PhotoPublishLinkView secondaryLinkView;

   @NonNull
   public final InterceptScrollView scrollView;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView countText;

   @NonNull
   public final XDPTextView descriptionText;

   @NonNull
   public final TextView hintText;

   @NonNull
   public final View emptyView;

   /**
    * Only stores references. bind checks that every view exists before it calls this.
    */
   public PhotoPublishBinding(@NonNull ConstraintLayout rootView, @NonNull View maskView,
       @NonNull ScaleButton cancelButton, @NonNull ScaleButton sendButton,
       @NonNull ScaleButton addImageButton, @NonNull ConstraintLayout topBar,
       @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout toolBar,
       @NonNull PhotoShareImageLinkView shareLinkView, @NonNull DpRoundedImageView avatarImage,
       @NonNull ImageView photoImage, @NonNull ZsKeyBoardView keyboardView,
       @NonNull PhotoTextDragDeleteView dragDeleteView,
       @NonNull PhotoPublishLinkView publishLinkView, @NonNull PublishKeyboardTab keyboardTab,
       @NonNull PhotoPublishVoteView voteView,
       @NonNull PhotoRecommendFriendView recommendFriendView, @NonNull RecyclerView photoList,
       @NonNull PhotoTextListRecyclerView photoTextList,
       @NonNull PhotoPublishLinkView secondaryLinkView, @NonNull InterceptScrollView scrollView,
       @NonNull TextView titleText, @NonNull TextView countText,
       @NonNull XDPTextView descriptionText, @NonNull TextView hintText, @NonNull View emptyView) {
      this.rootView = rootView;
      this.maskView = maskView;
      this.cancelButton = cancelButton;
      this.sendButton = sendButton;
      this.addImageButton = addImageButton;
      this.topBar = topBar;
      this.bottomBar = bottomBar;
      this.toolBar = toolBar;
      this.shareLinkView = shareLinkView;
      this.avatarImage = avatarImage;
      this.photoImage = photoImage;
      this.keyboardView = keyboardView;
      this.dragDeleteView = dragDeleteView;
      this.publishLinkView = publishLinkView;
      this.keyboardTab = keyboardTab;
      this.voteView = voteView;
      this.recommendFriendView = recommendFriendView;
      this.photoList = photoList;
      this.photoTextList = photoTextList;
      this.secondaryLinkView = secondaryLinkView;
      this.scrollView = scrollView;
      this.titleText = titleText;
      this.countText = countText;
      this.descriptionText = descriptionText;
      this.hintText = hintText;
      this.emptyView = emptyView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PhotoPublishBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root gets no container layout params until something adds it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PhotoPublishBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach false still uses parent to build layout params. It also returns the inflated root
      // rather than the parent, and bind needs that root.
      View root = inflater.inflate(R.layout.photoPublish, parent, false);
      // attachToParent true needs a non-null parent. The view is added only after inflation is
      // complete.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PhotoPublishBinding bind(@NonNull View rootView) {
      // id holds the id of the current lookup, so after a break it names the first view found
      // missing.
      int id;
      // Every lookup breaks out of this block on null. Reaching the return means no required view
      // is absent.
      missingId: {
        // Lookups run in this order. Reordering them changes which id is reported when several
        // views are absent.
        id = ResourceIds.maskView;
        View maskView = rootView.findViewById(id);
        if (maskView == null) {
          break missingId;
        }

        id = ResourceIds.cancelButton;
        ScaleButton cancelButton = rootView.findViewById(id);
        if (cancelButton == null) {
          break missingId;
        }

        id = ResourceIds.sendButton;
        ScaleButton sendButton = rootView.findViewById(id);
        if (sendButton == null) {
          break missingId;
        }

        id = ResourceIds.addImageButton;
        ScaleButton addImageButton = rootView.findViewById(id);
        if (addImageButton == null) {
          break missingId;
        }

        id = ResourceIds.topBar;
        ConstraintLayout topBar = rootView.findViewById(id);
        if (topBar == null) {
          break missingId;
        }

        // bottomBar is the root layout itself, so it comes from a cast rather than a lookup. A
        // root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = ResourceIds.toolBar;
        ConstraintLayout toolBar = rootView.findViewById(id);
        if (toolBar == null) {
          break missingId;
        }

        id = ResourceIds.shareLinkView;
        PhotoShareImageLinkView shareLinkView = rootView.findViewById(id);
        if (shareLinkView == null) {
          break missingId;
        }

        id = ResourceIds.avatarImage;
        DpRoundedImageView avatarImage = rootView.findViewById(id);
        if (avatarImage == null) {
          break missingId;
        }

        id = ResourceIds.photoImage;
        ImageView photoImage = rootView.findViewById(id);
        if (photoImage == null) {
          break missingId;
        }

        id = ResourceIds.keyboardView;
        ZsKeyBoardView keyboardView = rootView.findViewById(id);
        if (keyboardView == null) {
          break missingId;
        }

        id = ResourceIds.dragDeleteView;
        PhotoTextDragDeleteView dragDeleteView = rootView.findViewById(id);
        if (dragDeleteView == null) {
          break missingId;
        }

        id = ResourceIds.publishLinkView;
        PhotoPublishLinkView publishLinkView = rootView.findViewById(id);
        if (publishLinkView == null) {
          break missingId;
        }

        id = ResourceIds.keyboardTab;
        PublishKeyboardTab keyboardTab = rootView.findViewById(id);
        if (keyboardTab == null) {
          break missingId;
        }

        id = ResourceIds.voteView;
        PhotoPublishVoteView voteView = rootView.findViewById(id);
        if (voteView == null) {
          break missingId;
        }

        id = ResourceIds.recommendFriendView;
        PhotoRecommendFriendView recommendFriendView = rootView.findViewById(id);
        if (recommendFriendView == null) {
          break missingId;
        }

        id = ResourceIds.photoList;
        RecyclerView photoList = rootView.findViewById(id);
        if (photoList == null) {
          break missingId;
        }

        id = ResourceIds.photoTextList;
        PhotoTextListRecyclerView photoTextList = rootView.findViewById(id);
        if (photoTextList == null) {
          break missingId;
        }

        id = ResourceIds.secondaryLinkView;
        PhotoPublishLinkView secondaryLinkView = rootView.findViewById(id);
        if (secondaryLinkView == null) {
          break missingId;
        }

        id = ResourceIds.scrollView;
        InterceptScrollView scrollView = rootView.findViewById(id);
        if (scrollView == null) {
          break missingId;
        }

        id = ResourceIds.titleText;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        id = ResourceIds.countText;
        TextView countText = rootView.findViewById(id);
        if (countText == null) {
          break missingId;
        }

        id = ResourceIds.descriptionText;
        XDPTextView descriptionText = rootView.findViewById(id);
        if (descriptionText == null) {
          break missingId;
        }

        id = ResourceIds.hintText;
        TextView hintText = rootView.findViewById(id);
        if (hintText == null) {
          break missingId;
        }

        id = ResourceIds.emptyView;
        View emptyView = rootView.findViewById(id);
        if (emptyView == null) {
          break missingId;
        }

        // root and rootView are the same object, passed both as rootView and as bottomBar.
        return new PhotoPublishBinding((ConstraintLayout) rootView, maskView, cancelButton,
            sendButton, addImageButton, topBar, root, toolBar, shareLinkView, avatarImage,
            photoImage, keyboardView, dragDeleteView, publishLinkView, keyboardTab, voteView,
            recommendFriendView, photoList, photoTextList, secondaryLinkView, scrollView, titleText,
            countText, descriptionText, hintText, emptyView);
      }
      // getResourceName gives "package:type/entry", for example "pkg:id/sendButton", so the
      // message names the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      // Fails inside bind, so a layout lacking a required view never yields a binding with a null
      // field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
