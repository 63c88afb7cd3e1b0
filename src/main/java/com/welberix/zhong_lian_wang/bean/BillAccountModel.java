package com.welberix.zhong_lian_wang.bean;

/**
 * A bill (ticket-exchange) account of a company with the bank account behind it.
 */
public class BillAccountModel {
    private String billAccount;
    private String bankAccount;
    private String bankAccountNo;
    private String cnapsCode;

    public String getBillAccount() {
        return billAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getCnapsCode() {
        return cnapsCode;
    }
}
