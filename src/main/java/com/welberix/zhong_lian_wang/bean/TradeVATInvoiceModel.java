/*
 * Holds one VAT invoice on a trade: code, number, amount, billing time, checkCodeLast, image, and
 * the state and result of its check. The five entry fields have setters. id, invoiceImage, state
 * and checkResult have getters only, so edits made through this class cannot change the check
 * outcome.
 */
package com.welberix.zhong_lian_wang.bean;

/**
 * A VAT invoice attached to a trade, with its verification state (1 = verified).
 */
public class TradeVATInvoiceModel {
    private int id;
    private String invoiceCode;
    private String invoiceNo;
    /**
     * invoiceAmount and billingTime are strings, so totals or date checks must parse them first
     * and handle empty text.
     */
    private String invoiceAmount;
    private String billingTime;
    private String checkCodeLast;
    private String invoiceImage;
    /**
     * state is a plain int with no default other than 0, so an object that was never filled reads
     * as not verified.
     */
    private int state;
    private String checkResult;

    public int getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getCheckCodeLast() {
        return checkCodeLast;
    }

    public void setCheckCodeLast(String checkCodeLast) {
        this.checkCodeLast = checkCodeLast;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }

    public int getState() {
        return state;
    }

    public String getCheckResult() {
        return checkResult;
    }
}
