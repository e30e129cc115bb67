/*
 * Plain data holder with three levels of nesting. MyFragmentBean carries code, msg and a DataBean;
 * the DataBean carries one ArtistInformationBean; that bean holds many profile fields, each with a
 * plain getter and setter. No method validates, converts or copies anything, and every getter
 * returns the stored field as it is. A caller therefore reaches a profile value through
 * getData().getArtistInformation() and must check each level for null.
 */
package com.evmeza.bean;

public class MyFragmentBean {

    /**
     * code defaults to 0, and data and msg default to null until set.
     */
    private int code;
    private DataBean data;
    private String msg;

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
     * Returns the stored DataBean reference, so changes made through it are seen by every holder
     * of this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unlike the other fields, this one starts with an uppercase letter; its accessors are
         * still getArtistInformation and setArtistInformation.
         */
        private ArtistInformationBean ArtistInformation;

        public ArtistInformationBean getArtistInformation() {
            return ArtistInformation;
        }

        public void setArtistInformation(ArtistInformationBean ArtistInformation) {
            this.ArtistInformation = ArtistInformation;
        }

        public static class ArtistInformationBean {

            /**
             * id, userId, provinceId, cityId and areaId are Strings, so compare them with equals
             * rather than ==.
             */
            private String id;
            private String userId;
            /**
             * Fields typed Object accept any value. Their runtime type is whatever the last setter
             * call stored, so callers must check with instanceof before casting.
             */
            private Object avatar;
            private Object rotationChart1;
            private Object rotationChart2;
            private Object rotationChart3;
            private Object rotationChart4;
            private Object rotationChart5;
            private Object name;
            private String stageName;
            /**
             * birthday, updateTime and createTime are long primitives that default to 0 when never
             * set, which cannot be told apart from a stored 0.
             */
            private long birthday;
            /**
             * ranking is an int and defaults to 0.
             */
            private int ranking;
            private Object sex;
            private Object backIdentification;
            private Object frontIdentification;
            /**
             * Both authenticated-state ints default to 0, and no setter limits them to a range.
             */
            private int identityAuthenticatedState;
            private int aptitudeAuthenticatedState;
            private Object authenticatedTime;
            /**
             * balance and freezeAmount are ints, so they have no fractional part and default to 0.
             */
            private int balance;
            private int freezeAmount;
            private Object bankName;
            private Object bankNetName;
            private Object accountName;
            private Object bankAccount;
            private Object height;
            private Object weight;
            private Object idNumber;
            private String graduatedFromGraduate;
            private String signingCompany;
            private String trainingInstitutions;
            private String provinceId;
            private String cityId;
            private String areaId;
            private Object address;
            private String nativePlace;
            private Object jobWantedEmpiricalValue;
            private Object recruitEmpiricalValue;
            private Object achievementValue;
            private Object beautyValue;
            private Object jobWantedActiveValue;
            private Object recruitActiveValue;
            private long updateTime;
            private long createTime;
            private Object signUpStatus;
            /**
             * bwh is a String and stays null until setBwh is called.
             */
            private String bwh;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Returns Object, so callers cast after checking the type actually stored.
             */
            public Object getAvatar() {
                return avatar;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            /**
             * The five rotationChart slots are separate fields rather than an array, and each pair
             * of accessors reads or writes only its own slot.
             */
            public Object getRotationChart1() {
                return rotationChart1;
            }

            public void setRotationChart1(Object rotationChart1) {
                this.rotationChart1 = rotationChart1;
            }

            public Object getRotationChart2() {
                return rotationChart2;
            }

            public void setRotationChart2(Object rotationChart2) {
                this.rotationChart2 = rotationChart2;
            }

            public Object getRotationChart3() {
                return rotationChart3;
            }

            public void setRotationChart3(Object rotationChart3) {
                this.rotationChart3 = rotationChart3;
            }

            public Object getRotationChart4() {
                return rotationChart4;
            }

            public void setRotationChart4(Object rotationChart4) {
                this.rotationChart4 = rotationChart4;
            }

            public Object getRotationChart5() {
                return rotationChart5;
            }

            public void setRotationChart5(Object rotationChart5) {
                this.rotationChart5 = rotationChart5;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            /**
             * Returns 0 when no birthday has been set.
             */
            public long getBirthday() {
                return birthday;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            /**
             * sex is typed Object, so its value may be of any type, or null.
             */
            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getBackIdentification() {
                return backIdentification;
            }

            public void setBackIdentification(Object backIdentification) {
                this.backIdentification = backIdentification;
            }

            public Object getFrontIdentification() {
                return frontIdentification;
            }

            public void setFrontIdentification(Object frontIdentification) {
                this.frontIdentification = frontIdentification;
            }

            public int getIdentityAuthenticatedState() {
                return identityAuthenticatedState;
            }

            public void setIdentityAuthenticatedState(int identityAuthenticatedState) {
                this.identityAuthenticatedState = identityAuthenticatedState;
            }

            public int getAptitudeAuthenticatedState() {
                return aptitudeAuthenticatedState;
            }

            public void setAptitudeAuthenticatedState(int aptitudeAuthenticatedState) {
                this.aptitudeAuthenticatedState = aptitudeAuthenticatedState;
            }

            public Object getAuthenticatedTime() {
                return authenticatedTime;
            }

            public void setAuthenticatedTime(Object authenticatedTime) {
                this.authenticatedTime = authenticatedTime;
            }

            public int getBalance() {
                return balance;
            }

            /**
             * Accepts any int, including negative values, without adjusting freezeAmount.
             */
            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getFreezeAmount() {
                return freezeAmount;
            }

            public void setFreezeAmount(int freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public Object getBankNetName() {
                return bankNetName;
            }

            public void setBankNetName(Object bankNetName) {
                this.bankNetName = bankNetName;
            }

            public Object getAccountName() {
                return accountName;
            }

            public void setAccountName(Object accountName) {
                this.accountName = accountName;
            }

            public Object getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(Object bankAccount) {
                this.bankAccount = bankAccount;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public Object getWeight() {
                return weight;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            /**
             * idNumber is stored and returned as an Object with no format check.
             */
            public Object getIdNumber() {
                return idNumber;
            }

            public void setIdNumber(Object idNumber) {
                this.idNumber = idNumber;
            }

            public String getGraduatedFromGraduate() {
                return graduatedFromGraduate;
            }

            public void setGraduatedFromGraduate(String graduatedFromGraduate) {
                this.graduatedFromGraduate = graduatedFromGraduate;
            }

            public String getSigningCompany() {
                return signingCompany;
            }

            public void setSigningCompany(String signingCompany) {
                this.signingCompany = signingCompany;
            }

            public String getTrainingInstitutions() {
                return trainingInstitutions;
            }

            public void setTrainingInstitutions(String trainingInstitutions) {
                this.trainingInstitutions = trainingInstitutions;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            /**
             * address is an Object, while nativePlace below is a String.
             */
            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public String getNativePlace() {
                return nativePlace;
            }

            public void setNativePlace(String nativePlace) {
                this.nativePlace = nativePlace;
            }

            /**
             * The experience, achievement, beauty and active values are all typed Object and
             * behave like the other untyped fields.
             */
            public Object getJobWantedEmpiricalValue() {
                return jobWantedEmpiricalValue;
            }

            public void setJobWantedEmpiricalValue(Object jobWantedEmpiricalValue) {
                this.jobWantedEmpiricalValue = jobWantedEmpiricalValue;
            }

            public Object getRecruitEmpiricalValue() {
                return recruitEmpiricalValue;
            }

            public void setRecruitEmpiricalValue(Object recruitEmpiricalValue) {
                this.recruitEmpiricalValue = recruitEmpiricalValue;
            }

            public Object getAchievementValue() {
                return achievementValue;
            }

            public void setAchievementValue(Object achievementValue) {
                this.achievementValue = achievementValue;
            }

            public Object getBeautyValue() {
                return beautyValue;
            }

            public void setBeautyValue(Object beautyValue) {
                this.beautyValue = beautyValue;
            }

            public Object getJobWantedActiveValue() {
                return jobWantedActiveValue;
            }

            public void setJobWantedActiveValue(Object jobWantedActiveValue) {
                this.jobWantedActiveValue = jobWantedActiveValue;
            }

            public Object getRecruitActiveValue() {
                return recruitActiveValue;
            }

            public void setRecruitActiveValue(Object recruitActiveValue) {
                this.recruitActiveValue = recruitActiveValue;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Timestamps change only through these setters; nothing in the class updates them
             * automatically.
             */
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
             * signUpStatus is an Object and is null until set.
             */
            public Object getSignUpStatus() {
                return signUpStatus;
            }

            public void setSignUpStatus(Object signUpStatus) {
                this.signUpStatus = signUpStatus;
            }

            /**
             * Returns the stored bwh String, or null if it was never set.
             */
            public String getBwh() {
                return bwh;
            }

            public void setBwh(String bwh) {
                this.bwh = bwh;
            }
        }
    }
}
