/*
 * Pairs a list of invoice models with a stored total amount. The total is not computed from the
 * list, so the two agree only if the caller keeps them in step.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

public class InVoiceModel {

    private List<TradeVATInvoiceModel> invoiceList;

    private double totalAmount;

    public List<TradeVATInvoiceModel> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<TradeVATInvoiceModel> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The float argument is widened to double, so 0.1f is stored as 0.10000000149011612.
     */
    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // Concatenation prints the list through its own toString and prints "null" for an unset
        // list.
        return "InVoiceModel{" +
                "invoiceList=" + invoiceList +
                ", totalAmount=" + totalAmount +
                '}';
    }
}
