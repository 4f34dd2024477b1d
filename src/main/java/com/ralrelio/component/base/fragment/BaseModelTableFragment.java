/*
 * Base fragment for paged model lists that hands its views and lifecycle to a presenter. onCreate
 * gets the presenter from createPresenter. onCreateView inflates getLayoutResId, lets the
 * presenter set up its views, then binds the optional back button with ButterKnife. onStart and
 * onStop are forwarded to the presenter's onResume and onPause, and onDestroy detaches it.
 * Subclasses must return a non-null presenter, because onCreateView and onStart call it without a
 * check.
 */
package com.ralrelio.component.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.R2;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.widget.button.ScaleButton;

import unnamed.BasePagedListView;
import unnamed.LoadableFragment;
import unnamed.SingleFragmentActivity;

abstract public class BaseModelTableFragment<T extends IModel> extends LoadableFragment {

    /**
     * Optional view; it stays null when the layout has no btn_back.
     */
    @Nullable
    @BindView(R2.id.btn_back)
    public ScaleButton backBtn;

    //Presenter
    public BasePagedListView<T> presenter;

    public Unbinder unbinder;

    /**
     * Styles the back button only when the layout has one, and is called only for fragments hosted
     * by a SingleFragmentActivity.
     */
    public void setupBackButton(ViewGroup layout) {
        if (backBtn != null) {
            backBtn.setBackgroundResource(R.drawable.btn_back);
            backBtn.setMusicEnable(false);
        }
    }

    /**
     * 创建presenter
     *
     * @return BasePagedListView
     */
    abstract public BasePagedListView createPresenter();


    public int getLayoutResId() {
        return R.layout.fragment_base_model_table;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewGroup layout = (ViewGroup) inflater.inflate(getLayoutResId(), container, false);

        // Runs before ButterKnife binds the views, so backBtn is not yet set while the presenter
        // initialises its views.
        presenter.initViews(layout);

        unbinder = ButterKnife.bind(this, layout);

        if (getActivity() instanceof SingleFragmentActivity) {
            setupBackButton(layout);
        }

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that the check in onDestroy does not unbind the same binding a second
            // time.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onDetached();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.onPause();
    }
}
