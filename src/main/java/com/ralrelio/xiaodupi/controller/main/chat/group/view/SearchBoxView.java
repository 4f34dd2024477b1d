/*
 * A search field with a separate hint view laid over it. The constructor inflates
 * layout_search_box into this RelativeLayout, binds etSearch and tvHint, copies the sbv_hint XML
 * attribute into tvHint, and registers itself as the field's focus listener. Hint visibility
 * changes only when focus changes, so the hint's starting state comes from the layout.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

/**
 * 搜索框控件
 *
 * @see RelativeLayout
 */
public class SearchBoxView extends RelativeLayout implements View.OnFocusChangeListener {


    @BindView(6381)
    public EditText etSearch;
    @BindView(8265)
    public XDPTextView tvHint;

    public SearchBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this view and
        // ButterKnife.bind(this) can find them.
        inflater.inflate(R.layout.layout_search_box, this, true);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBoxView);
            String hint = typedArray.getString(R.styleable.SearchBoxView_sbv_hint);
            setHintText(hint);
            // The TypedArray is recycled once the hint is read; a missing sbv_hint attribute
            // yields a null hint string.
            typedArray.recycle();
        }
        etSearch.setOnFocusChangeListener(this);
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The hint overlay shows only when the field is unfocused and empty.
        tvHint.setVisibility(hasFocus || etSearch.length() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Can also be called after construction to replace the text set from XML.
     */
    public void setHintText(String text) {
        tvHint.setText(text);
    }
}
