/*
 * Describes a gift detail page read from JSON by Gson: the outer object carries ids, an image and
 * a page flag, and detail_list_info expands into a list of DetailListInfoBean rows, one per award
 * entry. Both classes are plain holders whose getters and setters read and write the mapped fields
 * with no checks. Their toString methods print every field, and the outer one prints the whole row
 * list through the list's own toString.
 */
package com.ralrelio.xiaodupi.model.sign;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GiftDetail {
    @SerializedName("id")
    private String id;

    @SerializedName("benefit_id")
    private String benefitId;

    @SerializedName("image")
    private String image;

    @SerializedName("is_now_page")
    private boolean isNowPage;

    /**
     * Gson leaves this null when the JSON lacks detail_list_info, so callers of getDetailListInfo
     * must handle null as well as an empty list.
     */
    @SerializedName("detail_list_info")
    private List<DetailListInfoBean> detailListInfo;

    public String getBenefitId() {
        return benefitId;
    }

    public List<DetailListInfoBean> getDetailListInfo() {
        return detailListInfo;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsNowPage() {
        return isNowPage;
    }

    public void setBenefitId(String benefitId) {
        this.benefitId = benefitId;
    }

    public void setDetailListInfo(List<DetailListInfoBean> detailListInfo) {
        this.detailListInfo = detailListInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsNowPage(boolean isNowPage) {
        this.isNowPage = isNowPage;
    }

    /**
     * Prints detailListInfo through List.toString, which calls each DetailListInfoBean toString in
     * turn, so one call dumps the whole tree.
     */
    @Override
    public String toString() {
        return "GiftDetail{" +
                "id='" + id + '\'' +
                ", benefitId='" + benefitId + '\'' +
                ", image='" + image + '\'' +
                ", isNowPage=" + isNowPage +
                ", detailListInfo=" + detailListInfo +
                '}';
    }

    /**
     * One award row; apart from day, every field is kept as raw JSON text, so num and state are
     * not parsed or checked here and a caller needing numbers must convert them.
     */
    public static class DetailListInfoBean {
        @SerializedName("id")
        private String id;

        @SerializedName("benefit_id")
        private String benefitId;

        @SerializedName("award")
        private String award;

        @SerializedName("award_type")
        private String awardType;

        /**
         * Count of the award kept as text; a JSON number sent for num still lands here as its
         * string form when Gson reads it into a String.
         */
        @SerializedName("num")
        private String num;

        @SerializedName("state")
        private String state;

        @SerializedName("show_award_name")
        private String showAwardName;

        @SerializedName("show_award_pic")
        private String showAwardPic;

        /**
         * The only int field in the row; Gson leaves it 0 when day is absent, which cannot be told
         * apart from an explicit 0.
         */
        @SerializedName("day")
        private int day;

        public String getAward() {
            return award;
        }

        public String getAwardType() {
            return awardType;
        }

        public String getBenefitId() {
            return benefitId;
        }

        public int getDay() {
            return day;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getShowAwardName() {
            return showAwardName;
        }

        public String getShowAwardPic() {
            return showAwardPic;
        }

        public String getState() {
            return state;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public void setBenefitId(String benefitId) {
            this.benefitId = benefitId;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setShowAwardName(String showAwardName) {
            this.showAwardName = showAwardName;
        }

        public void setShowAwardPic(String showAwardPic) {
            this.showAwardPic = showAwardPic;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            // Prints all nine fields in a fixed order that differs from the declaration order:
            // state comes after showAwardPic rather than after num.
            return "DetailListInfoBean{" +
                    "id='" + id + '\'' +
                    ", benefitId='" + benefitId + '\'' +
                    ", award='" + award + '\'' +
                    ", awardType='" + awardType + '\'' +
                    ", num='" + num + '\'' +
                    ", showAwardName='" + showAwardName + '\'' +
                    ", showAwardPic='" + showAwardPic + '\'' +
                    ", state='" + state + '\'' +
                    ", day=" + day +
                    '}';
        }
    }
}
