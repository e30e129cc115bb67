// Stand-in for the app's backend and OSS: announcements (publish, lists, detail, sign-up, invitations
// and answers, cancelling), drafts, appointments, collections and messages.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StubServer.Access.LOGIN;
import static server.StubServer.Access.OPEN;
import static server.StubServer.fail;
import static server.StubServer.ok;

class Announcements {
    private static final String[] CATEGORIES = {"系统消息", "通告消息", "订单消息"};

    Announcements(StubServer s) {
        s.route("/api/announcement/add", LOGIN, this::add);
        s.route("/api/announcement/auth/home/list", OPEN, r -> {
            List<JSONObject> list = new ArrayList<>();
            String occupation = r.get("occupationParentId");
            for (Store.Announcement a : newestFirst(r.s)) {
                if (Store.publisherStatus(a) == 1 && (occupation.isEmpty() || occupation.equals(a.occupationId))) {
                    list.add(listItem(r.s, a));
                }
            }
            return ok(Store.page(list, r.page(), r.limit()));
        });
        s.route("/api/announcement/auth/get", OPEN, r -> {
            Store.Announcement a = r.s.announcements.get(r.any("id", "announcementId"));
            return a == null ? fail(12060, "通告不存在") : ok(full(r.s, a, r.user));
        });
        s.route("/api/announcement/isCanSignUp", LOGIN, r -> {
            Store.Announcement a = r.s.announcements.get(r.any("announcementId", "id"));
            Object refusal = signUpRefusal(r.user, a);
            return refusal != null ? refusal : ok();
        });
        s.route("/api/announcement/signUp", LOGIN, this::signUp);
        s.route("/api/announcement/activity/invitation", LOGIN, this::sendInvitations);
        s.route("/api/announcement/auth/detail/get", OPEN, this::participants);
        s.route("/api/announcement/isCanOperate", LOGIN, this::canOperate);
        s.route("/api/announcement/operate/invitation", LOGIN, this::operate);
        s.route("/api/announcement/getCancelActivityInfo", LOGIN, r -> {
            Store.Announcement a = r.s.announcements.get(r.any("announcementId", "id"));
            Store.Part p = a == null ? null : a.parts.get(r.user.id);
            if (p == null || p.status != 12) {
                return fail(12070, "您未参加该通告");
            }
            long hours = Math.max(0, (a.start - System.currentTimeMillis()) / 3600000);
            return ok("距离「" + a.name + "」开始还有" + hours + "小时,取消参加后发布人将收到通知,确定要取消参加吗?");
        });
        s.route("/api/announcement/my/list", LOGIN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Store.Announcement a : newestFirst(r.s)) {
                if (a.publisherId.equals(r.user.id) || Store.participantStatus(a, a.parts.get(r.user.id)) >= 0) {
                    list.add(full(r.s, a, r.user));
                }
            }
            return ok(Store.page(list, r.page(), r.limit()));
        });
        s.route("/api//myPublish/list", LOGIN, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Store.Announcement a : newestFirst(r.s)) {
                if (a.publisherId.equals(r.user.id)) {
                    list.add(full(r.s, a, r.user));
                }
            }
            return ok(list);
        });
        s.route("/api/myActivity/list", LOGIN, r -> ok(myParts(r, false)));
        s.route("/api/mytoAttend/list", LOGIN, r -> ok(myParts(r, true)));
        s.route("/api/appointment", LOGIN, this::appointment);
        s.route("/api/appointment/confirm", LOGIN, r -> {
            Store.User artist = r.s.userByProfileId(r.get("artisteId"));
            Store.Announcement a = r.s.announcements.get(r.get("announcementId"));
            if (artist == null || artist.type != 1) {
                return fail(11000, "用户不存在");
            }
            if (a == null || !a.publisherId.equals(r.user.id) || !open(a)) {
                return fail(12071, "没有可预约的活动");
            }
            Store.Part p = a.parts.get(artist.id);
            if (p != null && p.status == 12) {
                return fail(12072, "TA已确认参加该通告");
            }
            invite(r.s, a, artist, r.user);
            return ok();
        });
        new Collections(s);
        new Drafts(s);
        new Messages(s);
        s.route("/x_mch/partimeContract.html", OPEN, this::contract);
    }

    // ---------------------------------------------------------------- publish

    private Object add(StubServer.Req r) {
        Store.User u = r.user;
        if (u.authState != 1) {
            return fail(12050, "请先完成认证再发布通告");
        }
        Store.Announcement a = new Store.Announcement();
        a.name = r.get("activityName");
        a.occupationId = r.get("occupationId");
        a.start = Store.parseTime(r.get("activityStartTime"));
        a.end = Store.parseTime(r.get("activityEndTime"));
        a.deadline = Store.parseTime(r.get("activityRegistrationDeadline"));
        a.emolument = r.num("activityEmolument", -1);
        a.number = (int) r.num("activityNumber", 0);
        a.sex = (int) r.num("sex", 0);
        a.publishType = (int) r.num("publishType", 0);
        if (a.name.isEmpty() || !r.s.occupations.containsKey(a.occupationId)) {
            return fail(12051, "请填写通告名称并选择招募职业");
        }
        if (a.start < 0 || a.end <= a.start || a.deadline < 0 || a.deadline > a.start) {
            return fail(12052, "活动时间有误");
        }
        if (a.emolument < 0 || a.number < 1) {
            return fail(12053, "请填写佣金和招募人数");
        }
        a.days = (int) r.num("activityDays", 0);
        if (a.days < 1) {
            a.days = (int) ((a.end - a.start + 86399999L) / 86400000L);
        }
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!e.getKey().equals("access_token")) {
                a.form.put(e.getKey(), e.getValue());
            }
        }
        for (int i = 1; i <= 9; i++) {
            if (!r.get("activityPicture" + i).isEmpty()) {
                a.pictures.add(r.get("activityPicture" + i));
            }
        }
        a.id = r.s.id();
        a.publisherId = u.id;
        a.createTime = System.currentTimeMillis();
        a.published = a.publishType == 0;
        r.s.announcements.put(a.id, a);
        JSONObject d = new JSONObject(true);
        d.put("depositIsEnough", u.deposit >= Store.PUBLISHER_DEPOSIT);
        d.put("announcementId", a.id);
        d.put("announcementName", a.name);
        d.put("activityNumber", a.number);
        d.put("days", a.days);
        d.put("activityEmolument", Store.yuan(a.emolument));
        d.put("activityTime", Store.format(a.start, "yyyy-MM-dd HH:mm") + "至" + Store.format(a.end, "yyyy-MM-dd HH:mm"));
        d.put("amount", Store.yuan(Store.commission(a)));
        d.put("platformFee", Store.yuan(Store.platformFee(a)));
        d.put("total", Store.yuan(Store.commission(a) + Store.platformFee(a)));
        return ok(d);
    }

    // ---------------------------------------------------------------- sign-up and invitations

    /** Why this user may not sign up, as the code the app maps to a text; null when allowed. */
    private static Object signUpRefusal(Store.User u, Store.Announcement a) {
        if (u.type != 1) {
            return fail(12059, "公司类型用户不能报名");
        }
        if (u.authState == 2) {
            return fail(12056, "身份认证不通过");
        }
        if (u.authState != 1) {
            return fail(12055, "艺人身份未认证");
        }
        if (a == null) {
            return fail(12060, "通告不存在");
        }
        if (a.publisherId.equals(u.id)) {
            return fail(12066, "不能报名自己发布的通告");
        }
        Store.Part p = a.parts.get(u.id);
        if (p != null && p.status != 15) {
            return fail(12065, "已报名,不能重复报名");
        }
        return closedOrFull(a);
    }

    private static Object closedOrFull(Store.Announcement a) {
        if (!open(a)) {
            return fail(14017, "当前时间已经超过报名截止时间");
        }
        return Store.confirmedCount(a) >= a.number ? fail(12077, "参与活动名额已满") : null;
    }

    private Object signUp(StubServer.Req r) {
        Store.Announcement a = r.s.announcements.get(r.any("announcementId", "id"));
        Object refusal = signUpRefusal(r.user, a);
        if (refusal != null) {
            return refusal;
        }
        Store.Part p = new Store.Part();
        p.userId = r.user.id;
        p.status = 1;
        p.time = System.currentTimeMillis();
        a.parts.remove(r.user.id);
        a.parts.put(r.user.id, p);
        r.s.message(r.s.users.get(a.publisherId), 6, a.id, "新的报名",
                r.user.name() + "报名了您的通告「" + a.name + "」");
        return ok();
    }

    private Object sendInvitations(StubServer.Req r) {
        Store.Announcement a = r.s.announcements.get(r.get("announcementId"));
        if (a == null || !a.publisherId.equals(r.user.id)) {
            return fail(12060, "通告不存在");
        }
        if (!open(a)) {
            return fail(14017, "当前时间已经超过报名截止时间");
        }
        JSONArray artists;
        try {
            artists = JSON.parseArray(r.get("artisteList"));
        } catch (JSONException e) {
            artists = null;
        }
        if (artists == null || artists.isEmpty()) {
            return fail(12073, "请选择要发送邀请函的艺人");
        }
        for (int i = 0; i < artists.size(); i++) {
            Store.User artist = r.s.userByProfileId(artists.getJSONObject(i).getString("artisteId"));
            Store.Part p = artist == null ? null : a.parts.get(artist.id);
            if (artist != null && (p == null || p.status != 12)) {
                invite(r.s, a, artist, r.user);
            }
        }
        return ok();
    }

    private static void invite(Store s, Store.Announcement a, Store.User artist, Store.User publisher) {
        Store.Part p = a.parts.get(artist.id);
        if (p == null) {
            p = new Store.Part();
            p.userId = artist.id;
            p.time = System.currentTimeMillis();
            a.parts.put(artist.id, p);
        }
        p.status = 9;
        p.invited = true;
        p.refused = false;
        p.reason = null;
        p.invitedAt = System.currentTimeMillis();
        s.message(artist, 12, a.id, "邀请函", publisher.name() + "邀请您参加「" + a.name + "」");
    }

    /** The artists of one announcement in one tab: 1 signed up, 9 invited, 12 confirmed, 15 cancelled;
     *  17 (running) and 18 (to settle) list the confirmed ones. */
    private Object participants(StubServer.Req r) {
        Store.Announcement a = r.s.announcements.get(r.any("id", "announcementId"));
        if (a == null) {
            return fail(12060, "通告不存在");
        }
        int status = (int) r.num("status", 1);
        int wanted = status == 17 || status == 18 ? 12 : status;
        JSONArray list = new JSONArray();
        for (Store.Part p : a.parts.values()) {
            if (p.status != wanted) {
                continue;
            }
            Store.User u = r.s.users.get(p.userId);
            JSONObject artiste = new JSONObject(true);
            artiste.put("id", u.profileId);
            artiste.put("userId", u.id);
            artiste.put("stageName", u.name());
            artiste.put("avatar", u.str("avatar"));
            JSONObject info = Profiles.information(u);
            artiste.put("identityAuthenticatedState", info.get("identityAuthenticatedState"));
            artiste.put("aptitudeAuthenticatedState", info.get("aptitudeAuthenticatedState"));
            artiste.put("sex", u.str("sex"));
            artiste.put("cityId", u.city());
            artiste.put("occupationName", r.s.occupationNames(u));
            JSONObject o = new JSONObject(true);
            o.put("age", Store.age(u.profile.get("birthday")));
            o.put("reason", p.refused || p.status == 15 ? (p.reason == null ? "" : p.reason) : null);
            o.put("artiste", artiste);
            list.add(o);
        }
        return ok(list);
    }

    /** An invited artist's answer state: 1 may answer, 2 accepted, 3 refused, 4 cancelled, 5 running, 6 over. */
    private Object canOperate(StubServer.Req r) {
        Store.Announcement a = r.s.announcements.get(r.any("announcementId", "id"));
        Store.Part p = a == null ? null : a.parts.get(r.user.id);
        if (p == null || !p.invited) {
            return fail(12078, "您没有收到该通告的邀请");
        }
        long now = System.currentTimeMillis();
        int status;
        if (p.status == 15) {
            status = 4;
        } else if (p.status == 12) {
            status = now >= a.end ? 6 : now >= a.start ? 5 : 2;
        } else if (p.refused) {
            status = 3;
        } else {
            Object refusal = acceptRefusal(r.user, a);
            if (refusal != null) {
                return refusal;
            }
            status = 1;
        }
        JSONObject d = new JSONObject();
        d.put("status", status);
        return ok(d);
    }

    private static Object acceptRefusal(Store.User u, Store.Announcement a) {
        if (open(a) && u.deposit < Store.PARTICIPANT_DEPOSIT) {
            return fail(11017, "保证金不足,请先缴纳保证金");
        }
        return closedOrFull(a);
    }

    /** status 1 accept, 2 refuse (both for a pending invitation), 3 cancel a confirmed participation. */
    private Object operate(StubServer.Req r) {
        Store.Announcement a = r.s.announcements.get(r.any("announcementId", "id"));
        Store.Part p = a == null ? null : a.parts.get(r.user.id);
        Store.User publisher = a == null ? null : r.s.users.get(a.publisherId);
        int status = (int) r.num("status", 0);
        if (status == 3) {
            if (p == null || p.status != 12) {
                return fail(12070, "您未参加该通告");
            }
            if (System.currentTimeMillis() >= a.start) {
                return fail(12074, "活动已开始,不能取消参加");
            }
            p.status = 15;
            p.reason = r.get("reason");
            r.s.message(publisher, 16, a.id, "取消参加", r.user.name() + "取消参加「" + a.name + "」:" + p.reason);
            return ok();
        }
        if (p == null || !p.invited || p.status != 9 || p.refused) {
            return fail(12078, "没有待处理的邀请");
        }
        if (status == 1) {
            Object refusal = acceptRefusal(r.user, a);
            if (refusal != null) {
                return refusal;
            }
            p.status = 12;
            p.time = System.currentTimeMillis();
            r.s.message(publisher, 13, a.id, "接受邀请", r.user.name() + "接受了您的邀请,将参加「" + a.name + "」");
            return ok();
        }
        if (status == 2) {
            p.refused = true;
            p.reason = r.get("reason");
            r.s.message(publisher, 14, a.id, "拒绝邀请", r.user.name() + "拒绝了「" + a.name + "」的邀请:" + p.reason);
            return ok();
        }
        return fail(12079, "操作类型有误");
    }

    /** Invitations received (all) or confirmed participations not yet over (toAttend). */
    private List<JSONObject> myParts(StubServer.Req r, boolean toAttend) {
        List<Object[]> found = new ArrayList<>();
        for (Store.Announcement a : r.s.announcements.values()) {
            Store.Part p = a.parts.get(r.user.id);
            if (p != null && (toAttend ? p.status == 12 && System.currentTimeMillis() < a.end : p.invited)) {
                found.add(new Object[]{a, p, toAttend ? p.time : p.invitedAt});
            }
        }
        found.sort((x, y) -> Long.compare((Long) y[2], (Long) x[2]));
        List<JSONObject> list = new ArrayList<>();
        for (Object[] f : found) {
            Store.Announcement a = (Store.Announcement) f[0];
            JSONObject o = new JSONObject(true);
            o.put("announcementId", a.id);
            o.put("occupationName", r.s.occupationNames(a.occupationId, ","));
            o.put("activityEmolument", a.emolument);
            o.put("activityName", a.name);
            o.put("createTime", Store.format((Long) f[2], "yyyy-MM-dd HH:mm"));
            list.add(o);
        }
        return list;
    }

    private Object appointment(StubServer.Req r) {
        Store.User artist = r.s.users.get(r.get("userId"));
        if (artist == null || artist.type != 1) {
            return fail(11000, "用户不存在");
        }
        if (r.user.authState == 2) {
            return fail(12056, "身份认证不通过");
        }
        if (r.user.authState != 1) {
            return fail(12055, "需要认证并发布通告后才能预约TA，要去认证吗？");
        }
        JSONArray list = new JSONArray();
        for (Store.Announcement a : newestFirst(r.s)) {
            Store.Part p = a.parts.get(artist.id);
            if (a.publisherId.equals(r.user.id) && open(a) && (p == null || p.status != 12)) {
                JSONObject o = new JSONObject(true);
                o.put("id", a.id);
                o.put("announcementName", a.name);
                list.add(o);
            }
        }
        return list.isEmpty() ? fail(12071, "没有可预约的活动") : ok(list);
    }

    private Object contract(StubServer.Req r) {
        Store.Announcement a = r.s.announcements.get(r.get("announcementId"));
        Store.User artist = r.s.users.get(r.get("userId"));
        if (a == null || artist == null) {
            return "<html><body><p>合同不存在</p></body></html>";
        }
        Store.User publisher = r.s.users.get(a.publisherId);
        return "<html><head><meta charset=\"utf-8\"><title>兼职合同</title></head><body><h3>兼职合同</h3>"
                + "<p>甲方(发布人):" + esc(publisher.name()) + "</p><p>乙方(艺人):" + esc(artist.name()) + "</p>"
                + "<p>活动:" + esc(a.name) + "</p><p>时间:" + Store.format(a.start, "yyyy-MM-dd HH:mm") + "至"
                + Store.format(a.end, "yyyy-MM-dd HH:mm") + "</p><p>地点:" + esc(a.form.get("activityAddress")) + "</p>"
                + "<p>报酬:" + Store.yuan(a.emolument) + "元/天</p></body></html>";
    }

    // ---------------------------------------------------------------- shapes

    /** Open for sign-up and invitations: published, not started, before the registration deadline. */
    static boolean open(Store.Announcement a) {
        return Store.publisherStatus(a) == 1 && System.currentTimeMillis() <= a.deadline;
    }

    static List<Store.Announcement> newestFirst(Store s) {
        List<Store.Announcement> list = new ArrayList<>(s.announcements.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** A row of the home list and of the announcement search. */
    static JSONObject listItem(Store s, Store.Announcement a) {
        Store.User publisher = s.users.get(a.publisherId);
        JSONObject o = new JSONObject(true);
        o.put("id", a.id);
        o.put("activityName", a.name);
        o.put("occupationName", s.occupationNames(a.occupationId, ","));
        o.put("activityNumber", a.number);
        o.put("activityEmolument", a.emolument);
        o.put("activityRequireDescription", a.form.get("activityRequireDescription"));
        o.put("publishType", a.publishType);
        o.put("publisherType", publisher.type);
        o.put("publisherName", publisher.name());
        o.put("publisherAvatar", publisher.str("avatar"));
        o.put("activityStartTime", a.start);
        return o;
    }

    /** The whole announcement, with relation (2 publisher, 1 participant, 0 none) and the viewer's showStatus. */
    static JSONObject full(Store s, Store.Announcement a, Store.User viewer) {
        Store.User publisher = s.users.get(a.publisherId);
        JSONObject o = listItem(s, a);
        o.put("createTime", a.createTime);
        o.put("updateTime", a.createTime);
        o.put("publisherId", a.publisherId);
        o.put("publisherExtendInfo", publisher.city());
        o.put("activityEndTime", a.end);
        o.put("activityRegistrationDeadline", a.deadline);
        o.put("activityAddress", a.form.get("activityAddress"));
        for (int i = 0; i < a.pictures.size(); i++) {
            o.put("activityPicture" + (i + 1), a.pictures.get(i));
        }
        o.put("activityContacts", a.form.get("activityContacts"));
        o.put("activityContactWay", a.form.get("activityContactWay"));
        o.put("occupationParentId", a.occupationId);
        o.put("occupationId", a.occupationId);
        o.put("activityJobContent", a.form.get("activityJobContent"));
        o.put("activitiesScale", a.form.get("activitiesScale"));
        o.put("sex", a.sex);
        o.put("activityDays", a.days);
        o.put("activityIsInterview", 0);
        o.put("status", a.published ? 1 : 0);
        Store.Part p = viewer == null ? null : a.parts.get(viewer.id);
        if (viewer != null && viewer.id.equals(a.publisherId)) {
            o.put("relation", 2);
            o.put("showStatus", Store.publisherStatus(a));
        } else {
            int status = Store.participantStatus(a, p);
            o.put("relation", status >= 0 ? 1 : 0);
            o.put("showStatus", Math.max(0, status));
        }
        return o;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- collections

    static class Collections {
        Collections(StubServer s) {
            s.route("/api/collect/add", LOGIN, r -> {
                Store.User t = r.s.users.get(r.get("targetUserId"));
                if (t == null) {
                    return fail(11000, "用户不存在");
                }
                if (t == r.user) {
                    return fail(12080, "不能收藏自己");
                }
                if (r.user.authState != 1) {
                    return fail(12081, "未通过认证的用户不能进行收藏操作");
                }
                if (r.user.collects.add(t.id)) {
                    r.s.message(t, 29, r.user.id, "新的收藏", r.user.name() + "收藏了您的主页");
                }
                return ok();
            });
            s.route("/api/collect/cancle", LOGIN, r -> r.user.collects.remove(r.get("targetUserId"))
                    ? ok() : fail(12082, "未收藏该用户"));
            s.route("/api/collect/myList", LOGIN, r -> {
                List<String> ids = new ArrayList<>(r.user.collects);
                java.util.Collections.reverse(ids);
                JSONArray list = new JSONArray();
                for (String id : ids) {
                    Store.User t = r.s.users.get(id);
                    JSONObject o = new JSONObject(true);
                    o.put("targetUserId", t.id);
                    o.put("avatar", t.str("avatar"));
                    o.put("name", t.name());
                    o.put("occupationName", r.s.occupationNames(t));
                    list.add(o);
                }
                return ok(list);
            });
        }
    }

    // ---------------------------------------------------------------- drafts (addressed by list index)

    static class Drafts {
        private static final String[] INTS = {"activityNumber", "sex"};
        private static final String[] LONGS = {"activityEmolument", "createTime"};

        Drafts(StubServer s) {
            s.route("/api/announcement/drafts/add", LOGIN, r -> {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("sex", 0);
                fill(d, r);
                r.user.drafts.add(d);
                return ok();
            });
            s.route("/api/announcement/drafts/update", LOGIN, r -> {
                Map<String, Object> d = draft(r);
                if (d == null) {
                    return fail(12090, "草稿不存在");
                }
                fill(d, r);
                return ok();
            });
            s.route("/api/announcement/drafts/list", LOGIN, r -> ok(r.user.drafts));
            s.route("/api/announcement/drafts/get", LOGIN, r -> {
                Map<String, Object> d = draft(r);
                return d == null ? fail(12090, "草稿不存在") : ok(d);
            });
            s.route("/api/announcement/drafts/del", LOGIN, r -> {
                Map<String, Object> d = draft(r);
                if (d == null) {
                    return fail(12090, "草稿不存在");
                }
                r.user.drafts.remove(d);
                return ok();
            });
        }

        private static Map<String, Object> draft(StubServer.Req r) {
            long i = r.num("index", -1);
            return i >= 0 && i < r.user.drafts.size() ? r.user.drafts.get((int) i) : null;
        }

        private static void fill(Map<String, Object> d, StubServer.Req r) {
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (!e.getKey().equals("access_token") && !e.getKey().equals("index")) {
                    d.put(e.getKey(), e.getValue());
                }
            }
            d.put("publisherId", r.user.id);
            for (String k : INTS) {
                d.put(k, (int) r.num(k, d.get(k) instanceof Integer ? (Integer) d.get(k) : 0));
            }
            for (String k : LONGS) {
                if (d.containsKey(k)) {
                    d.put(k, r.num(k, d.get(k) instanceof Long ? (Long) d.get(k) : 0));
                }
            }
        }
    }

    // ---------------------------------------------------------------- messages

    static class Messages {
        Messages(StubServer s) {
            s.route("/api/message/new", LOGIN, r -> {
                JSONObject d = new JSONObject();
                d.put("count", unread(r.user.messages));
                return ok(d);
            });
            s.route("/api/message/index", LOGIN, r -> {
                JSONArray list = new JSONArray();
                for (int type = 1; type <= CATEGORIES.length; type++) {
                    List<Store.Message> mine = ofType(r.user, type);
                    JSONObject o = new JSONObject(true);
                    o.put("showType", type);
                    o.put("name", CATEGORIES[type - 1]);
                    if (!mine.isEmpty()) {
                        o.put("title", mine.get(0).title);
                        o.put("preciseTime", Store.format(mine.get(0).time, "yyyy-MM-dd HH:mm"));
                    }
                    o.put("count", unread(mine));
                    list.add(o);
                }
                return ok(list);
            });
            s.route("/api/message/my/list", LOGIN, r -> {
                List<Store.Message> mine = ofType(r.user, r.num("showType", 0));
                Map<String, JSONArray> days = new LinkedHashMap<>();
                for (Store.Message m : Store.page(mine, r.page(), r.limit())) {
                    Store.Announcement a = r.s.announcements.get(m.linkId);
                    JSONObject o = new JSONObject(true);
                    o.put("type", m.type);
                    o.put("linkId", m.linkId);
                    if (a != null && m.type == 12) {
                        o.put("relation", 1);
                        o.put("showStatus", Math.max(0, Store.participantStatus(a, a.parts.get(r.user.id))));
                    } else if (a != null && m.showType == 2) {
                        o.put("relation", 2);
                        o.put("showStatus", Store.publisherStatus(a));
                    } else {
                        o.put("relation", 0);
                        o.put("showStatus", 0);
                    }
                    o.put("title", m.title);
                    o.put("content", m.content);
                    o.put("preciseTime", Store.format(m.time, "HH:mm"));
                    days.computeIfAbsent(Store.format(m.time, "yyyy-MM-dd"), k -> new JSONArray()).add(o);
                }
                return ok(StubServer.byDay(days, "messages"));
            });
            s.route("/api/message/updateToRead", LOGIN, r -> {
                for (Store.Message m : ofType(r.user, r.num("showType", 0))) {
                    m.read = true;
                }
                return ok();
            });
        }

        /** The user's messages of one category (0: all), newest first. */
        private static List<Store.Message> ofType(Store.User u, long showType) {
            List<Store.Message> mine = new ArrayList<>();
            for (Store.Message m : u.messages) {
                if (showType == 0 || m.showType == showType) {
                    mine.add(m);
                }
            }
            return mine;
        }

        private static int unread(List<Store.Message> messages) {
            int unread = 0;
            for (Store.Message m : messages) {
                unread += m.read ? 0 : 1;
            }
            return unread;
        }
    }
}
