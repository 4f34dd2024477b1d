package com.ralrelio.component.base.model.user;

/**
 * What the pay-success view shows for a bought item: its name, an extra tip, and whether a
 * confirm button is shown.
 */
public interface IDPPaySuccessModel {
    String getDPPayName();

    String getExtraTips();

    boolean showSureBtn();
}
