/*
 * An empty-state RelativeLayout that inflates its layout into itself and binds a signature view
 * and a no-content text view.
 */
package com.ralrelio.xiaodupi.controller.main.photo.footprint.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.SignatureView;

public class FootprintNoDataView extends RelativeLayout {

    @BindView(7796)
    public SignatureView signatureView;

    @BindView(8313)
    public TextView tvNoContent;

    public FootprintNoDataView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    public final void initView(Context context) {
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.Z4, this, true);
        ButterKnife.bind(this);
    }
}
