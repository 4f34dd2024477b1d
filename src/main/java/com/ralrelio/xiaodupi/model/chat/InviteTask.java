/*
 * Models an invite task and its rewards. Gson fills the fields from server JSON, using
 * @SerializedName for the snake_case keys, and Android's Parcelable carries the object between
 * components. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and the nested Award class follows the same rule. The status constants describe a task's stages
 * (new, finished, rewarded).
 */
package com.ralrelio.xiaodupi.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InviteTask implements Parcelable {

    public static final String TASK_STATUS_NEW = "new";
    public static final String TASK_STATUS_FINISH = "finish";
    public static final String TASK_STATUS_AWARD = "award";

    private String uid;

    @SerializedName("task_id")
    private int taskId; //任务ID

    private String status; //任务的状态

    private String name; //任务的名称
    private String describe; //任务的描述
    @SerializedName("image_list")
    private List<String> imageList; //任务的图片列表

    @SerializedName("award_list")
    private List<Award> awardList; //任务奖励，可能含有多个item
    @SerializedName("next_task_residue_time")
    private long nextTaskResidueTime;

    @SerializedName("share_url")
    private String shareUrl; //分享出去的链接地址

    @SerializedName("finish_image")
    private String finishImage; //任务完成展示的图片

    @SerializedName("award_describe")
    private String awardDescribe;

    /**
     * The read order must match writeToParcel field for field. Swapping two reads of the same kind
     * would mix up values, and swapping reads of different kinds would make every later read
     * misaligned. A null list written by writeTypedList or writeStringList is read back as null.
     */
    public InviteTask(Parcel parcel) {
        uid = parcel.readString();
        taskId = parcel.readInt();
        status = parcel.readString();
        name = parcel.readString();
        describe = parcel.readString();
        nextTaskResidueTime = parcel.readLong();
        awardDescribe = parcel.readString();
        // Award.CREATOR rebuilds each reward with the Award Parcel constructor.
        awardList = parcel.createTypedArrayList(Award.CREATOR);
        shareUrl = parcel.readString();
        imageList = parcel.createStringArrayList();
        finishImage = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String getAwardDescribe() {
        return awardDescribe;
    }

    public List<Award> getAwardList() {
        return awardList;
    }

    public String getDescribe() {
        return describe;
    }


    public String getFinishImage() {
        return finishImage;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getName() {
        return name;
    }

    public long getNextTaskResidueTime() {
        return nextTaskResidueTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStatus() {
        return status;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getUid() {
        return uid;
    }

    public void setAwardDescribe(String awardDescribe) {
        this.awardDescribe = awardDescribe;
    }

    public void setAwardList(List<Award> awardList) {
        this.awardList = awardList;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFinishImage(String finishImage) {
        this.finishImage = finishImage;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextTaskResidueTime(long nextTaskResidueTime) {
        this.nextTaskResidueTime = nextTaskResidueTime;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Any field added here must be read in the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(taskId);
        dest.writeString(status);
        dest.writeString(name);
        dest.writeString(describe);
        dest.writeLong(nextTaskResidueTime);
        dest.writeString(awardDescribe);
        dest.writeTypedList(awardList);
        dest.writeString(shareUrl);
        dest.writeStringList(imageList);
        dest.writeString(finishImage);
    }

    /**
     * Android uses this CREATOR to rebuild tasks from a Parcel and to create typed arrays of them.
     */
    public static final Creator<InviteTask> CREATOR = new Creator<InviteTask>() {
        @Override
        public InviteTask createFromParcel(Parcel source) {
            return new InviteTask(source);
        }

        @Override
        public InviteTask[] newArray(int size) {
            return new InviteTask[size];
        }
    };

    /**
     * A single reward for a task. AWARD_TYPE_GOLD and AWARD_TYPE_EXP are the two awardType values
     * defined here. num is a string, while showNum is a separate int used for display.
     */
    public static class Award implements Parcelable {

        public static final String AWARD_TYPE_GOLD = "gold"; //金币
        public static final String AWARD_TYPE_EXP = "exp"; //经验

        private String id;
        private String name; //任务奖励名称
        private String image; //任务奖励图片
        private String num; //数量
        @SerializedName("show_num")
        private int showNum; //任务奖励展示数量
        @SerializedName("award_type")
        private String awardType;
        private String award;

        /**
         * The read order is id, name, image, awardType, award, num, showNum, the same order
         * writeToParcel uses.
         */
        public Award(Parcel parcel) {
            id = parcel.readString();
            name = parcel.readString();
            image = parcel.readString();
            awardType = parcel.readString();
            award = parcel.readString();
            num = parcel.readString();
            showNum = parcel.readInt();
        }

        public String getAward() {
            return award;
        }

        public String getAwardType() {
            return awardType;
        }

        /**
         * id and showNum have getters but no setters; they are set only by Gson or the Parcel
         * constructor.
         */
        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public int getShowNum() {
            return showNum;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any change to this order must be made in the Award Parcel constructor as well.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(awardType);
            dest.writeString(award);
            dest.writeString(num);
            dest.writeInt(showNum);
        }

        /**
         * InviteTask uses this CREATOR to rebuild its awardList.
         */
        public static final Creator<Award> CREATOR = new Creator<Award>() {
            @Override
            public Award createFromParcel(Parcel source) {
                return new Award(source);
            }

            @Override
            public Award[] newArray(int size) {
                return new Award[size];
            }
        };
    }
}
