// Stand-in for the app's backend server: login, registration, codes, the member's profile and sign-in.
package backend;

import static backend.Store.found;
import static backend.Store.l;
import static backend.Store.map;
import static backend.Store.need;
import static backend.Store.s;
import static backend.Store.today;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private static final String A = "INTERFACE-SERVE/app/";

    static void register(Router r, Store st) {
        r.post(A + "phone/sys/login", q -> {
            Map<String, Object> m = st.known(q.q("mobile"));
            need(!q.q("pwd").isEmpty(), "请输入密码");
            need(s(m.get("mbrPwd")).equals(q.q("pwd")), "密码错误");
            return st.login(m);
        });
        r.get(A + "phone/sys/verifyCodeLogin", q -> {
            Map<String, Object> m = st.known(q.q("mobile"));
            st.checkCode(q.q("mobile"), q.q("verifyCode"));
            return st.login(m);
        });
        r.get(A + "loginNoAuth/sendVerifyCodeRegist", q -> {
            need(!q.q("mobile").isBlank(), "请输入手机号");
            need(st.byMobile(q.q("mobile")) == null, "该手机号已注册");
            st.sendCode(q.q("mobile"));
            return Reply.msg("验证码已发送", null);
        });
        r.get(A + "loginNoAuth/sendCodeByForgetPwd", q -> {
            st.known(q.q("mobile"));
            st.sendCode(q.q("mobile"));
            return Reply.msg("验证码已发送", null);
        });
        r.post(A + "ec/member/registEcMember", q -> {
            Map<String, Object> b = q.json();
            String mobile = s(b.get("mbrMobile"));
            need(!mobile.isBlank(), "请输入手机号");
            need(!s(b.get("mbrName")).isBlank(), "请输入姓名");
            need(!s(b.get("mbrPwd")).isEmpty(), "请输入密码");
            need(st.byMobile(mobile) == null, "该手机号已注册");
            st.checkCode(mobile, s(b.get("verifyCode")));
            List<Object> signed = new ArrayList<>();
            for (long type = 1; type <= 2; type++) signed.add(newest(st, type).get("agreementId"));
            Map<String, Object> m = st.add("members", "mbrId", map("mbrName", b.get("mbrName"), "mbrMobile", mobile,
                    "mbrPwd", b.get("mbrPwd"), "fromMobile", s(b.get("fromMobile")), "regDate", Store.now(), "signed", signed));
            return Reply.msg("注册成功", map("mbrId", m.get("mbrId"), "mbrName", m.get("mbrName"), "mbrMobile", mobile));
        });
        r.post(A + "loginNoAuth/findPwdReset", q -> {
            Map<String, Object> b = q.json();
            Map<String, Object> m = st.known(s(b.get("mobile")));
            need(!s(b.get("pwd")).isEmpty(), "请输入新密码");
            st.checkCode(s(b.get("mobile")), s(b.get("verifyCode")));
            m.put("mbrPwd", b.get("pwd"));
            return Reply.msg("重置密码成功", null);
        });
        r.get(A + "volvo/agreement/getMaxVersionId", q -> found(newest(st, q.l("type")), "协议不存在"));

        r.get(A + "ec/member/{token}", q -> profile(st, st.member(q.p.get("token"))));
        r.get(A + "ec/member/updateEcMember", q -> {
            Map<String, Object> m = st.member(q);
            need(!q.q("mbrName").isBlank(), "请输入昵称");
            m.put("mbrName", q.q("mbrName"));
            if (!q.q("imgUrl").isEmpty()) m.put("mbrImgUrl", q.q("imgUrl"));
            return Reply.msg("修改成功", null);
        });
        r.post(A + "ec/member/updateMobile", q -> {
            Map<String, Object> m = st.member(q);
            String mobile = q.q("newMobile");
            need(!mobile.isBlank(), "请输入新手机号");
            need(!mobile.equals(m.get("mbrMobile")), "新手机号和旧手机号一致，请重新输入");
            need(st.byMobile(mobile) == null, "该手机号已注册");
            need(s(m.get("mbrPwd")).equals(q.q("pwd")), "密码错误");
            st.checkCode(mobile, q.q("verifyCode"));
            m.put("mbrMobile", mobile);
            return Reply.msg("操作成功", null);
        });
        r.get(A + "ec/member/memberCancle", q -> {
            Map<String, Object> m = st.member(q);
            need(q.q("mbrMobile").equals(m.get("mbrMobile")), "手机号与当前账号不一致");
            st.checkCode(q.q("mbrMobile"), q.q("verifyCode"));
            long id = l(m.get("mbrId"));
            st.table("members").remove(m);
            st.tokens.values().removeIf(v -> v == id);
            st.table("devices").removeIf(d -> l(d.get("mbrId")) == id);
            st.table("workers").removeIf(w -> l(w.get("mbrId")) == id || st.find("devices", "eqId", l(w.get("eqId"))) == null);
            return Reply.msg("操作成功", null);
        });
        r.post(A + "ec/member/updatePassword", q -> {
            Map<String, Object> m = st.known(q.q("mobile"));
            need(s(m.get("mbrPwd")).equals(q.q("password")), "当前密码错误");
            need(!q.q("newPassword").isEmpty(), "请输入新密码");
            st.checkCode(q.q("mobile"), q.q("verifyCode"));
            m.put("mbrPwd", q.q("newPassword"));
            return Reply.msg("操作成功", null);
        });
        r.get(A + "ec/member/loginNoAuth/idCardAndNameMatch", q -> {
            Map<String, Object> m = st.member(q);
            need(!q.q("name").isBlank(), "请输入真实姓名");
            need(!q.q("idCard").isBlank(), "请输入证件号码");
            need(!q.q("frontImgUrl").isBlank(), "请上传证件正面照片");
            need(!q.q("backImgUrl").isBlank(), "请上传证件反面照片");
            m.putAll(map("realName", q.q("name"), "cardNum", q.q("idCard"), "isCert", 1,
                    "frontImgUrl", q.q("frontImgUrl"), "backImgUrl", q.q("backImgUrl")));
            return Reply.msg("认证成功", null);
        });
        r.get(A + "ec/memberSignIn", q -> signIn(st.member(q)));
        r.post(A + "ec/member/yz/updateMbrYZOpenId", q -> {
            st.member(q).put("yzOpenId", q.q("yzOpenId"));
            return null;
        });

        r.get(A + "volvo/agreement/signNewVersionAgreeAndroid", q -> {
            List<?> signed = (List<?>) st.member(q).get("signed");
            for (long type = 1; type <= 2; type++) {
                Map<String, Object> a = newest(st, type);
                if (signed.stream().noneMatch(id -> l(id) == l(a.get("agreementId")))) return a;
            }
            return map("agreementId", 0);
        });
        r.get(A + "volvo/agreementLog/signVersionAgreeLog", q -> {
            @SuppressWarnings("unchecked")
            List<Object> signed = (List<Object>) st.member(q).get("signed");
            signed.add(q.l("agreementId"));
            return null;
        });
        r.get(A + "ec/settings/getMaxVersion", q -> st.obj("version"));
    }

    /** The agreement of a type with the highest version ("1.10" after "1.9"), null if none. */
    private static Map<String, Object> newest(Store st, long type) {
        return st.where("agreements", a -> l(a.get("type")) == type).stream()
                .max(Comparator.comparing(a -> version(a), Arrays::compare)).orElse(null);
    }

    private static int[] version(Map<String, Object> agreement) {
        return Arrays.stream(s(agreement.get("versionId")).split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    private static Map<String, Object> profile(Store st, Map<String, Object> m) {
        Map<String, Object> p = map("signToday", today().equals(m.get("lastSignDate")) ? 1 : 0,
                "unReadMsg", st.messages(m).stream().filter(x -> l(x.get("status")) == 0).count(),
                "consoleTel", st.seed.get("consoleTel"));
        for (String k : new String[]{"mbrId", "mbrName", "mbrMobile", "mbrImgUrl", "availPoint", "realName",
                "cardNum", "isCert", "frontImgUrl", "backImgUrl"}) {
            p.put(k, m.get(k));
        }
        return p;
    }

    /** 5 points a day; every 7th day in a row 20 more. */
    private static Map<String, Object> signIn(Map<String, Object> m) {
        String last = s(m.get("lastSignDate"));
        need(!today().equals(last), "今天已经签到过了");
        long days = LocalDate.now().minusDays(1).toString().equals(last) ? l(m.get("signDays")) + 1 : 1;
        long points = 5 + (days % 7 == 0 ? 20 : 0);
        m.putAll(map("lastSignDate", today(), "signDays", days, "availPoint", l(m.get("availPoint")) + points));
        return map("signDays", days, "signDaysSetting", 7, "extraSign", 20, "points", points);
    }
}
