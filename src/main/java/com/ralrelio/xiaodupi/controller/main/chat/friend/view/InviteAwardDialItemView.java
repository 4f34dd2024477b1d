/*
 * Shows one award as an image loaded from award.getImage() plus a caption with its count. The only
 * constructor inflates the layout and binds both children, so setData can be called right after
 * construction.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.InviteTask;

import unnamed.ImageLoader;

public class InviteAwardDialItemView extends RelativeLayout {

    @BindView(R.id.Ac)
    public ImageView awardIv;
    @BindView(R.id.kv)
    public TextView awardDescribeTv;

    public InviteAwardDialItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.v8, this, true);
        ButterKnife.bind(this);
    }

    public void setData(InviteTask.Award award) {
        ImageLoader.with(getContext()).load(award.getImage()).into(awardIv);
        // TextUtils.isEmpty is true for both null and "". For a count of 3, an unnamed award shows
        // "X 3", while a named award shows its name, a line break and "X 3".
        if (TextUtils.isEmpty(award.getName())) {
            awardDescribeTv.setText("X " + award.getShowNum());
        } else {
            awardDescribeTv.setText(award.getName() + "\nX " + award.getShowNum());
        }
    }
}
