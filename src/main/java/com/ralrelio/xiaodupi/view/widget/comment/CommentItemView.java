/*
 * An abstract list row that inflates its own layout, looks up the name, text, time, avatar and
 * label views inside it, and fills them from either a Comment or a VoteComment. Subclasses supply
 * the reply color and may swap the layout. Any layout they use must contain every id looked up
 * here. Taps on the avatar and on the extra view go through onClick to the listener field, which
 * callers assign directly. setCallbacks has to run before setComment(Comment) for mention and
 * hashtag handling to reach the rendered text.
 */
package com.ralrelio.xiaodupi.view.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.base.Comment;
import com.ralrelio.xiaodupi.model.base.VoteComment;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;
import unnamed.DateFormatter;
import unnamed.NameFormatter;
import unnamed.TextLinkHelper;

public abstract class CommentItemView extends RelativeLayout implements View.OnClickListener {
    public VipNameView nameView;
    public XDPTextView contentView;
    public TextView timeView;
    public RoundedAvatarView avatarView;
    public View divider;
    public ImageView moreIcon;
    public View bottomBar;
    public View extraView;
    /**
     * The comment bound most recently by setComment(Comment); listeners and subclasses read it to
     * find which item a row shows.
     */
    public Comment comment;
    /**
     * When this is null, avatar and content taps are ignored.
     */
    public CommentClickListener listener;
    /**
     * Both callbacks are passed to TextLinkHelper.setText only by setComment(Comment); the vote
     * variant does not use them.
     */
    public TextLinkHelper.MentionListener textCallback;
    public TextLinkHelper.HashtagListener linkCallback;
    public XDPTextView reviewLabel;

    public interface CommentClickListener {
        void onContentClick(CommentItemView v);

        void onAvatarClick(CommentItemView v);
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout's children are added to this view, and the returned
        // root is this view itself. getLayoutId runs before subclass field initializers, so
        // overrides must not rely on subclass fields.
        View rootView = inflater.inflate(getLayoutId(), this, true);
        // Because rootView is this object, binding it also fills the @BindView fields declared by
        // subclasses, such as those in PhotoCommentItemView.
        ButterKnife.bind(rootView);
        nameView = (VipNameView) rootView.findViewById(R.id.vy);
        contentView = (XDPTextView) rootView.findViewById(R.id.Hv);
        timeView = (TextView) rootView.findViewById(R.id.jr);
        avatarView = (RoundedAvatarView) rootView.findViewById(R.id.Gm);
        divider = rootView.findViewById(R.id.c0);
        moreIcon = (ImageView) rootView.findViewById(R.id.Uo);
        bottomBar = rootView.findViewById(R.id.yk);
        reviewLabel = (XDPTextView) rootView.findViewById(R.id.Hx);
        // The avatar and the Z9 view are the only views wired to onClick. In PhotoCommentItemView,
        // Z9 is the image view, so tapping the picture reports onContentClick.
        avatarView.setOnClickListener(this);
        extraView = rootView.findViewById(R.id.Z9);
        extraView.setOnClickListener(this);
    }

    public void setCallbacks(TextLinkHelper.MentionListener callback, TextLinkHelper.HashtagListener linkCallback) {
        this.textCallback = callback;
        this.linkCallback = linkCallback;
    }

    /**
     * The default layout; a subclass layout must still provide every id the constructor looks up.
     */
    public int getLayoutId() {
        return R.layout.U4;
    }

    /**
     * Foreground color applied to the whole reply prefix, including the target name and the colon.
     */
    public abstract int getReplyColor();

    @Override
    public void onClick(View v) {
        // When ClickInvoker.onClick returns true, the click stops here and the listener is not
        // told.
        if (ClickInvoker.onClick(v)) return;
        if (v.getId() == R.id.Gm && listener != null) {
            listener.onAvatarClick(this);
        }
        if (v.getId() == R.id.Z9 && listener != null) {
            listener.onContentClick(this);
        }
    }

    /**
     * Without a reply target and with empty content, the content view's visibility and text are
     * left as they were. PhotoCommentItemView hides it in that case.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
        nameView.setUserName(comment.user);
        if (comment.toUserInfo == null) {
            if (!TextUtils.isEmpty(comment.content)) {
                contentView.setVisibility(View.VISIBLE);
                TextLinkHelper.setText(getContext(), contentView, comment.content, textCallback, linkCallback);
            }
        } else {
            contentView.setVisibility(View.VISIBLE);
            String to = NameFormatter.getDisplayName(comment.toUserInfo.uid, comment.toUserInfo.nickName);
            String prefix = getContext().getString(R.string.k1) + " ";
            // Example: if the k1 string plus its space is 3 characters and the display name is 4,
            // first is 8 characters long. The reply color spans 0 to 8 and the fixed name color
            // overrides 3 to 7.
            String first = prefix + to + "：";
            // Reply prefix in the reply color, the target's name highlighted
            SpannableString str = new SpannableString(first + (!TextUtils.isEmpty(comment.content) ? comment.content : ""));
            str.setSpan(new ForegroundColorSpan(getReplyColor()), 0, first.length(), 0);
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#362A66")), prefix.length(), prefix.length() + to.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spannable = new SpannableString(str);
            TextLinkHelper.setText(getContext(), contentView, spannable, textCallback, linkCallback);
        }
        timeView.setText(DateFormatter.formatRelativeTime(comment.time, getContext()));
        avatarView.setUserInfo(comment.user);
        // Visibility is set both ways so a reused row does not keep a stale review label.
        reviewLabel.setVisibility(comment.inReview ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the user's display name only when user info exists; the text becomes the l1 string
     * followed by the vote title in double quotes.
     */
    public void setComment(VoteComment comment) {
        if (comment != null && comment.getUserInfo() != null) {
            nameView.setPlainName(comment.getUserInfo().isVip(), NameFormatter.getDisplayName(comment.getUserInfo().uid, comment.getUserInfo().nickName));
        }
        TextLinkHelper.setText(getContext(), contentView, getContext().getString(R.string.l1) + "\"" + comment.getVote_title() + "\"");
        // The creation time string is parsed to a date first, then shown as relative time like the
        // Comment variant.
        timeView.setText(DateFormatter.formatRelativeTime(DateFormatter.parseDate(comment.getCreate_datetime(), true, true), getContext()));
        avatarView.setUserInfo(comment.getUserInfo());
    }
}
