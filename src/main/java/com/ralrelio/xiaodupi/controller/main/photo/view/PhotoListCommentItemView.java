/*
 * Shows one entry in a photo's comment list: an avatar and a single text line. The line is the
 * commenter's nickname, an optional reply target, a full-width colon and the comment body. setData
 * builds that line and passes it through TextLinkHelper. It then reads the TextView's text back
 * and adds name colouring and a clickable span before setting it again. The nickname span and the
 * avatar both open the commenter's profile, after the ClickInvoker and fast-click checks.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.model.photo.PhotoUserInfo;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoComment;

import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import unnamed.ImageLoader;
import unnamed.ProfileNavigator;
import unnamed.TextLinkHelper;
import unnamed.ViewPhotoListCommentItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhotoListCommentItemView extends ConstraintLayout {
    /**
     * Inflated and attached once in the constructor; every setData call reuses the same child
     * views.
     */
    public final ViewPhotoListCommentItemBinding mBinding;

    public PhotoListCommentItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewPhotoListCommentItemBinding inflate = ViewPhotoListCommentItemBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ViewPhotoListCommentItem…rom(context), this, true)");
        this.mBinding = inflate;
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0, so mask 6 becomes (context, null, 0).
     */
    public PhotoListCommentItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final ViewPhotoListCommentItemBinding getMBinding() {
        return this.mBinding;
    }

    public final void setData(final PhotoComment photoComment) {
        Intrinsics.checkNotNullParameter(photoComment, "photoComment");
        CharSequence comment = photoComment.getComment();
        // An empty comment on an emotion or gif item gets the string j1. This writes back into
        // photoComment, so the caller's object is changed.
        if (comment == null || comment.length() == 0) {
            if (Intrinsics.areEqual(photoComment.getType(), "emotion") || Intrinsics.areEqual(photoComment.getType(), "gif")) {
                photoComment.setComment(getContext().getString(R.string.j1));
            }
        }
        // A non-null emotion wins over any text, including the j1 string just set, because its
        // name overwrites the comment afterwards.
        EmojiInfo emotion = photoComment.getEmotion();
        if (emotion != null) {
            photoComment.setComment(emotion.getName());
        }
        ImageLoader.with(getContext()).load(photoComment.getPhotoUserInfo().getAvatarUrl()).placeholder(R.drawable.h1).into(this.mBinding.ivAvatar);
        String nickname = photoComment.getPhotoUserInfo().getNickname();
        String commentText = photoComment.getComment();
        // Both stay empty when there is no reply target, which makes prefix just the nickname plus
        // the colon.
        String replyText = "";
        String highlightedName = replyText;
        PhotoUserInfo photoToUserInfo = photoComment.getPhotoToUserInfo();
        if (photoToUserInfo != null) {
            String targetNickname = photoToUserInfo.nickname;
            Intrinsics.checkNotNullExpressionValue(targetNickname, "photoToUserInfo.nickname");
            String string = getContext().getString(R.string.k1);
            replyText = " " + string + ' ' + targetNickname;
            highlightedName = targetNickname;
        }
        // 65306 is the full-width colon
        String prefix = nickname + replyText + (char) 65306;
        // With nickname Ann, reply target Bob and a one-character k1 string R, prefix is Ann R Bob
        // plus the colon, 10 chars in all, so the comment body starts at offset 10.
        String fullText = prefix;
        if (!TextUtils.isEmpty(commentText)) {
            fullText = prefix + commentText;
        }
        SpannableString spannableString = new SpannableString(fullText);
        // prefix.length() is handed over as the offset where the body begins. The helper sets the
        // text on tvComment itself, which is why the following lines read the text back instead of
        // reusing spannableString.
        TextLinkHelper.setTextWithLinksAndOffset(getContext(), this.mBinding.tvComment, spannableString, prefix.length(), null, null);
        TextView tvComment = this.mBinding.tvComment;
        Intrinsics.checkNotNullExpressionValue(tvComment, "mBinding.tvComment");
        CharSequence text = tvComment.getText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#706893")), 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The range 0 to nickname.length() becomes clickable. updateDrawState keeps the same
        // colour as the span above and turns off the default underline.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                Intrinsics.checkNotNullParameter(view, "widget");
                if (ClickFilter.isFastClick()) {
                    return;
                }
                ProfileNavigator.openProfile(PhotoListCommentItemView.this.getContext(), photoComment.getPhotoUserInfo().uid);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setColor(Color.parseColor("#706893"));
                textPaint.setUnderlineText(false);
            }
        }, 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                if (ClickFilter.isFastClick()) {
                    return;
                }
                ProfileNavigator.openProfile(PhotoListCommentItemView.this.getContext(), photoComment.getPhotoUserInfo().uid);
            }
        });
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#706893"));
        Intrinsics.checkNotNullExpressionValue(text, "text");
        // The search starts after the commenter's nickname, so a reply target with the same name
        // is found in the reply part. For Bob replying to Bob the prefix is Bob R Bob plus the
        // colon, and the span covers offsets 6 to 9, not 0 to 3. The start is looked up in the
        // helper's text and the end in fullText.
        spannableStringBuilder.setSpan(foregroundColorSpan, StringsKt.indexOf(text, highlightedName, nickname.length(), false), StringsKt.indexOf(fullText, highlightedName, nickname.length(), false) + highlightedName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvComment.setText(spannableStringBuilder);
    }
}
