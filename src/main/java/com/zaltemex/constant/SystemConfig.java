package com.zaltemex.constant;

/**
 * Server addresses. The base URL is one setting: the system property volvo.baseUrl, else the
 * local server on port 8666. It always ends with "/".
 */
public class SystemConfig {
    private static final String DEFAULT_BASE_URL = "http://localhost:8666/";

    public static String getBaseUrl() {
        String url = System.getProperty("volvo.baseUrl");
        if (url == null || url.isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getFullUrl() {
        return getBaseUrl();
    }

    /** Root of the web pages (mall, points shop, member pages). */
    public static String getMallUrl() {
        return getBaseUrl() + "mall/";
    }
}
