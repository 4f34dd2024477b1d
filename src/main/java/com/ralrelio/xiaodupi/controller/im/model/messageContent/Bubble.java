/*
 * Data model for a chat bubble style: text color, bubble image info, animation list and left and
 * right image URLs. An instance comes from one of three places: obtain, which takes those five
 * values from a home decoration detail; Gson, using the listed keys; or a Parcel through CREATOR.
 * writeToParcel and readFromParcel share one fixed field order that both must keep.
 * setBubbleAnimations is the only setter and lets callers swap the animations after construction.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.user.BubbleAnimation;
import com.ralrelio.component.base.model.user.BubbleInfo;
import com.ralrelio.component.base.model.user.HomeDecorationItem;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 消息泡泡数据模型，记录一个泡泡所具备的所有数据信息，包括字体颜色、泡泡框、动画等
 */
public class Bubble implements Parcelable {

    /**
     * 构建方法，从家园消息体数据构建泡泡对象
     * @param decoration                加载好的家园消息体对象
     */
    public static Bubble obtain(HomeDecorationItem.DecorationDetail decoration){
        // decoration is not checked; a null argument throws NullPointerException at the first
        // getter call.
        Bubble bubble = new Bubble();
        bubble.textColor = decoration.getTextColor();
        bubble.bubbleInfo = decoration.getBubbleInfo();
        bubble.bubbleAnimations = decoration.getBubbleAnimations();
        bubble.leftUrl = decoration.getLeftUrl();
        bubble.rightUrl = decoration.getRightUrl();
        return bubble;
    }

    @SerializedName("text_color")
    private String textColor; // 字体颜色

    @SerializedName("bubble_info")
    private BubbleInfo bubbleInfo;  //气泡里的图片信息模型

    @SerializedName("animation_list")
    private List<BubbleAnimation> bubbleAnimations;  // 消息气泡的所有动画

    @SerializedName("left_url")
    private String leftUrl;

    @SerializedName("right_url")
    private String rightUrl;

    public String getTextColor() {
        return textColor;
    }

    public BubbleInfo getBubbleInfo() {
        return bubbleInfo;
    }

    public List<BubbleAnimation> getBubbleAnimations() {
        return bubbleAnimations;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public void readFromParcel(Parcel in) {
        // Order is left URL, right URL, text color, bubble info, animations, which is the exact
        // sequence writeToParcel uses; any change must be made on both sides.
        leftUrl = in.readString();
        rightUrl = in.readString();
        textColor = in.readString();
        // BubbleInfo's class loader is supplied so the Parcel can instantiate that Parcelable
        // type.
        bubbleInfo = in.readParcelable(BubbleInfo.class.getClassLoader());
        // A new list is assigned before readTypedList fills it in place, so after unparceling
        // bubbleAnimations is a list object even if the writer's field was null.
        bubbleAnimations = new ArrayList<>();
        in.readTypedList(bubbleAnimations, BubbleAnimation.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(leftUrl);
        dest.writeString(rightUrl);
        dest.writeString(textColor);
        dest.writeParcelable(bubbleInfo, flags);
        dest.writeTypedList(bubbleAnimations);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public void setBubbleAnimations(List<BubbleAnimation> bubbleAnimations) {
        this.bubbleAnimations = bubbleAnimations;
    }

    public static final Creator<Bubble> CREATOR = new Creator<Bubble>() {
        @Override
        public Bubble createFromParcel(Parcel source) {
            Bubble bubble = new Bubble();
            bubble.readFromParcel(source);
            return bubble;
        }

        @Override
        public Bubble[] newArray(int size) {
            return new Bubble[size];
        }
    };
}
