/*
 * Holds the begin date, end date and upload id that Gson fills from the JSON keys begin_date,
 * end_date and upload_id. The class has getters only and no setters.
 */
package com.ralrelio.dp_statistic.model;

import com.google.gson.annotations.SerializedName;

public class UploadUserLog {

    @SerializedName("begin_date")
    private String beginDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("upload_id")
    private String uploadId;


    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getUploadId() {
        return uploadId;
    }

}
