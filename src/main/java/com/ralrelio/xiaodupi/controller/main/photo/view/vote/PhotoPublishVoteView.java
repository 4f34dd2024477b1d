/*
 * Provides a ConstraintLayout that inflates a vote layout into itself and exposes two vote texts
 * and a delete callback. Construction inflates ViewPublishVoteBinding attached to this view and
 * wires its delete button. setVoteText fills the two text views. setOnDeleteListener stores the
 * callback, and the delete click reads it through accessOnDeleteListener only when the click
 * happens. Because of that, a listener set at any time after construction still takes effect.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ClickInvoker;
import unnamed.ViewPublishVoteBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPublishVoteView extends ConstraintLayout {
   public final ViewPublishVoteBinding binding;
   public Function0<Unit> onDeleteListener;

   public PhotoPublishVoteView(Context context, AttributeSet attrs) {
      // Passes mask 4 to the defaulting constructor: (4 & 2) is 0, so attrs is kept, and (4 & 4)
      // is nonzero, so defStyleAttr becomes 0.
      this(context, attrs, 0, 4, null);
   }

   public PhotoPublishVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      // With attachToParent set to true, the inflated children are added directly under this
      // layout, so no separate call is needed to add the binding's root.
      ViewPublishVoteBinding viewBinding = ViewPublishVoteBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(viewBinding, "ViewPublishVoteBinding.i…rom(context), this, true)");
      this.binding = viewBinding;
      viewBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if(ClickInvoker.onClick(view)) {
               return;
            }

            // The view hides itself even when no listener is set, and before the
            // listener runs.
            PhotoPublishVoteView.this.setVisibility(View.GONE);
            Function0 listener = PhotoPublishVoteView.accessOnDeleteListener(PhotoPublishVoteView.this);
            // The field is null until setOnDeleteListener is called, and the Unit that the
            // callback returns is ignored.
            if(listener != null) {
               Unit result = (Unit)listener.invoke();
            }

         }
      });
   }

   // Default-arguments constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
   public PhotoPublishVoteView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public static final Function0 accessOnDeleteListener(PhotoPublishVoteView view) {
      return view.onDeleteListener;
   }

   public final void setVoteText(String vote1, String vote2) {
      Intrinsics.checkNotNullParameter(vote1, "vote1");
      Intrinsics.checkNotNullParameter(vote2, "vote2");
      TextView voteText1 = this.binding.tvVoteText1;
      Intrinsics.checkNotNullExpressionValue(voteText1, "mBinding.tvVoteText1");
      voteText1.setText((CharSequence)vote1);
      TextView voteText2 = this.binding.tvVoteText2;
      Intrinsics.checkNotNullExpressionValue(voteText2, "mBinding.tvVoteText2");
      voteText2.setText((CharSequence)vote2);
   }

   public final void setOnDeleteListener(Function0<Unit> onDeleteListener) {
      // A null argument is rejected here, so this setter cannot clear a listener once one has been
      // set.
      Intrinsics.checkNotNullParameter(onDeleteListener, "onDeleteListener");
      this.onDeleteListener = onDeleteListener;
   }
}
