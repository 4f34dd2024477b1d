/*
 * A singleton function object that turns a LayoutInflater into a DialogEmojiDetailBinding by
 * calling the binding's static inflate method.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog;

import android.view.LayoutInflater;

import unnamed.DialogEmojiDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer;
import unnamed.TypedRequest;

public final class EmojiDetailDialogInflater extends TypedRequest implements Transformer<LayoutInflater, DialogEmojiDetailBinding> {
   public static final EmojiDetailDialogInflater INSTANCE = new EmojiDetailDialogInflater();

   public EmojiDetailDialogInflater() {
      // Passes the binding class and the name and JVM descriptor of its inflate method to the base
      // request.
      super(1, DialogEmojiDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/xiaodupi/databinding/DialogEmojiDetailBinding;", 0);
   }

   @Override
   public final DialogEmojiDetailBinding transform(LayoutInflater p1) {
      Intrinsics.checkNotNullParameter(p1, "p1");
      return DialogEmojiDetailBinding.inflate(p1);
   }
}
