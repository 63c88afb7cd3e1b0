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
