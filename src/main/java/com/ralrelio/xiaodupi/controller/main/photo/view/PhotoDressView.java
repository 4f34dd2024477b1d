/*
 * A sticker placed over a photo: an image with delete and rotate handles and an optional user name
 * label, inflated from a layout and wired by ButterKnife. setUserName records in hasUserName
 * whether a name is shown. setCheck reads that flag so the rotate handle stays hidden on named
 * stickers. For the handles to match, call setUserName before setCheck(true).
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;

public class PhotoDressView extends RelativeLayout {
    @BindView(6555)
    public ImageView ivPicture;
    @BindView(6727)
    public ImageView ivDelete;
    @BindView(7891)
    public RelativeLayout stickerLayout;
    @BindView(6824)
    public ImageView ivRotate;
    @BindView(8423)
    public MagicTextView userName;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int pendingCount = 0;
    public float scale;
    public int stickerWidth;
    public boolean isFlipped;
    public float rotation;
    public boolean hasUserName = false;
    public int stickerType;

    public PhotoDressView(Context context) {
        this(context, null);
    }

    public PhotoDressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so initView runs exactly once per instance.
     */
    public PhotoDressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.f9, this, true);
        ButterKnife.bind(this);
    }

    /**
     * When checked, the selection background and delete handle are shown, and the rotate handle is
     * shown only when there is no user name. When unchecked, resource 0 clears the background and
     * both handles become INVISIBLE rather than GONE, so they still take their layout space.
     */
    public void setCheck(boolean checked) {
        if (checked) {
            this.stickerLayout.setBackgroundResource(R.drawable.A1);
            if (this.hasUserName) {
                this.ivRotate.setVisibility(View.INVISIBLE);
            } else {
                this.ivRotate.setVisibility(View.VISIBLE);
            }
            this.ivDelete.setVisibility(View.VISIBLE);
            return;
        }
        this.stickerLayout.setBackgroundResource(0);
        this.ivRotate.setVisibility(View.INVISIBLE);
        this.ivDelete.setVisibility(View.INVISIBLE);
    }

    /**
     * name must not be null. An empty string hides the label with GONE and clears hasUserName; any
     * other string shows it and sets the flag.
     */
    public void setUserName(String name) {
        if (name.length() > 0) {
            this.userName.setVisibility(View.VISIBLE);
            this.userName.setText(name);
            this.hasUserName = true;
            return;
        }
        this.userName.setVisibility(View.GONE);
        this.hasUserName = false;
    }
}
