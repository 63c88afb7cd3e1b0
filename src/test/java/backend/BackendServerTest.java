package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = new BackendServer();
        server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String token, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return send(path, token, "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject send(String path, String token, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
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

    private static JsonObject ok(JsonObject answer) {
        assertEquals(answer.toString(), "10000", answer.get("code").getAsString());
        return answer;
    }

    private String code(String phone, String template) throws Exception {
        ok(post("common/sendMessages", null, "phone", phone, "templateId", template));
        return server.m.sms.get(phone + "#" + template).code;
    }

    private String register(String phone) throws Exception {
        JsonObject login = ok(post("user/register", null, "phone", phone, "verificationCode", code(phone, "0"),
                "password", "pw-" + phone, "clientType", "4"));
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject firstAccount(String token) throws Exception {
        JsonObject company = ok(post("orders/selectEnterpriseList", token)).getAsJsonArray("data").get(0).getAsJsonObject();
        String companyId = company.get("companyId").getAsString();
        return ok(post("release/findAccount", token, "companyId", companyId, "paymentGateway", "1"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Seller registers, logs in, uploads the bill image and publishes; returns the hall record. */
    private JsonObject publishedBill(String sellerPhone) throws Exception {
        register(sellerPhone);
        String token = ok(post("user/login", null, "phone", sellerPhone, "password", "pw-" + sellerPhone))
                .getAsJsonObject("data").get("token").getAsString();
        assertEquals(sellerPhone, ok(post("index/header/userInfo", token)).getAsJsonObject("data").get("phone").getAsString());
        String boundary = "xyz";
        String multipart = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"bill.png\"\r\n"
                + "Content-Type: multipart/form-data\r\n\r\nPNGDATA\r\n--" + boundary + "--\r\n";
        String image = ok(send("oss/fileUpload", token, "multipart/form-data; boundary=" + boundary,
                multipart.getBytes(StandardCharsets.UTF_8))).getAsJsonObject("data").get("url").getAsString();
        JsonObject account = firstAccount(token);
        JsonObject bill = new JsonObject();
        bill.addProperty("companyId", account.get("companyId").getAsString());
        bill.addProperty("billAccount", account.get("billAccount").getAsString());
        bill.addProperty("paymentGateway", "1");
        bill.addProperty("acceptorName", "中国工商银行北京分行");
        bill.addProperty("billAmount", "100");
        bill.addProperty("expireTime", new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() + 90L * 86400000L)));
        bill.addProperty("calculateType", 1);
        bill.addProperty("yearRate", "3.6");
        bill.addProperty("billImage", image + "," + image);
        JsonArray list = new JsonArray();
        list.add(bill);
        ok(post("release/orders/savePublish", token, "billInfoList", list.toString(), "token", token));
        JsonArray hall = ok(post("hall/billList", null, "page", "1", "size", "10", "sortType", "2"))
                .getAsJsonObject("data").getAsJsonArray("records");
        assertEquals(1, hall.size());
        return hall.get(0).getAsJsonObject();
    }

    @Test
    public void registerLoginPublishHallReceive() throws Exception {
        JsonObject ticket = publishedBill("13800000001");
        assertEquals("9000.00", ticket.get("interest").getAsString());
        String buyer = register("13800000002");
        JsonObject account = firstAccount(buyer);
        String orderId = ticket.get("orderId").getAsString();
        ok(post("commonOrder/receiveOrder", buyer, "id", orderId, "companyId", account.get("companyId").getAsString(),
                "paymentGateway", "1", "bankAccount", account.get("bankAccount").getAsString()));
        JsonObject detail = ok(post("orders/commonDealOrderDetails", buyer, "id", orderId, "dealType", "1"))
                .getAsJsonObject("data");
        assertEquals(30, detail.get("orderState").getAsInt());
        assertEquals(0, ok(post("hall/billList", null)).getAsJsonObject("data").getAsJsonArray("records").size());
    }

    @Test
    public void wrongPasswordUnknownPhoneAndWrongCodeAreRefused() throws Exception {
        register("13800000003");
        assertEquals("登录密码错误", post("user/login", null, "phone", "13800000003", "password", "other")
                .get("message").getAsString());
        assertEquals("该手机号未注册", post("user/login", null, "phone", "13800000009", "password", "x")
                .get("message").getAsString());
        String right = code("13800000004", "0");
        JsonObject wrong = post("user/register", null, "phone", "13800000004", "password", "p",
                "verificationCode", right.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", wrong.get("message").getAsString());
    }

    @Test
    public void missingOrReplacedTokenForcesLogout() throws Exception {
        String first = register("13800000005");
        assertEquals(BackendServer.NO_TOKEN, post("index/header/userInfo", null).get("code").getAsString());
        ok(post("user/login", null, "phone", "13800000005", "password", "pw-13800000005"));
        assertEquals(BackendServer.BAD_TOKEN, post("index/header/userInfo", first).get("code").getAsString());
    }

    @Test
    public void transitionInWrongStateIsRefused() throws Exception {
        JsonObject ticket = publishedBill("13800000006");
        String seller = ok(post("user/login", null, "phone", "13800000006", "password", "pw-13800000006"))
                .getAsJsonObject("data").get("token").getAsString();
        JsonObject refused = post("commonOrder/confirmOrder", seller, "id", ticket.get("orderId").getAsString());
        assertEquals(BackendServer.FAIL, refused.get("code").getAsString());
        assertTrue(refused.get("message").getAsString().contains("待接单"));
    }
}
