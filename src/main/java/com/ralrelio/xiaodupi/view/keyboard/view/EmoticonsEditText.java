/*
 * Keeps an editable text field that turns inserted emoticon codes into image spans and treats an
 * "@" name as one unit when it is deleted. A single TextWatcher, attached in the constructor, does
 * the work. beforeTextChanged records the range of an "@" name when the space after it is deleted.
 * onTextChanged styles newly inserted text and reports an "@" to the key bar and friend listener.
 * afterTextChanged then removes the recorded range. The back key, size changes and text changes
 * are passed on to the optional key bar and listeners held in public fields.
 */
package com.ralrelio.xiaodupi.view.keyboard.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

import unnamed.ChildItem;
import unnamed.DrawableLoader;
import unnamed.EmoticonKeyBar;
import unnamed.EmojiSpan;
import unnamed.EmojiSpanHelper;
import unnamed.ItemRepository;
import unnamed.StringUtils;

public class EmoticonsEditText extends EditText {

    public Context context;
    /**
     * Filled once by the constructor from ItemRepository; each item's code is matched against the
     * whole inserted string, and its image gives the drawable.
     */
    public ArrayList<ChildItem> emoticons = null;
    /**
     * Both emoticon sizes start equal to fontHeight; ViewGroup.LayoutParams.MATCH_PARENT means the
     * drawable's intrinsic size, WRAP_CONTENT means fontHeight, and any other value is used as
     * pixels.
     */
    public int emoticonWidth;
    public int emoticonHeight;
    public int fontHeight;
    /**
     * Exclusive end of the most recent insertion, set as start + count in onTextChanged.
     */
    public int changeEnd;
    public TextChangedListener textChangedListener;
    public EmoticonKeyBar keyBar;

    public boolean atEnable = false;
    /**
     * atStart is the index of the "@" and atEnd the index of the deleted space; afterTextChanged
     * deletes [atStart, atEnd) once the space itself is gone.
     */
    public int atStart, atEnd; //@删除
    public boolean pendingDelete; //@删除

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        fontHeight = getFontHeight();
        emoticonHeight = fontHeight;
        emoticonWidth = fontHeight;

        if (null == emoticons) {
            emoticons = ItemRepository.getCategories();
        }
        // If the repository gives no list, the watcher is never attached, so this field does no
        // emoticon or "@" handling at all.
        if (null == emoticons) {
            return;
        }
        //监听文本框内容变化
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String text = s.toString();
                // count 1 with after 0 means exactly one character is being removed and nothing is
                // inserted in its place.
                if (count == 1 && after == 0) {
                    String string = s.toString().substring(start, start + 1);
                    if (string.equals(StringUtils.spaceChar)) {
                        // Only an "@" with no space between it and the deleted space marks a
                        // range.
                        int atStart = text.substring(0, start + 1).lastIndexOf("@");
                        // Example: in "hi @bob " deleting the space at 7 finds "@" at 3 and the
                        // previous space at 2; 3 > 2, so [3, 7) is marked and "@bob" is removed
                        // after the space.
                        if (atStart != -1 && atStart > text.substring(0, start).lastIndexOf(StringUtils.spaceChar)) {
                            pendingDelete = true;
                            EmoticonsEditText.this.atStart = atStart;
                            atEnd = start;
                        } else {
                            pendingDelete = false;
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only insertions are styled; deletions skip straight to the text-changed
                // listener.
                if (count > 0) {
                    changeEnd = start + count;
                    String string = s.toString().substring(start, changeEnd);
                    boolean isEmoticon = false;
                    // The loop does not stop at the first match, so every item whose code equals
                    // the inserted text is checked.
                    for (ChildItem emoticon : emoticons) {
                        if (!TextUtils.isEmpty(emoticon.getCode()) && emoticon.getCode().equals(string)) {
                            Drawable drawable = new DrawableLoader(context).loadDrawable(emoticon.getImage());
                            if (null != drawable) {
                                int itemHeight = emoticonHeight == ViewGroup.LayoutParams.MATCH_PARENT ?
                                        drawable.getIntrinsicHeight() : emoticonHeight == ViewGroup.LayoutParams.WRAP_CONTENT ? fontHeight : emoticonHeight;
                                int itemWidth = emoticonWidth == ViewGroup.LayoutParams.MATCH_PARENT ?
                                        drawable.getIntrinsicWidth() : emoticonWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? fontHeight : emoticonWidth;
                                drawable.setBounds(0, 0, itemHeight, itemWidth);
                                EmojiSpan span = new EmojiSpan(drawable, false);
                                getText().setSpan(span, start, changeEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                isEmoticon = true;
                            }
                        }
                    }

                    // When the insertion is not a single code, image spans already in the inserted
                    // range are rebuilt. If there are none, emoji are applied to a copy of the
                    // text and that copy's spans are used.
                    if (!isEmoticon) {
                        ImageSpan[] imageSpans = getText().getSpans(start, changeEnd, ImageSpan.class);
                        if (null != imageSpans) {
                            SpannableStringBuilder builder = new SpannableStringBuilder(getText());
                            if (imageSpans.length == 0) {
                                EmojiSpanHelper.applyEmoji(getContext(), EmoticonsEditText.this, getText().toString(), builder, 1.0f);
                                imageSpans = builder.getSpans(start, changeEnd, ImageSpan.class);
                            }
                            for (int i = 0; i < imageSpans.length; i++) {
                                int spanStart = getText().getSpanStart(imageSpans[i]);
                                int spanEnd = getText().getSpanEnd(imageSpans[i]);
                                // Spans taken from the copy are not attached to the field, so
                                // their positions come back as -1 there and are read from the copy
                                // instead.
                                if (spanStart == -1 || spanEnd == -1) {
                                    spanStart = builder.getSpanStart(imageSpans[i]);
                                    spanEnd = builder.getSpanEnd(imageSpans[i]);
                                }
                                if (spanStart >= 0 && spanEnd > spanStart) {
                                    // Each span is replaced by a baseline-aligned ImageSpan on the
                                    // same drawable and range, with exclusive bounds so text typed
                                    // at its edges stays outside it.
                                    ImageSpan span = new ImageSpan(imageSpans[i].getDrawable(), ImageSpan.ALIGN_BASELINE);
                                    getText().removeSpan(imageSpans[i]);
                                    getText().setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    if (atEnable) {
                        // The "@" reaction fires only when the whole insertion is exactly "@", not
                        // when it arrives inside pasted text.
                        if (string.equals("@")) {
                            if (null != keyBar) {
                                keyBar.onAtInput();
                            }
                            if (null != friendActivityListener) {
                                friendActivityListener.onStartFriendActivity();
                            }
                        }
                    }
                }

                // Called for every change, including deletions and changes made while atEnable is
                // off.
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged2(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pendingDelete) {
                    pendingDelete = false;
                    s.delete(atStart, atEnd);
                }
            }
        });
    }

    //计算文字高度
    private int getFontHeight() {
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The height spans the font's full top to bottom extent, rounded up; for example top -20.5
        // and bottom 5.2 give ceil(25.7) = 26.
        int fontHeight = (int) Math.ceil(fm.bottom - fm.top);
        return fontHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If measuring fails with an index error, the text is reset to a plain string, dropping
        // all spans, and measuring is tried once more.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (ArrayIndexOutOfBoundsException e) {
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        } catch (ArrayIndexOutOfBoundsException e) {
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    /**
     * On an index error the text is set again as a plain string, which passes back through this
     * override with no spans.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            super.setText(text, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            setText(text.toString());
        }
    }

    public SizeChangedListener sizeChangedListener;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // When a key bar is set, the back key goes to it before the input method, and its return
        // value decides whether the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && null != keyBar) {
            return keyBar.dispatchKeyEvent(event);
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    public void setKeyBar(EmoticonKeyBar keyBar) {
        this.keyBar = keyBar;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A previous height of 0 means the first layout, so the listener hears only later resizes.
        if (oldh > 0) {
            if (null != sizeChangedListener) {
                sizeChangedListener.onSizeChanged2();
            }
        }
    }

    public interface SizeChangedListener {
        public abstract void onSizeChanged2();
    }

    public void setOnSizeChangedListener(SizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    public interface TextChangedListener {
        void onTextChanged2(CharSequence s);
    }

    public void setOnTextChangedInterface(TextChangedListener onTextChangedInterface) {
        this.textChangedListener = onTextChangedInterface;
    }

    public void setIsAtEnable(boolean atEnable) {
        this.atEnable = atEnable;
    }

    //@好友
    public StartFriendActivityListener friendActivityListener;

    public interface StartFriendActivityListener {
        void onStartFriendActivity();
    }

    public void setStartFriendActivityListener(StartFriendActivityListener friendActivityListener) {
        this.friendActivityListener = friendActivityListener;
    }
}
