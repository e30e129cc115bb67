/*
 * Event object that carries the timing, address and picture list of an activity being released,
 * plus a flag telling whether saving has completed. Each field is set and read through a plain
 * getter and setter pair with no checks, so any value, including null, passes through unchanged.
 */
package com.evmeza.event;

import java.util.ArrayList;

public class ReleaseContentEvent {
    /**
     * Start time of the activity, kept as a String; no parsing happens here, so its format is
     * whatever the sender wrote.
     */
    private String activityStartTime;
    //活动结束时间
    private String activityEndTime;
    //活动报名截止时间
    private String activityRegistrationDeadline;
    //活动地址
    private String activityAddress;
    //活动详细地址
    private String activityDetailedAddress;

    //活动图片列表
    private ArrayList<String> activityPictureList;

    //是否保存完成
    private boolean saveFinish;

    public boolean isSaveFinish() {
        return saveFinish;
    }

    public void setSaveFinish(boolean saveFinish) {
        this.saveFinish = saveFinish;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityRegistrationDeadline() {
        return activityRegistrationDeadline;
    }

    public void setActivityRegistrationDeadline(String activityRegistrationDeadline) {
        this.activityRegistrationDeadline = activityRegistrationDeadline;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityDetailedAddress() {
        return activityDetailedAddress;
    }

    public void setActivityDetailedAddress(String activityDetailedAddress) {
        this.activityDetailedAddress = activityDetailedAddress;
    }

    public ArrayList<String> getActivityPictureList() {
        return activityPictureList;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show up
     * through getActivityPictureList.
     */
    public void setActivityPictureList(ArrayList<String> activityPictureList) {
        this.activityPictureList = activityPictureList;
    }
}
