package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Logs users into a running stand-in and asks it things, for the issue/ screen tests. */
public final class IssueSeed {
    private IssueSeed() {
    }

    /** Logs phone in by SMS code (a new phone is registered); returns the login data JSON the app keeps. */
    public static String login(BackendServer s, String phone) throws Exception {
        String code;
        synchronized (s.m) {
            code = s.m.sendCode(phone, "2");
        }
        return post(s, "user/verificationCodeLogin", null, "phone=" + phone + "&verificationCode=" + code)
                .get("data").toString();
    }

    /** A trade contract of the user of token not yet tied to an order, as the contract screen leaves it. */
    public static void contract(BackendServer s, String token, String companyId, int orderType) {
        synchronized (s.m) {
            Model.Contract k = new Model.Contract();
            k.id = Model.next();
            k.userId = s.m.tokens.get(token);
            k.companyId = Long.parseLong(companyId);
            k.orderType = orderType;
            k.name = "合同" + k.id + ".pdf";
            k.url = "http://127.0.0.1:" + s.port() + "/files/" + k.id;
            s.m.contracts.put(k.id, k);
        }
    }

    /** A checked VAT invoice of the user of token not yet tied to an order, as the invoice screen leaves it. */
    public static void invoice(BackendServer s, String token, String companyId, int orderType) {
        synchronized (s.m) {
            Model.Invoice i = new Model.Invoice();
            i.id = Model.next();
            i.userId = s.m.tokens.get(token);
            i.companyId = Long.parseLong(companyId);
            i.orderType = orderType;
            i.invoiceCode = "1234567890";
            i.invoiceNo = String.format("%08d", i.id % 100000000);
            i.invoiceAmount = "100";
            i.state = 1;
            s.m.invoices.put(i.id, i);
        }
    }

    /** The orders of the factoring release, each with its fields, id and state. */
    public static List<Map<String, Object>> factorOrders(BackendServer s) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.m) {
            for (Model.FactorOrder o : s.m.factorOrders.values()) {
                Map<String, Object> f = new HashMap<>(o.f);
                f.put("id", o.id);
                f.put("state", o.state);
                out.add(f);
            }
        }
        return out;
    }

    /** The bill fields of every published trade order, oldest first. */
    public static List<Map<String, Object>> bills(BackendServer s) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.m) {
            for (Model.Order o : s.m.orders.values()) {
                Map<String, Object> f = new HashMap<>(o.f);
                f.put("id", o.id);
                f.put("state", o.state);
                out.add(f);
            }
        }
        return out;
    }

    /** A form POST to the stand-in; returns the answer's envelope. */
    public static JsonObject post(BackendServer s, String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + s.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        return new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
