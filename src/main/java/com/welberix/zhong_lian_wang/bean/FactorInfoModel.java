/*
 * Holds a company's business license details together with processor and acceptor contact fields,
 * a credit code and a business type, all stored as strings. Fields are package-private and have
 * public getters and setters. toString is the only logic: it builds one line that names each field
 * beside its value.
 */
package com.welberix.zhong_lian_wang.bean;

public class FactorInfoModel {

    /**
     * enterpriseCategory : 【营业执照信息】企业类别
     * legalName : 【营业执照信息】法定代表人名称
     * address : 【营业执照信息】住所
     * foundDate : 【营业执照信息】成立日期
     * businessScope : 【营业执照信息】经营范围
     * bussinessValid : 【营业执照信息】营业期限
     */
    String businessType;
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly without going through the setters.
     */
    String enterpriseCategory;
    String legalName;
    String address;
    String foundDate;
    String businessScope;
    String bussinessValid;
    String processorPhone;
    String creditCode;
    String processorId;
    String acceptorPhone;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Declared between methods. A Java instance field is visible to the whole class wherever it is
     * declared, so toString and the accessors can use it.
     */
    String acceptorName;

    @Override
    public String toString() {
        // Prints every field except businessType, in an order that differs from the declarations.
        // A null field appears as the word null inside the quotes, for example legalName='null'.
        return "FactorInfoModel{" +
                "processorPhone='" + processorPhone + '\'' +
                ", creditCode='" + creditCode + '\'' +
                ", processorId='" + processorId + '\'' +
                ", acceptorPhone='" + acceptorPhone + '\'' +
                ", acceptorName='" + acceptorName + '\'' +
                ", processorName='" + processorName + '\'' +
                ", enterpriseCategory='" + enterpriseCategory + '\'' +
                ", legalName='" + legalName + '\'' +
                ", address='" + address + '\'' +
                ", foundDate='" + foundDate + '\'' +
                ", businessScope='" + businessScope + '\'' +
                ", bussinessValid='" + bussinessValid + '\'' +
                '}';
    }

    public String getProcessorName() {
        return processorName;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    /**
     * Declared after its own getter and setter, which Java allows for the same reason as
     * acceptorName.
     */
    String processorName;

    public String getEnterpriseCategory() {
        return enterpriseCategory;
    }

    public void setEnterpriseCategory(String enterpriseCategory) {
        this.enterpriseCategory = enterpriseCategory;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFoundDate() {
        return foundDate;
    }

    public void setFoundDate(String foundDate) {
        this.foundDate = foundDate;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getBussinessValid() {
        return bussinessValid;
    }

    public void setBussinessValid(String bussinessValid) {
        this.bussinessValid = bussinessValid;
    }

    public String getProcessorPhone() {
        return processorPhone;
    }

    public void setProcessorPhone(String processorPhone) {
        this.processorPhone = processorPhone;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getProcessorId() {
        return processorId;
    }

    public void setProcessorId(String processorId) {
        this.processorId = processorId;
    }

    public String getAcceptorPhone() {
        return acceptorPhone;
    }

    public void setAcceptorPhone(String acceptorPhone) {
        this.acceptorPhone = acceptorPhone;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }
}
