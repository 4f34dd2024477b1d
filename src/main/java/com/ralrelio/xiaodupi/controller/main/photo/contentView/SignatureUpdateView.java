/*
 * Wraps a SignatureView inside its own inflated layout and passes an UpdateUser straight to it.
 * The constructor inflates the layout and binds signatureView, which setData relies on. setData
 * does no processing of its own.
 */
package com.ralrelio.xiaodupi.controller.main.photo.contentView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.SignatureView;
import com.ralrelio.xiaodupi.model.photo.newPhoto.UpdateUser;

public class SignatureUpdateView extends RelativeLayout {

    @BindView(7795)
    public SignatureView signatureView;

    public SignatureUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.ca, this, true);
        ButterKnife.bind(this);
    }


    public void setData(UpdateUser data) {
        // All rendering is delegated, so SignatureView decides how the content is shown.
        signatureView.setData(data);
    }

}
