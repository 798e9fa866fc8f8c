// Stand-in for the app's backend server: the mall (machines, parts per dealer, services, promotions).
package backend;

import static backend.Store.copy;
import static backend.Store.l;
import static backend.Store.map;
import static backend.Store.page;
import static backend.Store.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class MallApi {
    private static final String A = "INTERFACE-SERVE/app/eshop/";

    static void register(Router r, Store st) {
        r.get(A + "goods/machineGoodsSku", q -> commended(goods(st, q.l("goodsType"))));
        r.get(A + "goods/partGoodsSku", q -> commended(shop(st, goods(st, 2), q)));
        r.get(A + "goods/goodsCatList", q -> st.where("goodsCats", c -> l(c.get("goodsType")) == q.l("goodsType")));
        r.get(A + "goods/goodsTunList", q -> st.table("tuns"));
        r.get(A + "goods/equipmentTypeList", q -> st.table("deviceTypes"));
        r.get(A + "goods/machinePageList", q -> page(shop(st, goods(st, q.l("goodsType")), q), q));
        r.get(A + "goods/partPageList", q -> page(shop(st, goods(st, 2), q), q));
        r.get(A + "promo/machinePromoList", q -> page(shop(st, promoGoods(st, q.l("goodsType")), q), q));
        r.get(A + "promo/partPromoList", q -> page(shop(st, promoGoods(st, 2), q), q));
        r.get(A + "promo/getPartPromo", q -> {
            List<Map<String, Object>> parts = promoGoods(st, 2);
            return parts.isEmpty() ? map("promoImgUrl", "")
                    : st.find("promos", "promoId", l(parts.get(0).get("promoId")));
        });
    }

    private static List<Map<String, Object>> goods(Store st, long type) {
        return st.where("goods", g -> l(g.get("goodsType")) == type);
    }

    private static List<Map<String, Object>> commended(List<Map<String, Object>> list) {
        list.removeIf(g -> l(g.get("isCommend")) != 1);
        return list;
    }

    /** Goods on promotion: goods record + promotion + the promotion's price and stock for it. */
    private static List<Map<String, Object>> promoGoods(Store st, long type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pg : st.table("promoGoods")) {
            Map<String, Object> g = st.find("goods", "goodsId", l(pg.get("goodsId")));
            Map<String, Object> p = st.find("promos", "promoId", l(pg.get("promoId")));
            if (g == null || p == null || l(g.get("goodsType")) != type) continue;
            Map<String, Object> v = copy(g);
            v.putAll(p);
            v.putAll(pg);
            v.put("isPromo", 1);
            out.add(v);
        }
        return out;
    }

    /** The mall's own query keys; 0 or "" means any. isCommend=1 asks for the recommended strip. */
    private static List<Map<String, Object>> shop(Store st, List<Map<String, Object>> list, Req q) {
        List<String> types = Arrays.asList(q.q("eqTypeId").split(","));
        list.removeIf(g -> q.i("isCommend", 0) == 1 && l(g.get("isCommend")) != 1
                || q.l("tunId") > 0 && l(g.get("tunId")) != q.l("tunId")
                || q.l("catId") > 0 && l(g.get("catId")) != q.l("catId")
                || q.l("dealerId") > 0 && l(g.get("dealerId")) != q.l("dealerId")
                || !q.q("eqTypeId").isBlank() && !types.contains(s(g.get("eqTypeId")))
                || !q.q("eqTypeName").isBlank() && !q.q("eqTypeName").equals(g.get("typeName")));
        return list;
    }
}
