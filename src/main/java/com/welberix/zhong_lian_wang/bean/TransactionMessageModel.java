/*
 * Holds a page of transaction messages together with noReadCount, the unread total. The two are
 * separate fields: calling setReadFlag on a row leaves noReadCount unchanged, so a caller that
 * marks messages read must adjust its own unread count.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * A page of transaction messages with the count of unread ones.
 */
public class TransactionMessageModel {
    private int noReadCount;
    private List<RecordsBean> records;

    public int getNoReadCount() {
        return noReadCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One transaction message; readFlag 1 is unread, 2 read. orderType 2 is a factoring order.
     */
    public static class RecordsBean {
        private int id;
        /**
         * id is the message's own int key; orderId, a long, is the order the message refers to.
         */
        private long orderId;
        private int orderType;
        private int type;
        private String orderStateName;
        private String msg;
        private String createTime;
        private int readFlag;

        public int getId() {
            return id;
        }

        public long getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getType() {
            return type;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReadFlag() {
            return readFlag;
        }

        /**
         * This is the only setter on a row, so readFlag is the one field a caller can change, for
         * example from 1 to 2.
         */
        public void setReadFlag(int readFlag) {
            this.readFlag = readFlag;
        }
    }
}
