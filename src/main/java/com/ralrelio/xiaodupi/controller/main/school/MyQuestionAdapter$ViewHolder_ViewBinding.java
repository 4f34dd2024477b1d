/*
 * Binds a MyQuestionAdapter$ViewHolder by looking up the chooseItem view in source, and refuses a
 * second unbind once target is null.
 */
package com.ralrelio.xiaodupi.controller.main.school;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class MyQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
   public MyQuestionAdapter$ViewHolder target;

   public MyQuestionAdapter$ViewHolder_ViewBinding(MyQuestionAdapter$ViewHolder holder, View source) {
      // A required lookup that fails when source has no chooseItem view or when that view is not a
      // TextView.
      TextView chooseItem = Utils.findRequiredViewAsType(source, R.id.chooseItem, "field 'chooseItem'", TextView.class);
      throw null;
   }

   @Override
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         throw null;
      }
   }
}
