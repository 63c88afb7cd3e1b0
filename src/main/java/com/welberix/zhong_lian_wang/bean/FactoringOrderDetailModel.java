/*
 * Holds the full detail of one factoring order. The outer class keeps the order's accounts,
 * amounts, rates, bill and company fields. Three static nested classes carry the order's stage
 * timeline with its review entries, its invoices and its contracts. Each accessor reads or writes
 * one field directly, with no checks, conversion or derived values. Related fields, such as an
 * amount and its Str or Range variant, must therefore be filled separately by whoever builds the
 * object, and no call order is required. All four classes implement Serializable, so a populated
 * order can be written as one Java serialization graph, provided the lists put into it are
 * serializable too.
 */
package com.welberix.zhong_lian_wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Money, rate and count values are held as String, so nothing here does arithmetic or formatting
 * and consumers must parse them. A null value means the field was never set.
 */
public class FactoringOrderDetailModel implements Serializable {

    private String borrowAccount;
    /**
     * No unit or scale is enforced on amount text: "10000.00" and "10000" are both stored exactly
     * as given, so compare them numerically after parsing, not as strings.
     */
    private String borrowAmount;
    private String balance;
    private String handlingFeeAmount;
    /**
     * The term is kept as text. Integer.parseInt on it throws NumberFormatException when the value
     * is null, empty or something like "30天".
     */
    private String days;
    private String acceptAccount;
    private String billNumber;
    private String billAmount;
    private String acceptorName;
    private String buyerId;
    /**
     * Stored verbatim, with no length or character check.
     */
    private String acceptorCnapsCode;
    private String acceptBankName;
    private String preEndorser;
    private String borrowName;
    private String updateTime;
    private String orderNumber;
    /**
     * This is a primitive, so a state that was never set reads as 0. orderStateName below is not
     * derived from this number, so set both together or they will disagree.
     */
    private int orderState;
    private String companyId;
    /**
     * A primitive int that defaults to 0 when unset; no allowed values are checked here.
     */
    private int orderType;
    private String factorName;
    private String factorAccount;
    /**
     * Both times are free-form strings with no format enforced. Comparing currentTime with
     * expireTime needs both to be parsed in the same format first.
     */
    private String currentTime;
    private String expireTime;
    /**
     * paymentGateway and paymentGatewayName are independent: setting one leaves the other as it
     * was.
     */
    private String paymentGateway;
    private String checkResult;
    private String handleResult;
    private String orderStateName;
    private String paymentGatewayName;
    /**
     * The Str fields sit beside yearRate, interest and borrowAmount, but nothing in this class
     * computes one from the other. Changing borrowAmount leaves borrowAmountStr unchanged.
     */
    private String yearRateStr;
    private String interestStr;
    private String borrowAmountStr;
    /**
     * Each range is one string; any bounds inside it are neither split nor validated here.
     */
    private String yearRateRange;
    private String borrowAmountRange;
    private String interestRange;
    private String reciteCount;
    /**
     * This is null until set, so a chain such as getOrderProcess().getPayTime() needs a null check
     * first.
     */
    private OrderProcessBean orderProcess;
    /**
     * Both lists are held by reference and stay null until assigned. An order with no invoices may
     * therefore hold either null or an empty list, and readers should handle both.
     */
    private List<InvoiceListBean> invoiceList;
    private List<ContractListBean> contractList;
    /**
     * This is a primitive int, so an unset id reads as 0 and cannot be told apart from a real id
     * of 0.
     */
    private int id;

    /**
     * 发行企业
     */
    private String publishCompanyName;
    /**
     * Set independently of publishCompanyName, so keeping the name and id in step is up to the
     * caller.
     */
    private String publishCompanyId;

    /**
     * 接收企业
     */
    private String receiveCompanyName;
    /**
     * Set independently of receiveCompanyName; neither setter touches the other field.
     */
    private String receiveCompanyId;


    /**
     * A deduction amount kept as text, like the other money fields; it is not subtracted from
     * anything here.
     */
    private String deduction;


    /**
     * A fee amount kept as text. It is not checked against handlingFeeAmount or any rate field.
     */
    private String serviceFee;

    /**
     * Stored as given, whatever the form of the text.
     */
    private String billImage;

    /**
     * Stored as given; no check is made that the path exists.
     */
    private String path;
    /**
     * 利息
     */
    private String interest;
    /*年率*/
    private String yearRate;
    /*折扣费率*/
    private String factorFeeRate;

    public String getPublishCompanyName() {
        return publishCompanyName;
    }

    public void setPublishCompanyName(String publishCompanyName) {
        this.publishCompanyName = publishCompanyName;
    }

    public String getPublishCompanyId() {
        return publishCompanyId;
    }

    public void setPublishCompanyId(String publishCompanyId) {
        this.publishCompanyId = publishCompanyId;
    }

    public String getReceiveCompanyName() {
        return receiveCompanyName;
    }

    public void setReceiveCompanyName(String receiveCompanyName) {
        this.receiveCompanyName = receiveCompanyName;
    }

    public String getReceiveCompanyId() {
        return receiveCompanyId;
    }

    public void setReceiveCompanyId(String receiveCompanyId) {
        this.receiveCompanyId = receiveCompanyId;
    }

    /**
     * This belongs to the order and is separate from publishCompanyId and receiveCompanyId, which
     * have their own fields.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getInterestStr() {
        return interestStr;
    }

    public void setInterestStr(String interestStr) {
        this.interestStr = interestStr;
    }

    public String getYearRateStr() {
        return yearRateStr;
    }

    public void setYearRateStr(String yearRateStr) {
        this.yearRateStr = yearRateStr;
    }

    public String getBorrowAmountStr() {
        return borrowAmountStr;
    }

    public void setBorrowAmountStr(String borrowAmountStr) {
        this.borrowAmountStr = borrowAmountStr;
    }

    public String getAcceptAccount() {
        return acceptAccount;
    }

    public void setAcceptAccount(String acceptAccount) {
        this.acceptAccount = acceptAccount;
    }

    public String getAcceptBankName() {
        return acceptBankName;
    }

    public void setAcceptBankName(String acceptBankName) {
        this.acceptBankName = acceptBankName;
    }

    public String getAcceptorCnapsCode() {
        return acceptorCnapsCode;
    }

    public void setAcceptorCnapsCode(String acceptorCnapsCode) {
        this.acceptorCnapsCode = acceptorCnapsCode;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    /**
     * Returns the stored text unchanged; callers needing a number must parse it and handle null.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBorrowAccount() {
        return borrowAccount;
    }

    public void setBorrowAccount(String borrowAccount) {
        this.borrowAccount = borrowAccount;
    }

    public String getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(String borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public String getBorrowAmountRange() {
        return borrowAmountRange;
    }

    public void setBorrowAmountRange(String borrowAmountRange) {
        this.borrowAmountRange = borrowAmountRange;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns the raw text, which may be null; parse it before doing any date arithmetic.
     */
    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getFactorAccount() {
        return factorAccount;
    }

    public void setFactorAccount(String factorAccount) {
        this.factorAccount = factorAccount;
    }

    public String getFactorFeeRate() {
        return factorFeeRate;
    }

    public void setFactorFeeRate(String factorFeeRate) {
        this.factorFeeRate = factorFeeRate;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public String getHandlingFeeAmount() {
        return handlingFeeAmount;
    }

    public void setHandlingFeeAmount(String handlingFeeAmount) {
        this.handlingFeeAmount = handlingFeeAmount;
    }

    /**
     * Returns 0 when the id was never set, because the field is a primitive.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getInterestRange() {
        return interestRange;
    }

    public void setInterestRange(String interestRange) {
        this.interestRange = interestRange;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns the same nested object that is stored, not a copy, so edits made through it change
     * this order.
     */
    public OrderProcessBean getOrderProcess() {
        return orderProcess;
    }

    /**
     * Accepts null, which clears the timeline; later getters then return null.
     */
    public void setOrderProcess(OrderProcessBean orderProcess) {
        this.orderProcess = orderProcess;
    }

    /**
     * Returns 0 for an order whose state was never assigned. This may collide with a real state
     * coded as 0.
     */
    public int getOrderState() {
        return orderState;
    }

    /**
     * Updates only the numeric state. Call setOrderStateName as well if the displayed name must
     * match.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    /**
     * Returns 0 when unset, because the field is a primitive.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public void setPaymentGatewayName(String paymentGatewayName) {
        this.paymentGatewayName = paymentGatewayName;
    }

    public String getPreEndorser() {
        return preEndorser;
    }

    public void setPreEndorser(String preEndorser) {
        this.preEndorser = preEndorser;
    }

    public String getReciteCount() {
        return reciteCount;
    }

    public void setReciteCount(String reciteCount) {
        this.reciteCount = reciteCount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getYearRateRange() {
        return yearRateRange;
    }

    public void setYearRateRange(String yearRateRange) {
        this.yearRateRange = yearRateRange;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this model.
     */
    public List<ContractListBean> getContractList() {
        return contractList;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes the caller makes to that list
     * show up here too.
     */
    public void setContractList(List<ContractListBean> contractList) {
        this.contractList = contractList;
    }

    /**
     * Returns the stored list reference, or null if none was assigned.
     */
    public List<InvoiceListBean> getInvoiceList() {
        return invoiceList;
    }

    /**
     * Stores the reference as given, and null is accepted. Items are not checked for a
     * factorOrderId matching this order.
     */
    public void setInvoiceList(List<InvoiceListBean> invoiceList) {
        this.invoiceList = invoiceList;
    }

    /**
     * Declared static, so it holds no reference to an enclosing order and can be created alone. It
     * must stay Serializable because the outer class keeps it in a field that is serialized with
     * the order.
     */
    public static class OrderProcessBean implements Serializable {

        /**
         * A primitive int that reads 0 when unset. Nothing here checks that it matches the outer
         * order's id.
         */
        private int orderId;
        /**
         * Each stage time is its own String field. No order between stages is checked, so
         * completeTime can be set while payTime stays null.
         */
        private String createTime;
        private String payTime;
        private String financiersAffirmTime;
        private String financiersSignTime;
        private String funderSignTime;
        private String funderPayTime;
        private String endorseTime;
        private String completeTime;
        private String successTime;
        /**
         * A primitive int that defaults to 0; the codes it may hold are not defined in this class.
         */
        private int type;
        /**
         * Review entries are kept in the order given; this class neither sorts them nor removes
         * duplicates.
         */
        private List<ReviewOperateBean> reviewOperate;
        /**
         * The element type is an unbounded wildcard, so callers can read items only as Object.
         * Through this type they can add nothing but null.
         */
        private List<?> distributeOperate;
        private String applyCancelTime;
        /**
         * The cancellation request time and reason, and the handling time and reason, are four
         * independent fields with no check that a reason goes with its time.
         */
        private String applyCancelReason;
        private String dealCancelTime;
        private String dealCancelReason;
        private String signForTime;
        private String affirmTime;
        private String acceptTime;
        private String soldOutTime;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getFinanciersAffirmTime() {
            return financiersAffirmTime;
        }

        public void setFinanciersAffirmTime(String financiersAffirmTime) {
            this.financiersAffirmTime = financiersAffirmTime;
        }

        public String getFinanciersSignTime() {
            return financiersSignTime;
        }

        public void setFinanciersSignTime(String financiersSignTime) {
            this.financiersSignTime = financiersSignTime;
        }

        public String getFunderSignTime() {
            return funderSignTime;
        }

        public void setFunderSignTime(String funderSignTime) {
            this.funderSignTime = funderSignTime;
        }

        public String getFunderPayTime() {
            return funderPayTime;
        }

        public void setFunderPayTime(String funderPayTime) {
            this.funderPayTime = funderPayTime;
        }

        public String getEndorseTime() {
            return endorseTime;
        }

        public void setEndorseTime(String endorseTime) {
            this.endorseTime = endorseTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, so changes made through it are visible in this timeline.
         */
        public List<ReviewOperateBean> getReviewOperate() {
            return reviewOperate;
        }

        public void setReviewOperate(List<ReviewOperateBean> reviewOperate) {
            this.reviewOperate = reviewOperate;
        }

        /**
         * Items come back typed as Object; callers must cast them to whatever type was actually
         * stored.
         */
        public List<?> getDistributeOperate() {
            return distributeOperate;
        }

        /**
         * Accepts a list of any element type, because the parameter is List<?>.
         */
        public void setDistributeOperate(List<?> distributeOperate) {
            this.distributeOperate = distributeOperate;
        }

        public String getApplyCancelTime() {
            return applyCancelTime;
        }

        public void setApplyCancelTime(String applyCancelTime) {
            this.applyCancelTime = applyCancelTime;
        }

        public String getApplyCancelReason() {
            return applyCancelReason;
        }

        public void setApplyCancelReason(String applyCancelReason) {
            this.applyCancelReason = applyCancelReason;
        }

        public String getDealCancelTime() {
            return dealCancelTime;
        }

        public void setDealCancelTime(String dealCancelTime) {
            this.dealCancelTime = dealCancelTime;
        }

        public String getDealCancelReason() {
            return dealCancelReason;
        }

        public void setDealCancelReason(String dealCancelReason) {
            this.dealCancelReason = dealCancelReason;
        }

        public String getSignForTime() {
            return signForTime;
        }

        public void setSignForTime(String signForTime) {
            this.signForTime = signForTime;
        }

        public String getAffirmTime() {
            return affirmTime;
        }

        public void setAffirmTime(String affirmTime) {
            this.affirmTime = affirmTime;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getSoldOutTime() {
            return soldOutTime;
        }

        public void setSoldOutTime(String soldOutTime) {
            this.soldOutTime = soldOutTime;
        }

        /**
         * Nested two levels deep, so code outside names it OrderProcessBean.ReviewOperateBean. It
         * must be Serializable because reviewOperate lists are written out with the timeline.
         */
        public static class ReviewOperateBean implements Serializable {

            private String reviewTime;
            private String refuseReason;
            private String updateTime;
            /**
             * The result is free text; no fixed set of values is enforced. refuseReason is not
             * cleared when a result is set.
             */
            private String reviewResult;

            public String getReviewTime() {
                return reviewTime;
            }

            public void setReviewTime(String reviewTime) {
                this.reviewTime = reviewTime;
            }

            public String getRefuseReason() {
                return refuseReason;
            }

            public void setRefuseReason(String refuseReason) {
                this.refuseReason = refuseReason;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getReviewResult() {
                return reviewResult;
            }

            public void setReviewResult(String reviewResult) {
                this.reviewResult = reviewResult;
            }
        }
    }

    /**
     * One invoice attached to a factoring order. It is static, so it can be built without an outer
     * instance, and Serializable so invoiceList can be serialized with the order.
     */
    public static class InvoiceListBean implements Serializable {

        private int id;
        private int userId;
        /**
         * Links the invoice back to an order by number only. It reads 0 when unset, and no check
         * ties it to the enclosing order.
         */
        private int factorOrderId;
        private String invoiceNo;
        private String sellerName;
        private String billingTime;
        private String invoiceCode;
        private String invoiceImage;
        /**
         * The amount is text here, while the total below is an int. The two are not cross-checked.
         */
        private String invoiceAmount;
        /**
         * Holds whole numbers only: a total such as 1234.56 cannot be stored without whoever fills
         * it dropping the fraction. It reads 0 when unset.
         */
        private int invoiceTotalAmount;
        private String checkCode;
        /**
         * Kept separately from checkCode. Nothing derives one from the other, so both must be set
         * if both are needed.
         */
        private String checkCodeLast;
        private String checkResult;
        private String createTime;
        /**
         * A primitive int that defaults to 0; no allowed values are checked.
         */
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getFactorOrderId() {
            return factorOrderId;
        }

        public void setFactorOrderId(int factorOrderId) {
            this.factorOrderId = factorOrderId;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getBillingTime() {
            return billingTime;
        }

        public void setBillingTime(String billingTime) {
            this.billingTime = billingTime;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getInvoiceImage() {
            return invoiceImage;
        }

        public void setInvoiceImage(String invoiceImage) {
            this.invoiceImage = invoiceImage;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public int getInvoiceTotalAmount() {
            return invoiceTotalAmount;
        }

        /**
         * Takes an int, so fractional totals must be converted by the caller before this call.
         */
        public void setInvoiceTotalAmount(int invoiceTotalAmount) {
            this.invoiceTotalAmount = invoiceTotalAmount;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public String getCheckCodeLast() {
            return checkCodeLast;
        }

        public void setCheckCodeLast(String checkCodeLast) {
            this.checkCodeLast = checkCodeLast;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * One contract entry held in contractList. Its text fields share names with InvoiceListBean's
     * fields, but the two are unrelated types.
     */
    public static class ContractListBean implements Serializable {

        /**
         * A primitive int that reads 0 when unset.
         */
        private int id;
        private String invoiceImage;
        private String invoiceName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvoiceImage() {
            return invoiceImage;
        }

        public void setInvoiceImage(String invoiceImage) {
            this.invoiceImage = invoiceImage;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }
    }
}
