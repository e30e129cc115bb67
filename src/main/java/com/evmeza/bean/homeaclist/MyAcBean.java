/*
 * Holds a response made of an integer code, a message string and a list of activity records, and
 * lets the whole tree travel through an Android Parcel. The outer writeToParcel writes code, msg
 * and then the list. writeList hands each nested DataBean to its own writeToParcel, which writes
 * its forty-two fields in a fixed sequence. On the receiving side the CREATOR objects call the
 * protected Parcel constructors, which must read the same types in the same order. Getters and
 * setters hold no logic, so the parcel methods are the only places where field order matters.
 */
package com.evmeza.bean.homeaclist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response holder whose field names match the keys of the sample shown in its comment:
 * code, msg and a data array of records.
 */
public class MyAcBean implements Parcelable {


    /**
     * code : 0
     * msg : string
     * data : [{"id":"string","publisherType":0,"publisherId":"string","publisherName":"string","publisherAvatar":"string","publisherExtendInfo":"string","activityName":"string","activityStartTime":0,"activityEndTime":0,"activityAddress":"string","activityPicture1":"string","activityPicture2":"string","activityPicture3":"string","activityPicture4":"string","activityPicture5":"string","activityPicture6":"string","activityPicture7":"string","activityPicture8":"string","activityPicture9":"string","activityContacts":"string","activityContactWay":"string","activityRegistrationDeadline":0,"occupationParentId":"string","occupationId":"string","occupationName":"string","activityRequireDescription":"string","activityJobContent":"string","sex":0,"activityEmolument":0,"activityDays":0,"activityNumber":0,"activityIsInterview":0,"interviewAddress":"string","interviewGettingThere":"string","interviewContacts":"string","interviewContactWay":"string","status":0,"updateTime":0,"createTime":0,"relation":0,"showStatus":0,"signUpList":"string"}]
     */

    private int code;
    private String msg;
    /**
     * Stays null on a bean built with the no-argument constructor until setData is called, but the
     * Parcel constructor always fills it with a list.
     */
    private List<DataBean> data;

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
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * up here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Returning 0 declares that neither this object nor its list carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three writes here fix the wire layout: int, then string, then list. The Parcel
     * constructor reads back in exactly that sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeList records the element count and then each element. Each DataBean element is
        // written through its own writeToParcel, so the nested layout below is part of this one.
        dest.writeList(this.data);
    }

    /**
     * No-argument constructor used when a bean is built in code; all fields keep their Java
     * defaults (0 and null).
     */
    public MyAcBean() {
    }

    /**
     * Reads the three values in the order writeToParcel wrote them; reading the list before the
     * string would misalign every later byte.
     */
    protected MyAcBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // A fresh list is allocated before reading so that readList has a target to append into;
        // data is therefore non-null after unparceling.
        this.data = new ArrayList<>();
        // The DataBean class loader lets the Parcel find DataBean's CREATOR by the class name
        // stored with each list element.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild the object, so
     * renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<MyAcBean> CREATOR = new Parcelable.Creator<MyAcBean>() {
        @Override
        public MyAcBean createFromParcel(Parcel source) {
            // Delegates all reading to the protected constructor, which keeps the read order in
            // one place.
            return new MyAcBean(source);
        }

        @Override
        public MyAcBean[] newArray(int size) {
            // Supplies a typed array of the requested size with all slots null, for callers that
            // unparcel arrays of this type.
            return new MyAcBean[size];
        }
    };

    /**
     * One activity record. Its writeToParcel and Parcel constructor mirror each other field by
     * field, so any field added, removed or retyped must change both methods at the same position.
     */
    public static class DataBean  implements Parcelable{
        /**
         * id : string
         * publisherType : 0
         * publisherId : string
         * publisherName : string
         * publisherAvatar : string
         * publisherExtendInfo : string
         * activityName : string
         * activityStartTime : 0
         * activityEndTime : 0
         * activityAddress : string
         * activityPicture1 : string
         * activityPicture2 : string
         * activityPicture3 : string
         * activityPicture4 : string
         * activityPicture5 : string
         * activityPicture6 : string
         * activityPicture7 : string
         * activityPicture8 : string
         * activityPicture9 : string
         * activityContacts : string
         * activityContactWay : string
         * activityRegistrationDeadline : 0
         * occupationParentId : string
         * occupationId : string
         * occupationName : string
         * activityRequireDescription : string
         * activityJobContent : string
         * sex : 0
         * activityEmolument : 0
         * activityDays : 0
         * activityNumber : 0
         * activityIsInterview : 0
         * interviewAddress : string
         * interviewGettingThere : string
         * interviewContacts : string
         * interviewContactWay : string
         * status : 0
         * updateTime : 0
         * createTime : 0
         * relation : 0
         * showStatus : 0
         * signUpList : string
         */

        private String id;
        private int publisherType;
        private String publisherId;
        private String publisherName;
        private String publisherAvatar;
        private String publisherExtendInfo;
        private String activityName;
        /**
         * Start, end, deadline, update and create times are longs, and travel with
         * writeLong/readLong; using the int methods for them would misalign all later fields.
         */
        private long activityStartTime;
        private long activityEndTime;
        private String activityAddress;
        /**
         * The nine picture slots are separate String fields, each parceled on its own in numeric
         * order 1 to 9, not as a list.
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
         * A plain int in both the field and the parcel; the sample in the class comment shows 0
         * for it.
         */
        private int activityEmolument;
        private int activityDays;
        private int activityNumber;
        private int activityIsInterview;
        private String interviewAddress;
        private String interviewGettingThere;
        private String interviewContacts;
        private String interviewContactWay;
        private int status;
        private long updateTime;
        private long createTime;
        private int relation;
        private int showStatus;
        /**
         * Held as a single String despite its name, matching the "string" value in the sample, and
         * parceled with writeString.
         */
        private String signUpList;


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

        public int getActivityEmolument() {
            return activityEmolument;
        }

        public void setActivityEmolument(int activityEmolument) {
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
         * Returns the raw String; nothing here splits or parses it into entries.
         */
        public String getSignUpList() {
            return signUpList;
        }

        public void setSignUpList(String signUpList) {
            this.signUpList = signUpList;
        }


        /**
         * Returns 0 because the record holds only strings and numbers, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order below is the parcel layout. Example: id is written first as a string and
         * publisherType second as an int, so the constructor must call readString and then
         * readInt. Swapping those two calls would read the string's length header as publisherType
         * and shift every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so any of the String fields may be null and still
            // round-trip as null.
            dest.writeString(this.id);
            dest.writeInt(this.publisherType);
            dest.writeString(this.publisherId);
            dest.writeString(this.publisherName);
            dest.writeString(this.publisherAvatar);
            dest.writeString(this.publisherExtendInfo);
            dest.writeString(this.activityName);
            // activityStartTime and activityEndTime sit between activityName and activityAddress
            // in the layout, matching the constructor's two readLong calls.
            dest.writeLong(this.activityStartTime);
            dest.writeLong(this.activityEndTime);
            dest.writeString(this.activityAddress);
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
            // The deadline long sits between activityContactWay and occupationParentId; the
            // constructor reads it at the same point.
            dest.writeLong(this.activityRegistrationDeadline);
            dest.writeString(this.occupationParentId);
            dest.writeString(this.occupationId);
            dest.writeString(this.occupationName);
            dest.writeString(this.activityRequireDescription);
            dest.writeString(this.activityJobContent);
            // Five ints run here from sex to activityIsInterview; the constructor reads five ints
            // at the same point.
            dest.writeInt(this.sex);
            dest.writeInt(this.activityEmolument);
            dest.writeInt(this.activityDays);
            dest.writeInt(this.activityNumber);
            dest.writeInt(this.activityIsInterview);
            dest.writeString(this.interviewAddress);
            dest.writeString(this.interviewGettingThere);
            dest.writeString(this.interviewContacts);
            dest.writeString(this.interviewContactWay);
            // status, then two longs for updateTime and createTime, then relation and showStatus
            // as ints. The reading side follows the same int, long, long, int, int pattern.
            dest.writeInt(this.status);
            dest.writeLong(this.updateTime);
            dest.writeLong(this.createTime);
            dest.writeInt(this.relation);
            dest.writeInt(this.showStatus);
            // signUpList is the last value written, so appending new fields after it keeps earlier
            // positions unchanged, as long as the constructor appends its reads the same way.
            dest.writeString(this.signUpList);
        }

        /**
         * Used when a record is built in code; strings start null and numbers start at 0.
         */
        public DataBean() {
        }

        /**
         * Must read exactly the forty-two values writeToParcel wrote, in the same order and with
         * the same type. One missing or extra read shifts everything after it.
         */
        protected DataBean(Parcel in) {
            // The first read matches the first write (the id string); each following line pairs
            // with the write at the same position.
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
            this.activityEmolument = in.readInt();
            this.activityDays = in.readInt();
            this.activityNumber = in.readInt();
            this.activityIsInterview = in.readInt();
            this.interviewAddress = in.readString();
            this.interviewGettingThere = in.readString();
            this.interviewContacts = in.readString();
            this.interviewContactWay = in.readString();
            this.status = in.readInt();
            this.updateTime = in.readLong();
            this.createTime = in.readLong();
            this.relation = in.readInt();
            this.showStatus = in.readInt();
            // The final read matches the final write; after this the parcel position sits just
            // past this record, where the next list element starts.
            this.signUpList = in.readString();
        }

        /**
         * Found by Android under this exact name when readList rebuilds each element, using the
         * class loader passed in the outer constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor so that the read order lives in a single
                // method.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested length; the Parcel fills the slots
                // with createFromParcel.
                return new DataBean[size];
            }
        };
    }
}
