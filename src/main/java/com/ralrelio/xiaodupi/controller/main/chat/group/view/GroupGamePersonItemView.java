/*
 * A row view holding an avatar, a name label and an ordinal label. Construction inflates its
 * layout and binds the three fields, but no method here fills them, so callers set their contents
 * directly through the public fields.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

public class GroupGamePersonItemView extends RelativeLayout {
    @BindView(R.id.Fm)
    public RoundedAvatarView roundedUser;
    @BindView(R.id.Vw)
    public TextView tvName;
    @BindView(R.id.ix)
    public TextView tvOrdinal;

    /**
     * Instances are created only through this three-argument constructor.
     */
    public GroupGamePersonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.k8, this, true);
        ButterKnife.bind(this);
    }
}
