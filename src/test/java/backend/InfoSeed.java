package backend;

/** Sets the news of a running stand-in and adds users, for the information and web page tests. */
public final class InfoSeed {
    private InfoSeed() {
    }

    /** Leaves n articles of type (1 notices, 2 news, 3 company news), titled "资讯{type}-{i}". */
    public static void articles(BackendServer s, int type, int n) {
        synchronized (s.m) {
            s.content.articles.removeIf(a -> a.type == type);
            for (int i = 1; i <= n; i++) {
                s.content.articles.add(new ContentEndpoints.Article(type, "资讯" + type + "-" + i, "2026-12-01 09:00:00", "正文"));
            }
        }
    }

    /** A user with login password "pw". */
    public static void user(BackendServer s, String phone) {
        synchronized (s.m) {
            s.m.newUser(phone, "pw");
        }
    }
}
