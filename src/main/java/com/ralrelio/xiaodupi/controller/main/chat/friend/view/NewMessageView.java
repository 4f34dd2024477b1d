/*
 * A RelativeLayout that shows a message title and a count. The title comes from the styleable
 * title attribute at inflation, and the count is set later through setNum. The constructors
 * inflate and bind the child views before reading attributes.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class NewMessageView extends RelativeLayout {

    @BindView(R.id.ar)
    public TextView messageTitle;

    @BindView(R.id.mi)
    public TextView numText;

    public NewMessageView(Context context, AttributeSet attrs) {
        // Delegates with default style 0, so both construction paths inflate and apply the title.
        this(context, attrs, 0);
    }

    public NewMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be bound before the title is read, because messageTitle is set right
        // after.
        initView();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewMessageView);
            String title = typedArray.getString(R.styleable.NewMessageView_title);
            messageTitle.setText(title);
            // The TypedArray is recycled once the title has been read, as Android requires.
            typedArray.recycle();
        }
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.m6, this, true);
        ButterKnife.bind(this);
    }

    public void setNum(int num) {
        // Concatenating the int with "" turns it into text, so 0 shows "0" and negative numbers
        // show as they are.
        numText.setText(num + "");
    }
}
