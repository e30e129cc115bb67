/*
 * Reply holder for one page of deposit ledger entries; each entry pairs a stream record with the
 * name of the compensated person.
 */
package com.evmeza.bean.bond;

import java.util.List;

/**
 * 保障金流水明细 (/api/deposit/detailed), one page of entries.
 */
public class DepositDetailedBean {
    private int code;
    private String msg;
    /**
     * Entries come in the order the server sends; nothing here sorts them.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private DepositStreamBean depositStream;
        private String compensatedPerson;

        public DepositStreamBean getDepositStream() {
            return depositStream;
        }

        public void setDepositStream(DepositStreamBean depositStream) {
            this.depositStream = depositStream;
        }

        public String getCompensatedPerson() {
            return compensatedPerson;
        }

        public void setCompensatedPerson(String compensatedPerson) {
            this.compensatedPerson = compensatedPerson;
        }

        /**
         * streamType: 0 top-up, 2 refund, other compensation. amount in fen.
         * fundDirection: 1 in (+), 2 out (-).
         */
        public static class DepositStreamBean {
            /**
             * Type codes are 0 for top-up and 2 for refund, and any other value counts as
             * compensation, so a new type from the server also falls there.
             */
            private int streamType;
            private String announcementName;
            private long createTime;
            /**
             * Amount in fen as a long. Divide by 100 for yuan, so 12550 is 125.50, and take the
             * sign from fundDirection, not from this value.
             */
            private long amount;
            /**
             * 1 is shown with a plus sign and 2 with a minus sign; for example, amount 5000 with
             * direction 2 reads -50.00 yuan.
             */
            private int fundDirection;

            public int getStreamType() {
                return streamType;
            }

            public void setStreamType(int streamType) {
                this.streamType = streamType;
            }

            public String getAnnouncementName() {
                return announcementName;
            }

            public void setAnnouncementName(String announcementName) {
                this.announcementName = announcementName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getAmount() {
                return amount;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public int getFundDirection() {
                return fundDirection;
            }

            public void setFundDirection(int fundDirection) {
                this.fundDirection = fundDirection;
            }
        }
    }
}
