// Stand-in for the app's backend server: notices, messages, home content, files and the web pages.
package backend;

import static backend.Store.desc;
import static backend.Store.found;
import static backend.Store.l;
import static backend.Store.map;
import static backend.Store.need;
import static backend.Store.page;
import static backend.Store.s;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ContentApi {
    private static final String A = "INTERFACE-SERVE/app/";

    static void register(Router r, Router pages, Store st) {
        r.get(A + "comm/notice/homePage", q -> {
            List<Map<String, Object>> all = desc(st.table("notices"), "noticeId");
            return all.subList(0, Math.min(all.size(), Math.max(0, q.i("count", 2))));
        });
        r.get(A + "comm/notice", q -> page(desc(st.table("notices"), "noticeId"), q));
        r.get(A + "comm/notice/{id}", q -> found(st.find("notices", "noticeId", l(q.p.get("id"))), "公告不存在"));

        r.get(A + "ec/stationMessage", q -> page(st.messages(st.member(q)), q));
        r.get(A + "ec/stationMessage/all", q -> st.messages(st.member(q)));
        r.get(A + "ec/stationMessage/{id}", q -> {
            Map<String, Object> m = found(st.find("messages", "messId", l(q.p.get("id"))), "消息不存在");
            m.put("status", 1);
            return m;
        });
        r.get(A + "ec/stationMessage/getRepairMessageByPhone", q -> {
            List<Map<String, Object>> all = st.messages(st.member(q));
            for (Map<String, Object> m : all) {
                Map<String, Object> d = st.find("devices", "eqId", l(m.get("eqId")));
                if (l(m.get("remind")) == 1 && d != null) {
                    return map("messId", m.get("messId"), "catName", st.name("deviceCats", "eqCatId", l(d.get("eqCatId")), "catName"),
                            "notReadCount", all.stream().filter(x -> l(x.get("status")) == 0).count(),
                            "mainCycle", d.get("mainCycle"), "eqVin", d.get("eqVin"), "workHours", d.get("workHours"));
                }
            }
            return null;
        });
        r.get(A + "ec/stationMessage/stationMessage2NotRemain", q -> {
            st.member(q);
            found(st.find("messages", "messId", q.l("messId")), "消息不存在").put("remind", 0);
            return null;
        });

        r.get(A + "ec/sysWidgetInst/{pos}", q -> {
            Object list = st.obj("banners").get(q.p.get("pos"));
            need(list != null, "广告位不存在");
            return map("instId", l(q.p.get("pos")), "detailList", list);
        });
        r.get(A + "communit/news/queryNews", q -> st.table("news"));
        r.get(A + "communit/train/queryTrain", q -> st.table("trainings"));
        r.get(A + "ec/commuType/all", q -> st.obj("community"));
        r.get(A + "ec/sysStartupImg/all", q -> st.table("startupImgs"));
        r.post("BASE-SERVE/collection/android", q -> {
            st.add("clicks", "clickId", map("action", q.q("action"), "phone", q.q("phone"),
                    "goodsName", q.q("goodsName"), "createTime", Store.now()));
            return null;
        });

        r.post("BASE-SERVE/sys/oss/upload", q -> upload(st, q));
        r.get("BASE-SERVE/sys/oss/local/**", q -> {
            String path = q.p.get("**");
            byte[] b = st.files.get(path);
            if (b == null && (path.startsWith("img/") || path.startsWith("apk/")) && !path.contains("..")) {
                try (InputStream in = Store.class.getResourceAsStream(path)) {
                    b = in == null ? null : in.readAllBytes();
                }
            }
            return b == null ? Reply.notFound() : new Reply(200, type(path), b);
        });
        pages.get("**", q -> {
            String file = q.path.substring(q.path.lastIndexOf('/') + 1).replace(".html", "");
            String title = !q.q("typeName").isEmpty() ? q.q("typeName") : s(st.obj("pages").getOrDefault(file, file));
            title = title.replace("&", "&amp;").replace("<", "&lt;");
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>");
        });
    }

    /** multipart/form-data with one file part (named "file"); kept in memory under upload/. */
    private static Object upload(Store st, Req q) throws IOException {
        int bi = q.contentType.indexOf("boundary=");
        need(bi >= 0, "请上传文件");
        byte[] sep = ("--" + q.contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = q.body;
        for (int at = indexOf(body, sep, 0); at >= 0; ) {
            int next = indexOf(body, sep, at + sep.length);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) {
                    String name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                    String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
                    byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    need(data.length > 0, "上传的文件为空");
                    long attId = st.files.size() + 1;
                    String fileName = System.currentTimeMillis() + "" + attId + ext;
                    st.files.put("upload/" + fileName, data);
                    return map("realPath", "upload/" + fileName, "fileName", fileName, "attId", attId);
                }
            }
            at = next;
        }
        throw new Store.Fail("请上传文件");
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        return "application/octet-stream";
    }
}
