/*
 * Displays a previous nickname as one text line: a string resource, a space, then the UpdateUser
 * content in double quotes. The constructor inflates the layout and binds the text view, and
 * setData relies on that binding.
 */
package com.ralrelio.xiaodupi.controller.main.photo.contentView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.newPhoto.UpdateUser;

public class NicknameUpdateView extends RelativeLayout {

    @BindView(8326)
    public XDPTextView previousNicknameTv;

    public NicknameUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NicknameUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.Q8, this, true);
        ButterKnife.bind(this);
    }

    public void setData(UpdateUser data) {
        // With content Bob and resource text S, the line reads S "Bob", quotes included. A null
        // content shows as the word null between the quotes.
        previousNicknameTv.setText(getContext().getString(R.string.q8) + " \"" + data.getContent() + "\"");
    }

}
