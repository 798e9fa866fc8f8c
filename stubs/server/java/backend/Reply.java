// Stand-in for the app's backend server: a reply, mostly the {"code","msg","data"} envelope.
package backend;

import java.nio.charset.StandardCharsets;

final class Reply {
    static final String JSON = "application/json;charset=UTF-8";
    final int status;
    final String type;
    final byte[] body;

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Reply ok(Object data) {
        return msg("success", data);
    }

    static Reply msg(String msg, Object data) {
        return json(Store.GSON.toJson(Store.map("code", 200, "msg", msg, "data", data)));
    }

    static Reply fail(String msg) {
        return json(Store.GSON.toJson(Store.map("code", 500, "msg", msg)));
    }

    static Reply html(String html) {
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Reply notFound() {
        return new Reply(404, "text/plain", new byte[0]);
    }

    private static Reply json(String text) {
        return new Reply(200, JSON, text.getBytes(StandardCharsets.UTF_8));
    }
}
