/*
 * Gson model that exposes the homepage_gift object of a gift payment response as a GiftModel.
 */
package com.ralrelio.share.pay.model;

import com.ralrelio.component.base.model.user.GiftModel;

import com.google.gson.annotations.SerializedName;

public class GiftPayModel {
    @SerializedName("homepage_gift")
    private GiftModel giftModel;

    public GiftModel getGiftModel() {
        return giftModel;
    }
}
