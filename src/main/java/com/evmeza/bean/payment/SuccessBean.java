/*
 * Holds the response to adding an announcement: code, msg and a DataBean that sums up the new
 * announcement and what the publisher owes for it. Besides the announcement id and name, DataBean
 * holds the activity size and length, money amounts kept as text, and a flag telling whether the
 * deposit already covers the cost. No method computes or checks these values; the getters return
 * what the setters stored.
 */
package com.evmeza.bean.payment;

/**
 * 发布公告 (/api/announcement/add).
 */
public class SuccessBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The money fields are yuan strings (they travel as String extras to the payment screen).
     */
    public static class DataBean {
        /**
         * A primitive boolean, so an unset flag reads false and looks the same as a deposit that
         * is not enough.
         */
        private boolean depositIsEnough;
        private String announcementId;
        private String announcementName;
        private int activityNumber;
        private int days;
        /**
         * Money kept as text stays exactly as sent, for example "12.50", with no floating-point
         * rounding. Any arithmetic has to parse it first, for example with BigDecimal, and a null
         * or non-numeric string fails at that step.
         */
        private String activityEmolument;
        private String activityTime;
        private String amount;
        /**
         * Stored apart from amount and platformFee; nothing here checks that they add up, so a
         * screen shows exactly the figures that were received.
         */
        private String total;
        private String platformFee;

        public boolean isDepositIsEnough() {
            return depositIsEnough;
        }

        public void setDepositIsEnough(boolean depositIsEnough) {
            this.depositIsEnough = depositIsEnough;
        }

        public String getAnnouncementId() {
            return announcementId;
        }

        public void setAnnouncementId(String announcementId) {
            this.announcementId = announcementId;
        }

        public String getAnnouncementName() {
            return announcementName;
        }

        public void setAnnouncementName(String announcementName) {
            this.announcementName = announcementName;
        }

        public int getActivityNumber() {
            return activityNumber;
        }

        public void setActivityNumber(int activityNumber) {
            this.activityNumber = activityNumber;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getActivityEmolument() {
            return activityEmolument;
        }

        public void setActivityEmolument(String activityEmolument) {
            this.activityEmolument = activityEmolument;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(String platformFee) {
            this.platformFee = platformFee;
        }
    }
}
