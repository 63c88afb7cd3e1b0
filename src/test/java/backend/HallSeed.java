package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welberix.common.network.ApiService;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** The stand-in started in-process with the app pointed at it; seeds users, hall bills and news. */
public final class HallSeed {
    public final BackendServer server = new BackendServer();

    public HallSeed() throws Exception {
        enableClicks();
        server.start(0);
        String base = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("api.base_url", base);
        System.setProperty("h5.base_url", base + "appH5/#/");
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
    }

    /** ButterKnife's debounced clicks stay off if an earlier test ended before their re-enable ran. */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public void stop() {
        server.stop();
        System.clearProperty("api.base_url");
        System.clearProperty("h5.base_url");
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
    }

    /** Runs the main looper (its clock 50 ms a turn) until done, failing after 20 s: requests answer on other threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            java.util.concurrent.locks.LockSupport.parkNanos(5000000L);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new user's login answer (JSON); without an electronic account it registers as backend.noGatewayPhones says. */
    public String login(String phone, boolean electronic) {
        synchronized (server.m) {
            System.setProperty("backend.noGatewayPhones", electronic ? "" : phone);
            Model.User u = server.m.newUser(phone, "pw");
            System.clearProperty("backend.noGatewayPhones");
            return BackendServer.GSON.toJson(new UserEndpoints(server).loginData(u, server.m.login(u)));
        }
    }

    /** A bill listed in the hall by a new seller, priced the way publishing prices it; returns its bill id. */
    public long bill(String acceptor, String amount, int days, String tenAmount, String gateways, int billType) {
        synchronized (server.m) {
            Model.User u = server.m.newUser("139" + String.format("%08d", Model.next() % 100000000), "pw");
            Model.Order o = new Model.Order();
            o.id = Model.next();
            o.billId = Model.next();
            o.orderNumber = Model.serial("BO");
            o.sellerUser = u.id;
            o.sellerCompany = server.m.companiesOf(u).get(0).id;
            o.state = 20;
            Map<String, Object> f = o.f;
            f.put("acceptorName", acceptor);
            f.put("billAmount", amount);
            f.put("expireTime", new java.text.SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date(System.currentTimeMillis() + days * 86400000L)) + " 00:00:00");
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
            f.put("billImage", "img/a" + o.billId + ".png,img/b" + o.billId + ".png");
            f.put("defectJson", "");
            o.times.put("createTime", BackendServer.now());
            o.times.put("updateTime", BackendServer.now());
            server.m.orders.put(o.id, o);
            return o.billId;
        }
    }

    /** State of the order around a bill, and its buyer's phone ("" before it is received). */
    public String order(long billId) {
        synchronized (server.m) {
            for (Model.Order o : server.m.orders.values()) {
                if (o.billId == billId) {
                    Model.User b = server.m.users.get(o.buyerUser);
                    return o.state + " " + (b == null ? "" : b.phone);
                }
            }
            return "";
        }
    }

    /** One more news article (type 2). */
    public void news(String title) {
        synchronized (server.m) {
            server.content.articles.add(new ContentEndpoints.Article(2, title, BackendServer.now(), title));
        }
    }
}
