package com.ralrelio.component.base.model.user;

/**
 * A bought item that the pay-success view also shows as an image or a Lottie animation.
 */
public interface IDPPaySuccessUrlModel extends IDPPaySuccessModel {
    String getDPPayImage();

    String getDPPayLottie();
}
