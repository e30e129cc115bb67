/*
 * Holds the editable values of a notice draft as plain fields with getters and setters, and
 * nothing more. Unlike AnnouncementGetBean.DataBean, it keeps times, the deadline, the pay amount
 * and the head count as strings, and the pictures as one list instead of nine fields. saveFinish
 * starts false until it is set. Callers read and write each field directly, and nothing here
 * checks or converts the values.
 */
package com.evmeza.bean.homeaclist;

import java.util.ArrayList;

/**
 * Implements no Parcelable, unlike AnnouncementGetBean, so as it stands it cannot be passed to
 * writeParcelable.
 */
public class DraftNoticeBean {
    private String activityName;
    private String activitiesScale;
    private String occupationId;
    private String activityRequireDescription;
    private String activityJobContent;
    /**
     * Start, end and deadline are strings here, while AnnouncementGetBean.DataBean stores them as
     * long, so copying between the two needs an explicit conversion in the calling code.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String activityAddress;
    /**
     * A single list with no size limit here, instead of numbered picture fields.
     */
    private ArrayList<String> activityPictureList;
    private String activityContacts;
    private String activityContactWay;
    private String activityRegistrationDeadline;
    /**
     * activityEmolument and activityNumber are strings, while activityDays, publishType and sex
     * are ints that default to 0.
     */
    private String activityEmolument;
    private int activityDays;
    private String activityNumber;
    private int publishType;
    private int sex;
    /**
     * Set to false explicitly, which is also Java's default for a boolean field.
     */
    private boolean saveFinish =false;
    /**
     * createTime is the only long; every other time-like value in this class is a string.
     */
    private long createTime;
    private String activityDetailedAddress;
    private String employOccupation;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivitiesScale() {
        return activitiesScale;
    }

    public void setActivitiesScale(String activitiesScale) {
        this.activitiesScale = activitiesScale;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getActivityRequireDescription() {
        return activityRequireDescription;
    }

    public void setActivityRequireDescription(String activityRequireDescription) {
        this.activityRequireDescription = activityRequireDescription;
    }

    public String getActivityJobContent() {
        return activityJobContent;
    }

    public void setActivityJobContent(String activityJobContent) {
        this.activityJobContent = activityJobContent;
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

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes items changes
     * this draft directly; the list is null until the setter runs.
     */
    public ArrayList<String> getActivityPictureList() {
        return activityPictureList;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list also appear
     * in the draft.
     */
    public void setActivityPictureList(ArrayList<String> activityPictureList) {
        this.activityPictureList = activityPictureList;
    }

    public String getActivityContacts() {
        return activityContacts;
    }

    public void setActivityContacts(String activityContacts) {
        this.activityContacts = activityContacts;
    }

    public String getActivityContactWay() {
        return activityContactWay;
    }

    public void setActivityContactWay(String activityContactWay) {
        this.activityContactWay = activityContactWay;
    }

    public String getActivityRegistrationDeadline() {
        return activityRegistrationDeadline;
    }

    public void setActivityRegistrationDeadline(String activityRegistrationDeadline) {
        this.activityRegistrationDeadline = activityRegistrationDeadline;
    }

    public String getActivityEmolument() {
        return activityEmolument;
    }

    public void setActivityEmolument(String activityEmolument) {
        this.activityEmolument = activityEmolument;
    }

    public int getActivityDays() {
        return activityDays;
    }

    public void setActivityDays(int activityDays) {
        this.activityDays = activityDays;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Stays false for a new draft until setSaveFinish(true) is called.
     */
    public boolean isSaveFinish() {
        return saveFinish;
    }

    public void setSaveFinish(boolean saveFinish) {
        this.saveFinish = saveFinish;
    }

    /**
     * employOccupation is a separate string from occupationId, and nothing here keeps the two
     * consistent.
     */
    public String getEmployOccupation() {
        return employOccupation;
    }

    public void setEmployOccupation(String employOccupation) {
        this.employOccupation = employOccupation;
    }

    public String getActivityDetailedAddress() {
        return activityDetailedAddress;
    }

    public void setActivityDetailedAddress(String activityDetailedAddress) {
        this.activityDetailedAddress = activityDetailedAddress;
    }
}
