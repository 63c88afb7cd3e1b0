/*
 * Holds one page of factoring orders as a list of RecordsBean rows. The outer class only exposes
 * that list, which is null until it is filled. Each row gives the order state as a code and a
 * display name, and also carries the bill's acceptor, amount, number tail and expiry, with rates,
 * counts and times kept as strings. The rows have no setters, so callers can only read them.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * A page of the user's factoring orders.
 */
public class FactorOrderModel {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One factoring order of the list.
     */
    public static class RecordsBean {
        /**
         * The id is a long, unlike the int ids of ConstractModel or NoticeModel, so it can hold
         * values beyond the int range.
         */
        private long id;
        private int orderState;
        private String orderStateName;
        private int orderType;
        private String acceptorName;
        private String billAmount;
        private String billNumberTail;
        private String expireTime;
        /**
         * days, reciteCount and yearRate are strings, so any arithmetic must parse them first and
         * handle empty or non-numeric text.
         */
        private String days;
        private String reciteCount;
        private String yearRate;
        private String createTime;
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

        public int getOrderType() {
            return orderType;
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

        public String getReciteCount() {
            return reciteCount;
        }

        public String getYearRate() {
            return yearRate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }
    }
}
