package com.zaltemex.constant;

/**
 * Server addresses, each one setting that always ends with "/": the API and file server is the
 * system property volvo.baseUrl, else the local server on port 8666; the app's own web pages are
 * volvo.pagesUrl, else the local pages server on port 8667.
 */
public class SystemConfig {
    private static final String DEFAULT_BASE_URL = "http://localhost:8666/";
    private static final String DEFAULT_PAGES_URL = "http://localhost:8667/";

    public static String getBaseUrl() {
        return setting("volvo.baseUrl", DEFAULT_BASE_URL);
    }

    public static String getFullUrl() {
        return getBaseUrl();
    }

    /** Root of the web pages (mall, points shop, community, member pages). */
    public static String getMallUrl() {
        return setting("volvo.pagesUrl", DEFAULT_PAGES_URL);
    }

    private static String setting(String name, String fallback) {
        String url = System.getProperty(name);
        if (url == null || url.isEmpty()) {
            return fallback;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
