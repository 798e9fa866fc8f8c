// Stand-in for the app's backend server: method + path pattern -> handler.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Router {
    interface Handler {
        /** Returns a Reply, or any other value (null too) sent as `data` of a success envelope. */
        Object handle(Req q) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean literal;
        final Handler h;

        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.segs = pattern.split("/", -1);
            this.literal = !pattern.contains("{") && !pattern.contains("**");
            this.h = h;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    /** Fixed paths are tried before patterns, so member/updateMobile never reaches member/{token}. */
    Reply dispatch(Req q) throws Exception {
        String[] path = q.path.split("/", -1);
        for (int pass = 0; pass < 2; pass++) {
            for (Route r : routes) {
                if (r.literal == (pass == 0) && r.method.equals(q.method) && match(r.segs, path, q)) {
                    Object o = r.h.handle(q);
                    return o instanceof Reply ? (Reply) o : Reply.ok(o);
                }
            }
        }
        System.out.println("[backend] no route: " + q.method + " " + q.path);
        return Reply.notFound();
    }

    private static boolean match(String[] segs, String[] path, Req q) {
        boolean rest = segs[segs.length - 1].equals("**");
        int n = rest ? segs.length - 1 : segs.length;
        if (rest ? path.length < n : path.length != n) return false;
        for (int i = 0; i < n; i++) {
            if (!segs[i].startsWith("{") && !segs[i].equals(path[i])) return false;
        }
        for (int i = 0; i < n; i++) {
            if (segs[i].startsWith("{")) q.p.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
        }
        if (rest) q.p.put("**", String.join("/", Arrays.copyOfRange(path, n, path.length)));
        return true;
    }
}
