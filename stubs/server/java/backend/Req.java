// Stand-in for the app's backend server: one parsed HTTP request (path, query and form fields, token, body).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method, path, headerToken, contentType;
    final Map<String, String> q = new LinkedHashMap<>();
    final Map<String, String> p = new HashMap<>();
    final byte[] body;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        // The app declares one path with a trailing space (syncEquipment%20).
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
        params(ex.getRequestURI().getRawQuery());
        String t = ex.getRequestHeaders().getFirst("token");
        headerToken = t == null ? "" : t;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        body = ex.getRequestBody().readAllBytes();
        // A form body's fields are read as parameters, as the query's are.
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            params(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void params(String raw) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String q(String k) {
        String v = q.get(k);
        return v == null ? "" : v;
    }

    long l(String k) {
        return Store.l(q.get(k));
    }

    int i(String k, int def) {
        return q.containsKey(k) ? (int) l(k) : def;
    }

    /** The query token when given, else the header the app's interceptor sets on every call. */
    String token() {
        return q("token").isEmpty() ? headerToken : q("token");
    }

    Map<String, Object> json() {
        Map<String, Object> m = body.length == 0 ? null
                : Store.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Store.MAP);
        return m == null ? new LinkedHashMap<>() : m;
    }
}
