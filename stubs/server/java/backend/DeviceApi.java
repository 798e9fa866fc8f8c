// Stand-in for the app's backend server: devices, groups, binding requests, authorizations, repairs.
package backend;

import static backend.Store.copy;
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

final class DeviceApi {
    private static final String A = "INTERFACE-SERVE/app/";

    static void register(Router r, Store st) {
        r.get(A + "ec/equipment/allByMbrId", q -> views(st, own(st, st.member(q))));
        r.get(A + "ec/equipment/queryMbrEqAndAuthorize", q -> views(st, ownAndShared(st, st.member(q))));
        r.get(A + "ec/equipment/pageListByMbrId", q -> page(views(st, own(st, st.member(q))), q));
        r.get(A + "ec/equipment/queryPageMbrEqAndAuthorize", q -> page(views(st, ownAndShared(st, st.member(q))), q));
        r.get(A + "ec/equipmentWorker/pageListByMbrId", q -> page(views(st, shared(st, st.member(q))), q));
        r.post(A + "ec/equipment/syncEquipment", q -> {
            Map<String, Object> m = st.member(q);
            List<Map<String, Object>> mine = st.where("platformDevices", p -> p.get("mobile").equals(m.get("mbrMobile")));
            for (Map<String, Object> p : mine) {
                if (byVin(st, s(p.get("eqVin"))) == null) newDevice(st, p, l(m.get("mbrId")));
            }
            st.table("platformDevices").removeAll(mine);
            return Reply.msg("同步成功", null);
        });
        r.get(A + "ec/equipment/getSynMachineBasicInfo", q -> map("entity", view(st, device(st, q.l("eqId")))));
        r.get(A + "ec/equipment/updateEquipInfo", q -> {
            Map<String, Object> d = device(st, q.l("eqId"));
            need(same(d.get("mbrId"), st.member(q).get("mbrId")), "只有机主可以修改设备信息");
            if (q.q.containsKey("eqGroupId")) d.put("eqGroupId", q.l("eqGroupId"));
            if (q.q.containsKey("eqNickName")) {
                need(!q.q("eqNickName").isBlank(), "昵称不能为空");
                d.put("eqNickName", q.q("eqNickName"));
            }
            if (!q.q("eqImgUrl").isEmpty()) d.put("eqImgUrl", q.q("eqImgUrl"));
            return Reply.msg("修改成功", null);
        });
        r.get(A + "ec/equipment/getLocation", q -> {
            st.member(q);
            Map<String, Object> d = device(st, q.l("eqId"));
            return map("eqLat", d.get("eqLat"), "eqLng", d.get("eqLng"));
        });
        r.post(A + "ec/equipmentBindCheck/insertEquipmentBind", q -> bind(st, st.member(q), q.json()));
        r.get(A + "ec/stationMessage/checkMsgDetail", q -> {
            Map<String, Object> c = found(st.find("bindChecks", "messId", q.l("messId")), "审批信息不存在");
            Map<String, Object> a = view(st, device(st, l(c.get("eqId"))));
            a.putAll(c);
            Map<String, Object> u = st.find("members", "mbrId", l(c.get("mbrId")));
            a.put("mbrName", u == null ? "" : u.get("mbrName"));
            a.put("mbrMobile", u == null ? "" : u.get("mbrMobile"));
            return a;
        });
        r.get(A + "ec/stationMessage/auditDriverBind", q -> {
            Map<String, Object> c = found(st.find("bindChecks", "messId", q.l("messId")), "审批信息不存在");
            Map<String, Object> d = device(st, l(c.get("eqId")));
            need(same(d.get("mbrId"), st.member(q).get("mbrId")), "只有机主可以审批");
            need(l(c.get("status")) == 0, "该申请已处理");
            int audit = q.i("audit", 0);
            need(audit == 2 || audit == -2, "审批结果不正确");
            need(audit == 2 || !q.q("checkReason").isBlank(), "拒绝操作审批备注不能为空");
            c.put("status", audit);
            c.put("checkReason", q.q("checkReason"));
            if (audit == 2) addWorker(st, d, l(c.get("mbrId")), l(c.get("checkType")) == 2 ? 9 : 3);
            st.message(l(c.get("mbrId")), "设备绑定审批结果", "您绑定设备" + d.get("eqVin") + "的申请"
                    + (audit == 2 ? "已通过" : "未通过：" + q.q("checkReason")), l(d.get("eqId")));
            Map<String, Object> msg = st.find("messages", "messId", q.l("messId"));
            if (msg != null) msg.put("status", 1);
            return Reply.msg("操作成功", null);
        });

        r.get(A + "ec/equipmentGroup/queryAllByMbrId", q -> groups(st, st.member(q)));
        r.get(A + "ec/equipmentGroup/pageListByMbrId", q -> page(groups(st, st.member(q)), q));
        r.post(A + "ec/equipmentGroup", q -> {
            Map<String, Object> m = st.member(q);
            String name = s(q.json().get("groupName")).trim();
            need(!name.isEmpty(), "请输入分组名称");
            need(groups(st, m).stream().noneMatch(g -> name.equals(g.get("groupName"))), "分组名称已存在");
            st.add("groups", "groupId", map("groupName", name, "mbrId", m.get("mbrId")));
            return Reply.msg("保存成功", null);
        });

        r.get(A + "ec/equipmentWorker/afterSynAllByEqId", q -> crew(st, device(st, q.l("eqId"))));
        r.get(A + "ec/equipmentWorker/afterSynPageListByEqId", q -> page(crew(st, device(st, q.l("eqId"))), q));
        r.get(A + "ec/equipmentWorker/deleteOne", q -> {
            Map<String, Object> w = found(st.find("workers", "logId", q.l("id")), "授权信息不存在");
            need(same(device(st, l(w.get("eqId"))).get("mbrId"), st.member(q).get("mbrId")), "只有机主可以取消授权");
            st.table("workers").remove(w);
            return Reply.msg("取消授权成功", null);
        });
        r.post(A + "ec/equipmentWorker/equipmentWork2Member", q -> {
            Map<String, Object> m = st.member(q), b = q.json();
            Map<String, Object> d = device(st, l(b.get("eqId")));
            need(same(d.get("mbrId"), m.get("mbrId")), "只有机主可以授权");
            need(!s(b.get("phone")).isBlank(), "请输入要授权的手机号");
            Map<String, Object> u = found(st.byMobile(s(b.get("phone"))), "该手机号未注册");
            need(u != m, "不能授权给自己");
            need(worker(st, d, l(u.get("mbrId"))) == null, "该用户已获得授权");
            addWorker(st, d, l(u.get("mbrId")), 100);
            st.message(l(u.get("mbrId")), "设备授权通知", m.get("mbrName") + "已授权您使用设备" + d.get("eqVin"), l(d.get("eqId")));
            return Reply.msg("提交成功", null);
        });

        r.get(A + "equipment/type/popSelectPage", q -> page(st.table("deviceTypes"), q));
        r.get(A + "equipment/cat/popSelectPage", q -> page(st.where("deviceCats",
                c -> q.l("eqTypeVdisId") == 0 || l(c.get("eqTypeVdisId")) == q.l("eqTypeVdisId")), q));
        r.get(A + "ec/dealer", q -> page(st.table("dealers"), q));
        r.post(A + "ec/equipmentRepair/saveYang", q -> repair(st, q, 2));
        r.post(A + "ec/equipmentRepair/saveXiu", q -> repair(st, q, 1));
    }

    private static Map<String, Object> device(Store st, long eqId) {
        return found(st.find("devices", "eqId", eqId), "设备不存在");
    }

    private static Map<String, Object> byVin(Store st, String vin) {
        List<Map<String, Object>> l = st.where("devices", d -> vin.equals(d.get("eqVin")));
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<Map<String, Object>> own(Store st, Map<String, Object> m) {
        return st.where("devices", d -> same(d.get("mbrId"), m.get("mbrId")));
    }

    private static List<Map<String, Object>> shared(Store st, Map<String, Object> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : st.where("workers", w -> same(w.get("mbrId"), m.get("mbrId")))) {
            Map<String, Object> d = st.find("devices", "eqId", l(w.get("eqId")));
            if (d != null) out.add(d);
        }
        return out;
    }

    private static List<Map<String, Object>> ownAndShared(Store st, Map<String, Object> m) {
        List<Map<String, Object>> out = own(st, m);
        out.addAll(shared(st, m));
        return out;
    }

    private static List<Map<String, Object>> groups(Store st, Map<String, Object> m) {
        return st.where("groups", g -> same(g.get("mbrId"), m.get("mbrId")));
    }

    /** A device as the app reads it: the record plus names of its type, model, group, dealer and owner. */
    private static Map<String, Object> view(Store st, Map<String, Object> d) {
        Map<String, Object> v = copy(d);
        Map<String, Object> dealer = st.find("dealers", "dealerId", l(d.get("dealerId")));
        Map<String, Object> owner = st.find("members", "mbrId", l(d.get("mbrId")));
        v.putAll(map("typeName", st.name("deviceTypes", "eqTypeId", l(d.get("eqTypeId")), "typeName"),
                "catName", st.name("deviceCats", "eqCatId", l(d.get("eqCatId")), "catName"),
                "groupName", st.name("groups", "groupId", l(d.get("eqGroupId")), "groupName"),
                "dealerName", dealer == null ? "" : dealer.get("dealerName"),
                "dealerAddress", dealer == null ? "" : dealer.get("dealerAddress"),
                "dealerNo", dealer == null ? "" : dealer.get("dealerNo"),
                "mbrName", owner == null ? "" : owner.get("mbrName"),
                "mbrNickName", owner == null ? "" : owner.get("mbrName"),
                "mbrMobile", owner == null ? "" : owner.get("mbrMobile"),
                "notReadCount", st.where("messages", x -> l(x.get("eqId")) == l(d.get("eqId"))
                        && l(x.get("status")) == 0 && same(x.get("mbrId"), d.get("mbrId"))).size()));
        return v;
    }

    private static List<Map<String, Object>> views(Store st, List<Map<String, Object>> devices) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : devices) out.add(view(st, d));
        return out;
    }

    private static Map<String, Object> newDevice(Store st, Map<String, Object> src, long mbrId) {
        Map<String, Object> d = copy(src);
        d.remove("mobile");
        d.remove("eqId");
        d.putAll(map("mbrId", mbrId, "bindDate", Store.now()));
        return st.add("devices", "eqId", d);
    }

    /** checkType 1 owner binds a free device; 2 admin / 3 operator ask the owner (a message to approve). */
    private static Object bind(Store st, Map<String, Object> m, Map<String, Object> b) {
        String vin = s(b.get("eqVin"));
        int type = (int) l(b.get("checkType"));
        need(type >= 1 && type <= 3, "请选择角色");
        need(l(b.get("eqTypeId")) > 0, "请选择设备类型");
        need(l(b.get("eqCatId")) > 0, "请选择设备型号");
        need(!vin.isBlank(), "请输入设备序列号");
        need(!s(b.get("eqBrandUrl")).isBlank(), "请添加铭牌照片");
        long me = l(m.get("mbrId"));
        Map<String, Object> d = byVin(st, vin);
        if (d == null) {
            need(type == 1, "该设备尚未绑定机主，请以机主身份绑定");
            List<Map<String, Object>> p = st.where("platformDevices", x -> vin.equals(x.get("eqVin")));
            Map<String, Object> src = p.isEmpty() ? map() : p.get(0);
            st.table("platformDevices").removeAll(p);
            for (String k : new String[]{"eqTypeId", "eqCatId", "eqGroupId", "eqVin", "eqBrandUrl", "eqImgsUrl"}) src.put(k, b.get(k));
            src.put("eqNickName", s(b.get("eqNickName")).isEmpty() ? vin : b.get("eqNickName"));
            newDevice(st, src, me);
            return Reply.msg("提交成功", null);
        }
        need(l(d.get("mbrId")) != me, "您已绑定该设备");
        need(type != 1, "该设备已有机主");
        need(worker(st, d, me) == null, "您已获得该设备的授权");
        need(st.where("bindChecks", c -> onDevice(c, d, me) && l(c.get("status")) == 0).isEmpty(), "绑定申请审核中，请勿重复提交");
        Map<String, Object> msg = st.message(l(d.get("mbrId")), "设备绑定审批", m.get("mbrName") + "("
                + m.get("mbrMobile") + ")申请以" + (type == 2 ? "管理员" : "操作手") + "身份绑定设备" + vin, l(d.get("eqId")));
        msg.putAll(map("messageType", 2, "needCheck", 1));
        st.add("bindChecks", "checkId", map("messId", msg.get("messId"), "checkType", type, "eqId", d.get("eqId"),
                "mbrId", me, "status", 0, "remark", s(b.get("remark")), "eqBrandUrl", b.get("eqBrandUrl"),
                "namePlateUrl", s(b.get("eqBrandUrl")).split(",")[0], "eqImgsUrl", s(b.get("eqImgsUrl")),
                "eqNickName", s(b.get("eqNickName")), "checkReason", "", "createTime", Store.now()));
        return Reply.msg("提交成功", null);
    }

    private static boolean onDevice(Map<String, Object> c, Map<String, Object> d, long mbrId) {
        return l(c.get("eqId")) == l(d.get("eqId")) && l(c.get("mbrId")) == mbrId;
    }

    private static Map<String, Object> worker(Store st, Map<String, Object> d, long mbrId) {
        List<Map<String, Object>> w = st.where("workers", x -> onDevice(x, d, mbrId));
        return w.isEmpty() ? null : w.get(0);
    }

    private static void addWorker(Store st, Map<String, Object> d, long mbrId, int contactorType) {
        st.add("workers", "logId", map("eqId", d.get("eqId"), "mbrId", mbrId, "contactorType", contactorType,
                "createTime", Store.now()));
    }

    /** The owner (contactorType 1) and everyone authorized on a device. */
    private static List<Map<String, Object>> crew(Store st, Map<String, Object> d) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> ws = new ArrayList<>();
        ws.add(map("logId", 0, "mbrId", d.get("mbrId"), "contactorType", 1, "createTime", d.get("bindDate")));
        ws.addAll(st.where("workers", w -> l(w.get("eqId")) == l(d.get("eqId"))));
        for (Map<String, Object> w : ws) {
            Map<String, Object> u = st.find("members", "mbrId", l(w.get("mbrId")));
            if (u == null) continue;
            long t = l(w.get("contactorType"));
            Map<String, Object> v = view(st, d);
            v.putAll(w);
            v.putAll(map("mbrName", u.get("mbrName"), "mbrNickName", u.get("mbrName"), "mbrMobile", u.get("mbrMobile"),
                    "mbrImgUrl", u.get("mbrImgUrl"), "contactorTypeSc", t,
                    "contactorTypeName", t == 1 ? "机主" : t == 9 ? "管理员" : "操作手"));
            rows.add(v);
        }
        return rows;
    }

    /** repairType 1 repair, 2 maintenance; the member gets a message with the request's number. */
    private static Object repair(Store st, Req q, int type) {
        Map<String, Object> m = st.member(q), b = q.json();
        Map<String, Object> d = device(st, l(b.get("eqId")));
        need(!s(b.get("repairContent")).isBlank(), type == 1 ? "请输入报修内容" : "请输入保养内容");
        need(!s(b.get("contactName")).isBlank(), "请输入联系人");
        need(!s(b.get("contactTel")).isBlank(), "请输入联系电话");
        b.putAll(map("repairType", type, "mbrId", m.get("mbrId"), "status", 0, "createDate", Store.now()));
        Map<String, Object> rec = st.add("repairs", "repairId", b);
        String no = (type == 1 ? "BX" : "BY") + Store.today().replace("-", "") + String.format("%04d", l(rec.get("repairId")));
        rec.put("repairNo", no);
        st.message(l(m.get("mbrId")), type == 1 ? "报修申请已提交" : "保养申请已提交",
                "设备" + d.get("eqVin") + "的" + (type == 1 ? "报修" : "保养") + "申请已提交，单号" + no, l(d.get("eqId")));
        return Reply.msg("提交成功", null);
    }
}
