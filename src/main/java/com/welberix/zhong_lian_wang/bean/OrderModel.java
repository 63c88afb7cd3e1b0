/*
 * Holds one page of trade orders as a list of RecordsBean rows, which is null until filled and has
 * no setter. Each row pairs an int orderState with its display name, and an int billType with the
 * bill's acceptor, amount, number tail and expiry. The money, rate and timestamp fields are all
 * kept as strings.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * A page of the user's trade orders.
 */
public class OrderModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One trade order of the list; orderState 20 is on the shelf, billType 2 is a bank bill.
     */
    public static class RecordsBean {
        /**
         * The id is a long, so order ids beyond the int range fit.
         */
        private long id;
        private int orderState;
        private String orderStateName;
        private int billType;
        private String acceptorName;
        /**
         * billAmount is a string, so formatting it as an amount, for example through FormatRules,
         * needs it parsed to a number first.
         */
        private String billAmount;
        private String billNumberTail;
        private String expireTime;
        /**
         * days, deduction and yearRate are text; parse them before computing and handle empty or
         * non-numeric values.
         */
        private String days;
        private String deduction;
        private String yearRate;
        /**
         * createTime, receiveOrderTime, updateTime and currentTime are all strings, so comparing
         * or subtracting them as times means parsing them in whatever format they arrive in.
         */
        private String createTime;
        private String receiveOrderTime;
        private String updateTime;
        private String currentTime;

        public long getId() {
            return id;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public int getBillType() {
            return billType;
        }

        public String getAcceptorName() {
            return acceptorName;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public String getBillNumberTail() {
            return billNumberTail;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getDays() {
            return days;
        }

        public String getDeduction() {
            return deduction;
        }

        public String getYearRate() {
            return yearRate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReceiveOrderTime() {
            return receiveOrderTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }
    }
}
