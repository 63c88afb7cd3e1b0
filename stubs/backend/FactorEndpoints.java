// Stand-in for the platform's REST server: factoring orders (publish with review, confirm with pay
// password and bean fee, e-sign, endorse) and the VAT invoices and trade contracts uploaded for them.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Model.Account;
import backend.Model.Company;
import backend.Model.Contract;
import backend.Model.FactorOrder;
import backend.Model.Invoice;
import backend.Model.StoredFile;

/**
 * Maps each factoring route on the shared server to a handler that reads and changes the server's
 * Model, with mine() rejecting orders of other users. Publishing sets an order to 13 or 110,
 * confirming moves 13 to 14, signing moves 14 to 60 and endorsing moves 60 or 70 to 80, and
 * expect() refuses any call made from another state. Publishing needs a trade contract and a
 * verified invoice (state 1) among the user's unlinked uploads for that company and order type, or
 * among those already on the order, and then links them. Invoices and contracts can be deleted
 * only when no stored order matches their factorOrderId or that order is at 13 or 110.
 */
class FactorEndpoints {
    /** The factoring company that funds orders on this platform, and where bills are endorsed to. */
    static final String FACTOR = "平台合作保理有限公司";
    static final String FACTOR_ACCOUNT = "110060000000000000001";
    static final String FACTOR_BANK = "交通银行上海分行";
    static final String FACTOR_CNAPS = "301290000007";

    private final BackendServer s;
    private final Model m;

    FactorEndpoints(BackendServer s) {
        this.s = s;
        this.m = s.m;
    }

    void register() {
        s.post("release/factoringOrders/savePublish", true, this::publish);
        s.post("orders/queryFactorOrderList", true, this::list);
        s.post("orders/factorDealOrderDetails", true, r -> detail(mine(r), r));
        s.post("factorOrder/confirmPaymentInfo", true, this::confirmInfo);
        s.post("factorOrder/confirmOrder", true, this::confirm);
        s.post("peaceSign/downloadContract", true, this::contractPdf);
        s.post("peaceSign/signContract", true, this::sign);
        s.post("factorOrder/checkFactoringRecite", true, this::checkRecite);
        s.post("factorOrder/finishFactoringRecite", true, this::finishRecite);
        s.post("release/uploadInvoice", true, this::uploadInvoice);
        s.post("release/invoiceList", true, this::invoiceList);
        s.post("release/saveInvoice", true, this::saveInvoice);
        s.post("release/getInvoiceUrl", true, r -> BackendServer.map("url", invoice(r).invoiceImage));
        s.post("release/delInvoice", true, this::deleteInvoice);
        s.post("release/uploadContracts", true, this::uploadContract);
        s.post("release/contractList", true, this::contractList);
        s.post("release/delContract", true, this::deleteContract);
    }

    static String stateName(int state) {
        switch (state) {
            case 13: return "待确认";
            case 14: return "待签约";
            case 60: return "待背书";
            case 80: return "已完成";
            case 110: return "审核失败";
            default: return OrderEndpoints.stateName(state);
        }
    }

    private FactorOrder mine(Req r) {
        FactorOrder o = m.factorOrders.get(r.id("id"));
        if (o == null || o.userId != r.user.id) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private static void expect(FactorOrder o, int... states) {
        for (int st : states) {
            if (o.state == st) {
                return;
            }
        }
        throw new Fail("订单当前状态为" + stateName(o.state) + "，不能执行此操作");
    }

    private void move(FactorOrder o, int state, String time) {
        o.state = state;
        String now = BackendServer.now();
        o.times.put("updateTime", now);
        if (time != null) {
            o.times.put(time, now);
        }
    }

    // ---- publish ----

    private static final String[][] REQUIRED = {{"billImage", "票据图片"}, {"acceptorName", "承兑人名称"},
            {"acceptBankName", "承兑人开户行"}, {"billAmount", "票面金额"}, {"billNumber", "票据号码"},
            {"expireTime", "到期日期"}, {"reciteCount", "背书次数"}, {"acceptAccount", "承兑人账号"}};

    private Object publish(Req r) {
        for (String[] f : REQUIRED) {
            if (!r.has(f[0])) {
                throw new Fail("请输入" + f[1]);
            }
        }
        Company c = m.myCompany(r.user, r.need("companyId"));
        int type = r.num("orderType", 1);
        FactorOrder o;
        if (r.has("id")) {
            o = mine(r);
            expect(o, 110, 13);
        } else {
            o = new FactorOrder();
            o.id = Model.next();
            o.orderNumber = Model.serial("FO");
            o.userId = r.user.id;
            o.times.put("createTime", BackendServer.now());
        }
        List<Contract> contracts = contractsFor(r.user.id, c.id, type, o.id);
        List<Invoice> invoices = invoicesFor(r.user.id, c.id, type, o.id);
        if (contracts.isEmpty()) {
            throw new Fail("请上传贸易合同");
        }
        boolean verified = false;
        for (Invoice i : invoices) {
            verified |= i.state == 1;
        }
        if (!verified) {
            throw new Fail("请上传并查验增值税发票");
        }
        Map<String, Object> amounts = quote(r.s("billAmount"), r.s("expireTime"));
        o.companyId = c.id;
        o.f.clear();
        for (String k : new String[]{"billImage", "acceptorName", "acceptBankName", "billAmount", "billNumber",
                "reciteCount", "preEndorser", "acceptAccount", "acceptorCnapsCode"}) {
            o.f.put(k, r.has(k) ? r.s(k) : "");
        }
        o.f.put("expireTime", amounts.remove("expireTime"));
        o.f.put("orderType", type);
        o.f.putAll(amounts);
        m.factorOrders.put(o.id, o);
        for (Contract k : contracts) {
            k.factorOrderId = o.id;
        }
        for (Invoice i : invoices) {
            i.factorOrderId = o.id;
        }
        List<Object> reasons = new ArrayList<>();
        for (String url : o.f.get("billImage").toString().split(",")) {
            if (ContentEndpoints.fileOf(m, url.trim()) == null) {
                reasons.add(BackendServer.map("type", "票面图片", "reason", "图片无法打开：" + url));
            }
        }
        o.checkResult = BackendServer.GSON.toJson(reasons);
        move(o, reasons.isEmpty() ? 13 : 110, null);
        m.notify(o.userId, o.id, 2, 2, stateName(o.state), reasons.isEmpty()
                ? "保理订单已由" + FACTOR + "报价，请确认" : "保理订单审核未通过，请修改后重新提交");
        return BackendServer.map("id", o.id, "orderState", o.state);
    }

    /** The factor's quote: rate by remaining days, interest on a 360-day year, one bean per 10万 as fee. */
    static Map<String, Object> quote(String billAmount, String expireTime) {
        BigDecimal amount = BackendServer.dec(billAmount, "票面金额");
        if (amount.signum() <= 0) {
            throw new Fail("票面金额需大于0");
        }
        String expire = new java.text.SimpleDateFormat("yyyy-MM-dd").format(OrderEndpoints.date(expireTime)) + " 00:00:00";
        int days = OrderEndpoints.daysFrom(new java.util.Date(), OrderEndpoints.date(expire));
        if (days <= 0) {
            throw new Fail("票据已到期");
        }
        BigDecimal rate = new BigDecimal(days <= 90 ? "4.5" : days <= 180 ? "5.0" : "5.5");
        BigDecimal yuan = amount.multiply(BigDecimal.valueOf(10000));
        BigDecimal interest = yuan.multiply(rate).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36000), 2, RoundingMode.HALF_UP);
        BigDecimal fee = amount.divide(BigDecimal.TEN, 0, RoundingMode.UP).max(BigDecimal.ONE);
        String borrow = BackendServer.money(yuan.subtract(interest));
        return BackendServer.map("expireTime", expire, "days", String.valueOf(days), "yearRate", rate.toPlainString(),
                "yearRateStr", rate.toPlainString(), "interest", BackendServer.money(interest),
                "interestStr", BackendServer.money(interest), "borrowAmount", borrow, "borrowAmountStr", borrow,
                "handlingFeeAmount", fee.toPlainString(), "serviceFee", fee.toPlainString(), "factorFeeRate", "0",
                "deduction", BackendServer.money(interest.multiply(BigDecimal.valueOf(100000)).divide(yuan, 2, RoundingMode.HALF_UP)),
                "yearRateRange", "4.5-5.5", "borrowAmountRange", borrow, "interestRange", BackendServer.money(interest));
    }

    // ---- views ----

    private Map<String, Object> record(FactorOrder o) {
        Map<String, Object> f = o.f;
        String number = f.get("billNumber").toString();
        Map<String, Object> v = BackendServer.map("id", o.id, "orderNumber", o.orderNumber, "orderState", o.state,
                "orderStateName", stateName(o.state), "createTime", o.times.get("createTime"),
                "updateTime", o.times.get("updateTime"), "currentTime", BackendServer.now(),
                "billNumberTail", number.length() > 8 ? number.substring(number.length() - 8) : number);
        for (String k : new String[]{"acceptorName", "billAmount", "days", "expireTime", "orderType", "reciteCount", "yearRate"}) {
            v.put(k, f.get(k));
        }
        return v;
    }

    private Map<String, Object> detail(FactorOrder o, Req r) {
        Company c = m.companies.get(o.companyId);
        Map<String, Object> d = record(o);
        d.putAll(o.f);
        d.putAll(BackendServer.map("companyId", String.valueOf(c.id), "publishCompanyId", String.valueOf(c.id),
                "publishCompanyName", c.name, "borrowName", c.name, "receiveCompanyName", FACTOR, "receiveCompanyId", "",
                "factorName", FACTOR, "factorAccount", FACTOR_ACCOUNT, "buyerId", "",
                "borrowAccount", o.f.containsKey("borrowAccount") ? o.f.get("borrowAccount") : "",
                "paymentGateway", o.f.containsKey("paymentGateway") ? o.f.get("paymentGateway") : "",
                "paymentGatewayName", o.f.containsKey("paymentGateway") ? Model.GATEWAYS.get(o.f.get("paymentGateway")) : "",
                "balance", "0", "checkResult", o.checkResult, "handleResult", "",
                "path", o.state >= 60 && o.state <= 80 ? r.base + "contract/" + o.id + ".pdf" : "",
                "invoiceList", invoiceViews(o), "contractList", contractViews(contractsOf(o))));
        Map<String, Object> process = BackendServer.map("orderId", o.id, "type", o.f.get("orderType"),
                "reviewOperate", new ArrayList<>(), "distributeOperate", new ArrayList<>());
        for (String k : new String[]{"createTime", "payTime", "financiersAffirmTime", "financiersSignTime",
                "funderSignTime", "funderPayTime", "endorseTime", "completeTime", "successTime"}) {
            process.put(k, o.times.containsKey(k) ? o.times.get(k) : "");
        }
        d.put("orderProcess", process);
        return d;
    }

    private List<Contract> contractsOf(FactorOrder o) {
        List<Contract> out = new ArrayList<>();
        for (Contract k : m.contracts.values()) {
            if (k.factorOrderId == o.id) {
                out.add(k);
            }
        }
        return out;
    }

    private List<Object> invoiceViews(FactorOrder o) {
        List<Object> out = new ArrayList<>();
        for (Invoice i : m.invoices.values()) {
            if (i.factorOrderId == o.id) {
                Map<String, Object> v = invoiceView(i);
                v.putAll(BackendServer.map("userId", i.userId, "factorOrderId", o.id, "sellerName",
                        m.companies.get(i.companyId).name, "createTime", i.createTime,
                        "invoiceTotalAmount", i.state == 1 ? new BigDecimal(i.invoiceAmount).intValue() : 0));
                out.add(v);
            }
        }
        return out;
    }

    private Object list(Req r) {
        List<FactorOrder> all = new ArrayList<>(m.factorOrders.values());
        all.sort(Comparator.comparing((FactorOrder o) -> o.times.get("updateTime")).thenComparing(o -> o.id).reversed());
        List<Object> out = new ArrayList<>();
        for (FactorOrder o : all) {
            Map<String, Object> f = o.f;
            if (o.userId != r.user.id
                    || r.has("orderState") && o.state != r.num("orderState", 0)
                    || r.has("orderType") && OrderEndpoints.intOf(f.get("orderType")) != r.num("orderType", 0)
                    || r.has("billAmountMin") && new BigDecimal(f.get("billAmount").toString()).compareTo(new BigDecimal(r.s("billAmountMin"))) < 0
                    || r.has("billAmountMax") && new BigDecimal(f.get("billAmount").toString()).compareTo(new BigDecimal(r.s("billAmountMax"))) > 0
                    || r.has("acceptorName") && !f.get("acceptorName").toString().contains(r.s("acceptorName"))
                    || r.has("orderNumber") && !o.orderNumber.contains(r.s("orderNumber"))
                    || r.has("billNumberTail") && !f.get("billNumber").toString().endsWith(r.s("billNumberTail"))
                    || r.has("companyId") && o.companyId != r.id("companyId")) {
                continue;
            }
            out.add(record(o));
        }
        return BackendServer.page(out, r);
    }

    // ---- the order's life ----

    private Object confirmInfo(Req r) {
        FactorOrder o = mine(r);
        expect(o, 13);
        Company c = m.companies.get(o.companyId);
        List<Object> gateways = new ArrayList<>();
        for (String g : c.gateways) {
            gateways.add(BackendServer.map("paymentGateway", Integer.parseInt(g), "paymentGatewayName", Model.GATEWAYS.get(g)));
        }
        Map<String, Object> f = o.f;
        Map<String, Object> info = BackendServer.map("returnBalance", f.get("billAmount"), "coreAcceptorName", f.get("acceptorName"),
                "borrowName", c.name, "factorName", FACTOR, "balance", BackendServer.money(r.user.beans),
                "orderType", f.get("orderType"), "supportPaymentGateway", gateways);
        for (String k : new String[]{"interestStr", "yearRateStr", "borrowAmountStr", "yearRate", "handlingFeeAmount",
                "interest", "borrowAmount", "yearRateRange", "borrowAmountRange", "interestRange", "factorFeeRate"}) {
            info.put(k, f.get(k));
        }
        return info;
    }

    /** The borrower accepts the quote: pay password, receiving account if online, the bean fee is charged. */
    private Object confirm(Req r) {
        FactorOrder o = mine(r);
        expect(o, 13);
        Model.checkPayPassword(r.user, r.s("payPassword"));
        if (r.has("paymentGateway")) {
            String g = OrderEndpoints.codes(r.s("paymentGateway")).get(0);
            Account chosen = null;
            for (Account a : m.accountsOf(o.companyId, g)) {
                chosen = a.number.equals(r.s("bankAccount")) ? a : chosen;
            }
            if (chosen == null) {
                throw new Fail("请选择票据所在户");
            }
            o.f.put("paymentGateway", g);
            o.f.put("borrowAccount", chosen.number);
        }
        m.beans(r.user, new BigDecimal(o.f.get("handlingFeeAmount").toString()).negate(), 10);
        move(o, 14, "financiersAffirmTime");
        return BackendServer.map("orderState", o.state);
    }

    private Object contractPdf(Req r) {
        FactorOrder o = mine(r);
        if (o.state < 14 || o.state > 80) {
            throw new Fail("合同尚未生成");
        }
        return BackendServer.map("path", r.base + "contract/" + o.id + ".pdf");
    }

    /** Signing needs the company's e-signature account; the factor countersigns and pays out at once. */
    private Object sign(Req r) {
        FactorOrder o = mine(r);
        expect(o, 14);
        if (m.companies.get(o.companyId).anXinSignStatus != 1) {
            throw new Fail("请先开通电子签章账户");
        }
        o.times.put("financiersSignTime", BackendServer.now());
        o.times.put("funderSignTime", BackendServer.now());
        move(o, 60, "funderPayTime");
        m.notify(o.userId, o.id, 2, 2, stateName(o.state), FACTOR + "已放款，请将票据背书至资金方");
        return BackendServer.map("orderState", o.state);
    }

    private Object checkRecite(Req r) {
        FactorOrder o = mine(r);
        expect(o, 60, 70, 80);
        return BackendServer.map("acceptor_name", FACTOR, "bank_account", FACTOR_ACCOUNT, "bank_name", FACTOR_BANK,
                "bank_no", FACTOR_CNAPS);
    }

    private Object finishRecite(Req r) {
        FactorOrder o = mine(r);
        expect(o, 60, 70);
        o.times.put("endorseTime", BackendServer.now());
        o.times.put("successTime", BackendServer.now());
        move(o, 80, "completeTime");
        m.notify(o.userId, o.id, 2, 2, stateName(o.state), "保理订单已完成");
        return BackendServer.map("orderState", o.state);
    }

    // ---- invoices and contracts: loose ones (factorOrderId 0) belong to the next publication ----

    private List<Invoice> invoicesFor(long user, long company, int type, long order) {
        List<Invoice> out = new ArrayList<>();
        for (Invoice i : m.invoices.values()) {
            if (i.userId == user && (order != 0 && i.factorOrderId == order
                    || i.factorOrderId == 0 && i.companyId == company && i.orderType == type)) {
                out.add(i);
            }
        }
        return out;
    }

    private List<Contract> contractsFor(long user, long company, int type, long order) {
        List<Contract> out = new ArrayList<>();
        for (Contract k : m.contracts.values()) {
            if (k.userId == user && (order != 0 && k.factorOrderId == order
                    || k.factorOrderId == 0 && k.companyId == company && k.orderType == type)) {
                out.add(k);
            }
        }
        return out;
    }

    private long orderOf(Req r, String key) {
        if (!r.has(key) || r.id(key) == 0) {
            return 0;
        }
        FactorOrder o = m.factorOrders.get(r.id(key));
        if (o == null || o.userId != r.user.id) {
            throw new Fail("订单不存在");
        }
        return o.id;
    }

    private StoredFile file(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("请选择要上传的文件");
        }
        return ContentEndpoints.store(m, r.user, r.files.get(0));
    }

    private static Map<String, Object> invoiceView(Invoice i) {
        return BackendServer.map("id", i.id, "invoiceCode", i.invoiceCode, "invoiceNo", i.invoiceNo,
                "invoiceAmount", i.invoiceAmount, "billingTime", i.billingTime, "checkCodeLast", i.checkCodeLast,
                "invoiceImage", i.invoiceImage, "state", i.state, "checkResult", i.checkResult);
    }

    private Object uploadInvoice(Req r) {
        Company c = m.myCompany(r.user, r.need("companyId"));
        Invoice i = new Invoice();
        i.factorOrderId = orderOf(r, "factorOrderId");
        StoredFile f = file(r);
        i.id = Model.next();
        i.userId = r.user.id;
        i.companyId = c.id;
        i.orderType = r.num("orderType", 1);
        i.invoiceImage = r.base + ContentEndpoints.path(f);
        i.createTime = BackendServer.now();
        m.invoices.put(i.id, i);
        return invoiceView(i);
    }

    private Object invoiceList(Req r) {
        long order = orderOf(r, "factoringOrdersId");
        long company = r.has("companyId") ? m.myCompany(r.user, r.s("companyId")).id : 0;
        List<Object> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Invoice i : m.invoices.values()) {
            if (i.userId == r.user.id && (order != 0 ? i.factorOrderId == order
                    : i.factorOrderId == 0 && (company == 0 || i.companyId == company) && i.orderType == r.num("orderType", 1))) {
                list.add(invoiceView(i));
                total = i.state == 1 ? total.add(new BigDecimal(i.invoiceAmount)) : total;
            }
        }
        return BackendServer.map("invoiceList", list, "totalAmount", total.doubleValue());
    }

    private Invoice invoice(Req r) {
        Invoice i = m.invoices.get(r.id("id"));
        if (i == null || i.userId != r.user.id) {
            throw new Fail("发票不存在");
        }
        return i;
    }

    /** Stores what the user typed and checks it: the result is kept on the invoice as state 1 or 2. */
    private Object saveInvoice(Req r) {
        Invoice i = invoice(r);
        i.invoiceCode = r.has("invoiceCode") ? r.s("invoiceCode") : "";
        i.invoiceNo = r.has("invoiceNo") ? r.s("invoiceNo") : "";
        i.billingTime = r.has("billingTime") ? r.s("billingTime") : "";
        i.invoiceAmount = r.has("invoiceAmount") ? r.s("invoiceAmount") : "";
        i.checkCodeLast = r.has("checkCodeLast") ? r.s("checkCodeLast") : "";
        String problem = null;
        if (!i.invoiceCode.matches("\\d{10}|\\d{12}")) {
            problem = "发票代码应为10位或12位数字";
        } else if (!i.invoiceNo.matches("\\d{8}")) {
            problem = "发票号码应为8位数字";
        } else if (!i.invoiceAmount.matches("\\d+(\\.\\d{1,2})?")) {
            problem = "发票金额格式错误";
        } else if (!i.checkCodeLast.isEmpty() && !i.checkCodeLast.matches("\\w{6}")) {
            problem = "校验码应为后6位";
        } else {
            try {
                OrderEndpoints.date(i.billingTime);
            } catch (Fail f) {
                problem = "开票日期格式错误";
            }
        }
        for (Invoice other : m.invoices.values()) {
            if (problem == null && other != i && other.state == 1 && other.invoiceCode.equals(i.invoiceCode)
                    && other.invoiceNo.equals(i.invoiceNo)) {
                problem = "该发票已被使用";
            }
        }
        i.state = problem == null ? 1 : 2;
        i.checkResult = problem == null ? "查验成功" : "查验失败：" + problem;
        if (problem != null) {
            throw new Fail(i.checkResult);
        }
        return invoiceView(i);
    }

    private Object deleteInvoice(Req r) {
        Invoice i = invoice(r);
        FactorOrder o = m.factorOrders.get(i.factorOrderId);
        if (o != null && o.state != 110 && o.state != 13) {
            throw new Fail("发票已关联订单，不能删除");
        }
        m.invoices.remove(i.id);
        return true;
    }

    private static List<Object> contractViews(List<Contract> list) {
        List<Object> out = new ArrayList<>();
        for (Contract k : list) {
            out.add(BackendServer.map("id", k.id, "invoiceName", k.name, "invoiceImage", k.url));
        }
        return out;
    }

    private Object uploadContract(Req r) {
        Company c = m.myCompany(r.user, r.need("companyId"));
        Contract k = new Contract();
        k.factorOrderId = orderOf(r, "factorOrderId");
        StoredFile f = file(r);
        k.id = Model.next();
        k.userId = r.user.id;
        k.companyId = c.id;
        k.orderType = r.num("orderType", 1);
        k.name = f.name;
        k.url = r.base + ContentEndpoints.path(f);
        m.contracts.put(k.id, k);
        return contractViews(java.util.Collections.singletonList(k)).get(0);
    }

    private Object contractList(Req r) {
        long order = orderOf(r, "factoringOrdersId");
        long company = r.has("companyId") ? m.myCompany(r.user, r.s("companyId")).id : 0;
        List<Contract> out = new ArrayList<>();
        for (Contract k : m.contracts.values()) {
            if (k.userId == r.user.id && (order != 0 ? k.factorOrderId == order
                    : k.factorOrderId == 0 && (company == 0 || k.companyId == company) && k.orderType == r.num("orderType", 1))) {
                out.add(k);
            }
        }
        return contractViews(out);
    }

    private Object deleteContract(Req r) {
        Contract k = m.contracts.get(r.id("id"));
        if (k == null || k.userId != r.user.id) {
            throw new Fail("合同不存在");
        }
        FactorOrder o = m.factorOrders.get(k.factorOrderId);
        if (o != null && o.state != 110 && o.state != 13) {
            throw new Fail("合同已关联订单，不能删除");
        }
        m.contracts.remove(k.id);
        return true;
    }
}
