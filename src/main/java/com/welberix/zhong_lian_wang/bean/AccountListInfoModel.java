/*
 * Holds one company's account listing as two titled groups: an account group and a sign account
 * group, each with its own list of entries. The outer object ties both groups to a company by id
 * and name, and adds an integer electronic status. Both entry classes implement the adapter
 * library's MultiItemEntity and report the fixed item types 1 and 2, so entries from the two
 * groups can be merged into one multi-type list and still be told apart. Every method only reads
 * or writes a single field.
 */
package com.welberix.zhong_lian_wang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AccountListInfoModel {

    /**
     * First group. It is null until setAccount is called, and getAccount hands back the stored
     * object as is, so callers check for null before reaching its list.
     */
    private AccountBean account;
    private String companyId;
    private String companyName;
    /**
     * Stored and returned unchanged. This class gives its values no meaning, and it reads 0 when
     * never set.
     */
    private int electronicStatus;
    /**
     * Second group. Like account, it stays null until set.
     */
    private SignAccountBean signAccount;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getElectronicStatus() {
        return electronicStatus;
    }

    public void setElectronicStatus(int electronicStatus) {
        this.electronicStatus = electronicStatus;
    }

    public SignAccountBean getSignAccount() {
        return signAccount;
    }

    public void setSignAccount(SignAccountBean signAccount) {
        this.signAccount = signAccount;
    }

    /**
     * Pairs a title with a list of account entries. The getter returns the stored list reference,
     * so a caller that changes that list also changes this object's list.
     */
    public static class AccountBean {
        /**
         * title : 核心企业
         */

        private String title;
        /**
         * May be null or empty, so code that walks it must handle both cases.
         */
        private List<AccountListBean> accountList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }

        /**
         * One account entry. Balances and frozen amounts are kept as strings even though the
         * sample marks them as decimals, so callers must parse them before comparing or summing.
         */
        public static class AccountListBean implements MultiItemEntity {
            /**
             * certState : 1
             * frozenAmount : 小数,该账户冻结金额
             * loginUserName : 【电子账号】
             * payStatus : 0
             * paymentGatewayName : 【支付方式】如：扬州中行和融电子账户
             * totalBalance : 小数
             * tradingRules : 【交易规则】如：充值申请请于中午12:00前申请，转账到账需要1~2个工作日。
             * validateStatus : 如果卡片显示黄黑警示条此处无值，显示内容详见废弃时间表行
             */

            private int accountType;
            /**
             * An int with sample value 1. payStatus below is a String even though its sample value
             * is 0, so the two status values need different comparisons.
             */
            private int certState;
            private String companyId;
            private String eppIndex;
            private String frozenAmount;
            private String loginUserName;
            private String logo;
            private String payStatus;
            private String paymentGatewayName;
            private String processorPhone;
            private String totalBalance;
            private String tradingRules;
            /**
             * Typed as Object, so it can hold a value of any type, or null when nothing is
             * present. Callers test its runtime type before casting it.
             */
            private Object validateStatus;

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public int getCertState() {
                return certState;
            }

            public void setCertState(int certState) {
                this.certState = certState;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getEppIndex() {
                return eppIndex;
            }

            public void setEppIndex(String eppIndex) {
                this.eppIndex = eppIndex;
            }

            public String getFrozenAmount() {
                return frozenAmount;
            }

            public void setFrozenAmount(String frozenAmount) {
                this.frozenAmount = frozenAmount;
            }

            public String getLoginUserName() {
                return loginUserName;
            }

            public void setLoginUserName(String loginUserName) {
                this.loginUserName = loginUserName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getPaymentGatewayName() {
                return paymentGatewayName;
            }

            public void setPaymentGatewayName(String paymentGatewayName) {
                this.paymentGatewayName = paymentGatewayName;
            }

            public String getProcessorPhone() {
                return processorPhone;
            }

            public void setProcessorPhone(String processorPhone) {
                this.processorPhone = processorPhone;
            }

            public String getTotalBalance() {
                return totalBalance;
            }

            public void setTotalBalance(String totalBalance) {
                this.totalBalance = totalBalance;
            }

            public String getTradingRules() {
                return tradingRules;
            }

            public void setTradingRules(String tradingRules) {
                this.tradingRules = tradingRules;
            }

            public Object getValidateStatus() {
                return validateStatus;
            }

            public void setValidateStatus(Object validateStatus) {
                this.validateStatus = validateStatus;
            }

            /**
             * Always 1, whatever the fields hold. This equals BaseAccountModel.TYPE1, so a
             * type-switching list treats every entry of this class as type 1.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }
    }

    /**
     * Has the same shape as AccountBean: a title plus a list, and the getter again returns the
     * stored list itself.
     */
    public static class SignAccountBean {
        /**
         * title : 三证账户
         */

        private String title;
        private List<SignAccountListBean> signAccountList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SignAccountListBean> getSignAccountList() {
            return signAccountList;
        }

        public void setSignAccountList(List<SignAccountListBean> signAccountList) {
            this.signAccountList = signAccountList;
        }

        /**
         * A sign account entry. Unlike AccountListBean it has no balance fields, but it adds
         * accountName, loginUrl and an int signState.
         */
        public static class SignAccountListBean implements MultiItemEntity{

            private String accountName;
            private String companyId;
            private String loginUrl;
            private String loginUserName;
            private String logo;
            /**
             * Reads 0 when never set, so an unset state and a real 0 look the same.
             */
            private int signState;
            private String tradingRules;

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getLoginUrl() {
                return loginUrl;
            }

            public void setLoginUrl(String loginUrl) {
                this.loginUrl = loginUrl;
            }

            public String getLoginUserName() {
                return loginUserName;
            }

            public void setLoginUserName(String loginUserName) {
                this.loginUserName = loginUserName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getSignState() {
                return signState;
            }

            public void setSignState(int signState) {
                this.signState = signState;
            }

            public String getTradingRules() {
                return tradingRules;
            }

            public void setTradingRules(String tradingRules) {
                this.tradingRules = tradingRules;
            }

            /**
             * Always 2, matching BaseAccountModel.TYPE2. This keeps these entries apart from the
             * type 1 account entries in the same list.
             */
            @Override
            public int getItemType() {
                return 2;
            }
        }
    }
}
