/*
 * Carries one chosen occupation, a name and an id, as a Parcelable, so lists of them can travel in
 * an Intent. The outer class only groups DataBean.
 */
package com.evmeza.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职业选择：选中的职业(名称、id)在页面间通过Intent的ParcelableArrayList传递
 */
public class CareerChoiceEvent {

    public static class DataBean implements Parcelable {
        private String name;
        private String id;

        public DataBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, name then id. Swapping the
         * order on either side would mix up the two strings.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            id = in.readString();
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
        }

        /**
         * Lets the platform rebuild DataBean items from a parcel, for example from a
         * ParcelableArrayList extra.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
