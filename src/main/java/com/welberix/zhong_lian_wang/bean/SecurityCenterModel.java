/*
 * Carries only the service phone number, readable through its getter.
 */
package com.welberix.zhong_lian_wang.bean;

/**
 * The security center details.
 */
public class SecurityCenterModel {
    private String servicePhone;

    public String getServicePhone() {
        return servicePhone;
    }
}
