/*
 * Holds one uploaded contract's int id, name and image string, exposed through getters only.
 */
package com.welberix.zhong_lian_wang.bean;

/**
 * An uploaded trade contract.
 */
public class ConstractModel {
    private int id;
    private String invoiceName;
    private String invoiceImage;

    public int getId() {
        return id;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }
}
