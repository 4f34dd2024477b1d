/*
 * Serves as a base screen for editing a name: onCreate sets the layout, binds views, installs the
 * title bar and then runs the setupListeners and afterSetup hooks in that order. Subclasses fill
 * in onConfirm and the TextWatcher callbacks and keep nameChanged and validName current. The back
 * key and the R.id.y0 button both call onConfirm when both flags are true, and otherwise leave the
 * page.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;

/**
 * @ ClassName BaseNameEditActivity
 */

public class BaseNameEditActivity extends AppBaseActivity implements TextWatcher {
    @BindView(R.id.f8)
    public EditText nameET;
    @BindView(R.id.Tc)
    public ImageView clearNameIV;
    @BindView(R.id.x6)
    public ScaleButton btnConfirm;
    @BindView(R.id.ry)
    public TextView tvTitle;

    public boolean nameChanged;
    public boolean validName = true;

    @Override
    public void onBackPressed() {
        if (validName && nameChanged)
            onConfirm();
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the parent
        // class's onCreate runs.
        setContentView(R.layout.f);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleBar(findViewById(R.id.bq));
        setupListeners();
        afterSetup();
    }

    public void setupListeners() {
        // The confirm button starts disabled. An override of setupListeners must call super to
        // keep this and the text watcher registration.
        btnConfirm.setEnabled(false);
        nameET.addTextChangedListener(this);

        findViewById(R.id.y0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                if (validName && nameChanged)
                    onConfirm();
                else
                    finishPage();
            }
        });
    }

    public void afterSetup() {
    }

    public void onConfirm() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.Tc)
    public void clearBtnClick() {
        // Setting empty text goes through the registered watcher, so subclasses re-evaluate their
        // flags.
        nameET.setText("");
    }
}
