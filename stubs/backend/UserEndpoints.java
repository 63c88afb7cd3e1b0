// Stand-in for the platform's REST server: users and login (register, password and code login,
// password reset, SMS codes, user info, security center, pay password).
package backend;

import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Model.Company;
import backend.Model.User;

class UserEndpoints {
    private final BackendServer s;
    private final Model m;

    UserEndpoints(BackendServer s) {
        this.s = s;
        this.m = s.m;
    }

    void register() {
        s.post("common/sendMessages", false, this::sendMessages);
        s.post("user/register", false, this::registerUser);
        s.post("user/login", false, this::login);
        s.post("user/verificationCodeLogin", false, this::codeLogin);
        s.post("user/forgetPassword", false, this::forgetPassword);
        s.post("index/header/userInfo", true, this::userInfo);
        s.post("securityCenter/query", true, this::securityCenter);
        s.post("securityCenter/setPayPassword", true, this::setPayPassword);
    }

    private static String phone(Req r) {
        if (!r.has("phone")) {
            throw new Fail("请输入手机号");
        }
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号码输入错误");
        }
        return phone;
    }

    private static String code(Req r) {
        if (!r.has("verificationCode")) {
            throw new Fail("请输入验证码");
        }
        return r.s("verificationCode");
    }

    private User known(String phone) {
        Long id = m.phones.get(phone);
        if (id == null) {
            throw new Fail("该手机号未注册");
        }
        return m.users.get(id);
    }

    /** Templates: 0 register, 1 reset login password, 2 code login, 4 set pay password. */
    private Object sendMessages(Req r) {
        String phone = phone(r);
        String template = r.need("templateId");
        boolean registered = m.phones.containsKey(phone);
        if ("0".equals(template)) {
            if (registered) {
                throw new Fail("该手机号已注册");
            }
        } else if ("1".equals(template) || "4".equals(template)) {
            if (!registered) {
                throw new Fail("该手机号未注册");
            }
        } else if (!"2".equals(template)) {
            throw new Fail("短信模板不存在：" + template);
        }
        m.sendCode(phone, template);
        return BackendServer.map("phone", phone);
    }

    private Object registerUser(Req r) {
        String phone = phone(r);
        String code = code(r);
        if (!r.has("password")) {
            throw new Fail("请输入登录密码");
        }
        if (m.phones.containsKey(phone)) {
            throw new Fail("该手机号已注册");
        }
        if (r.has("refereePhone") && !m.phones.containsKey(r.s("refereePhone"))) {
            throw new Fail("推荐人手机号未注册");
        }
        m.useCode(phone, "0", code);
        User u = m.newUser(phone, r.s("password"));
        return loginData(u, m.login(u));
    }

    private Object login(Req r) {
        String phone = phone(r);
        if (!r.has("password")) {
            throw new Fail("请输入登录密码");
        }
        User u = known(phone);
        if (u.password == null) {
            throw new Fail("该账号未设置登录密码，请使用验证码登录");
        }
        if (!Model.samePassword(u.password, r.s("password"))) {
            throw new Fail("登录密码错误");
        }
        return loginData(u, m.login(u));
    }

    /** A code login with a phone not yet known registers it (without a login password). */
    private Object codeLogin(Req r) {
        String phone = phone(r);
        m.useCode(phone, "2", code(r));
        Long id = m.phones.get(phone);
        User u = id != null ? m.users.get(id) : m.newUser(phone, null);
        return loginData(u, m.login(u));
    }

    private Object forgetPassword(Req r) {
        String phone = phone(r);
        String code = code(r);
        if (!r.has("password")) {
            throw new Fail("请输入新密码");
        }
        User u = known(phone);
        m.useCode(phone, "1", code);
        u.password = r.s("password");
        m.tokens.values().removeIf(id -> id == u.id);
        return BackendServer.map("phone", phone);
    }

    private Object setPayPassword(Req r) {
        if (!r.has("payPassword")) {
            throw new Fail("请输入交易密码");
        }
        m.useCode(r.user.phone, "4", code(r));
        r.user.payPassword = r.s("payPassword");
        return BackendServer.map("passwordSetFlag", 1);
    }

    Map<String, Object> loginData(User u, String token) {
        boolean electronic = false;
        int signed = 0;
        for (Company c : m.companiesOf(u)) {
            electronic |= !c.gateways.isEmpty();
            signed = Math.max(signed, c.anXinSignStatus);
        }
        return BackendServer.map("token", token, "userId", String.valueOf(u.id), "message", "登录成功",
                "passwordSetFlag", u.payPassword != null ? 1 : 0, "type", u.type,
                "electronicAccount", electronic, "anXinSignStatus", signed,
                "cibCertState", electronic ? 1 : 0, "fadCertState", signed);
    }

    private Object userInfo(Req r) {
        User u = r.user;
        String companyName = "";
        int signed = 0;
        int cert = 0;
        for (Company c : m.companiesOf(u)) {
            if (companyName.isEmpty()) {
                companyName = c.name;
            }
            signed = Math.max(signed, c.anXinSignStatus);
            cert = c.gateways.isEmpty() ? cert : 1;
        }
        return BackendServer.map("phone", u.phone, "balance", BackendServer.money(u.beans),
                "companyName", companyName, "newMsgFlag", m.hasUnread(u) ? 1 : 0,
                "anXinSignStatus", signed, "eppCertState", cert, "fadCertState", signed,
                "passwordSetFlag", u.payPassword != null ? 1 : 0,
                "xtBillTradeProtocol", r.base + "agreement/trade.pdf");
    }

    private Object securityCenter(Req r) {
        return BackendServer.map("servicePhone", Model.SERVICE_PHONE, "userPhone", r.user.phone,
                "loginTime", r.user.loginTime, "paypassword", r.user.payPassword != null);
    }
}
