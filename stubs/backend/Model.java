// Stand-in for the platform's REST server: the in-memory state it answers from, and the rules that
// several endpoint files share (who owns what, SMS codes, pay passwords, messages, beans).
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.Fail;

class Model {
    static final class User {
        long id;
        String phone;
        /** As the app sends it: AesUtils.encryptString2Base64 of the plain password. */
        String password;
        String payPassword;
        String createTime;
        String loginTime;
        int type = 1;
        BigDecimal beans = BigDecimal.ZERO;
    }

    static final class Company {
        long id;
        long userId;
        String name;
        /** Payment gateway codes this company has opened. */
        Set<String> gateways = new LinkedHashSet<>();
        int anXinSignStatus;
        /** Certification data sent by createAnXinAccount, under the app's field names. */
        Map<String, String> cert = new HashMap<>();
    }

    static final class Account {
        long id;
        long companyId;
        String gateway;
        String number;
        String bankName;
        String cnapsCode;
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
    }

    /** A published bill and the trade order around it (seller = publisher, buyer = receiver). */
    static final class Order {
        long id;
        long billId;
        String orderNumber;
        int state;
        long sellerUser;
        long sellerCompany;
        long buyerUser;
        long buyerCompany;
        String buyerAccount;
        String buyerGateway;
        /** Bill fields under the names of the app's ReleaseBean/OrderDetailModel. */
        final Map<String, Object> f = new LinkedHashMap<>();
        final Map<String, String> times = new LinkedHashMap<>();
        String cancelReason = "";
        String rejectReason = "";
    }

    static final class FactorOrder {
        long id;
        String orderNumber;
        int state;
        long userId;
        long companyId;
        final Map<String, Object> f = new LinkedHashMap<>();
        final Map<String, String> times = new LinkedHashMap<>();
        String checkResult = "";
    }

    static final class Invoice {
        long id;
        long userId;
        long companyId;
        int orderType;
        long factorOrderId;
        String invoiceCode = "";
        String invoiceNo = "";
        String invoiceAmount = "";
        String billingTime = "";
        String checkCodeLast = "";
        String invoiceImage = "";
        String createTime;
        int state;
        String checkResult = "待查验";
    }

    static final class Contract {
        long id;
        long userId;
        long companyId;
        int orderType;
        long factorOrderId;
        String name;
        String url;
    }

    static final class Message {
        long id;
        long userId;
        String createTime;
        String msg;
        long orderId;
        String orderStateName;
        int orderType;
        /** 1 = unread, 2 = read, as TransactionMessageViewHolder reads it. */
        int readFlag = 1;
        /** 1 = the reader is the seller side, 2 = the buyer side. */
        int type;
    }

    static final class BeanRecord {
        long userId;
        String serialNumber;
        String createTime;
        int type;
        String amount;
        int style;
    }

    static final class Recharge {
        String orderNumber;
        long userId;
        BigDecimal amount;
        BigDecimal fee;
        int payType;
        boolean paid;
        String pay;
    }

    static final class StoredFile {
        long id;
        long userId;
        String name;
        String type;
        byte[] bytes;
    }

    static final class Sms {
        String code;
        long sentAt;
    }

    static final Map<String, String> GATEWAYS = new LinkedHashMap<>();

    static {
        GATEWAYS.put("1", "易付宝");
        GATEWAYS.put("2", "通联支付");
        GATEWAYS.put("3", "银联电子支付");
    }

    static final String SERVICE_PHONE = "400-000-0000";
    static final long SMS_VALID_MS = 5 * 60 * 1000L;
    static final long SMS_RESEND_MS = 60 * 1000L;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> phones = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, Company> companies = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, FactorOrder> factorOrders = new LinkedHashMap<>();
    final Map<Long, Invoice> invoices = new LinkedHashMap<>();
    final Map<Long, Contract> contracts = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<BeanRecord> beanRecords = new ArrayList<>();
    final Map<String, Recharge> recharges = new LinkedHashMap<>();
    final Map<Long, StoredFile> files = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Random random = new Random();

    static long next() {
        return BackendServer.SEQ.incrementAndGet();
    }

    static String serial(String prefix) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + next();
    }

    /** Whether phone is listed in the comma-separated system property key (read when used, like backend.appVersion). */
    static boolean listed(String key, String phone) {
        return java.util.Arrays.asList(System.getProperty(key, "").trim().split("\\s*,\\s*")).contains(phone);
    }

    /**
     * A new user gets one company with an electronic account on the first two gateways; settings: the phones of
     * backend.receiverPhones register as receivers (type 3), those of backend.noGatewayPhones get no gateway, and
     * backend.giftBeans beans are given to each new user (平台赠送).
     */
    User newUser(String phone, String password) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.type = listed("backend.receiverPhones", phone) ? 3 : 1;
        u.password = password;
        u.createTime = BackendServer.now();
        users.put(u.id, u);
        phones.put(phone, u.id);
        Company c = new Company();
        c.id = next();
        c.userId = u.id;
        c.name = "企业" + phone;
        companies.put(c.id, c);
        int i = 0;
        for (String g : GATEWAYS.keySet()) {
            if (i++ < 2 && !listed("backend.noGatewayPhones", phone)) {
                openGateway(c, g);
            }
        }
        BigDecimal gift = new BigDecimal(System.getProperty("backend.giftBeans", "0"));
        if (gift.signum() > 0) {
            beans(u, gift, 14);
        }
        return u;
    }

    void openGateway(Company c, String gateway) {
        c.gateways.add(gateway);
        Account a = new Account();
        a.id = next();
        a.companyId = c.id;
        a.gateway = gateway;
        a.number = String.format("6222%08d%04d", c.id, Integer.parseInt(gateway));
        a.bankName = "中国工商银行";
        a.cnapsCode = "102100099996";
        accounts.add(a);
    }

    String login(User u) {
        tokens.values().removeIf(id -> id == u.id);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(next());
        tokens.put(token, u.id);
        u.loginTime = BackendServer.now();
        return token;
    }

    List<Company> companiesOf(User u) {
        List<Company> out = new ArrayList<>();
        for (Company c : companies.values()) {
            if (c.userId == u.id) {
                out.add(c);
            }
        }
        return out;
    }

    Company myCompany(User u, String companyId) {
        Company c = null;
        try {
            c = companies.get(new BigDecimal(companyId).longValue());
        } catch (RuntimeException e) {
            // falls through to the error below
        }
        if (c == null || c.userId != u.id) {
            throw new Fail("企业不存在或不属于当前用户");
        }
        return c;
    }

    List<Account> accountsOf(long companyId, String gateway) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) {
            if (a.companyId == companyId && (gateway == null || gateway.equals(a.gateway))) {
                out.add(a);
            }
        }
        return out;
    }

    /** Issues a 6-digit code for phone and template, printed to the log for the tester. */
    String sendCode(String phone, String template) {
        String key = phone + "#" + template;
        Sms old = sms.get(key);
        long now = System.currentTimeMillis();
        if (old != null && now - old.sentAt < SMS_RESEND_MS) {
            throw new Fail("验证码发送过于频繁，请稍后再试");
        }
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.sentAt = now;
        sms.put(key, s);
        System.out.println("[sms] phone " + phone + " template " + template + " code " + s.code);
        return s.code;
    }

    /** Checks and uses up the code last sent to phone for template. */
    void useCode(String phone, String template, String code) {
        Sms s = sms.get(phone + "#" + template);
        if (s == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - s.sentAt > SMS_VALID_MS) {
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!s.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        sms.remove(phone + "#" + template);
    }

    /** Encrypted passwords are compared as sent; Base64 line breaks don't count. */
    static boolean samePassword(String stored, String sent) {
        return stored != null && sent != null
                && stored.replaceAll("\\s", "").equals(sent.replaceAll("\\s", ""));
    }

    static void checkPayPassword(User u, String sent) {
        if (u.payPassword == null) {
            throw new Fail("请先设置交易密码");
        }
        if (sent == null || sent.isEmpty()) {
            throw new Fail("请输入交易密码");
        }
        if (!samePassword(u.payPassword, sent)) {
            throw new Fail("交易密码错误");
        }
    }

    /** The same AES/CBC scheme as the app's AesUtils, for fields the app decrypts. */
    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec("AES_KEY_16_CHARS".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("AES_IV_16_CHARS_".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void notify(long userId, long orderId, int orderType, int side, String stateName, String msg) {
        if (userId == 0) {
            return;
        }
        Message m = new Message();
        m.id = next();
        m.userId = userId;
        m.createTime = BackendServer.now();
        m.msg = msg;
        m.orderId = orderId;
        m.orderType = orderType;
        m.type = side;
        m.orderStateName = stateName;
        messages.add(0, m);
    }

    boolean hasUnread(User u) {
        for (Message m : messages) {
            if (m.userId == u.id && m.readFlag == 1) {
                return true;
            }
        }
        return false;
    }

    /** Moves beans and records it; style codes as CollaborativeViewHolder names them. */
    void beans(User u, BigDecimal amount, int style) {
        boolean income = amount.signum() > 0;
        if (!income && u.beans.add(amount).signum() < 0) {
            throw new Fail("旺旺豆余额不足，请先充值");
        }
        u.beans = u.beans.add(amount);
        BeanRecord r = new BeanRecord();
        r.userId = u.id;
        r.serialNumber = serial("XT");
        r.createTime = BackendServer.now();
        r.type = income ? 1 : 2;
        r.amount = BackendServer.money(amount.abs());
        r.style = style;
        beanRecords.add(0, r);
    }
}
