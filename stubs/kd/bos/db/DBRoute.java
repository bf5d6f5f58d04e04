// Stand-in for the host platform: a database route; the JDBC URL comes from the system property kd.bos.db.url,
// an H2 in-memory database by default.
package kd.bos.db;

public class DBRoute {
    private final String url;

    private DBRoute(String url) {
        this.url = url;
    }

    public static DBRoute of(String routeKey) {
        return new DBRoute(System.getProperty("kd.bos.db.url", "jdbc:h2:mem:nocode;DB_CLOSE_DELAY=-1"));
    }

    public String getUrl() {
        return url;
    }
}
