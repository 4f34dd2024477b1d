/*
 * Binds the views of the comment input layout to typed fields so callers need no lookups of their
 * own. inflate builds R.layout.commentInput and hands the root to bind, which looks up eight child
 * views by id in a fixed order and, once all are found, passes them with the root to the
 * constructor. The first id that finds nothing stops the lookups and raises a NullPointerException
 * naming that id, so a partly filled binding is never built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.view.keyboard.view.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public final class CommentInputBinding implements RootViewHolder {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final EmoticonsEditText commentInput;

   @NonNull
   public final ScaleButton closeButton;

   @NonNull
   public final LinearLayout actionBar;

   @NonNull
   public final ScaleButton submitButton;

   @NonNull
   public final RelativeLayout contentLayout;

   @NonNull
   public final RoundedAvatarView avatarView;

   @NonNull
   public final XDPTextView nameText;

   @NonNull
   public final VipNameView vipNameView;

   public CommentInputBinding(@NonNull RelativeLayout rootView,
       @NonNull EmoticonsEditText commentInput, @NonNull ScaleButton closeButton,
       @NonNull LinearLayout actionBar, @NonNull ScaleButton submitButton,
       @NonNull RelativeLayout contentLayout, @NonNull RoundedAvatarView avatarView,
       @NonNull XDPTextView nameText, @NonNull VipNameView vipNameView) {
      this.rootView = rootView;
      this.commentInput = commentInput;
      this.closeButton = closeButton;
      this.actionBar = actionBar;
      this.submitButton = submitButton;
      this.contentLayout = contentLayout;
      this.avatarView = avatarView;
      this.nameText = nameText;
      this.vipNameView = vipNameView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater has no container to build the root's layout params from, and
      // nothing is attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToRoot false and adds the view by hand afterwards, so the
      // layout root is what gets bound; attachToParent true with a null parent throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.commentInput, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CommentInputBinding bind(@NonNull View rootView) {
      int id;
      // Each step sets id before its lookup, so when a break leaves the labelled block id still
      // names the missing view; for example if closeButton is absent, id is R.id.closeButton and
      // the found commentInput is discarded.
      missingId: {
        id = R.id.commentInput;
        EmoticonsEditText commentInput = rootView.findViewById(id);
        if (commentInput == null) {
          break missingId;
        }

        id = R.id.closeButton;
        ScaleButton closeButton = rootView.findViewById(id);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.actionBar;
        LinearLayout actionBar = rootView.findViewById(id);
        if (actionBar == null) {
          break missingId;
        }

        id = R.id.submitButton;
        ScaleButton submitButton = rootView.findViewById(id);
        if (submitButton == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        RelativeLayout contentLayout = rootView.findViewById(id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.avatarView;
        RoundedAvatarView avatarView = rootView.findViewById(id);
        if (avatarView == null) {
          break missingId;
        }

        id = R.id.nameText;
        XDPTextView nameText = rootView.findViewById(id);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.vipNameView;
        VipNameView vipNameView = rootView.findViewById(id);
        if (vipNameView == null) {
          break missingId;
        }

        // The root must itself be a RelativeLayout, or this cast throws ClassCastException after
        // every lookup has succeeded.
        return new CommentInputBinding((RelativeLayout) rootView, commentInput, closeButton,
            actionBar, submitButton, contentLayout, avatarView, nameText, vipNameView);
      }
      // getResourceName turns the numeric id into its package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
