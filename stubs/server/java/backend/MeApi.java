// Stand-in for the app's backend server: complaints, feedback, addresses, base codes and payment.
package backend;

import static backend.Store.desc;
import static backend.Store.found;
import static backend.Store.l;
import static backend.Store.map;
import static backend.Store.need;
import static backend.Store.page;
import static backend.Store.s;
import static backend.Store.same;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MeApi {
    private static final String A = "INTERFACE-SERVE/app/";

    static void register(Router r, Store st) {
        r.get("INTERFACE-SERVE/comm/baseCode/dtl/getDetailsByTypeNo", q -> {
            Object list = st.obj("baseCodes").get(q.q("typeNo"));
            return list == null ? new ArrayList<>() : list;
        });

        r.get(A + "ec/repairComplaint", q -> page(mine(st, "complaints", "complaintId", st.member(q)), q));
        r.post(A + "ec/repairComplaint", q -> {
            Map<String, Object> m = st.member(q), b = q.json();
            need(!s(b.get("eqVin")).isBlank(), "请选择设备");
            need(!s(b.get("workAddress")).isBlank(), "请填写工地位置");
            need(!s(b.get("complaintContent")).isBlank(), "请填写投诉相关信息");
            String type = st.codeName("CD000005", l(b.get("serviceType")));
            b.putAll(map("serviceTypeName", type,
                    "typeName", st.name("deviceTypes", "eqTypeId", l(b.get("eqTypeId")), "typeName"),
                    "catName", st.name("deviceCats", "eqCatId", l(b.get("eqCatId")), "catName"),
                    "saleDeptName", st.name("dealers", "dealerId", l(b.get("saleDeptId")), "dealerName"),
                    "serviceDeptName", st.name("dealers", "dealerId", l(b.get("serviceDeptId")), "dealerName"),
                    "mbrId", m.get("mbrId"), "mbrName", m.get("mbrName"), "mbrMobile", m.get("mbrMobile")));
            Map<String, Object> old = st.find("complaints", "complaintId", l(b.get("complaintId")));
            if (old != null && same(old.get("mbrId"), m.get("mbrId"))) {
                old.putAll(b);
            } else {
                b.putAll(map("status", 0, "statusName", "待处理", "createDate", Store.now(), "relpyMsg", "", "relpyDate", ""));
                Map<String, Object> c = st.add("complaints", "complaintId", b);
                c.put("complaintNo", "TS" + Store.today().replace("-", "") + String.format("%04d", l(c.get("complaintId"))));
            }
            return Reply.msg("提交成功", null);
        });
        r.get(A + "ec/repairComplaint/{id}", q -> found(st.find("complaints", "complaintId", l(q.p.get("id"))), "投诉不存在"));
        r.get(A + "ec/repairComplaint/delete/{id}", q -> {
            st.table("complaints").remove(found(st.find("complaints", "complaintId", l(q.p.get("id"))), "投诉不存在"));
            return Reply.msg("删除成功", null);
        });

        r.get(A + "volvo/feedback", q -> page(mine(st, "feedback", "feedbackId", st.member(q)), q));
        r.post(A + "volvo/feedback", q -> {
            Map<String, Object> m = st.member(q), b = q.json();
            need(!s(b.get("title")).isBlank(), "请填写标题");
            need(!s(b.get("content")).isBlank(), "请填写内容");
            need(l(b.get("typeId")) > 0, "请选择类型");
            st.add("feedback", "feedbackId", map("mbrId", m.get("mbrId"), "title", b.get("title"), "content", b.get("content"),
                    "typeId", b.get("typeId"), "typeName", st.codeName("CD000010", l(b.get("typeId"))),
                    "createDate", Store.now(), "replyMsg", "", "replyDate", "", "userName", "", "headImg", ""));
            return Reply.msg("提交成功", null);
        });
        r.get(A + "volvo/feedback/{id}", q -> found(st.find("feedback", "feedbackId", l(q.p.get("id"))), "留言不存在"));

        r.get(A + "ec/memberAddr/all", q -> {
            List<Map<String, Object>> list = mine(st, "addresses", "addrId", st.member(q));
            list.sort((a, b) -> Long.compare(l(b.get("isDefault")), l(a.get("isDefault"))));
            return list;
        });
        r.get(A + "ec/memberAddr/{id}", q -> found(st.find("addresses", "addrId", l(q.p.get("id"))), "地址不存在"));
        r.post(A + "ec/memberAddr", q -> {
            Map<String, Object> b = q.json();
            Map<String, Object> m = st.member(s(b.get("token")).isEmpty() ? q.token() : s(b.get("token")));
            need(!s(b.get("contactName")).isBlank(), "请填写收货人");
            need(!s(b.get("contactTel")).isBlank(), "请填写手机号码");
            need(l(b.get("provinceId")) > 0, "请选择所在区域");
            need(!s(b.get("detailAddr")).isBlank(), "请填写详细地址");
            Map<String, Object> a = map("contactName", b.get("contactName"), "contactTel", b.get("contactTel"),
                    "detailAddr", b.get("detailAddr"), "isDefault", l(b.get("isDefault")) == 1 ? 1 : 0,
                    "status", 0, "mbrId", m.get("mbrId"));
            for (String k : new String[]{"province", "city", "district"}) {
                a.put(k + "Id", l(b.get(k + "Id")));
                a.put(k + "Name", st.region(l(b.get(k + "Id"))));
            }
            Map<String, Object> old = st.find("addresses", "addrId", l(b.get("addrId")));
            if (l(b.get("addrId")) > 0) {
                need(old != null && same(old.get("mbrId"), m.get("mbrId")), "地址不存在");
                old.putAll(a);
            } else {
                old = st.add("addresses", "addrId", a);
            }
            List<Map<String, Object>> all = mine(st, "addresses", "addrId", m);
            if (l(old.get("isDefault")) == 1) {
                for (Map<String, Object> x : all) if (x != old) x.put("isDefault", 0);
            } else if (all.stream().noneMatch(x -> l(x.get("isDefault")) == 1)) {
                old.put("isDefault", 1);
            }
            return Reply.msg("保存成功", null);
        });
        r.get(A + "ec/memberAddr/delete/{id}", q -> {
            Map<String, Object> a = found(st.find("addresses", "addrId", l(q.p.get("id"))), "地址不存在");
            st.table("addresses").remove(a);
            List<Map<String, Object>> rest = st.where("addresses", x -> same(x.get("mbrId"), a.get("mbrId")));
            if (l(a.get("isDefault")) == 1 && !rest.isEmpty()) rest.get(0).put("isDefault", 1);
            return Reply.msg("删除成功", null);
        });

        // Payment: an order gets a pay id and WeChat prepay fields; nothing here ever marks it paid.
        r.get(A + "ecshop/order/doConfirmPay", q -> {
            Map<String, Object> m = st.member(q);
            need(!q.q("orderNoStr").isBlank(), "订单号不能为空");
            return map("payId", st.add("payments", "payId", map("orderNo", q.q("orderNoStr"), "mbrId", m.get("mbrId"),
                    "payTypeId", q.q("payTypeId"), "status", 0, "createTime", Store.now())).get("payId"));
        });
        r.get(A + "wx_pay/doUnifiedorder", q -> {
            Map<String, Object> p = found(st.find("payments", "payId", q.l("payId")), "支付单不存在");
            need(same(p.get("mbrId"), st.member(q).get("mbrId")), "支付单不存在");
            // In this stub the partner id and sign are fixed strings and the prepay id is built
            // from the local pay id, unlike a real WeChat Pay unified order, whose reply carries a
            // prepay id issued by WeChat and a sign computed over the fields that the WeChat Pay
            // client checks before it pays.
            return map("partnerid", "0000000000", "prepayid", "prepay" + p.get("payId"), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "UNSIGNED");
        });
    }

    private static List<Map<String, Object>> mine(Store st, String table, String key, Map<String, Object> m) {
        return desc(st.where(table, x -> same(x.get("mbrId"), m.get("mbrId"))), key);
    }
}
