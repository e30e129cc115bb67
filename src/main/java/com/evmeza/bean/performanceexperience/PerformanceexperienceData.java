/*
 * Holds one performance-experience record as plain mutable fields, each read and written through a
 * matching getter and setter with no checks or conversion. Nothing ties the fields together: the
 * nine numbered picture fields, the two video fields and the photos list are set independently,
 * and no code here fills one from another. Unset String and List fields stay null and the two long
 * times stay 0, so anything reading a record must handle those defaults.
 */
package com.evmeza.bean.performanceexperience;

import java.util.List;

public class PerformanceexperienceData {

    private String id;
    private String userId;
    private String artisteId;
    private String occupationName;
    private String activityName;
    private String workContent;
    private String activityVideo;
    private String activityVideoIndex;
    /**
     * Nine fixed picture slots; a record with fewer pictures leaves the remaining slots null
     * unless a caller sets them explicitly.
     */
    private String activityPicture1;
    private String activityPicture2;
    private String activityPicture3;
    private String activityPicture4;
    private String activityPicture5;
    private String activityPicture6;
    private String activityPicture7;
    private String activityPicture8;
    private String activityPicture9;
    /**
     * Both times are plain longs with no unit enforced here; an unset time reads as 0 rather than
     * null, so 0 cannot be told apart from a real zero value.
     */
    private long activityTime;
    private long createTime;
    /**
     * The only collection field; it has no relation to the numbered picture slots above unless a
     * caller keeps them in step.
     */
    private List<String> photos;
    //getter方法
    public String getActivityName() {
        return activityName;
    }

    public String getActivityPicture1() {
        return activityPicture1;
    }

    public String getActivityPicture2() {
        return activityPicture2;
    }

    public String getActivityPicture3() {
        return activityPicture3;
    }

    public String getActivityPicture4() {
        return activityPicture4;
    }

    public String getActivityPicture5() {
        return activityPicture5;
    }

    public String getActivityPicture6() {
        return activityPicture6;
    }

    public String getActivityPicture7() {
        return activityPicture7;
    }

    public String getActivityPicture8() {
        return activityPicture8;
    }

    public String getActivityPicture9() {
        return activityPicture9;
    }

    public String getActivityVideo() {
        return activityVideo;
    }
    public String getActivityVideoIndex() {
        return activityVideoIndex;
    }

    public long getActivityTime() {
        return activityTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getArtisteId() {
        return artisteId;
    }

    public String getId() {
        return id;
    }

    public String getOccupationName() {
        return occupationName;
    }

    /**
     * Returns the very list object that was stored, so a caller that modifies it modifies this
     * record too.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkContent() {
        return workContent;
    }

    //setter方法
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityPicture1(String activityPicture1) {
        this.activityPicture1 = activityPicture1;
    }

    public void setActivityPicture2(String activityPicture2) {
        this.activityPicture2 = activityPicture2;
    }

    public void setActivityPicture3(String activityPicture3) {
        this.activityPicture3 = activityPicture3;
    }

    public void setActivityPicture4(String activityPicture4) {
        this.activityPicture4 = activityPicture4;
    }

    public void setActivityPicture5(String activityPicture5) {
        this. activityPicture5 = activityPicture5;
    }

    public void setActivityPicture6(String activityPicture6) {
        this. activityPicture6 = activityPicture6;
    }

    public void setActivityPicture7(String activityPicture7) {
        this.activityPicture7 = activityPicture7;
    }

    public void setActivityPicture8(String activityPicture8) {
        this.activityPicture8 = activityPicture8;
    }

    public void setActivityPicture9(String activityPicture9) {
        this.activityPicture9 = activityPicture9;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
    }

    public void setActivityVideo(String activityVideo) {
        this.activityVideo = activityVideo;
    }
    public void setActivityVideoIndex(String activityVideoIndex) {
        this.activityVideoIndex = activityVideoIndex;
    }

    public void setArtisteId(String artisteId) {
        this.artisteId = artisteId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    /**
     * Stores the reference, not a copy; a later add or clear on the passed list is visible through
     * getPhotos.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
