/*
 * A red envelope item that only swaps in its own layout; binding, data display and click handling
 * all come from PhotoRedEnvelopeItemView.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class PhotoRedEnvelopeSmallItemView extends PhotoRedEnvelopeItemView {
    @Override
    public int getLayoutId() {
        return R.layout.o6;
    }

    public PhotoRedEnvelopeSmallItemView(Context context) {
        super(context);
    }

    public PhotoRedEnvelopeSmallItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
