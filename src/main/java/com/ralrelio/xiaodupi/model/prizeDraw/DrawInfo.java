/*
 * Describes lucky-draw purchase data that Gson reads from JSON: a buy limit and ticket cost,
 * purchasable price tiers, per-item bought flags, and a friend promotion with its draw status.
 * DrawPrice supplies the pay-screen fields and turns a tier into PayParams for checkout.
 * getCreateDrawInfo and isCreateDrawInfoStatusDone walk the nested promotion objects with null
 * checks, so callers get null or false instead of an exception when those parts of the JSON are
 * missing.
 */
package com.ralrelio.xiaodupi.model.prizeDraw;

import android.text.TextUtils;

import com.ralrelio.component.base.model.user.IDPPaySuccessUrlModel;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.PayParams;

public class DrawInfo {
    @SerializedName("buy_limit")
    private int buyLimit;
    @SerializedName("cost_ticket")
    private int costTicket;
    @SerializedName("draw_price_list")
    private List<DrawPrice> drawPriceList;
    @SerializedName("buy_info")
    private List<BuyInfo> buyInfo;
    @SerializedName("friend_promote")
    private FriendPromote friendPromote;

    public int getBuyLimit() {
        return buyLimit;
    }

    public int getCostTicket() {
        return costTicket;
    }

    public List<DrawPrice> getDrawPriceList() {
        return drawPriceList;
    }

    public List<BuyInfo> getBuyInfo() {
        return buyInfo;
    }

    /**
     * Returns null when friend_promote was absent, without touching the nested object.
     */
    public FriendPromote.CreateDrawInfo getCreateDrawInfo() {
        return friendPromote != null ? friendPromote.getCreateDrawInfo() : null;
    }

    public class FriendPromote {
        @SerializedName("create_draw_info")
        private CreateDrawInfo createDrawInfo;
        @SerializedName("url")
        private String url;

        public CreateDrawInfo getCreateDrawInfo() {
            return createDrawInfo;
        }

        public String getUrl() {
            return url;
        }

        public class CreateDrawInfo {
            /**
             * status is compared against these strings; isCreateDrawInfoStatusDone checks only for
             * STATUS_DONE.
             */
            public static final String STATUS_NEW = "new";
            public static final String STATUS_DONE = "done";
            private String id;
            private String uid;
            private String status;
            /**
             * finish_datetime is kept as the long that was sent, and getFinishTime returns it
             * without any unit conversion.
             */
            @SerializedName("finish_datetime")
            private long finishDateTime;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getUid() {
                return uid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public long getFinishTime() {
                return finishDateTime;
            }
        }
    }

    public class BuyInfo {
        @SerializedName("id")
        private int id;
        @SerializedName("is_bought")
        private int isBought;

        public int getId() {
            return id;
        }

        /**
         * Only the value 1 counts as bought; 0, a field absent from the JSON (left at 0) or any
         * other number gives false.
         */
        public boolean isBought() {
            return isBought == 1;
        }
    }

    public class DrawPrice implements IDPPaySuccessUrlModel {
        @SerializedName("id")
        private int id;
        @SerializedName("num")
        private int num;
        @SerializedName("price")
        private float price;
        @SerializedName("image")
        private String image;
        @SerializedName("buy_num")
        private int buyNum;
        @SerializedName("crowd_funding_url")
        private String crowdFundingUrl;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public float getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public int getBuyNum() {
            return buyNum;
        }

        /**
         * buyNum and crowdFundingUrl have setters so they can be updated locally after parsing;
         * the other tier fields are read-only.
         */
        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getCrowdFundingUrl() {
            return crowdFundingUrl;
        }

        public void setCrowdFundingUrl(String crowdFundingUrl) {
            this.crowdFundingUrl = crowdFundingUrl;
        }

        @Override
        public String getDPPayImage() {
            // The pay screen reuses the tier image; the lottie and extra-tips hooks below return
            // null, so neither is supplied.
            return image;
        }

        @Override
        public String getDPPayLottie() {
            return null;
        }

        @Override
        public String getDPPayName() {
            // For a tier with num 3, this returns the fixed label followed by " x 3".
            return "魔法石" + " x " + num;
        }

        @Override
        public String getExtraTips() {
            return null;
        }

        @Override
        public boolean showSureBtn() {
            // Always true, so the confirm button is shown for every tier.
            return true;
        }

        /**
         * Builds a checkout request for one unit of type "draw_ticket" for this tier. The float
         * price goes into a BigDecimal and back out as a float, so a price of 6.0 stays 6.0. The
         * id is sent as its decimal string, so 12 becomes "12".
         */
        public PayParams generateDPPayModel() {
            PayParams purchaseItem = new PayParams();
            BigDecimal b = new BigDecimal(getPrice());
            purchaseItem.type = "draw_ticket";
            purchaseItem.price = b.floatValue();
            purchaseItem.count = 1;
            purchaseItem.itemTypeId = String.valueOf(getId());
            return purchaseItem;
        }
    }

    public boolean isCreateDrawInfoStatusDone() {
        // Each check stops early on a missing promotion or missing draw info, and TextUtils.equals
        // returns false for a null status. Only a status of exactly "done" yields true.
        return getFriendPromote() != null && getFriendPromote().getCreateDrawInfo() != null
                && TextUtils.equals(getFriendPromote().getCreateDrawInfo().getStatus(), FriendPromote.CreateDrawInfo.STATUS_DONE);
    }

    public FriendPromote getFriendPromote() {
        return friendPromote;
    }

    public void setFriendPromote(FriendPromote friendPromote) {
        this.friendPromote = friendPromote;
    }
}
