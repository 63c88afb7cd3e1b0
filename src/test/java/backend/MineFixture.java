/*
 * Writes users, trade orders, factoring orders and messages straight into the BackendServer model
 * and reads their states back. This lets a test open a screen at any order state without going
 * through the app flow. Orders and messages look up users and companies by phone, so every phone
 * they name must first go through login. Amount fields come from the same OrderEndpoints.calculate
 * and FactorEndpoints.quote helpers the endpoints use.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Seeds the backend stand-in with users and orders standing in a given state, for the mine/ screen tests. */
public final class MineFixture {
    /**
     * Plain value tests type in; login stores only its Model.encrypt form.
     */
    public static final String PAY_PASSWORD = "123456";
    private final BackendServer s;

    public MineFixture(BackendServer s) {
        this.s = s;
    }

    private Model.User user(String phone) {
        return s.m.users.get(s.m.phones.get(phone));
    }

    /** A user (registered if new, as the backend settings say) with one company (e-sign opened); returns its login JSON. */
    public String login(String phone, boolean payPassword) {
        // A known phone keeps its user and companies, so calling login again only changes the pay
        // password and e-sign status.
        Model.User u = s.m.phones.containsKey(phone) ? user(phone) : s.m.newUser(phone, "pw");
        u.payPassword = payPassword ? Model.encrypt(PAY_PASSWORD) : null;
        // The first company is the one companyId and both order builders use.
        s.m.companiesOf(u).get(0).anXinSignStatus = 1;
        return BackendServer.GSON.toJson(new UserEndpoints(s).loginData(u, s.m.login(u)));
    }

    public String companyId(String phone) {
        return String.valueOf(s.m.companiesOf(user(phone)).get(0).id);
    }

    private static String expire() {
        // The due date is 90 days ahead at midnight. 90L keeps 90 * 86400000 = 7776000000 ms in
        // long range, past the int limit.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 90L * 86400000L)) + " 00:00:00";
    }

    /** A bill photo stored for phone's user, as an upload would leave it. */
    private String image(String phone) {
        BackendServer.Upload up = new BackendServer.Upload();
        up.name = "bill.png";
        up.type = "image/png";
        up.bytes = new byte[]{1};
        // A one-byte upload is stored for the user, and the URL takes the id that
        // ContentEndpoints.store assigns, under /files/ on this server's port.
        return "http://127.0.0.1:" + s.port() + "/files/" + ContentEndpoints.store(s.m, user(phone), up).id + "/bill.png";
    }

    /** A trade order published by seller (received by buyer from state 30 on) standing in state. */
    public long tradeOrder(String seller, String buyer, int state) {
        Model.Order o = new Model.Order();
        o.id = Model.next();
        o.billId = Model.next();
        o.orderNumber = Model.serial("BO");
        o.sellerUser = user(seller).id;
        o.sellerCompany = Long.parseLong(companyId(seller));
        Map<String, Object> f = o.f;
        f.put("acceptorName", "中国工商银行北京分行");
        f.put("billAmount", "100");
        f.put("billNumber", "123456789012345678901234567890");
        f.put("billType", 2);
        f.put("expireTime", expire());
        f.put("paymentGateway", "1");
        // The first account accountsOf lists for the seller company with "1", the same value put
        // in paymentGateway.
        f.put("billAccount", s.m.accountsOf(o.sellerCompany, "1").get(0).number);
        f.put("calculateType", 1);
        f.put("yearRate", "3.6");
        f.put("adjustDays", 0);
        f.put("transferCount", 0);
        f.put("billImage", image(seller));
        f.put("defectJson", "");
        // calculate runs after all the pricing inputs are in f; its tenAmount is stored as
        // deduction.
        Map<String, Object> amounts = OrderEndpoints.calculate(f);
        f.put("deduction", amounts.get("tenAmount"));
        f.put("interest", amounts.get("interest"));
        f.put("realPay", amounts.get("realPay"));
        // Buyer fields are filled only for state 30 and above, except 110 and 120; in all other
        // cases buyer is not read.
        if (state >= 30 && state != 110 && state != 120) {
            o.buyerUser = user(buyer).id;
            o.buyerCompany = Long.parseLong(companyId(buyer));
            o.buyerAccount = s.m.accountsOf(o.buyerCompany, "1").get(0).number;
            o.buyerGateway = "1";
            o.times.put("receiveOrderTime", BackendServer.now());
        }
        if (state == 110) {
            // Only state 110 gets this JSON list of type and reason.
            o.rejectReason = "[{\"type\":\"票据号码\",\"reason\":\"票据号码应为30位数字\"}]";
        }
        // The state is written directly, without going through the transitions before it.
        o.state = state;
        o.times.put("createTime", BackendServer.now());
        o.times.put("updateTime", BackendServer.now());
        // Keyed by o.id, which is the value returned and the key tradeState reads; billId is
        // separate.
        s.m.orders.put(o.id, o);
        return o.id;
    }

    /** A factoring order of phone's company standing in state; orderType 1 (bill attached) or 2. */
    public long factorOrder(String phone, int state, int orderType) {
        Model.FactorOrder o = new Model.FactorOrder();
        o.id = Model.next();
        o.orderNumber = Model.serial("FO");
        o.userId = user(phone).id;
        o.companyId = Long.parseLong(companyId(phone));
        String[][] fields = {{"billImage", ""}, {"acceptorName", "中国石油化工股份有限公司"}, {"acceptBankName", "中国银行"},
                {"billAmount", "100"}, {"billNumber", "223456789012345678901234567890"}, {"reciteCount", "1"},
                {"preEndorser", "前手企业"}, {"acceptAccount", "100200300"}, {"acceptorCnapsCode", "104100000004"}};
        for (String[] kv : fields) {
            o.f.put(kv[0], kv[1]);
        }
        // The quote is for amount 100 at the 90-day date. remove takes expireTime out so putAll
        // copies only the remaining amount fields.
        Map<String, Object> amounts = FactorEndpoints.quote("100", expire());
        o.f.put("expireTime", amounts.remove("expireTime"));
        o.f.put("orderType", orderType);
        o.f.putAll(amounts);
        // Gateway and borrowing account are set for state 14 and above, except 110.
        if (state >= 14 && state != 110) {
            o.f.put("paymentGateway", "1");
            o.f.put("borrowAccount", s.m.accountsOf(o.companyId, "1").get(0).number);
        }
        if (state == 110) {
            o.checkResult = "[{\"type\":\"票面图片\",\"reason\":\"图片无法打开\"}]";
        }
        o.state = state;
        o.times.put("createTime", BackendServer.now());
        o.times.put("updateTime", BackendServer.now());
        s.m.factorOrders.put(o.id, o);
        return o.id;
    }

    public int tradeState(long id) {
        // Returns -1 for an id not in the model; factorState has no such fallback.
        return s.m.orders.containsKey(id) ? s.m.orders.get(id).state : -1;
    }

    public int factorState(long id) {
        return s.m.factorOrders.get(id).state;
    }

    /** A trade-order message to phone about order id; returns the message id. */
    public int message(String phone, long orderId) {
        // The order is always type 1 and side 2.
        s.m.notify(user(phone).id, orderId, 1, 2, "待确认", "订单消息");
        // The id is read from messages.get(0), so it matches the new message only while notify
        // adds at index 0; the long id is cast to int.
        return (int) s.m.messages.get(0).id;
    }

    public int readFlag(int messageId) {
        for (Model.Message x : s.m.messages) {
            if (x.id == messageId) {
                return x.readFlag;
            }
        }
        // Returns -1 when no message has the id.
        return -1;
    }
}
