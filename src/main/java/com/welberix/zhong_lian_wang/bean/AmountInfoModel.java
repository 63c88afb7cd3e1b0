/*
 * Carries a borrowing quote: yearly and monthly rate, interest, interest days, the amount really
 * paid and a tenAmount value. Rates and money are held as text, as in the samples 2.5 and 1167.16,
 * so callers parse them before any arithmetic.
 */
package com.welberix.zhong_lian_wang.bean;

public class AmountInfoModel {

    /**
     * monthRate : 2.5
     * interest : 1167.16
     * interestDays : 360
     * realPay : 6.00
     * tenAmount : 10.00
     */

    private String yearRate;
    private String monthRate;
    private String interest;
    /**
     * The only numeric field. It reads 0 when never set, so a 0 can mean missing as well as zero
     * days.
     */
    private int interestDays;
    private String realPay;
    private String tenAmount;

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public int getInterestDays() {
        return interestDays;
    }

    public void setInterestDays(int interestDays) {
        this.interestDays = interestDays;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getTenAmount() {
        return tenAmount;
    }

    public void setTenAmount(String tenAmount) {
        this.tenAmount = tenAmount;
    }
}
