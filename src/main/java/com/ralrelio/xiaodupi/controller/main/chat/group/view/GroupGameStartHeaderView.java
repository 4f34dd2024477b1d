/*
 * Title input header. After inflating and binding the EditText, it registers itself as that
 * field's TextWatcher. Every edit ends in afterTextChanged, which trims the text and hands it to
 * an optional listener. Only the after-change callback does any work; the other two TextWatcher
 * methods are empty.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class GroupGameStartHeaderView extends RelativeLayout implements TextWatcher {
    @BindView(R.id.W8)
    public EditText gameStartTitleET;

    public OnHeaderTextChangedListener headerTextListener;

    public GroupGameStartHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.o8, this, true);
        ButterKnife.bind(this);
        // Registering must follow ButterKnife.bind, because gameStartTitleET stays null until
        // binding sets it.
        gameStartTitleET.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (headerTextListener != null) {
            // Surrounding whitespace is stripped: "  abc " is reported as "abc", and input of only
            // spaces is reported as an empty string.
            String title = s.toString().trim();
            title = TextUtils.isEmpty(title) ? "" : title;
            headerTextListener.onHeaderTextChanged(title);
        }
    }

    /**
     * Setting a listener does not report the current text; only later edits notify it.
     */
    public void setOnHeaderTextChanged(OnHeaderTextChangedListener listener) {
        this.headerTextListener = listener;
    }

    public interface OnHeaderTextChangedListener {
        void onHeaderTextChanged(String title);
    }
}
