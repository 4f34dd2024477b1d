/*
 * Reuses ProsecuteActivity's evidence screen for a reply to an existing case. It shows only the
 * reply panel and needs just images and reply text to submit. It sends evidence type 2 along with
 * the case id taken from the tribunalCaseId intent extra.
 */
package com.ralrelio.xiaodupi.controller.main.photo.court;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.xiaodupi.R;

@Route(path = "/chs/ContradictActivity")
public class ContradictActivity extends ProsecuteActivity {

    public String tribunalCaseId;

    @Override
    public void init() {
        // super.init already calls updateSubmitButton, which dispatches to this class's
        // isSubmittable. tribunalCaseId is read afterwards because only submission uses it.
        super.init();
        tribunalCaseId = getIntent().getStringExtra("tribunalCaseId");

        contradictContentRl.setVisibility(View.VISIBLE);
        titleRl.setVisibility(View.GONE);
        contentRl.setVisibility(View.GONE);

        prosecuteBtn.setBackgroundResource(R.drawable.g7);
        // The reply field needs the shared text watcher here, because the parent watches only the
        // title and description fields.
        contradictDescribeEt.addTextChangedListener(this);
    }

    @Override
    public boolean isSubmittable() {
        // Unlike the parent, this needs no title, description or verified user, because those
        // panels are hidden.
        return evidencePaths.size() > 0 && !TextUtils.isEmpty(contradictDescribeEt.getText().toString().trim());
    }

    @Override
    public int getEvidenceType() {
        return 2;
    }

    @Override
    public String getEvidenceText() {
        return contradictDescribeEt.getText().toString();
    }

    @Override
    public String getCaseId() {
        return tribunalCaseId;
    }
}
