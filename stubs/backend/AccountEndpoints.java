// Stand-in for the platform's REST server: companies, their payment gateways (pay types) and
// accounts, the electronic-account overview and the e-signature (AnXin) account.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Model.Account;
import backend.Model.Company;
import backend.Model.Order;

class AccountEndpoints {
    private final BackendServer s;
    private final Model m;

    AccountEndpoints(BackendServer s) {
        this.s = s;
        this.m = s.m;
    }

    void register() {
        s.post("orders/selectEnterpriseList", true, this::enterprises);
        s.post("payment/payTypeList", true, this::payTypes);
        s.post("release/findAccount", true, this::findAccount);
        s.post("payment/companyInfo", true, this::companyInfo);
        s.post("peaceSign/queryAnXinSignInfo", true, this::signInfo);
        s.post("peaceSign/createAnXinAccount", true, this::createSignAccount);
    }

    private Object enterprises(Req r) {
        List<Object> out = new ArrayList<>();
        for (Company c : m.companiesOf(r.user)) {
            out.add(BackendServer.map("companyId", String.valueOf(c.id), "companyName", c.name));
        }
        return out;
    }

    /** Every gateway of the platform; "1" = open for this company (and accepted by the bill), "2" = not. */
    private Object payTypes(Req r) {
        Company c = m.myCompany(r.user, r.need("companyId"));
        List<String> accepted = null;
        if (r.has("billId")) {
            long billId = r.id("billId");
            for (Order o : m.orders.values()) {
                if (o.billId == billId) {
                    accepted = OrderEndpoints.codes((String) o.f.get("paymentGateway"));
                }
            }
            if (accepted == null) {
                throw new Fail("票据不存在");
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> g : Model.GATEWAYS.entrySet()) {
            boolean open = c.gateways.contains(g.getKey()) && (accepted == null || accepted.contains(g.getKey()));
            out.add(BackendServer.map("code", g.getKey(), "name", g.getValue(), "openStatus", open ? "1" : "2"));
        }
        return out;
    }

    private Object findAccount(Req r) {
        Company c = m.myCompany(r.user, r.need("companyId"));
        List<String> gateways = OrderEndpoints.codes(r.need("paymentGateway"));
        List<Object> out = new ArrayList<>();
        for (Account a : m.accountsOf(c.id, null)) {
            if (gateways.contains(a.gateway)) {
                out.add(accountView(a, c));
            }
        }
        return out;
    }

    static Map<String, Object> accountView(Account a, Company c) {
        return BackendServer.map("bankAccount", a.number, "bankAccountNo", a.number, "billAccount", a.number,
                "cnapsCode", a.cnapsCode, "bankName", a.bankName, "companyId", String.valueOf(c.id),
                "companyName", c.name, "paymentGateway", a.gateway);
    }

    /** certState as AccountAdapter reads it: 3 (已开通) for the accounts of opened gateways, 4 (未开通) for the others. */
    private Object companyInfo(Req r) {
        List<Object> out = new ArrayList<>();
        for (Company c : m.companiesOf(r.user)) {
            List<Object> list = new ArrayList<>();
            for (Account a : m.accountsOf(c.id, null)) {
                list.add(BackendServer.map("accountType", Integer.parseInt(a.gateway), "certState", 3,
                        "companyId", String.valueOf(c.id), "eppIndex", a.number,
                        "frozenAmount", BackendServer.money(a.frozen), "loginUserName", r.user.phone,
                        "logo", r.base + "img/gateway" + a.gateway + ".png", "payStatus", "1",
                        "paymentGatewayName", Model.GATEWAYS.get(a.gateway),
                        "processorPhone", c.cert.containsKey("processorPhone") ? c.cert.get("processorPhone") : r.user.phone,
                        "totalBalance", BackendServer.money(a.balance), "tradingRules", "资金由" + Model.GATEWAYS.get(a.gateway) + "存管",
                        "validateStatus", 1));
            }
            for (Map.Entry<String, String> g : Model.GATEWAYS.entrySet()) {
                if (!c.gateways.contains(g.getKey())) {
                    list.add(BackendServer.map("accountType", Integer.parseInt(g.getKey()), "certState", 4,
                            "companyId", String.valueOf(c.id), "logo", r.base + "img/gateway" + g.getKey() + ".png",
                            "paymentGatewayName", g.getValue(), "tradingRules", "资金由" + g.getValue() + "存管"));
                }
            }
            List<Object> sign = new ArrayList<>();
            sign.add(BackendServer.map("accountName", "安心签", "companyId", String.valueOf(c.id),
                    "loginUrl", r.base + "appH5/#/anxin?companyId=" + c.id, "loginUserName",
                    c.anXinSignStatus == 1 ? c.cert.get("processorName") : "未开通", "logo", r.base + "img/anxin.png",
                    "signState", c.anXinSignStatus, "tradingRules", "电子合同签章"));
            out.add(BackendServer.map("companyId", String.valueOf(c.id), "companyName", c.name,
                    "electronicStatus", c.gateways.isEmpty() ? 0 : 1,
                    "account", BackendServer.map("title", "电子交易账户", "accountList", list),
                    "signAccount", BackendServer.map("title", "电子签章账户", "signAccountList", sign)));
        }
        return out;
    }

    private static final String[] CERT = {"acceptorName", "businessType", "creditCode", "acceptorPhone",
            "processorName", "processorPhone", "processorId"};

    private Object signInfo(Req r) {
        Company c = m.myCompany(r.user, r.need("companyId"));
        Map<String, Object> out = BackendServer.map();
        for (String k : CERT) {
            out.put(k, c.cert.containsKey(k) ? c.cert.get(k) : "");
        }
        if (!c.cert.containsKey("acceptorName")) {
            out.put("acceptorName", c.name);
        }
        String id = c.cert.get("processorId");
        out.put("processorId", id == null ? "" : Model.encrypt(id));
        return out;
    }

    private Object createSignAccount(Req r) {
        Company c = m.myCompany(r.user, r.need("companyId"));
        String[] labels = {"企业名称", null, "企业证件号码", "企业联系电话", "经办人姓名", "经办人手机号", "经办人身份证号码"};
        for (int i = 0; i < CERT.length; i++) {
            if (labels[i] != null && !r.has(CERT[i])) {
                throw new Fail("请输入" + labels[i]);
            }
        }
        if (!r.s("processorPhone").matches("1\\d{10}")) {
            throw new Fail("经办人手机号格式错误");
        }
        if (!r.s("processorId").matches("\\d{17}[\\dXx]")) {
            throw new Fail("经办人身份证号码格式错误");
        }
        for (String k : CERT) {
            c.cert.put(k, r.has(k) ? r.s(k) : "");
        }
        c.name = r.s("acceptorName");
        c.anXinSignStatus = 1;
        return BackendServer.map("companyId", String.valueOf(c.id), "anXinSignStatus", 1);
    }
}
