// Stand-in for the app's backend and OSS: accounts (SMS codes, register, logins, password reset,
// logout, token check, change of phone, feedback).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static server.StubServer.Access.LOGIN;
import static server.StubServer.Access.NONE;
import static server.StubServer.fail;
import static server.StubServer.ok;

class Accounts {
    private static final long CODE_TTL = 10 * 60 * 1000L;
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer s) {
        s.route("/api/auth/sms_send", NONE, this::smsSend);
        s.route("/api/auth/register", NONE, this::register);
        s.route("/api/auth/sms", NONE, r -> {
            Store.User u = r.s.userByPhone(r.get("mobile"));
            if (!checkCode(r.s, r.get("mobile"), r.get("vercode"))) {
                return fail(10001, "验证码错误或已过期");
            }
            return u == null ? fail(10004, "该手机号未注册") : login(r.s, u, r.get("registrationID"));
        });
        s.route("/api/auth/password", NONE, r -> {
            Store.User u = r.s.userByPhone(r.get("mobile"));
            if (u == null) {
                return fail(10004, "该手机号未注册");
            }
            return u.password.equals(r.p.get("password")) ? login(r.s, u, r.get("registrationID"))
                    : fail(10005, "密码错误");
        });
        s.route("/api/auth/resetpass", NONE, r -> {
            String phone = r.get("mobile");
            Store.User u = r.s.userByPhone(phone);
            if (u == null) {
                return fail(10004, "该手机号未注册");
            }
            if (r.get("password").isEmpty()) {
                return fail(10006, "请输入新密码");
            }
            if (!checkCode(r.s, phone, r.get("vercode"))) {
                return fail(10001, "验证码错误或已过期");
            }
            u.password = r.p.get("password");
            logoutAll(r.s, u);
            return ok();
        });
        // "判断退出登录": whether this token is still a login of this phone.
        s.route("/api/auth/Loginout", NONE, r -> {
            Store.User u = r.s.tokens.get(r.get("token"));
            return u != null && u.phone.equals(r.get("mobile")) ? ok() : fail(1001, "用户未登录");
        });
        s.route("/api/loginout", LOGIN, r -> {
            r.s.tokens.remove(r.get("access_token"));
            return ok();
        });
        s.route("/api/verifyCurrentPhone", LOGIN, r -> {
            if (!r.user.phone.equals(r.get("mobile"))) {
                return fail(10007, "手机号与当前绑定的手机号不一致");
            }
            if (!checkCode(r.s, r.user.phone, r.get("vercode"))) {
                return fail(10001, "验证码错误或已过期");
            }
            r.user.phoneVerifiedAt = System.currentTimeMillis();
            return ok();
        });
        // "获取手机号修改验证码": sends the code to the new phone.
        s.route("/api/user", LOGIN, r -> {
            String phone = r.any("mobile", "phone");
            if (!phone.matches("1\\d{10}")) {
                return fail(10002, "手机号格式有误");
            }
            if (r.s.userByPhone(phone) != null) {
                return fail(10003, "该手机号已注册");
            }
            send(r.s, phone, "CHANGEPHONE");
            return ok();
        });
        s.route("/api/ChangePhone", LOGIN, r -> {
            String phone = r.any("mobile", "phone");
            if (System.currentTimeMillis() - r.user.phoneVerifiedAt > CODE_TTL) {
                return fail(10008, "请先验证原手机号");
            }
            if (r.s.userByPhone(phone) != null) {
                return fail(10003, "该手机号已注册");
            }
            if (!checkCode(r.s, phone, r.get("vercode"))) {
                return fail(10001, "验证码错误或已过期");
            }
            r.user.phone = phone;
            r.user.phoneVerifiedAt = 0;
            return ok();
        });
        s.route("/api/feedback", LOGIN, r -> {
            Map<String, String> f = new HashMap<>(r.p);
            f.remove("access_token");
            f.put("userId", r.user.id);
            f.put("time", String.valueOf(System.currentTimeMillis()));
            r.s.feedback.add(f);
            return ok();
        });
    }

    private Object smsSend(StubServer.Req r) {
        String phone = r.get("phone");
        String type = r.get("sendtype");
        if (!phone.matches("1\\d{10}")) {
            return fail(10002, "手机号格式有误");
        }
        boolean registered = r.s.userByPhone(phone) != null;
        if ("REGISTER".equals(type) && registered) {
            return fail(10003, "该手机号已注册");
        }
        if (("LOGIN".equals(type) || "RESETPASS".equals(type) || "SETPAYPASS".equals(type)) && !registered) {
            return fail(10004, "该手机号未注册");
        }
        send(r.s, phone, type);
        return ok();
    }

    private Object register(StubServer.Req r) {
        String phone = r.get("mobile");
        int type = (int) r.num("type", 0);
        if (!phone.matches("1\\d{10}")) {
            return fail(10002, "手机号格式有误");
        }
        if (type != 1 && type != 2) {
            return fail(10006, "请选择注册类型");
        }
        if (r.get("password").isEmpty()) {
            return fail(10006, "请输入密码");
        }
        if (r.s.userByPhone(phone) != null) {
            return fail(10003, "该手机号已注册");
        }
        if (!checkCode(r.s, phone, r.get("vercode"))) {
            return fail(10001, "验证码错误或已过期");
        }
        Store.User u = new Store.User();
        u.id = r.s.id();
        u.profileId = r.s.id();
        u.phone = phone;
        u.password = r.p.get("password");
        u.type = type;
        r.s.users.put(u.id, u);
        return login(r.s, u, r.get("registrationID"));
    }

    private JSONObject login(Store s, Store.User u, String registrationId) {
        String token = StubServer.randomHex();
        s.tokens.put(token, u);
        u.registrationId = registrationId;
        JSONObject d = new JSONObject(true);
        d.put("access_token", token);
        d.put("userId", u.id);
        JSONArray occ = new JSONArray();
        for (String id : u.occupationIds) {
            JSONObject o = new JSONObject();
            o.put("id", id);
            occ.add(o);
        }
        d.put("occupationId", occ);
        return ok(d);
    }

    private static void logoutAll(Store s, Store.User u) {
        for (Iterator<Store.User> it = s.tokens.values().iterator(); it.hasNext(); ) {
            if (it.next() == u) {
                it.remove();
            }
        }
    }

    /** A new random code per send, logged like a development SMS gateway. */
    private void send(Store s, String phone, String type) {
        Store.Sms sms = new Store.Sms();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.time = System.currentTimeMillis();
        s.sms.put(phone, sms);
        System.out.println("[server] SMS to " + phone + " (" + type + "): 验证码 " + sms.code);
    }

    /** True when the code matches the last one sent to the phone and is fresh; it is then used up. */
    static boolean checkCode(Store s, String phone, String code) {
        Store.Sms sms = s.sms.get(phone);
        if (sms == null || !sms.code.equals(code) || System.currentTimeMillis() - sms.time > CODE_TTL) {
            return false;
        }
        s.sms.remove(phone);
        return true;
    }
}
