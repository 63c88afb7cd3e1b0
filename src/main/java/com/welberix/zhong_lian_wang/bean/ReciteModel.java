/*
 * Holds an order's endorsement account: acceptor name, bank account, bank name and bank number,
 * all strings in snake_case fields whose getters keep the underscores.
 */
package com.welberix.zhong_lian_wang.bean;

/**
 * The endorsement (back-side) account details of an order.
 */
public class ReciteModel {
    private String acceptor_name;
    private String bank_account;
    private String bank_name;
    private String bank_no;

    public String getAcceptor_name() {
        return acceptor_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }
}
