package com.ralrelio.share.pay.model

import unnamed.c51

/**
 * The google_shop_id key is held as skuId, separate from shopId.
 */
data class GoogleOrderInfo(@c51("shop_id") val shopId: String,
                           @c51("order_id") val orderId: String,
                           @c51("google_shop_id") val skuId: String)
