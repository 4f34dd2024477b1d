/*
 * A RelativeLayout with a share toggle: it inflates layout V9 into itself, binds the button and
 * label, and starts with the button selected. Clicks on the button or its surrounding area flip
 * the selection, which isShareSelected reports, and setStyle recolors the button background and
 * label.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ShareToPostView extends RelativeLayout {

    @BindView(6044)
    public ImageView shareBtn;
    @BindView(8361)
    public XDPTextView shareTv;


    public ShareToPostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareToPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.V9, this, true);
        // Needs the inflation above to have attached V9's children to this view first.
        ButterKnife.bind(this);

        // Sharing starts switched on, so isShareSelected returns true until the first click.
        shareBtn.setSelected(true);
    }

    public boolean isShareSelected() {
        return shareBtn.isSelected();
    }

    @OnClick({7554, 6044})
    public void clickShareBtn() {
        shareBtn.setSelected(!shareBtn.isSelected());
    }

    public void setStyle(String style) {
        // style must not be null, since a switch on a null String throws NullPointerException. Any
        // value other than "translucence" gets the "normal" look.
        switch (style) {
            case "translucence":
                shareBtn.setBackgroundResource(R.drawable.j7);
                shareTv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "normal":
                shareBtn.setBackgroundResource(R.drawable.i7);
                shareTv.setTextColor(Color.parseColor("#739BD0"));
                break;
            default:
                shareBtn.setBackgroundResource(R.drawable.i7);
                shareTv.setTextColor(Color.parseColor("#739BD0"));
        }
    }
}
