package com.ralrelio.xiaodupi.controller.main.photo.view.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ClickInvoker;
import unnamed.ViewPublishVoteBinding;
import unnamed.k53;
import unnamed.o83;
import unnamed.r93;
import unnamed.w93;

/**
 * Vote preview with two option texts and a delete button. Delete hides this view and then calls
 * onDeleteListener if one is set.
 */
public final class PhotoPublishVoteView extends ConstraintLayout {
   public final ViewPublishVoteBinding binding;
   public o83<k53> onDeleteListener;

   public PhotoPublishVoteView(Context context, AttributeSet attrs) {
      // Mask 4 means defStyleAttr falls back to 0 while attrs is passed through.
      this(context, attrs, 0, 4, null);
   }

   public PhotoPublishVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      w93.e(context, "context");
      // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
      ViewPublishVoteBinding viewBinding = ViewPublishVoteBinding.inflate(LayoutInflater.from(context), this, true);
      w93.d(viewBinding, "ViewPublishVoteBinding.i…rom(context), this, true)");
      this.binding = viewBinding;
      viewBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if(ClickInvoker.onClick(view)) {
               return;
            }

            // 8 is View.GONE. The view hides itself even when no listener is set, and before the
            // listener runs.
            PhotoPublishVoteView.this.setVisibility(8);
            o83 listener = PhotoPublishVoteView.accessOnDeleteListener(PhotoPublishVoteView.this);
            // The listener is null until setOnDeleteListener is called. Its result is not used.
            if(listener != null) {
               k53 result = (k53)listener.invoke();
            }

         }
      });
   }

   // Default-arguments constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
   public PhotoPublishVoteView(Context context, AttributeSet attrs, int defStyleAttr, int mask, r93 marker) {
      // Example: mask 6 makes this (context, null, 0); mask 0 passes every argument through.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public static final o83 accessOnDeleteListener(PhotoPublishVoteView view) {
      return view.onDeleteListener;
   }

   public final void setVoteText(String vote1, String vote2) {
      w93.e(vote1, "vote1");
      w93.e(vote2, "vote2");
      TextView voteText1 = this.binding.tvVoteText1;
      w93.d(voteText1, "mBinding.tvVoteText1");
      voteText1.setText((CharSequence)vote1);
      TextView voteText2 = this.binding.tvVoteText2;
      w93.d(voteText2, "mBinding.tvVoteText2");
      voteText2.setText((CharSequence)vote2);
   }

   public final void setOnDeleteListener(o83<k53> onDeleteListener) {
      w93.e(onDeleteListener, "onDeleteListener");
      // Only one listener is kept; a later call replaces the earlier one.
      this.onDeleteListener = onDeleteListener;
   }
}
