/*
 * A red envelope item that differs from its parent only in the layout returned from getLayoutId,
 * which the parent constructor inflates.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class PhotoRedEnvelopeUserItemView extends PhotoRedEnvelopeItemView {
    @Override
    public int getLayoutId() {
        return R.layout.p6;
    }

    public PhotoRedEnvelopeUserItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
