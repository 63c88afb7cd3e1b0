package com.welberix.zhong_lian_wang.bean;

/**
 * A company the user belongs to, as listed for picking the issuing or ordering company.
 */
public class EnterpriseModel {
    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
