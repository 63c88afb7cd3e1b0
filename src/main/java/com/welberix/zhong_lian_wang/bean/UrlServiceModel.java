/*
 * Groups seven String values and one nested object, each behind a plain getter and setter with no
 * checks, so unset values read as null. The nested WeChatOfficialAccountBean holds a single title.
 * The outer getter returns the stored instance itself, so changing its title through that
 * reference changes what this model holds.
 */
package com.welberix.zhong_lian_wang.bean;

public class UrlServiceModel {

    private String xtBillTradeProtocol;
    private String comPhone;
    private String companyIntro;
    private String officialWebsite;
    private String officialWebsiteUrl;
    private String privacyPolicy;
    private String registerProtocol;
    /**
     * Null until setWeChatOfficialAccount is called, so a reader that goes on to call getTitle on
     * the result has to handle that null case first.
     */
    private WeChatOfficialAccountBean weChatOfficialAccount;

    public String getXtBillTradeProtocol() {
        return xtBillTradeProtocol;
    }

    public void setXtBillTradeProtocol(String xtBillTradeProtocol) {
        this.xtBillTradeProtocol = xtBillTradeProtocol;
    }

    public String getComPhone() {
        return comPhone;
    }

    public void setComPhone(String comPhone) {
        this.comPhone = comPhone;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public String getOfficialWebsiteUrl() {
        return officialWebsiteUrl;
    }

    public void setOfficialWebsiteUrl(String officialWebsiteUrl) {
        this.officialWebsiteUrl = officialWebsiteUrl;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getRegisterProtocol() {
        return registerProtocol;
    }

    public void setRegisterProtocol(String registerProtocol) {
        this.registerProtocol = registerProtocol;
    }

    public WeChatOfficialAccountBean getWeChatOfficialAccount() {
        return weChatOfficialAccount;
    }

    public void setWeChatOfficialAccount(WeChatOfficialAccountBean weChatOfficialAccount) {
        this.weChatOfficialAccount = weChatOfficialAccount;
    }

    /**
     * Static nested, so it can be created and filled without any outer UrlServiceModel instance.
     * Its only state is one title String.
     */
    public static class WeChatOfficialAccountBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
