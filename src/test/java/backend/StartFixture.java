package backend;

import java.io.IOException;

/** One backend stand-in per test JVM for the start/login/push tests, and what they read from its state. */
public final class StartFixture {
    private static BackendServer server;

    private StartFixture() {
    }

    /** Starts the stand-in once and points the app's api.base_url at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
        }
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("api.base_url", url);
        return url;
    }

    public static void stop() {
        server.stop();
        server = null;
    }

    /** The SMS code last issued to phone for template, or null. */
    public static String code(String phone, String template) {
        synchronized (server.m) {
            return server.smsCode(phone, template);
        }
    }

    /** Registers phone with the password as the app sends it (encrypted), if it is not known yet. */
    public static void user(String phone, String sentPassword) {
        synchronized (server.m) {
            if (!server.m.phones.containsKey(phone)) {
                server.m.newUser(phone, sentPassword);
            }
        }
    }

    /** The stored login password of phone (as the app sent it), or null for an unknown phone. */
    public static String password(String phone) {
        synchronized (server.m) {
            Long id = server.m.phones.get(phone);
            return id == null ? null : server.m.users.get(id).password;
        }
    }
}
