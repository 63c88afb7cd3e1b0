package backend;

import java.math.BigDecimal;

/** Seeds and reads the backend stand-in for the tests of the Mine tab's account screens. */
public final class AccountFixture {
    private final BackendServer s;

    public AccountFixture(BackendServer s) {
        this.s = s;
    }

    private Model.User u(String phone) {
        return s.m.users.get(s.m.phones.get(phone));
    }

    /** A new user with one company (no e-sign account yet), as the backend settings say; returns the login JSON. */
    public String login(String phone, boolean payPassword) {
        Model.User u = s.m.newUser(phone, Model.encrypt("abc123"));
        u.payPassword = payPassword ? Model.encrypt("123456") : null;
        return BackendServer.GSON.toJson(BackendServer.map("token", s.m.login(u), "userId", String.valueOf(u.id),
                "passwordSetFlag", payPassword ? 1 : 0, "anXinSignStatus", 0));
    }

    public void beans(String phone, int amount, int style) {
        s.m.beans(u(phone), BigDecimal.valueOf(amount), style);
    }

    public String balance(String phone) {
        return BackendServer.money(u(phone).beans);
    }

    /** An unread order message; side 1 = seller, 2 = buyer. Returns its id. */
    public long message(String phone, long orderId, int orderType, int side) {
        s.m.notify(u(phone).id, orderId, orderType, side, "待确认", "订单" + orderId + "已被接收");
        return s.m.messages.get(0).id;
    }

    public int readFlag(long messageId) {
        for (Model.Message x : s.m.messages) {
            if (x.id == messageId) {
                return x.readFlag;
            }
        }
        return 0;
    }

    /** The SMS code last issued to phone for the template. */
    public String code(String phone, String template) {
        return s.m.sms.get(phone + "#" + template).code;
    }

    public String password(String phone) {
        return u(phone).password;
    }

    public String payPassword(String phone) {
        return u(phone).payPassword;
    }

    public int recharges() {
        return s.m.recharges.size();
    }

    public String companyId(String phone) {
        return String.valueOf(s.m.companiesOf(u(phone)).get(0).id);
    }

    public int signStatus(String phone) {
        return s.m.companiesOf(u(phone)).get(0).anXinSignStatus;
    }
}
