// Stand-in for the platform's REST server: the bill hall and trade orders (publish with review,
// receive, confirm, pay, endorse, sign, cancel, shelf on/off, delete), bill calculation and defect types.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Model.Account;
import backend.Model.Company;
import backend.Model.Order;

class OrderEndpoints {
    private final BackendServer s;
    private final Model m;

    OrderEndpoints(BackendServer s) {
        this.s = s;
        this.m = s.m;
    }

    void register() {
        s.orders = this;
        s.post("hall/searchConditions", false, r -> conditions());
        s.post("release/defectTypeList", false, r -> defectTypes());
        s.post("hall/billList", false, this::hall);
        s.post("hall/details", true, this::hallDetails);
        s.post("index/right/billCalculate", false, r -> calculate(r.p));
        s.post("common/recognitionBill", true, this::recognize);
        s.post("release/orders/savePublish", true, this::publish);
        s.post("commonOrder/receiveOrder", true, this::receive);
        s.post("orders/commonDealOrderList", true, this::orderList);
        s.post("orders/commonDealOrderDetails", true, this::details);
        s.post("commonOrder/confirmOrder", true, this::confirm);
        s.post("commonOrder/confirmPayment", true, this::pay);
        s.post("orders/queryCommonDealOrderStatus", true, this::payStatus);
        s.post("commonOrder/checkRecite", true, this::checkRecite);
        s.post("commonOrder/finishRecite", true, this::finishRecite);
        s.post("commonOrder/finishSignFor", true, this::finishSign);
        s.post("commonOrder/cancelOrder", true, this::cancel);
        s.post("orders/orderOffShelf", true, this::offShelf);
        s.post("orders/orderUpShelf", true, this::upShelf);
        s.post("orders/deleteCommonOrder", true, this::delete);
    }

    static String stateName(int state) {
        switch (state) {
            case 10: return "待审核";
            case 20: return "待接单";
            case 30: return "待确认";
            case 40: return "待付款";
            case 50: return "待确认支付";
            case 60: return "待背书";
            case 70: return "待签收";
            case 80: return "交易完成";
            case 90: return "已取消";
            case 110: return "审核失败";
            case 120: return "已下架";
            default: return "未知状态";
        }
    }

    static List<String> codes(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String c : joined.split(",")) {
                if (!c.trim().isEmpty()) {
                    out.add(new BigDecimal(c.trim()).toBigInteger().toString());
                }
            }
        }
        return out;
    }

    // ---- catalogues: hall filters and defect types ----

    static final String[][] DEFECTS = {{"0", "无瑕疵", ""}, {"1", "回出票人", ""}, {"2", "回头背书", "次数"},
            {"3", "背书重复", ""}, {"4", "质押", ""}, {"5", "保证", ""}, {"6", "上下不一致", ""},
            {"7", "背书不连续", ""}, {"8", "票面污损", ""}, {"9", "商业承兑汇票保证", ""}, {"10", "回收款人", ""},
            {"11", "其他", "remark"}};

    static List<Object> defectTypes() {
        List<Object> out = new ArrayList<>();
        for (String[] d : DEFECTS) {
            Map<String, Object> t = BackendServer.map("id", d[0], "label", d[1]);
            if ("次数".equals(d[2])) {
                t.put("countInput", BackendServer.map("text", "次数", "value", "1"));
            } else if ("remark".equals(d[2])) {
                t.put("remarkInput", BackendServer.map("value", ""));
            }
            out.add(t);
        }
        return out;
    }

    private static Map<String, Object> group(String title, String... labelValue) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < labelValue.length; i += 2) {
            options.add(BackendServer.map("label", labelValue[i], "name", labelValue[i], "value", labelValue[i + 1]));
        }
        return BackendServer.map("title", title, "option", options);
    }

    /** Seven groups in the order ScreenDialog reads them. */
    static List<Object> conditions() {
        List<String> gw = new ArrayList<>(Arrays.asList("全部", ""));
        for (Map.Entry<String, String> g : Model.GATEWAYS.entrySet()) {
            gw.add(g.getValue());
            gw.add(g.getKey());
        }
        List<String> defects = new ArrayList<>(Arrays.asList("不限", ""));
        for (String[] d : DEFECTS) {
            defects.add(d[1]);
            defects.add(d[0]);
        }
        return new ArrayList<Object>(Arrays.asList(group("支付渠道", gw.toArray(new String[0])),
                group("银行类型", "全部", "", "国股银行", "1", "城商银行", "2", "农商银行", "3"),
                group("企业类型", "全部", "", "央企", "4", "国企", "5", "民企", "6"),
                group("票面金额(万)", "全部", "", "10万以下", "0-10", "10-50万", "10-50", "50-100万", "50-100", "100万以上", "100-"),
                group("剩余天数", "全部", "", "90天以内", "0-90", "90-180天", "90-180", "180-270天", "180-270", "270天以上", "270-"),
                group("瑕疵", defects.toArray(new String[0])),
                group("背书次数", "全部", "", "0次", "0", "1次", "1", "2次", "2", "3次", "3", "4次及以上", "4-")));
    }

    private static final List<String> BIG_BANKS = Arrays.asList("工商", "农业银行", "中国银行", "建设", "交通",
            "邮政", "邮储", "招商", "浦发", "浦东发展", "中信", "光大", "华夏", "民生", "广发", "兴业", "平安", "浙商", "渤海", "恒丰");

    /** Acceptor type from the acceptor's name, with the values of the hall's bank/enterprise groups. */
    static String[] acceptorType(String name) {
        if (name.contains("银行")) {
            for (String b : BIG_BANKS) {
                if (name.contains(b)) {
                    return new String[]{"1", "国股银行"};
                }
            }
            return name.contains("农村") || name.contains("农商") ? new String[]{"3", "农商银行"} : new String[]{"2", "城商银行"};
        }
        if (name.startsWith("中国") || name.startsWith("中")) {
            return new String[]{"4", "央企"};
        }
        return name.contains("国有") || name.contains("国资") || name.contains("城投") || name.contains("投资集团")
                ? new String[]{"5", "国企"} : new String[]{"6", "民企"};
    }

    // ---- dates and amounts ----

    static Date date(String s) {
        if (s == null || s.trim().isEmpty()) {
            throw new Fail("请选择到期日期");
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim());
        } catch (ParseException e) {
            throw new Fail("日期格式错误：" + s);
        }
    }

    static int daysFrom(Date from, Date to) {
        Date day = date(new SimpleDateFormat("yyyy-MM-dd").format(from));
        return (int) Math.round((to.getTime() - day.getTime()) / 86400000.0);
    }

    static int restDays(Map<String, Object> f) {
        return daysFrom(new Date(), date((String) f.get("expireTime")));
    }

    static int intOf(Object v) {
        if (v == null || v.toString().trim().isEmpty()) {
            return 0;
        }
        try {
            return new BigDecimal(v.toString().trim()).intValue();
        } catch (NumberFormatException e) {
            throw new Fail("数字格式错误：" + v);
        }
    }

    private static String rate(BigDecimal d) {
        BigDecimal r = d.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
        return r.scale() < 0 ? r.setScale(0).toPlainString() : r.toPlainString();
    }

    /**
     * Discount on a 360-day year: billAmount in 万 (10,000 yuan), interest days from beginTime (or
     * today) to expireTime plus adjustDays; calculateType 1 quotes yearRate (%), 2 the deduction
     * per 100,000 yuan (tenAmount).
     */
    static Map<String, Object> calculate(Map<String, ?> p) {
        Object amountText = p.get("billAmount");
        if (amountText == null || amountText.toString().trim().isEmpty()) {
            throw new Fail("请输入票面金额");
        }
        BigDecimal amount = BackendServer.dec(amountText.toString(), "票面金额");
        if (amount.signum() <= 0) {
            throw new Fail("票面金额需大于0");
        }
        Object begin = p.get("beginTime");
        Date from = begin == null || begin.toString().trim().isEmpty() ? new Date() : date(begin.toString());
        int days = daysFrom(from, date(p.get("expireTime") == null ? null : p.get("expireTime").toString()))
                + intOf(p.get("adjustDays"));
        if (days <= 0) {
            throw new Fail("票据已到期");
        }
        BigDecimal yuan = amount.multiply(BigDecimal.valueOf(10000));
        BigDecimal d = BigDecimal.valueOf(days);
        BigDecimal yearRate;
        BigDecimal ten;
        if (intOf(p.get("calculateType")) == 1) {
            Object v = p.get("yearRate");
            if (v == null || v.toString().trim().isEmpty()) {
                throw new Fail("请输入年化利率");
            }
            yearRate = BackendServer.dec(v.toString(), "年化利率");
            ten = BigDecimal.valueOf(100000).multiply(yearRate).multiply(d)
                    .divide(BigDecimal.valueOf(36000), 2, RoundingMode.HALF_UP);
        } else {
            Object v = p.get("tenAmount");
            if (v == null || v.toString().trim().isEmpty()) {
                throw new Fail("请输入每十万扣息");
            }
            ten = BackendServer.dec(v.toString(), "每十万扣息");
            yearRate = ten.multiply(BigDecimal.valueOf(36000)).divide(BigDecimal.valueOf(100000).multiply(d), 6, RoundingMode.HALF_UP);
        }
        if (yearRate.signum() < 0 || ten.compareTo(BigDecimal.valueOf(100000)) >= 0) {
            throw new Fail("利率超出范围");
        }
        BigDecimal interest = ten.multiply(yuan).divide(BigDecimal.valueOf(100000), 2, RoundingMode.HALF_UP);
        return BackendServer.map("yearRate", rate(yearRate),
                "monthRate", rate(yearRate.multiply(BigDecimal.TEN).divide(BigDecimal.valueOf(12), 6, RoundingMode.HALF_UP)),
                "interest", BackendServer.money(interest), "interestDays", days,
                "realPay", BackendServer.money(yuan.subtract(interest)), "tenAmount", BackendServer.money(ten));
    }

    /** Platform service fee: 0.01% of the face value (1 yuan per 万), at least 1 yuan. */
    static String serviceFee(Map<String, Object> f) {
        BigDecimal fee = new BigDecimal(f.get("billAmount").toString());
        return BackendServer.money(fee.max(BigDecimal.ONE));
    }

    // ---- views in the shapes of the app's beans ----

    private List<Object> gatewayList(String codes) {
        List<Object> out = new ArrayList<>();
        for (String c : codes(codes)) {
            out.add(BackendServer.map("paymentGateway", Integer.parseInt(c), "paymentGatewayName", Model.GATEWAYS.get(c)));
        }
        return out;
    }

    private String companyName(long id) {
        Company c = m.companies.get(id);
        return c == null ? "" : c.name;
    }

    /** MerchantTicketModel: a bill as the hall and the bill detail screens read it. */
    Map<String, Object> ticket(Order o) {
        Map<String, Object> f = o.f;
        String[] type = acceptorType((String) f.get("acceptorName"));
        Map<String, Object> t = BackendServer.map("id", o.billId, "orderId", String.valueOf(o.id),
                "orderNumber", o.orderNumber, "name", f.get("acceptorName"), "userId", String.valueOf(o.sellerUser),
                "userAcceptorName", companyName(o.sellerCompany), "acceptorType", Integer.parseInt(type[0]),
                "typeBank", type[1], "typeEnt", type[0].compareTo("4") >= 0 ? type[1] : "",
                "xtAcceptor", BackendServer.map("name", f.get("acceptorName"), "typeBank", type[1]),
                "restDays", restDays(f), "releaseTime", o.times.get("createTime"), "createTime", o.times.get("createTime"),
                "updateTime", o.times.get("updateTime"), "status", o.state == 20 ? 2 : o.state >= 80 ? 10 : 5,
                "auditType", 1, "handlingFeeAmount", serviceFee(f), "balance", "",
                "paymentGatewayList", gatewayList((String) f.get("paymentGateway")),
                "defectStr", defectStr(f), "defectList", defectList(f));
        for (String k : new String[]{"acceptorCnapsCode", "acceptorName", "adjustDays", "billAccount", "billAmount",
                "billImage", "billNumber", "billType", "deduction", "expireTime", "interest", "paymentGateway",
                "realPay", "transferCount", "yearRate"}) {
            t.put(k, f.get(k));
        }
        t.put("rejectReason", o.rejectReason);
        return t;
    }

    /** OrderModel.RecordsBean: one row of the buyer/seller order lists. */
    private Map<String, Object> record(Order o) {
        Map<String, Object> f = o.f;
        String number = (String) f.get("billNumber");
        return BackendServer.map("id", o.id, "orderNumber", o.orderNumber, "acceptorName", f.get("acceptorName"),
                "billAmount", f.get("billAmount"), "billType", f.get("billType"),
                "billNumberTail", number.length() > 8 ? number.substring(number.length() - 8) : number,
                "createTime", o.times.get("createTime"), "currentTime", BackendServer.now(),
                "updateTime", o.times.get("updateTime"), "receiveOrderTime", o.times.containsKey("receiveOrderTime") ? o.times.get("receiveOrderTime") : "",
                "days", restDays(f) + intOf(f.get("adjustDays")), "deduction", f.get("deduction"),
                "expireTime", f.get("expireTime"), "yearRate", f.get("yearRate"), "orderState", o.state,
                "orderStateName", stateName(o.state));
    }

    /** OrderDetailModel. */
    private Map<String, Object> detail(Order o, Req r) {
        Map<String, Object> f = o.f;
        Map<String, Object> d = record(o);
        d.putAll(BackendServer.map("billInfoId", String.valueOf(o.billId), "companyId", String.valueOf(o.sellerCompany),
                "publishCompanyId", String.valueOf(o.sellerCompany), "publishCompanyName", companyName(o.sellerCompany),
                "receiveCompanyId", o.buyerCompany == 0 ? "" : String.valueOf(o.buyerCompany),
                "receiveCompanyName", companyName(o.buyerCompany), "sellerAcceptorName", companyName(o.sellerCompany),
                "buyerAcceptorName", companyName(o.buyerCompany), "name", f.get("acceptorName"),
                "restDays", restDays(f), "typeName", acceptorType((String) f.get("acceptorName"))[1],
                "defectStr", defectStr(f), "defectList", defectList(f), "appDefectList", appDefects(f),
                "handlingFee", serviceFee(f), "handlingFeeType", "1", "paymentAmount", serviceFee(f),
                "txAmount", f.get("realPay"), "balance", "", "redirectPayUrl", "",
                "cancelReason", o.cancelReason, "rejectReason", o.rejectReason,
                "xtBillTradeProtocol", r.base + "agreement/trade.pdf", "contractList", new ArrayList<>(),
                "invoiceList", new ArrayList<>(),
                "paymentGateway", gatewayList(o.buyerGateway != null ? o.buyerGateway : (String) f.get("paymentGateway"))));
        for (String k : new String[]{"acceptorCnapsCode", "adjustDays", "billAccount", "billImage", "billNumber",
                "calculateType", "interest", "realPay", "transferCount"}) {
            d.put(k, f.get(k));
        }
        return d;
    }

    // ---- defects: the app sends defectJson as a list of {defectId, defectCount, defectRemark} ----

    private static List<JsonObject> defects(Map<String, Object> f) {
        List<JsonObject> out = new ArrayList<>();
        Object json = f.get("defectJson");
        if (json == null || json.toString().trim().isEmpty()) {
            return out;
        }
        JsonElement e;
        try {
            e = new JsonParser().parse(json.toString());
        } catch (RuntimeException x) {
            throw new Fail("瑕疵信息格式错误");
        }
        JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonObject()) {
            a.add(e);
        }
        for (JsonElement x : a) {
            if (x.isJsonObject() && x.getAsJsonObject().has("defectId")) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String defectName(String id) {
        for (String[] d : DEFECTS) {
            if (d[0].equals(String.valueOf(intOf(id)))) {
                return d[1];
            }
        }
        throw new Fail("瑕疵类型不存在：" + id);
    }

    static String defectStr(Map<String, Object> f) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject d : defects(f)) {
            String id = str(d, "defectId");
            String text = "11".equals(String.valueOf(intOf(id))) && !str(d, "defectRemark").isEmpty()
                    ? str(d, "defectRemark") : defectName(id);
            if (intOf(str(d, "defectCount")) > 1) {
                text += "(" + intOf(str(d, "defectCount")) + "次)";
            }
            sb.append(sb.length() > 0 ? "、" : "").append(text);
        }
        return sb.toString();
    }

    private static List<Object> defectList(Map<String, Object> f) {
        List<Object> out = new ArrayList<>();
        for (JsonObject d : defects(f)) {
            int id = intOf(str(d, "defectId"));
            out.add(BackendServer.map("defectId", id, "typeName", defectName(String.valueOf(id)),
                    "showDefectCount", intOf(str(d, "defectCount")), "selfDefined", id == 11 ? 1 : 0,
                    "defectRemark", str(d, "defectRemark")));
        }
        return out;
    }

    private static List<Object> appDefects(Map<String, Object> f) {
        List<Object> out = new ArrayList<>();
        for (JsonObject d : defects(f)) {
            String id = String.valueOf(intOf(str(d, "defectId")));
            Map<String, Object> t = BackendServer.map("id", id, "label", defectName(id));
            if ("2".equals(id)) {
                t.put("countInput", BackendServer.map("text", "次数", "value", String.valueOf(Math.max(1, intOf(str(d, "defectCount"))))));
            } else if ("11".equals(id)) {
                t.put("remarkInput", BackendServer.map("value", str(d, "defectRemark")));
            }
            out.add(t);
        }
        return out;
    }

    // ---- hall ----

    private Object hall(Req r) {
        List<Order> list = new ArrayList<>();
        for (Order o : m.orders.values()) {
            if (o.state == 20 && restDays(o.f) >= 0 && matches(o, r)) {
                list.add(o);
            }
        }
        int sort = r.num("sortType", 2);
        Comparator<Order> c;
        switch ((sort + 1) / 2) {
            case 2: c = Comparator.comparing(o -> new BigDecimal(o.f.get("billAmount").toString())); break;
            case 3: c = Comparator.comparing(o -> restDays(o.f)); break;
            case 4: c = Comparator.comparing(o -> new BigDecimal(o.f.get("deduction").toString())); break;
            case 5: c = Comparator.comparing(o -> new BigDecimal(o.f.get("yearRate").toString())); break;
            default: c = Comparator.comparing(o -> o.id); break;
        }
        list.sort(sort % 2 == 0 ? c.reversed() : c);
        List<Object> views = new ArrayList<>();
        for (Order o : list) {
            views.add(ticket(o));
        }
        return BackendServer.page(views, r);
    }

    private static boolean inRange(BigDecimal v, String low, String top) {
        return (low == null || low.isEmpty() || v.compareTo(new BigDecimal(low)) >= 0)
                && (top == null || top.isEmpty() || v.compareTo(new BigDecimal(top)) <= 0);
    }

    private boolean matches(Order o, Req r) {
        Map<String, Object> f = o.f;
        if (r.has("billType") && intOf(f.get("billType")) != r.num("billType", 0)) {
            return false;
        }
        if (r.has("acceptorType") && !acceptorType((String) f.get("acceptorName"))[0].equals(r.s("acceptorType"))) {
            return false;
        }
        if (r.has("paymentGateway") && !codes((String) f.get("paymentGateway")).containsAll(codes(r.s("paymentGateway")))) {
            return false;
        }
        if (r.has("transferCount")) {
            String t = r.s("transferCount");
            int n = intOf(f.get("transferCount"));
            if (t.endsWith("-") ? n < intOf(t.substring(0, t.length() - 1)) : n != intOf(t)) {
                return false;
            }
        }
        if (!inRange(new BigDecimal(f.get("billAmount").toString()), r.s("lowAmount"), r.s("topAmount"))
                || !inRange(BigDecimal.valueOf(restDays(f)), r.s("lowDay"), r.s("topDay"))) {
            return false;
        }
        if (r.has("acceptorName") && !f.get("acceptorName").toString().contains(r.s("acceptorName"))) {
            return false;
        }
        if (r.has("defectType")) {
            boolean any = false;
            for (JsonObject d : defects(f)) {
                any |= codes(r.s("defectType")).contains(String.valueOf(intOf(str(d, "defectId"))));
            }
            return any || codes(r.s("defectType")).contains("0") && defects(f).isEmpty();
        }
        return true;
    }

    private Order byBill(long billId) {
        for (Order o : m.orders.values()) {
            if (o.billId == billId) {
                return o;
            }
        }
        throw new Fail("票据不存在");
    }

    private Object hallDetails(Req r) {
        return ticket(byBill(r.id("id")));
    }

    /** Recognises a bill image that an earlier publication already described; others can't be read. */
    private Object recognize(Req r) {
        String url = r.need("imageUrl");
        Model.StoredFile photo = ContentEndpoints.fileOf(m, url);
        if (photo == null) {
            throw new Fail("图片不存在，请重新上传");
        }
        // No OCR here: a photo is read as the known bill whose front image has the same content.
        for (Order o : m.orders.values()) {
            Model.StoredFile front = ContentEndpoints.fileOf(m, o.f.get("billImage").toString().split(",")[0]);
            if (front != null && java.util.Arrays.equals(front.bytes, photo.bytes)) {
                Map<String, Object> f = o.f;
                return BackendServer.map("billAmount", f.get("billAmount"), "acceptorName", f.get("acceptorName"),
                        "bankNo", f.get("acceptorCnapsCode"), "acceptBankName", f.get("acceptorName"),
                        "expireTime", f.get("expireTime"), "acceptAccount", "", "billNumber", f.get("billNumber"));
            }
        }
        throw new Fail("未能识别票据信息，请手动填写");
    }

    // ---- publish and the order's life ----

    private static final String[] BILL_FIELDS = {"acceptorCnapsCode", "acceptorName", "adjustDays", "billAccount",
            "billAmount", "billImage", "billNumber", "billType", "calculateType", "companyId", "defectJson",
            "expireTime", "paymentGateway", "transferCount", "yearRate", "tenAmount"};

    private Object publish(Req r) {
        JsonElement list;
        try {
            list = new JsonParser().parse(r.need("billInfoList"));
        } catch (RuntimeException e) {
            throw new Fail("票据信息格式错误");
        }
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Fail("缺少票据信息");
        }
        List<Object> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            out.add(publishOne(r, e.getAsJsonObject()));
        }
        return out;
    }

    private Object publishOne(Req r, JsonObject b) {
        Map<String, Object> f = new java.util.LinkedHashMap<>();
        for (String k : BILL_FIELDS) {
            f.put(k, str(b, k));
        }
        if (f.get("acceptorCnapsCode").toString().isEmpty()) {
            f.put("acceptorCnapsCode", str(b, "bankNo"));
        }
        Company c = m.myCompany(r.user, (String) f.get("companyId"));
        if (f.get("acceptorName").toString().isEmpty()) {
            throw new Fail("请输入承兑人名称");
        }
        List<String> gateways = codes((String) f.get("paymentGateway"));
        if (gateways.isEmpty()) {
            throw new Fail("请选择支付渠道");
        }
        for (String g : gateways) {
            if (!c.gateways.contains(g)) {
                throw new Fail("企业未开通支付渠道：" + Model.GATEWAYS.get(g));
            }
        }
        boolean own = false;
        for (Account a : m.accountsOf(c.id, null)) {
            own |= a.number.equals(f.get("billAccount"));
        }
        if (!own) {
            throw new Fail("请选择票据所在户");
        }
        String expire = f.get("expireTime").toString();
        f.put("expireTime", new SimpleDateFormat("yyyy-MM-dd").format(date(expire)) + " 00:00:00");
        Map<String, Object> amounts = calculate(f);
        f.put("yearRate", amounts.get("yearRate"));
        f.put("tenAmount", amounts.get("tenAmount"));
        f.put("deduction", amounts.get("tenAmount"));
        f.put("interest", amounts.get("interest"));
        f.put("realPay", amounts.get("realPay"));
        f.put("adjustDays", intOf(f.get("adjustDays")));
        f.put("transferCount", intOf(f.get("transferCount")));
        f.put("billType", intOf(f.get("billType")));
        f.put("calculateType", intOf(f.get("calculateType")));
        defectStr(f);
        Order o;
        String id = str(b, "id");
        if (!id.isEmpty()) {
            o = byBill(new BigDecimal(id).longValue());
            if (o.sellerUser != r.user.id) {
                throw new Fail("订单不存在");
            }
            if (o.state != 110 && o.state != 120) {
                throw new Fail("当前订单状态不能修改");
            }
        } else {
            o = new Order();
            o.id = Model.next();
            o.billId = Model.next();
            o.orderNumber = Model.serial("BO");
            o.sellerUser = r.user.id;
            o.times.put("createTime", BackendServer.now());
            m.orders.put(o.id, o);
        }
        o.sellerCompany = c.id;
        o.f.clear();
        o.f.putAll(f);
        review(o);
        return BackendServer.map("id", o.id, "billInfoId", String.valueOf(o.billId), "orderState", o.state);
    }

    /** The platform's review: images must be files on this server, numbers 30 digits, the bill not due. */
    private void review(Order o) {
        List<Object> reasons = new ArrayList<>();
        String[] images = o.f.get("billImage").toString().split(",");
        int found = 0;
        for (String url : images) {
            found += ContentEndpoints.fileOf(m, url.trim()) != null ? 1 : 0;
        }
        if (found == 0) {
            reasons.add(BackendServer.map("type", "票面图片", "reason", "未上传票据图片或图片无法打开"));
        }
        String number = o.f.get("billNumber").toString();
        if (!number.isEmpty() && !number.matches("\\d{30}")) {
            reasons.add(BackendServer.map("type", "票据号码", "reason", "票据号码应为30位数字"));
        }
        if (restDays(o.f) < 0) {
            reasons.add(BackendServer.map("type", "到期日期", "reason", "票据已到期"));
        }
        o.rejectReason = reasons.isEmpty() ? "" : BackendServer.GSON.toJson(reasons);
        move(o, reasons.isEmpty() ? 20 : 110);
    }

    private void move(Order o, int state) {
        o.state = state;
        o.times.put("updateTime", BackendServer.now());
    }

    /** The order with this id if the caller is its seller (or, unless sellerOnly, its buyer). */
    private Order mine(Req r, long id, boolean sellerOnly) {
        Order o = m.orders.get(id);
        if (o == null || (o.sellerUser != r.user.id && (sellerOnly || o.buyerUser != r.user.id))) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private Order asBuyer(Req r) {
        Order o = mine(r, r.id("id"), false);
        if (o.buyerUser != r.user.id) {
            throw new Fail("只有买方可以执行此操作");
        }
        return o;
    }

    private static void expect(Order o, int... states) {
        for (int st : states) {
            if (o.state == st) {
                return;
            }
        }
        throw new Fail("订单当前状态为" + stateName(o.state) + "，不能执行此操作");
    }

    private void tell(Order o, boolean toSeller, String msg) {
        m.notify(toSeller ? o.sellerUser : o.buyerUser, o.id, 1, toSeller ? 1 : 2, stateName(o.state), msg);
    }

    private Object receive(Req r) {
        Order o = m.orders.get(r.id("id"));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        expect(o, 20);
        Company c = m.myCompany(r.user, r.need("companyId"));
        if (o.sellerUser == r.user.id) {
            throw new Fail("不能接自己发布的票据");
        }
        String gateway = codes(r.need("paymentGateway")).get(0);
        if (!codes((String) o.f.get("paymentGateway")).contains(gateway)) {
            throw new Fail("该票据不支持此支付渠道");
        }
        if (!c.gateways.contains(gateway)) {
            throw new Fail("企业未开通该支付渠道");
        }
        Account account = null;
        for (Account a : m.accountsOf(c.id, gateway)) {
            account = a.number.equals(r.s("bankAccount")) ? a : account;
        }
        if (account == null) {
            throw new Fail("请选择收票账户");
        }
        o.buyerUser = r.user.id;
        o.buyerCompany = c.id;
        o.buyerAccount = account.number;
        o.buyerGateway = gateway;
        o.times.put("receiveOrderTime", BackendServer.now());
        move(o, 30);
        tell(o, true, "您发布的票据已被" + c.name + "接单，请确认");
        return BackendServer.map("id", o.id, "orderState", o.state);
    }

    private Object orderList(Req r) {
        int deal = r.num("dealType", 1);
        List<Object> out = new ArrayList<>();
        List<Order> all = new ArrayList<>(m.orders.values());
        all.sort(Comparator.comparing((Order o) -> o.times.get("updateTime")).thenComparing(o -> o.id).reversed());
        for (Order o : all) {
            Map<String, Object> f = o.f;
            long company = deal == 1 ? o.buyerCompany : o.sellerCompany;
            if ((deal == 1 ? o.buyerUser : o.sellerUser) != r.user.id && !receivable(r, o, deal)
                    || r.has("orderState") && o.state != r.num("orderState", 0)
                    || r.has("billType") && intOf(f.get("billType")) != r.num("billType", 0)
                    || !inRange(new BigDecimal(f.get("billAmount").toString()), r.s("billAmountMin"), r.s("billAmountMax"))
                    || r.has("acceptorName") && !f.get("acceptorName").toString().contains(r.s("acceptorName"))
                    || r.has("orderNumber") && !o.orderNumber.contains(r.s("orderNumber"))
                    || r.has("billNumberTail") && !f.get("billNumber").toString().endsWith(r.s("billNumberTail"))
                    || r.has("companyId") && company != r.id("companyId")) {
                continue;
            }
            out.add(record(o));
        }
        return BackendServer.page(out, r);
    }

    /** A login of type 3 receives orders: others' listed bills (state 20) are its buyer orders "待接收". */
    private static boolean receivable(Req r, Order o, int deal) {
        return deal == 1 && r.user.type == 3 && o.state == 20 && o.sellerUser != r.user.id;
    }

    private Object details(Req r) {
        Order o = m.orders.get(r.id("id"));
        return detail(o != null && receivable(r, o, r.num("dealType", 1)) ? o : mine(r, r.id("id"), false), r);
    }

    private Object confirm(Req r) {
        Order o = mine(r, r.id("id"), true);
        expect(o, 30);
        Model.checkPayPassword(r.user, r.s("payPassword"));
        move(o, 40);
        tell(o, false, "卖方已确认订单，请付款");
        return BackendServer.map("orderState", o.state);
    }

    private Account account(long companyId, String number) {
        for (Account a : m.accountsOf(companyId, null)) {
            if (a.number.equals(number)) {
                return a;
            }
        }
        return null;
    }

    private Object pay(Req r) {
        Order o = asBuyer(r);
        expect(o, 40);
        Model.checkPayPassword(r.user, r.s("payPassword"));
        Account a = account(o.buyerCompany, o.buyerAccount);
        if (a != null) {
            a.frozen = a.frozen.add(new BigDecimal(o.f.get("realPay").toString()));
        }
        move(o, 50);
        return BackendServer.map("message", "付款已提交，等待支付结果确认");
    }

    /** The gateway's answer: a payment submitted (state 50) counts as settled into escrow (frozen on the buyer's account). */
    private Object payStatus(Req r) {
        Order o = mine(r, r.id("id"), false);
        if (o.state == 50) {
            o.times.put("payTime", BackendServer.now());
            move(o, 60);
            tell(o, true, "买方已付款，请背书");
        }
        return BackendServer.map("orderState", o.state, "orderStateName", stateName(o.state));
    }

    /** Where the seller endorses to: the buyer's company and the account chosen on receiving. */
    private Object checkRecite(Req r) {
        Order o = mine(r, r.id("id"), false);
        expect(o, 60, 70, 80);
        Account a = account(o.buyerCompany, o.buyerAccount);
        return BackendServer.map("acceptor_name", companyName(o.buyerCompany), "bank_account", o.buyerAccount,
                "bank_name", a == null ? "" : a.bankName, "bank_no", a == null ? "" : a.cnapsCode);
    }

    private Object finishRecite(Req r) {
        Order o = mine(r, r.id("id"), true);
        expect(o, 60);
        o.times.put("endorseTime", BackendServer.now());
        move(o, 70);
        tell(o, false, "卖方已背书，请签收");
        return BackendServer.map("orderState", o.state);
    }

    private Object finishSign(Req r) {
        Order o = asBuyer(r);
        expect(o, 70);
        BigDecimal pay = new BigDecimal(o.f.get("realPay").toString());
        Account buyer = account(o.buyerCompany, o.buyerAccount);
        if (buyer != null) {
            buyer.frozen = buyer.frozen.subtract(pay);
        }
        Account seller = account(o.sellerCompany, (String) o.f.get("billAccount"));
        if (seller != null) {
            seller.balance = seller.balance.add(pay);
        }
        o.times.put("signForTime", BackendServer.now());
        move(o, 80);
        tell(o, true, "买方已签收，交易完成");
        return BackendServer.map("orderState", o.state);
    }

    private Object cancel(Req r) {
        Order o = mine(r, r.id("id"), false);
        expect(o, 30, 40, 70);
        boolean seller = o.sellerUser == r.user.id;
        Account a = account(o.buyerCompany, o.buyerAccount);
        if (o.state == 70 && a != null) {
            a.frozen = a.frozen.subtract(new BigDecimal(o.f.get("realPay").toString()));
        }
        o.cancelReason = r.has("reason") ? r.s("reason") : (seller ? "卖方" : "买方") + "取消订单";
        move(o, 90);
        tell(o, !seller, o.cancelReason);
        return BackendServer.map("orderState", o.state);
    }

    private Object offShelf(Req r) {
        Order o = mine(r, r.id("id"), true);
        expect(o, 20);
        o.times.put("soldOutTime", BackendServer.now());
        move(o, 120);
        return true;
    }

    private Object upShelf(Req r) {
        Order o = mine(r, r.id("id"), true);
        expect(o, 120);
        review(o);
        if (o.state != 20) {
            throw new Fail("票据审核未通过，请修改后重新发布");
        }
        return true;
    }

    private Object delete(Req r) {
        Order o = mine(r, r.id("id"), true);
        expect(o, 110, 120);
        m.orders.remove(o.id);
        return true;
    }

}
