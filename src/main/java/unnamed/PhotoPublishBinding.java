/*
 * Binds the photo publishing screen's layout: inflate builds R.layout.photoPublish and hands the
 * root to bind, which looks up thirty-two child views by id one after another and passes them with
 * the root to the constructor. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id. The constructor stores each view in a final field and casts
 * the root a second time to InterceptLayout for touchLayout. Callers then reach the views through
 * the fields and the root through getRoot.
 */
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
 * All fields are final and set once by the constructor; when built through bind, bottomBar and
 * touchLayout are not found by id but are the root view itself.
 */
public final class PhotoPublishBinding implements RootViewHolder {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final View maskView;

   @NonNull
   public final ScaleButton cancelButton;

   @NonNull
   public final ScaleButton btnPublish;

   @NonNull
   public final ScaleButton addImageButton;

   @NonNull
   public final ConstraintLayout topBar;

   @NonNull
   public final ConstraintLayout bottomBar;

   @NonNull
   public final ConstraintLayout toolBar;

   @NonNull
   public final PhotoShareImageLinkView imageLinkView;

   @NonNull
   public final DpRoundedImageView avatarImage;

   @NonNull
   public final ImageView photoImage;

   @NonNull
   public final ZsKeyBoardView keyboardView;

   @NonNull
   public final PhotoTextDragDeleteView photoTextDragDeleteView;

   @NonNull
   public final PhotoPublishLinkView publishBoardView;

   @NonNull
   public final PublishKeyboardTab publishKeyboardTab;

   @NonNull
   public final PhotoPublishVoteView publishVoteView;

   @NonNull
   public final PhotoRecommendFriendView recommendFriendView;

   @NonNull
   public final RecyclerView rvPhotoSelect;

   @NonNull
   public final PhotoTextListRecyclerView rvPhotoText;

   @NonNull
   public final PhotoPublishLinkView shareView;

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

   @NonNull
   public final ScaleButton btnDeleteEmotion;

   @NonNull
   public final ImageView ivEmotion;

   @NonNull
   public final ScaleButton btnRedPacket;

   @NonNull
   public final TextView tvRedNum;

   @NonNull
   public final TextView tvTip;

   @NonNull
   public final ConstraintLayout clChildContainer;

   @NonNull
   public final View blankArea;

   @NonNull
   public final ScaleButton btnSwitchArticle;

   /**
    * The root itself: the screen watches every touch on it.
    */
   @NonNull
   public final InterceptLayout touchLayout;

   /**
    * Arguments are positional and several parameter names differ from the fields they fill, so an
    * added view must take the same slot here, in the assignments below and in bind's constructor
    * call.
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
       @NonNull XDPTextView descriptionText, @NonNull TextView hintText, @NonNull View emptyView,
       @NonNull ScaleButton btnDeleteEmotion, @NonNull ImageView ivEmotion, @NonNull ScaleButton btnRedPacket, @NonNull TextView tvRedNum, @NonNull TextView tvTip, @NonNull ConstraintLayout clChildContainer, @NonNull View blankArea, @NonNull ScaleButton btnSwitchArticle) {
      this.rootView = rootView;
      this.maskView = maskView;
      this.cancelButton = cancelButton;
      // sendButton is stored as btnPublish; bind finds it under R.id.sendButton.
      this.btnPublish = sendButton;
      this.addImageButton = addImageButton;
      this.topBar = topBar;
      // Through bind this argument is the root layout itself, so bottomBar and rootView then refer
      // to one object.
      this.bottomBar = bottomBar;
      this.toolBar = toolBar;
      // Renamed on storage: shareLinkView goes to imageLinkView, and below dragDeleteView,
      // publishLinkView, keyboardTab and voteView go to photoTextDragDeleteView, publishBoardView,
      // publishKeyboardTab and publishVoteView.
      this.imageLinkView = shareLinkView;
      this.avatarImage = avatarImage;
      this.photoImage = photoImage;
      this.keyboardView = keyboardView;
      this.photoTextDragDeleteView = dragDeleteView;
      this.publishBoardView = publishLinkView;
      this.publishKeyboardTab = keyboardTab;
      this.publishVoteView = voteView;
      this.recommendFriendView = recommendFriendView;
      // photoList and photoTextList fill rvPhotoSelect and rvPhotoText, and secondaryLinkView
      // fills shareView, so shareView and publishBoardView hold the views found under two
      // different ids.
      this.rvPhotoSelect = photoList;
      this.rvPhotoText = photoTextList;
      this.shareView = secondaryLinkView;
      this.scrollView = scrollView;
      this.titleText = titleText;
      this.countText = countText;
      this.descriptionText = descriptionText;
      this.hintText = hintText;
      this.emptyView = emptyView;
      this.btnDeleteEmotion = btnDeleteEmotion;
      this.ivEmotion = ivEmotion;
      this.btnRedPacket = btnRedPacket;
      this.tvRedNum = tvRedNum;
      this.tvTip = tvTip;
      this.clChildContainer = clChildContainer;
      this.blankArea = blankArea;
      this.btnSwitchArticle = btnSwitchArticle;
      // The cast requires the root to be an InterceptLayout as well as a ConstraintLayout;
      // otherwise construction fails with ClassCastException.
      this.touchLayout = (InterceptLayout) rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PhotoPublishBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent and false, so the root is neither attached nor given layout params from a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PhotoPublishBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here; attaching is done by addView so the inflated root is
      // what gets bound, and a null parent with attachToParent true throws NullPointerException.
      View root = inflater.inflate(R.layout.photoPublish, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PhotoPublishBinding bind(@NonNull View rootView) {
      int id;
      // Each id is assigned before its lookup, so after a break id names the missing view; for
      // example with no R.id.topBar in the layout, the four earlier lookups succeed, id equals
      // R.id.topBar and the message names it.
      missingId: {
        id = R.id.maskView;
        View maskView = rootView.findViewById(id);
        if (maskView == null) {
          break missingId;
        }

        id = R.id.cancelButton;
        // findViewById takes its type from the variable, so a view with a matching id but another
        // class throws ClassCastException at the assignment instead of breaking out.
        ScaleButton cancelButton = rootView.findViewById(id);
        if (cancelButton == null) {
          break missingId;
        }

        id = R.id.sendButton;
        ScaleButton sendButton = rootView.findViewById(id);
        if (sendButton == null) {
          break missingId;
        }

        id = R.id.addImageButton;
        ScaleButton addImageButton = rootView.findViewById(id);
        if (addImageButton == null) {
          break missingId;
        }

        id = R.id.topBar;
        ConstraintLayout topBar = rootView.findViewById(id);
        if (topBar == null) {
          break missingId;
        }

        // The root is cast here, between lookups, to supply the bottomBar argument; a root that is
        // not a ConstraintLayout throws ClassCastException before toolBar and the later ids are
        // checked.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.toolBar;
        ConstraintLayout toolBar = rootView.findViewById(id);
        if (toolBar == null) {
          break missingId;
        }

        id = R.id.shareLinkView;
        PhotoShareImageLinkView shareLinkView = rootView.findViewById(id);
        if (shareLinkView == null) {
          break missingId;
        }

        id = R.id.avatarImage;
        DpRoundedImageView avatarImage = rootView.findViewById(id);
        if (avatarImage == null) {
          break missingId;
        }

        id = R.id.photoImage;
        ImageView photoImage = rootView.findViewById(id);
        if (photoImage == null) {
          break missingId;
        }

        id = R.id.keyboardView;
        ZsKeyBoardView keyboardView = rootView.findViewById(id);
        if (keyboardView == null) {
          break missingId;
        }

        id = R.id.dragDeleteView;
        PhotoTextDragDeleteView dragDeleteView = rootView.findViewById(id);
        if (dragDeleteView == null) {
          break missingId;
        }

        id = R.id.publishLinkView;
        PhotoPublishLinkView publishLinkView = rootView.findViewById(id);
        if (publishLinkView == null) {
          break missingId;
        }

        id = R.id.keyboardTab;
        PublishKeyboardTab keyboardTab = rootView.findViewById(id);
        if (keyboardTab == null) {
          break missingId;
        }

        id = R.id.voteView;
        PhotoPublishVoteView voteView = rootView.findViewById(id);
        if (voteView == null) {
          break missingId;
        }

        id = R.id.recommendFriendView;
        PhotoRecommendFriendView recommendFriendView = rootView.findViewById(id);
        if (recommendFriendView == null) {
          break missingId;
        }

        id = R.id.photoList;
        RecyclerView photoList = rootView.findViewById(id);
        if (photoList == null) {
          break missingId;
        }

        id = R.id.photoTextList;
        PhotoTextListRecyclerView photoTextList = rootView.findViewById(id);
        if (photoTextList == null) {
          break missingId;
        }

        id = R.id.secondaryLinkView;
        PhotoPublishLinkView secondaryLinkView = rootView.findViewById(id);
        if (secondaryLinkView == null) {
          break missingId;
        }

        id = R.id.scrollView;
        InterceptScrollView scrollView = rootView.findViewById(id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.countText;
        TextView countText = rootView.findViewById(id);
        if (countText == null) {
          break missingId;
        }

        id = R.id.descriptionText;
        XDPTextView descriptionText = rootView.findViewById(id);
        if (descriptionText == null) {
          break missingId;
        }

        id = R.id.hintText;
        TextView hintText = rootView.findViewById(id);
        if (hintText == null) {
          break missingId;
        }

        id = R.id.emptyView;
        View emptyView = rootView.findViewById(id);
        if (emptyView == null) {
          break missingId;
        }

        // From here the resource ids use underscored names while the fields are camelCase, for
        // example R.id.btn_red_packet fills btnRedPacket.
        id = R.id.btn_delete_emotion;
        ScaleButton btnDeleteEmotion = rootView.findViewById(id);
        if (btnDeleteEmotion == null) {
          break missingId;
        }

        id = R.id.iv_emotion;
        ImageView ivEmotion = rootView.findViewById(id);
        if (ivEmotion == null) {
          break missingId;
        }

        id = R.id.btn_red_packet;
        ScaleButton btnRedPacket = rootView.findViewById(id);
        if (btnRedPacket == null) {
          break missingId;
        }

        id = R.id.tv_red_num;
        TextView tvRedNum = rootView.findViewById(id);
        if (tvRedNum == null) {
          break missingId;
        }

        id = R.id.tv_tip;
        TextView tvTip = rootView.findViewById(id);
        if (tvTip == null) {
          break missingId;
        }

        id = R.id.cl_child_container;
        ConstraintLayout clChildContainer = rootView.findViewById(id);
        if (clChildContainer == null) {
          break missingId;
        }

        id = R.id.blank_area;
        View blankArea = rootView.findViewById(id);
        if (blankArea == null) {
          break missingId;
        }

        id = R.id.btn_switch_article;
        ScaleButton btnSwitchArticle = rootView.findViewById(id);
        if (btnSwitchArticle == null) {
          break missingId;
        }

        // The argument order mirrors the constructor: the root appears twice, once cast for
        // rootView and once as the earlier root for bottomBar.
        return new PhotoPublishBinding((ConstraintLayout) rootView, maskView, cancelButton,
            sendButton, addImageButton, topBar, root, toolBar, shareLinkView, avatarImage,
            photoImage, keyboardView, dragDeleteView, publishLinkView, keyboardTab, voteView,
            recommendFriendView, photoList, photoTextList, secondaryLinkView, scrollView, titleText,
            countText, descriptionText, hintText, emptyView, btnDeleteEmotion, ivEmotion, btnRedPacket, tvRedNum, tvTip, clChildContainer, blankArea, btnSwitchArticle);
      }
      // getResourceName expands the numeric id into package:type/name form for the message, and
      // the throw takes the place of returning a binding with absent views.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
