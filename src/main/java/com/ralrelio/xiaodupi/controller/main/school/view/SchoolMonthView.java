/*
 * A RelativeLayout that shows one month of sign-in data as a title above a grid. Construction
 * inflates the month layout into this view, binds the title and grid fields, and can hide the
 * title through a styleable boolean attribute. bindMonthData then fills the title and builds a new
 * SignCalendarBinder, with this view as its cell listener, which fills the grid.
 */
package com.ralrelio.xiaodupi.controller.main.school.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.sign.LevelMonthSignIn;

import unnamed.SignCalendarBinder;

public class SchoolMonthView extends RelativeLayout implements SignCalendarBinder.CellListener {
    public SchoolMonthView(Context context, AttributeSet attrs) {
        // Passes defStyle 0 so that inflation from XML still reaches initView.
        this(context, attrs, 0);
    }

    public SchoolMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    @BindView(7204)
    public TextView monthTitle;
    @BindView(7202)
    public GridLayout gridLayout;

    public SignCalendarBinder adapter;

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout's children to this view, and binding
        // must come first because the block below uses monthTitle.
        ButterKnife.bind(this, inflater.inflate(R.layout.view_school_month, this, true));
        if (attrs != null) {
            TypedArray ta =  context.obtainStyledAttributes(attrs, R.styleable.PullUpView);
            // The title stays visible unless the attribute is set to false; with null attrs, the
            // layout's own visibility is kept.
            boolean showTitle = ta.getBoolean(R.styleable.PullUpView_showTitle, true);
            ta.recycle();
            monthTitle.setVisibility(showTitle ? VISIBLE : GONE);
        }
    }

    public void bindMonthData(int dataSourceIndex, LevelMonthSignIn model) {
        // A hidden title is left with its old text.
        if (monthTitle.getVisibility() == VISIBLE)
            monthTitle.setText(model.monthTitle);

        // Each call replaces the previous binder, so getAdapter returns the most recent one.
        adapter = new SignCalendarBinder(getContext(), getResources(), dataSourceIndex, model);
        // The listener is set before bindGrid so that it is in place while the grid is bound.
        adapter.cellListener = this;
        adapter.bindGrid(gridLayout);
    }

    public SignCalendarBinder getAdapter() {
        return adapter;
    }

    public void setMonthData(LevelMonthSignIn model) {
        bindMonthData(0, model);
    }
}
