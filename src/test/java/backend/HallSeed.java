package backend;

import java.util.Map;

/** Puts users and listed bills straight into a running stand-in, for the screen tests of other packages. */
public final class HallSeed {
    private final BackendServer s;

    public HallSeed(BackendServer s) {
        this.s = s;
    }

    /** A new user (one company, accounts on gateways 1 and 2), logged in; returns its token. */
    public String user(String phone) {
        synchronized (s.m) {
            return s.m.login(s.m.newUser(phone, "pw"));
        }
    }

    /** A bill listed in the hall by the user of token, priced the way publishing prices it; returns its bill id. */
    public long bill(String token, String acceptor, String amount, String expire, String tenAmount, String gateways, int billType) {
        synchronized (s.m) {
            Model.User u = s.m.users.get(s.m.tokens.get(token));
            Model.Order o = new Model.Order();
            o.id = Model.next();
            o.billId = Model.next();
            o.orderNumber = Model.serial("BO");
            o.sellerUser = u.id;
            o.sellerCompany = s.m.companiesOf(u).get(0).id;
            o.state = 20;
            Map<String, Object> f = o.f;
            f.put("acceptorName", acceptor);
            f.put("billAmount", amount);
            f.put("expireTime", expire + " 00:00:00");
            f.put("calculateType", 2);
            f.put("tenAmount", tenAmount);
            Map<String, Object> price = OrderEndpoints.calculate(f);
            f.put("yearRate", price.get("yearRate"));
            f.put("deduction", price.get("tenAmount"));
            f.put("interest", price.get("interest"));
            f.put("realPay", price.get("realPay"));
            f.put("adjustDays", 0);
            f.put("transferCount", 1);
            f.put("billType", billType);
            f.put("paymentGateway", gateways);
            f.put("billNumber", String.format("%030d", o.billId));
            f.put("billImage", "http://127.0.0.1/img/bill" + o.billId + "a.png,http://127.0.0.1/img/bill" + o.billId + "b.png");
            f.put("defectJson", "");
            o.times.put("createTime", BackendServer.now());
            o.times.put("updateTime", BackendServer.now());
            s.m.orders.put(o.id, o);
            return o.billId;
        }
    }
}
