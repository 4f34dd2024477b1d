/*
 * Gift display record holding an image URL, level, type and zip URL, built from JSON, a SentGift,
 * a Gift, or explicit values.
 */
package com.ralrelio.xiaodupi.model.mine;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.user.Gift;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.SentGift;

public class ReceivedGift extends IModel implements Serializable {
    public String image = "";
    public int level = 0;
    public int type;
    public String zipUrl = "";

    public ReceivedGift(Context context,JSONObject data){
        if(data!=null){
            this.level = data.optInt("level");
            // Levels above 10 use the full image, others the small one: level 11 reads image,
            // level 10 reads small_image. Null data keeps the empty-string and zero defaults.
            this.image = this.level>10 ?  data.optString("image"):data.optString("small_image");
            this.zipUrl = data.optString("zip");
        }
    }

    public ReceivedGift(SentGift giftSource){
        this.level = giftSource.getLevel();
        // The SentGift image is used as-is, with no level threshold.
        this.image = giftSource.getImage();
        this.type = 0;
        this.zipUrl = giftSource.getZipUrl();
    }

    public ReceivedGift(Gift gift){
        // Same level threshold as the JSON constructor, applied to the Gift's fields.
        this.image = gift.level> 10 ? gift.image : gift.smallImage;
        this.level = gift.level;
        this.type = 0;
        this.zipUrl = gift.zipUrl;
    }

    public ReceivedGift(String image, String zipUrl, int level, int type) {
        this.image = image;
        this.level = level;
        this.type = type;
        this.zipUrl = zipUrl;
    }

    public ReceivedGift() {
    }
}
