// Stand-in for the app's backend server: the in-memory data, loaded from seed.json, and helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();
    static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();

    /** A check that failed: the reply is a failure envelope with this text. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    Map<String, Object> seed;
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    Store() {
        reset();
    }

    void reset() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, MAP);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        codes.clear();
        codeTimes.clear();
        tokens.clear();
        files.clear();
        Map<String, Object> defs = obj("defaults");
        for (String t : defs.keySet()) {
            for (Map<String, Object> rec : table(t)) fill(rec, t);
        }
        for (Map<String, Object> g : table("goods")) {
            Map<String, Object> type = find("deviceTypes", "eqTypeId", l(g.get("eqTypeId")));
            Map<String, Object> cat = find("goodsCats", "catId", l(g.get("catId")));
            g.putIfAbsent("typeName", type == null ? "" : type.get("typeName"));
            g.putIfAbsent("catName", cat == null ? "" : cat.get("catName"));
            g.putIfAbsent("goodsCatName", g.get("catName"));
            g.putIfAbsent("skuId", g.get("goodsId"));
            g.putIfAbsent("skuPriceId", g.get("goodsId"));
            g.putIfAbsent("minPrice", g.get("skuPrice"));
            g.putIfAbsent("maxPrice", g.get("skuPrice"));
        }
    }

    // ---- tables ----

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String key) {
        return (Map<String, Object>) seed.get(key);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) seed.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> find(String table, String key, long id) {
        for (Map<String, Object> r : table(table)) if (l(r.get(key)) == id) return r;
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** Stores a new record under the next free id, missing fields taken from the seed's defaults. */
    Map<String, Object> add(String table, String key, Map<String, Object> rec) {
        long max = 0;
        for (Map<String, Object> r : table(table)) max = Math.max(max, l(r.get(key)));
        rec.put(key, max + 1);
        fill(rec, table);
        table(table).add(rec);
        return rec;
    }

    private void fill(Map<String, Object> rec, String table) {
        Object d = obj("defaults").get(table);
        if (d == null) return;
        for (Map.Entry<String, Object> e : GSON.<Map<String, Object>>fromJson(GSON.toJson(d), MAP).entrySet()) {
            rec.putIfAbsent(e.getKey(), e.getValue());
        }
    }

    // ---- members, tokens, codes ----

    Map<String, Object> byMobile(String mobile) {
        for (Map<String, Object> m : table("members")) if (s(m.get("mbrMobile")).equals(mobile)) return m;
        return null;
    }

    /** A registered member by mobile, or a failure naming what is wrong. */
    Map<String, Object> known(String mobile) {
        need(!mobile.isBlank(), "请输入手机号");
        Map<String, Object> m = byMobile(mobile);
        need(m != null, "该手机号未注册");
        return m;
    }

    Map<String, Object> member(String token) {
        Long id = tokens.get(token);
        Map<String, Object> m = id == null ? null : find("members", "mbrId", id);
        need(m != null, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return m;
    }

    Map<String, Object> member(Req q) {
        return member(q.token());
    }

    Map<String, Object> login(Map<String, Object> m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, l(m.get("mbrId")));
        return map("token", token, "mbrId", m.get("mbrId"));
    }

    void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        codeTimes.put(mobile, System.currentTimeMillis());
        System.out.println("[backend] 验证码 " + mobile + ": " + code);
    }

    /** A code is good for one use within five minutes of sending. */
    void checkCode(String mobile, String code) {
        need(!code.isBlank(), "请输入验证码");
        need(code.equals(codes.get(mobile)), "验证码错误");
        need(System.currentTimeMillis() - codeTimes.get(mobile) < 300000, "验证码已过期，请重新获取");
        codes.remove(mobile);
    }

    /** A station message to one member. */
    Map<String, Object> message(long mbrId, String title, String content, long eqId) {
        return add("messages", "messId", map("mbrId", mbrId, "title", title, "content", content, "sendDate", now(), "eqId", eqId));
    }

    List<Map<String, Object>> messages(Map<String, Object> m) {
        return desc(where("messages", r -> same(r.get("mbrId"), m.get("mbrId"))), "messId");
    }

    String codeName(String typeNo, long codeId) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> codes = (List<Map<String, Object>>) obj("baseCodes").get(typeNo);
        for (Map<String, Object> c : codes) if (l(c.get("codeId")) == codeId) return s(c.get("codeName"));
        return "";
    }

    String name(String table, String key, long id, String field) {
        Map<String, Object> r = find(table, key, id);
        return r == null ? "" : s(r.get(field));
    }

    /** A region's name by its id (the ids of the app's province2.json asset; the seed's region table). */
    String region(long id) {
        return s(obj("regions").get(String.valueOf(id)));
    }

    // ---- paging and filters ----

    /** One page of a list (page from 1), `[]` past the end, after the filter.* query keys. */
    static Map<String, Object> page(List<Map<String, Object>> all, Req q) {
        List<Map<String, Object>> list = filter(all, q);
        int limit = Math.max(1, q.i("limit", 10)), page = Math.max(1, q.i("page", 1));
        int from = (int) Math.min(list.size(), (long) (page - 1) * limit), to = Math.min(list.size(), from + limit);
        return map("list", new ArrayList<>(list.subList(from, to)), "totalCount", list.size(), "pageSize", limit,
                "totalPage", (list.size() + limit - 1) / limit, "currPage", page);
    }

    /** filter.eq.f, filter.like.f, filter.ge.k@f, filter.le.k@f */
    static List<Map<String, Object>> filter(List<Map<String, Object>> all, Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all) {
            boolean ok = true;
            for (Map.Entry<String, String> e : q.q.entrySet()) {
                String[] k = e.getKey().split("\\.", 3);
                if (k.length < 3 || !k[0].equals("filter")) continue;
                Object v = r.get(k[2].substring(k[2].indexOf('@') + 1));
                String want = e.getValue();
                switch (k[1]) {
                    case "eq": ok &= same(v, want); break;
                    case "like": ok &= s(v).toLowerCase().contains(want.toLowerCase()); break;
                    case "ge": ok &= d(v) >= d(want); break;
                    case "le": ok &= d(v) <= d(want); break;
                    default: break;
                }
            }
            if (ok) out.add(r);
        }
        return out;
    }

    static List<Map<String, Object>> desc(List<Map<String, Object>> list, String key) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((Map<String, Object> r) -> l(r.get(key))).reversed());
        return out;
    }

    // ---- values ----

    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    static <T> T found(T rec, String msg) {
        need(rec != null, msg);
        return rec;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> copy(Map<String, Object> m) {
        return GSON.fromJson(GSON.toJson(m), MAP);
    }

    static String s(Object o) {
        if (o instanceof Double && (Double) o % 1 == 0) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : o.toString();
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : (long) d(o);
    }

    static boolean same(Object a, Object b) {
        return s(a).equals(s(b)) || (isNum(a) && isNum(b) && d(a) == d(b));
    }

    private static boolean isNum(Object o) {
        try {
            Double.parseDouble(s(o).trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
