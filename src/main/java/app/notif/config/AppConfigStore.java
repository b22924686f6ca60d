package app.notif.config;

/**
 * In-memory store behind AppPreferences: the verified package with its key, and the cached config
 * data.
 */
public final class AppConfigStore {
    public static String packageName;
    public static String key;
    public static String cachedData;
    public static String cachedExtra;

    private AppConfigStore() {
    }
}
