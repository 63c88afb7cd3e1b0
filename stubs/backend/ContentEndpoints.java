// Stand-in for the platform's REST server: home data, news and notices, about-us and agreement URLs,
// app version, file upload; and the GET side: uploaded files, placeholder images, news and H5 pages,
// agreement and contract PDFs, the newest app's APK.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Upload;
import backend.Model.FactorOrder;
import backend.Model.Order;
import backend.Model.StoredFile;
import backend.Model.User;

class ContentEndpoints {
    static final class Page {
        final String type;
        final byte[] body;

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final class Article {
        final long id;
        final int type;
        final String title;
        final String createTime;
        final String body;

        Article(int type, String title, String createTime, String body) {
            this.id = Model.next();
            this.type = type;
            this.title = title;
            this.createTime = createTime;
            this.body = body;
        }
    }

    /** Type 1 = platform notices, 2 = news, 3 = company news, as the information tabs ask for them. */
    final List<Article> articles = new ArrayList<>(Arrays.asList(
            new Article(1, "平台交易时间调整公告", "2026-12-01 09:00:00", "平台票据交易时间调整为工作日 9:00-17:00，节假日暂停交易。"),
            new Article(1, "电子签章账户开通指引", "2026-11-20 10:00:00", "保理业务签约前，请在“我的-电子签章账户”中完成企业认证并开通安心签账户。"),
            new Article(2, "票据市场利率小幅回落", "2026-12-10 08:30:00", "本周国股银票转贴现利率小幅回落，城商银票利差收窄。"),
            new Article(2, "供应链票据业务持续扩容", "2026-12-05 14:00:00", "供应链票据平台接入企业数量继续增长，票据拆分流转更加便利。"),
            new Article(2, "新一代票据业务系统上线一周年", "2026-11-28 16:00:00", "新一代票据业务系统运行平稳，等分化签发占比提升。"),
            new Article(3, "平台完成系统升级", "2026-12-12 20:00:00", "平台已完成系统升级，新增保理订单在线签约功能。")));

    /** The newest app version; older apps below backend.minVersion (default: this) must update. */
    static String latestVersion() {
        return System.getProperty("backend.appVersion", "1.0");
    }

    private final BackendServer s;
    private final Model m;

    ContentEndpoints(BackendServer s) {
        this.s = s;
        this.m = s.m;
    }

    void register() {
        s.content = this;
        s.post("index/getHomeInfo", false, this::home);
        s.post("aboutUs/queryHomeNewsList", false, this::news);
        s.post("aboutUs/appAboutUs", false, this::aboutUs);
        s.post("user/queryAppVersion", false, this::version);
        s.post("oss/fileUpload", true, this::upload);
    }

    private Map<String, Object> notice(Article a, String base) {
        return BackendServer.map("id", a.id, "title", a.title, "createTime", a.createTime,
                "thumbImg", base + "img/news" + a.type + ".png");
    }

    private List<Object> articles(int type, String base) {
        List<Object> out = new ArrayList<>();
        for (Article a : articles) {
            if (a.type == type) {
                out.add(notice(a, base));
            }
        }
        return out;
    }

    /** IndexModel: banners, the newest bills of the hall, news and notices. */
    private Object home(Req r) {
        List<Object> banner = new ArrayList<>();
        for (Article a : articles) {
            if (a.type == 1) {
                // status 2 opens the link in the app's web page, 3 hands it to the system browser
                banner.add(BackendServer.map("image", r.base + "img/banner" + a.id + ".png",
                        "link", r.base + "news/" + a.id, "status", banner.isEmpty() ? 2 : 3));
            }
        }
        List<Order> listed = new ArrayList<>();
        for (Order o : m.orders.values()) {
            if (o.state == 20 && OrderEndpoints.restDays(o.f) >= 0) {
                listed.add(0, o);
            }
        }
        List<Object> bills = new ArrayList<>();
        for (Order o : listed.subList(0, Math.min(5, listed.size()))) {
            bills.add(s.orders.ticket(o));
        }
        return BackendServer.map("banner", banner, "billInfoList", bills, "news", articles(2, r.base),
                "placard", articles(1, r.base));
    }

    private Object news(Req r) {
        return BackendServer.page(articles(r.num("type", 2), r.base), r);
    }

    private Object aboutUs(Req r) {
        return BackendServer.map("registerProtocol", r.base + "agreement/register.pdf",
                "privacyPolicy", r.base + "agreement/privacy.pdf", "xtBillTradeProtocol", r.base + "agreement/trade.pdf",
                "comPhone", Model.SERVICE_PHONE, "companyIntro", "票据交易与保理服务平台", "officialWebsite", r.base,
                "officialWebsiteUrl", r.base, "weChatOfficialAccount", BackendServer.map("title", "票据交易平台"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? OrderEndpoints.intOf(x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? OrderEndpoints.intOf(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** VersionModel: code 0 when a newer version than the one sent exists, 1 otherwise. */
    private Object version(Req r) {
        if (!r.need("number").matches("\\d+(\\.\\d+)*")) {
            throw new Fail("版本号格式错误");
        }
        String latest = latestVersion();
        boolean newer = compareVersions(latest, r.s("number")) > 0;
        boolean forced = compareVersions(System.getProperty("backend.minVersion", latest), r.s("number")) > 0;
        return BackendServer.map("code", newer ? 0 : 1, "forcecode", forced ? 0 : 1, "url", r.base + "download/app.apk",
                "desc", newer ? "发现新版本 " + latest : "已是最新版本", "number", latest);
    }

    private Object upload(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("请选择要上传的文件");
        }
        StoredFile f = store(m, r.user, r.files.get(0));
        return BackendServer.map("url", r.base + path(f), "name", f.name);
    }

    // ---- files ----

    static StoredFile store(Model m, User u, Upload up) {
        if (up.bytes.length == 0) {
            throw new Fail("上传的文件为空");
        }
        StoredFile f = new StoredFile();
        f.id = Model.next();
        f.userId = u.id;
        f.name = up.name.isEmpty() ? "file" : up.name;
        f.type = up.type.startsWith("multipart") || up.type.startsWith("application/octet") ? guess(f.name) : up.type;
        f.bytes = up.bytes;
        m.files.put(f.id, f);
        return f;
    }

    private static String guess(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    static String path(StoredFile f) {
        try {
            return "files/" + f.id + "/" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern FILE = Pattern.compile("/files/(\\d+)(/|$)");

    /** The stored file a URL of this server points at, or null. */
    static StoredFile fileOf(Model m, String url) {
        Matcher x = url == null ? null : FILE.matcher(url);
        return x != null && x.find() ? m.files.get(Long.parseLong(x.group(1))) : null;
    }

    // ---- GET ----

    static Page get(BackendServer s, String path, String query, String base) {
        ContentEndpoints c = s.content;
        Matcher x;
        if ((x = FILE.matcher(path)).find()) {
            StoredFile f = s.m.files.get(Long.parseLong(x.group(1)));
            return f == null ? null : new Page(f.type, f.bytes);
        }
        if ((x = Pattern.compile("^/img/(\\w+)\\.png$").matcher(path)).find()) {
            return new Page("image/png", png(x.group(1)));
        }
        if ((x = Pattern.compile("^/news/(\\d+)$").matcher(path)).find()) {
            for (Article a : c.articles) {
                if (a.id == Long.parseLong(x.group(1))) {
                    return html(a.title, "<p class=t>" + esc(a.createTime) + "</p><img src=\"" + base + "img/news" + a.type
                            + ".png\"><p>" + esc(a.body) + "</p>");
                }
            }
            return null;
        }
        if ((x = Pattern.compile("^/knowledge/(\\d+)$").matcher(path)).find()) {
            return "1".equals(x.group(1)) ? html("银行承兑汇票", "<p>由银行承诺到期无条件付款的汇票，信用等级高，流通性强。</p>")
                    : html("商业承兑汇票", "<p>由企业承兑的汇票，到期由承兑企业付款，其信用取决于承兑企业。</p>");
        }
        if (path.equals("/aboutUs")) {
            return html("公司简介", "<p>票据交易平台为企业提供银行承兑汇票与商业承兑汇票的发布、交易与保理服务。</p>");
        }
        if (path.startsWith("/appH5")) {
            return html("票据交易平台", "<p id=m>加载中…</p><script>var h=location.hash,m;"
                    + "if(m=h.match(/newsDetails\\?id=(\\d+)/))location.replace('" + base + "news/'+m[1]);"
                    + "else if(m=h.match(/ticketingDetail\\?type=(\\d+)/))location.replace('" + base + "knowledge/'+m[1]);"
                    + "else if(/aboutUs/.test(h))location.replace('" + base + "aboutUs');"
                    + "else document.getElementById('m').innerHTML='页面不存在';</script>");
        }
        if ((x = Pattern.compile("^/agreement/(\\w+)\\.pdf$").matcher(path)).find()) {
            String name = x.group(1);
            if (!Arrays.asList("register", "privacy", "trade").contains(name)) {
                return null;
            }
            return new Page("application/pdf", pdf(Character.toUpperCase(name.charAt(0)) + name.substring(1)
                    + " agreement of the bill trading platform", "Stand-in text served by the test backend.",
                    "The parties agree to trade commercial bills through the platform's accounts."));
        }
        if ((x = Pattern.compile("^/contract/(\\d+)\\.pdf$").matcher(path)).find()) {
            FactorOrder o = s.m.factorOrders.get(Long.parseLong(x.group(1)));
            if (o == null || o.state < 14) {
                return null;
            }
            return new Page("application/pdf", pdf("Factoring contract " + o.orderNumber,
                    "Bill number: " + o.f.get("billNumber"), "Face value (10k CNY): " + o.f.get("billAmount"),
                    "Financing amount (CNY): " + o.f.get("borrowAmount"), "Annual rate (%): " + o.f.get("yearRate"),
                    "Signed by borrower: " + (o.times.containsKey("financiersSignTime") ? o.times.get("financiersSignTime") : "not yet")));
        }
        if (path.equals("/download/app.apk")) {
            return new Page("application/vnd.android.package-archive", apk(latestVersion()));
        }
        if ("/".equals(path)) {
            return html("票据交易平台后端", "<p>Stand-in for the platform's REST server.</p>");
        }
        return null;
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Page html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;padding:12px}img{max-width:100%}"
                + ".t{color:#888}</style></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Page("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A one-colour placeholder picture; the colour follows the name so images tell apart. */
    private static byte[] png(String name) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The newest app as the version answer hands it out: a zip (as an APK is) naming its version. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry("version.txt");
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(("versionName=" + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF with the given ASCII lines in Helvetica. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL");
        for (String l : lines) {
            text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                    .replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            pdf.append(String.format("%010d 00000 n \n", o));
        }
        pdf.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
