/*
 * Models a response made of an integer code, a message string and one nested DataBean record, and
 * lets both levels travel through an Android Parcel. Writing starts in writeToParcel, which hands
 * the nested record to writeParcelable so that DataBean.writeToParcel runs inside the outer write.
 * Reading starts at CREATOR, whose createFromParcel calls the protected constructor, which reads
 * the nested record back through DataBean's CREATOR. Each writer and its matching constructor must
 * handle the same fields in the same order, because a Parcel stores no field names and each read
 * takes the next value.
 */
package com.evmeza.bean.homeaclist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The platform finds the static CREATOR field by name when unparcelling, so renaming or removing
 * it stops instances from being read back.
 */
public class AnnouncementGetBean implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeParcelable records the nested object's class name before its contents and accepts
        // null, so a response without data comes back with data still null; flags are passed on
        // unchanged to DataBean.writeToParcel.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Leaves code at 0 and msg and data at null until setters run.
     */
    public AnnouncementGetBean() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; any difference in order or type
     * between the two methods shifts every later read and yields wrong values or an exception.
     */
    protected AnnouncementGetBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // DataBean's class loader lets readParcelable turn the class name written by
        // writeParcelable into the nested type and reach its CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<AnnouncementGetBean> CREATOR = new Creator<AnnouncementGetBean>() {
        @Override
        public AnnouncementGetBean createFromParcel(Parcel source) {
            return new AnnouncementGetBean(source);
        }

        @Override
        public AnnouncementGetBean[] newArray(int size) {
            return new AnnouncementGetBean[size];
        }
    };

    /**
     * 0 means no field holds special content such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared after the methods that use them, which Java allows; the parcel layout comes from
     * writeToParcel, not from this declaration order.
     */
    private int code;
    private String msg;
    private DataBean data;

    /**
     * The accessors only read or replace fields with no validation, so any code value and a null
     * msg are accepted.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the nested instance itself, so changes made through its setters show up in this
     * object and in its next parcel write.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested record is flattened into the Parcel field by field, and the constructor below
     * reads it back with no length or version marker, so both sides must agree on the exact
     * sequence.
     */
    public static class DataBean implements Parcelable {

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString gives null back, so text fields that were
            // never set survive the round trip as null.
            dest.writeString(this.id);
            dest.writeInt(this.publisherType);
            dest.writeString(this.publisherId);
            dest.writeString(this.publisherName);
            dest.writeString(this.publisherAvatar);
            dest.writeString(this.publisherExtendInfo);
            dest.writeString(this.activityName);
            // Times are written as primitive longs, so they have no null state, and an unset value
            // travels as 0.
            dest.writeLong(this.activityStartTime);
            dest.writeLong(this.activityEndTime);
            dest.writeString(this.activityAddress);
            // The nine picture slots are separate strings, each written and read at its own
            // position from 1 to 9.
            dest.writeString(this.activityPicture1);
            dest.writeString(this.activityPicture2);
            dest.writeString(this.activityPicture3);
            dest.writeString(this.activityPicture4);
            dest.writeString(this.activityPicture5);
            dest.writeString(this.activityPicture6);
            dest.writeString(this.activityPicture7);
            dest.writeString(this.activityPicture8);
            dest.writeString(this.activityPicture9);
            dest.writeString(this.activityContacts);
            dest.writeString(this.activityContactWay);
            dest.writeLong(this.activityRegistrationDeadline);
            dest.writeString(this.occupationParentId);
            dest.writeString(this.occupationId);
            dest.writeString(this.occupationName);
            dest.writeString(this.activityRequireDescription);
            dest.writeString(this.activityJobContent);
            dest.writeInt(this.sex);
            // nullable, so written as a value rather than a primitive long
            dest.writeValue(this.activityEmolument);
            dest.writeInt(this.activityDays);
            dest.writeInt(this.activityNumber);
            dest.writeInt(this.activityIsInterview);
            dest.writeString(this.interviewAddress);
            dest.writeString(this.interviewGettingThere);
            dest.writeString(this.interviewContacts);
            dest.writeString(this.interviewContactWay);
            dest.writeInt(this.status);
            dest.writeInt(this.publishType);
            // updateTime goes before createTime here and in the constructor, the reverse of their
            // declaration order; swapping the order on only one side would put each value into the
            // other field.
            dest.writeLong(this.updateTime);
            dest.writeLong(this.createTime);
            dest.writeInt(this.relation);
            dest.writeInt(this.showStatus);
            // signUpList is written last and read last, so a field appended after it must also be
            // appended at the end of the constructor.
            dest.writeString(this.signUpList);
        }

        /**
         * Leaves strings null, int and long fields at 0 and activityEmolument null.
         */
        public DataBean() {
        }

        /**
         * Reads the values in the order writeToParcel wrote them; if the readInt for publisherType
         * were dropped, the readString for publisherId would start on that int's bytes and every
         * field after it would be misread.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.publisherType = in.readInt();
            this.publisherId = in.readString();
            this.publisherName = in.readString();
            this.publisherAvatar = in.readString();
            this.publisherExtendInfo = in.readString();
            this.activityName = in.readString();
            this.activityStartTime = in.readLong();
            this.activityEndTime = in.readLong();
            this.activityAddress = in.readString();
            this.activityPicture1 = in.readString();
            this.activityPicture2 = in.readString();
            this.activityPicture3 = in.readString();
            this.activityPicture4 = in.readString();
            this.activityPicture5 = in.readString();
            this.activityPicture6 = in.readString();
            this.activityPicture7 = in.readString();
            this.activityPicture8 = in.readString();
            this.activityPicture9 = in.readString();
            this.activityContacts = in.readString();
            this.activityContactWay = in.readString();
            this.activityRegistrationDeadline = in.readLong();
            this.occupationParentId = in.readString();
            this.occupationId = in.readString();
            this.occupationName = in.readString();
            this.activityRequireDescription = in.readString();
            this.activityJobContent = in.readString();
            this.sex = in.readInt();
            // readValue returns the boxed Long or the null that writeValue stored, so the cast
            // keeps a missing amount null instead of turning it into 0.
            this.activityEmolument = (Long) in.readValue(Long.class.getClassLoader());
            this.activityDays = in.readInt();
            this.activityNumber = in.readInt();
            this.activityIsInterview = in.readInt();
            this.interviewAddress = in.readString();
            this.interviewGettingThere = in.readString();
            this.interviewContacts = in.readString();
            this.interviewContactWay = in.readString();
            this.status = in.readInt();
            this.publishType = in.readInt();
            this.updateTime = in.readLong();
            this.createTime = in.readLong();
            this.relation = in.readInt();
            this.showStatus = in.readInt();
            this.signUpList = in.readString();
        }

        /**
         * readParcelable in the outer constructor reaches this factory, and any direct
         * unparcelling of a DataBean uses it as well.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The declaration order here is independent of the parcel layout set by writeToParcel and
         * the constructor.
         */
        private String id;
        private long createTime;
        private long updateTime;
        private int publisherType;
        private String publisherId;
        private String publisherName;
        private String publisherAvatar;
        private String publisherExtendInfo;
        private String activityName;
        private long activityStartTime;
        private long activityEndTime;
        private String activityAddress;
        private String activityPicture1;
        private String activityPicture2;
        private String activityPicture3;
        private String activityPicture4;
        private String activityPicture5;
        private String activityPicture6;
        private String activityPicture7;
        private String activityPicture8;
        private String activityPicture9;
        private String activityContacts;
        private String activityContactWay;
        private long activityRegistrationDeadline;
        private String occupationParentId;
        private String occupationId;
        private String occupationName;
        private String activityRequireDescription;
        private String activityJobContent;
        private int sex;
        /**
         * The only boxed numeric field, so it alone can be null among the numbers; code that
         * unboxes it must handle null.
         */
        private Long activityEmolument;
        private int activityDays;
        private int activityNumber;
        private int activityIsInterview;
        private String interviewAddress;
        private String interviewGettingThere;
        private String interviewContacts;
        private String interviewContactWay;

        public int getPublishType() {
            return publishType;
        }

        public void setPublishType(int publishType) {
            this.publishType = publishType;
        }

        /**
         * Declared apart from the other fields, but in the parcel they come right after
         * interviewContactWay, as writeToParcel sets.
         */
        private int status;
        private int publishType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPublisherType() {
            return publisherType;
        }

        public void setPublisherType(int publisherType) {
            this.publisherType = publisherType;
        }

        public String getPublisherId() {
            return publisherId;
        }

        public void setPublisherId(String publisherId) {
            this.publisherId = publisherId;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public String getPublisherAvatar() {
            return publisherAvatar;
        }

        public void setPublisherAvatar(String publisherAvatar) {
            this.publisherAvatar = publisherAvatar;
        }

        public String getPublisherExtendInfo() {
            return publisherExtendInfo;
        }

        public void setPublisherExtendInfo(String publisherExtendInfo) {
            this.publisherExtendInfo = publisherExtendInfo;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public long getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(long activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public long getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(long activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivityPicture1() {
            return activityPicture1;
        }

        public void setActivityPicture1(String activityPicture1) {
            this.activityPicture1 = activityPicture1;
        }

        public String getActivityPicture2() {
            return activityPicture2;
        }

        public void setActivityPicture2(String activityPicture2) {
            this.activityPicture2 = activityPicture2;
        }

        public String getActivityPicture3() {
            return activityPicture3;
        }

        public void setActivityPicture3(String activityPicture3) {
            this.activityPicture3 = activityPicture3;
        }

        public String getActivityPicture4() {
            return activityPicture4;
        }

        public void setActivityPicture4(String activityPicture4) {
            this.activityPicture4 = activityPicture4;
        }

        public String getActivityPicture5() {
            return activityPicture5;
        }

        public void setActivityPicture5(String activityPicture5) {
            this.activityPicture5 = activityPicture5;
        }

        public String getActivityPicture6() {
            return activityPicture6;
        }

        public void setActivityPicture6(String activityPicture6) {
            this.activityPicture6 = activityPicture6;
        }

        public String getActivityPicture7() {
            return activityPicture7;
        }

        public void setActivityPicture7(String activityPicture7) {
            this.activityPicture7 = activityPicture7;
        }

        public String getActivityPicture8() {
            return activityPicture8;
        }

        public void setActivityPicture8(String activityPicture8) {
            this.activityPicture8 = activityPicture8;
        }

        public String getActivityPicture9() {
            return activityPicture9;
        }

        public void setActivityPicture9(String activityPicture9) {
            this.activityPicture9 = activityPicture9;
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

        public long getActivityRegistrationDeadline() {
            return activityRegistrationDeadline;
        }

        public void setActivityRegistrationDeadline(long activityRegistrationDeadline) {
            this.activityRegistrationDeadline = activityRegistrationDeadline;
        }

        public String getOccupationParentId() {
            return occupationParentId;
        }

        public void setOccupationParentId(String occupationParentId) {
            this.occupationParentId = occupationParentId;
        }

        public String getOccupationId() {
            return occupationId;
        }

        public void setOccupationId(String occupationId) {
            this.occupationId = occupationId;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Returns null when no amount was set or parcelled, so assigning the result to a long
         * throws NullPointerException.
         */
        public Long getActivityEmolument() {
            return activityEmolument;
        }

        /**
         * Accepts null, which writeValue keeps across parcelling.
         */
        public void setActivityEmolument(Long activityEmolument) {
            this.activityEmolument = activityEmolument;
        }

        public int getActivityDays() {
            return activityDays;
        }

        public void setActivityDays(int activityDays) {
            this.activityDays = activityDays;
        }

        public int getActivityNumber() {
            return activityNumber;
        }

        public void setActivityNumber(int activityNumber) {
            this.activityNumber = activityNumber;
        }

        public int getActivityIsInterview() {
            return activityIsInterview;
        }

        public void setActivityIsInterview(int activityIsInterview) {
            this.activityIsInterview = activityIsInterview;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public void setInterviewAddress(String interviewAddress) {
            this.interviewAddress = interviewAddress;
        }

        public String getInterviewGettingThere() {
            return interviewGettingThere;
        }

        public void setInterviewGettingThere(String interviewGettingThere) {
            this.interviewGettingThere = interviewGettingThere;
        }

        public String getInterviewContacts() {
            return interviewContacts;
        }

        public void setInterviewContacts(String interviewContacts) {
            this.interviewContacts = interviewContacts;
        }

        public String getInterviewContactWay() {
            return interviewContactWay;
        }

        public void setInterviewContactWay(String interviewContactWay) {
            this.interviewContactWay = interviewContactWay;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * These three are the last values written and read in the parcel, in this same order.
         */
        private int relation;
        private int showStatus;
        private String signUpList;

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        /**
         * Returns the stored string as it is; this class does not split or parse it.
         */
        public String getSignUpList() {
            return signUpList;
        }

        public void setSignUpList(String signUpList) {
            this.signUpList = signUpList;
        }
    }

}
