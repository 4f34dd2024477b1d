/*
 * Kotlin-style function object that turns a LayoutInflater into a DialogEmojiDetailBinding. Its
 * shared singleton INSTANCE is what EmojiDetailDialog.getBindingInflater returns.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog;

import android.view.LayoutInflater;

import unnamed.DialogEmojiDetailBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DetailDialogInflater extends Lambda<DialogEmojiDetailBinding> implements Function1<LayoutInflater, DialogEmojiDetailBinding> {
   public static final DetailDialogInflater INSTANCE = new DetailDialogInflater();

   public DetailDialogInflater() {
      // Arity 1: takes the LayoutInflater for DialogEmojiDetailBinding.inflate.
      super(1);
   }

   @Override
   public final DialogEmojiDetailBinding invoke(LayoutInflater p1) {
      // A null inflater fails here with an exception, before inflate is ever reached.
      Intrinsics.checkNotNullParameter(p1, "p1");
      return DialogEmojiDetailBinding.inflate(p1);
   }
}
