// Stand-in for the app's backend server (loopback only, in-memory data from seed.json): the API and
// file server on one port, the app's own web pages on another.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    private final Store store = new Store();
    private final Router router = new Router();
    private final Router pages = new Router();
    private final HttpServer http;
    private final HttpServer pagesHttp;

    private BackendServer(int port, int pagesPort) throws IOException {
        AccountApi.register(router, store);
        ContentApi.register(router, pages, store);
        DeviceApi.register(router, store);
        MeApi.register(router, store);
        MallApi.register(router, store);
        http = listen(port, router);
        pagesHttp = listen(pagesPort, pages);
    }

    private HttpServer listen(int port, Router routes) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", ex -> serve(ex, routes));
        s.start();
        return s;
    }

    /** Starts listening on the two ports, the API's and the web pages' (0 = any free port). */
    public static BackendServer start(int port, int pagesPort) {
        try {
            return new BackendServer(port, pagesPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getPagesPort() {
        return pagesHttp.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pagesHttp.stop(0);
    }

    /** Back to the seed: submitted data, tokens, codes and uploads cleared. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    /** The last verification code sent to a mobile (null if none). */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** The stored rows of a table (e.g. "clicks"), for tests. */
    public List<Map<String, Object>> rows(String table) {
        synchronized (store) {
            return new ArrayList<>(store.table(table));
        }
    }

    private void serve(HttpExchange ex, Router routes) throws IOException {
        Reply r;
        try {
            Req q = new Req(ex);
            synchronized (store) {
                r = routes.dispatch(q);
            }
        } catch (Store.Fail f) {
            r = Reply.fail(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            r = Reply.fail("服务器异常");
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(port("volvo.baseUrl", "http://localhost:8666/"), port("volvo.pagesUrl", "http://localhost:8667/"));
        System.out.println("Backend stand-in listening on http://localhost:" + s.getPort() + "/, web pages on http://localhost:"
                + s.getPagesPort() + "/");
    }

    private static int port(String setting, String fallback) {
        int port = URI.create(System.getProperty(setting, fallback)).getPort();
        return port < 0 ? 80 : port;
    }
}
