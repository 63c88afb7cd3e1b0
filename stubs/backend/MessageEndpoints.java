// Stand-in for the platform's REST server: order messages with read flags, the bean (旺旺豆) balance
// and its records, and bean recharges (which stay unpaid: no payment reaches this stand-in).
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Model.BeanRecord;
import backend.Model.Message;
import backend.Model.Recharge;

class MessageEndpoints {
    static final BigDecimal MIN_RECHARGE = new BigDecimal("100");
    static final BigDecimal SMALL_FEE = new BigDecimal("2");
    static final String[][] STYLES = {{"1", "平台手续费"}, {"3", "旺旺豆充值"}, {"5", "退手续费"}, {"9", "平台奖励"},
            {"10", "平台服务费"}, {"11", "退服务费"}, {"14", "平台赠送"}};

    private final BackendServer s;
    private final Model m;

    MessageEndpoints(BackendServer s) {
        this.s = s;
        this.m = s.m;
    }

    void register() {
        s.post("msg/queryAppMsgList", true, this::messages);
        s.post("msg/updateMsgReadFlag", true, this::read);
        s.post("msg/batchUpdateMsgReadFlag", true, this::readAll);
        s.post("accountManage/queryUserXTBeans", true, this::balance);
        s.post("accountManage/queryXTBeansDetail", true, this::records);
        s.post("recharge/rechargeBulletin", true, r -> BackendServer.map("minRecharge", MIN_RECHARGE.toPlainString(),
                "fee", SMALL_FEE.toPlainString()));
        s.post("recharge/xtRecharge", true, this::recharge);
        s.post("recharge/rechargeCallback", true, this::rechargeResult);
    }

    private Object messages(Req r) {
        List<Object> out = new ArrayList<>();
        int unread = 0;
        for (Message x : m.messages) {
            if (x.userId == r.user.id) {
                unread += x.readFlag == 1 ? 1 : 0;
                out.add(BackendServer.map("id", x.id, "createTime", x.createTime, "msg", x.msg, "orderId", x.orderId,
                        "orderStateName", x.orderStateName, "orderType", x.orderType, "readFlag", x.readFlag, "type", x.type));
            }
        }
        Map<String, Object> page = BackendServer.page(out, r);
        page.put("noReadCount", unread);
        return page;
    }

    private Object read(Req r) {
        long id = r.id("msgId");
        for (Message x : m.messages) {
            if (x.id == id && x.userId == r.user.id) {
                x.readFlag = 2;
                return BackendServer.map("id", x.id, "readFlag", x.readFlag, "orderId", x.orderId, "orderType", x.orderType);
            }
        }
        throw new Fail("消息不存在");
    }

    private Object readAll(Req r) {
        int n = 0;
        for (Message x : m.messages) {
            if (x.userId == r.user.id && x.readFlag == 1) {
                x.readFlag = 2;
                n++;
            }
        }
        return BackendServer.map("count", n);
    }

    private Object balance(Req r) {
        List<Object> styles = new ArrayList<>();
        for (String[] st : STYLES) {
            styles.add(BackendServer.map("code", st[0], "name", st[1]));
        }
        return BackendServer.map("balance", BackendServer.money(r.user.beans), "styleList", styles);
    }

    private Object records(Req r) {
        List<Object> out = new ArrayList<>();
        for (BeanRecord b : m.beanRecords) {
            if (b.userId == r.user.id && (!r.has("type") || String.valueOf(b.style).equals(r.s("type")))) {
                out.add(BackendServer.map("serialNumber", b.serialNumber, "createTime", b.createTime, "type", b.type,
                        "amount", b.amount, "style", b.style));
            }
        }
        return BackendServer.page(out, r);
    }

    /** One bean per yuan; below the minimum a fixed fee is added to what is paid. */
    private Object recharge(Req r) {
        if (!r.has("amount")) {
            throw new Fail("请输入充值金额");
        }
        BigDecimal amount = BackendServer.dec(r.s("amount"), "充值金额");
        if (amount.signum() <= 0) {
            throw new Fail("充值金额需大于0");
        }
        int type = r.num("type", 2);
        if (type != 1 && type != 2) {
            throw new Fail("不支持的支付方式");
        }
        Recharge c = new Recharge();
        c.orderNumber = Model.serial("RC");
        c.userId = r.user.id;
        c.amount = amount;
        c.fee = amount.compareTo(MIN_RECHARGE) < 0 ? SMALL_FEE : BigDecimal.ZERO;
        c.payType = type;
        String total = BackendServer.money(amount.add(c.fee));
        c.pay = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + c.orderNumber
                + "&total_amount=" + total + "&subject=" + "旺旺豆充值";
        m.recharges.put(c.orderNumber, c);
        return BackendServer.map("orderNumber", c.orderNumber, "pay", c.pay, "amount", total);
    }

    private Object rechargeResult(Req r) {
        Recharge c = m.recharges.get(r.need("orderNumber"));
        if (c == null || c.userId != r.user.id) {
            throw new Fail("充值订单不存在");
        }
        if (!c.paid) {
            throw new Fail("订单未支付");
        }
        return BackendServer.map("orderNumber", c.orderNumber, "pay", c.pay, "balance", BackendServer.money(r.user.beans));
    }
}
