/*
 * Carries the result of a login: a loginJson string, a message, a token, a user id, several
 * integer status flags and a boolean for the electronic account. Each accessor stores or returns
 * its field directly, with no validation.
 */
package com.welberix.zhong_lian_wang.bean;

public class LoginModel {

    private String loginJson;
    private String message;
    private String token;
    private String userId;
    /**
     * A primitive int, so a flag that was never set reads as 0. Its values are not defined in this
     * class.
     */
    private int passwordSetFlag;
    /**
     * Declared before its accessors while the remaining fields follow them. Java allows fields
     * anywhere in the class body, so this placement has no effect.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A boolean defaults to false, so an unset flag cannot be told apart from an explicit false.
     */
    private boolean electronicAccount;
    /**
     * All three status ints default to 0 and are not checked against any range.
     */
    private int anXinSignStatus;
    private int cibCertState;
    private int fadCertState;

    public String getLoginJson() {
        return loginJson;
    }

    public void setLoginJson(String loginJson) {
        this.loginJson = loginJson;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAnXinSignStatus() {
        return anXinSignStatus;
    }

    public void setAnXinSignStatus(int anXinSignStatus) {
        this.anXinSignStatus = anXinSignStatus;
    }

    public int getCibCertState() {
        return cibCertState;
    }

    public void setCibCertState(int cibCertState) {
        this.cibCertState = cibCertState;
    }

    public boolean isElectronicAccount() {
        return electronicAccount;
    }

    public void setElectronicAccount(boolean electronicAccount) {
        this.electronicAccount = electronicAccount;
    }

    public int getFadCertState() {
        return fadCertState;
    }

    public void setFadCertState(int fadCertState) {
        this.fadCertState = fadCertState;
    }

    public int getPasswordSetFlag() {
        return passwordSetFlag;
    }

    public void setPasswordSetFlag(int passwordSetFlag) {
        this.passwordSetFlag = passwordSetFlag;
    }

    /**
     * The id is text here, unlike the int ids used by other models, so convert it before comparing
     * it with them.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
