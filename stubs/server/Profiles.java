// Stand-in for the app's backend and OSS: profiles (person and company), the "my" page, home pages,
// archives, authentications and qualifications, performance experiences, dynamics, occupations,
// the artist list and search.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static server.StubServer.Access.LOGIN;
import static server.StubServer.Access.OPEN;
import static server.StubServer.fail;
import static server.StubServer.ok;

class Profiles {
    private static final List<String> NOT_PROFILE = Arrays.asList("access_token", "id", "userId");

    Profiles(StubServer s) {
        s.route("/api/profile", LOGIN, r -> save(r, true));
        s.route("/api/update/profile", LOGIN, r -> save(r, false));
        s.route("/api/auth/my/page", OPEN, this::myPage);
        s.route("/api/auth/page", OPEN, ofUser(this::page));
        s.route("/api/auth/record", OPEN, ofUser(this::record));
        s.route("/api/auth/CertificationQualification", OPEN, ofUser(this::qualifications));
        s.route("/api/identify", LOGIN, this::identify);
        s.route("/api/certificationQualification", LOGIN, r -> {
            if (r.get("Name").isEmpty() || r.get("picture").isEmpty()) {
                return fail(12020, "请填写资质名称并上传资质图片");
            }
            Store.Cert c = new Store.Cert();
            c.id = r.s.id();
            c.name = r.get("Name");
            c.picture = r.get("picture");
            r.user.certs.add(c);
            return ok();
        });
        s.route("/api/performance/add", LOGIN, this::addPerformance);
        s.route("/api/auth/performance/list", OPEN, r -> {
            Store.User u = r.s.userByProfileId(r.get("artisteId"));
            List<Map<String, Object>> all = u == null ? new ArrayList<>() : u.performances;
            return ok(Store.page(all, r.page(), r.limit()));
        });
        s.route("/api/IssueDynamic", LOGIN, this::issueDynamic);
        s.route("/api/auth/allDynamic", OPEN, this::allDynamic);
        s.route("/api/auth/dynamic", OPEN, ofUser(this::dynamic));
        s.route("/api/auth/occupationList", OPEN, r -> {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> e : r.s.occupations.entrySet()) {
                list.add(idName(e.getKey(), e.getValue()));
            }
            return ok(list);
        });
        s.route("/api/auth/homePageList", OPEN, r -> ok(Store.page(artists(r.s, ""), r.page(), r.limit())));
        s.route("/api/auth/search", OPEN, this::search);
        s.route("/api/search/record", OPEN, r -> {
            String type = r.get("type");
            List<Map.Entry<String, Integer>> hot = new ArrayList<>(
                    r.s.searchCounts.computeIfAbsent(type, k -> new LinkedHashMap<>()).entrySet());
            hot.sort((a, b) -> b.getValue() - a.getValue());
            List<String> hotWords = new ArrayList<>();
            for (Map.Entry<String, Integer> e : hot.subList(0, Math.min(10, hot.size()))) {
                hotWords.add(e.getKey());
            }
            JSONObject d = new JSONObject(true);
            d.put("hotSearch", hotWords);
            d.put("searchHistory", r.user == null ? new ArrayList<String>()
                    : r.user.searchHistory.computeIfAbsent(type, k -> new ArrayList<>()));
            return ok(d);
        });
        s.route("/api/searchHistory/del", LOGIN, r -> {
            r.user.searchHistory.remove(r.get("type"));
            return ok();
        });
    }

    // ---------------------------------------------------------------- profile

    /** /api/profile saves the whole profile (first time or again); /api/update/profile changes the fields sent. */
    private Object save(StubServer.Req r, boolean whole) {
        Store.User u = r.user;
        if (!whole && !u.profileDone) {
            return fail(12001, "请先完善个人资料");
        }
        if (whole && r.get(u.type == 1 ? "stageName" : "name").isEmpty()) {
            return fail(12001, u.type == 1 ? "请填写艺名" : "请填写公司名称");
        }
        if (whole) {
            for (int i = 1; i <= 9; i++) {
                u.profile.remove("rotationChart" + i);
            }
        }
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            if (NOT_PROFILE.contains(key)) {
                continue;
            }
            if (key.equalsIgnoreCase("bWH")) {
                u.profile.put("bwh", value);
            } else if (key.equals("sex")) {
                u.profile.put("sex", (int) r.num("sex", 0));
            } else if (key.equals("birthday") || key.equals("establishTime")) {
                long t = Store.parseTime(value);
                if (t >= 0) {
                    u.profile.put(key, t);
                }
            } else if (key.equals("occupationId")) {
                u.occupationIds.clear();
                for (String id : value.split(",")) {
                    if (r.s.occupations.containsKey(id.trim())) {
                        u.occupationIds.add(id.trim());
                    }
                }
            } else {
                u.profile.put(key, value);
            }
        }
        u.profileDone = true;
        return ok();
    }

    private Object myPage(StubServer.Req r) {
        Store.User u = r.user;
        if (u == null) {
            return ok();
        }
        int published = 0;
        int invitations = 0;
        int waitJoin = 0;
        for (Store.Announcement a : r.s.announcements.values()) {
            if (a.publisherId.equals(u.id) && a.published) {
                published++;
            }
            Store.Part p = a.parts.get(u.id);
            if (p != null && p.status == 9 && !p.refused) {
                invitations++;
            }
            if (p != null && p.status == 12 && System.currentTimeMillis() < a.end) {
                waitJoin++;
            }
        }
        long commissions = 0;
        for (Store.Entry e : u.orders) {
            if (e.bizType == 2 || e.bizType == 5) {
                commissions += e.amount;
            }
        }
        List<String> counts = u.type == 1
                ? Arrays.asList("" + published, "" + invitations, "" + waitJoin, Store.yuan(commissions), Store.yuan(u.deposit))
                : Arrays.asList("" + published, Store.yuan(commissions), Store.yuan(u.deposit));
        JSONArray countList = new JSONArray();
        for (String n : counts) {
            JSONObject c = new JSONObject();
            c.put("num", n);
            countList.add(c);
        }
        JSONObject d = new JSONObject(true);
        d.put("name", u.name());
        d.put("avatar", nonEmpty(u.str("avatar")));
        d.put("rotationChart1", nonEmpty(u.str("rotationChart1")));
        d.put("editFlag", u.profileDone ? 1 : 0);
        d.put("mark", u.type);
        d.put("countList", countList);
        d.put("identityFlag", u.authState);
        d.put("cerfFlag", u.certified() ? 1 : 0);
        d.put("tokenFlag", 1);
        return ok(d);
    }

    private Object page(StubServer.Req r, Store.User t) {
        JSONObject d = new JSONObject(true);
        d.put("linkUrl", "http://z.app.example/share?userId=" + t.id);
        d.put("myFlag", r.user == t ? 1 : 0);
        d.put("collectFlag", r.user != null && r.user.collects.contains(t.id));
        d.put("age", Store.age(t.profile.get("birthday")));
        if (t.type == 1) {
            d.put("ArtistInformation", information(t));
            JSONArray occ = new JSONArray();
            for (String id : t.occupationIds) {
                occ.add(idName(id, r.s.occupations.get(id)));
            }
            d.put("ArtistOccupation", occ);
        } else {
            d.put("CompanyInformation", information(t));
        }
        return ok(d);
    }

    /** ArtistInformation or CompanyInformation: the stored profile plus ids and review state. */
    static JSONObject information(Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.profileId);
        o.put("userId", u.id);
        o.putAll(u.profile);
        o.remove("occupationId");
        o.putAll(u.auth);
        o.put(u.type == 1 ? "identityAuthenticatedState" : "companyAuthenticatedState", u.authState);
        o.put("aptitudeAuthenticatedState", u.certified() ? 1 : 0);
        return o;
    }

    private Object record(StubServer.Req r, Store.User t) {
        JSONObject d = new JSONObject(true);
        if (t.type == 1) {
            for (String k : new String[]{"graduatedFromGraduate", "signingCompany", "trainingInstitutions",
                    "nativePlace", "height", "weight"}) {
                d.put(k, text(t, k));
            }
            d.put("BWH", text(t, "bwh"));
        } else {
            Object established = t.profile.get("establishTime");
            d.put("establishTime", established instanceof Long ? Store.format((Long) established, "yyyy-MM-dd") : "");
            d.put("address", (text(t, "provinceId") + " " + text(t, "cityId") + " " + text(t, "areaId")).trim());
            d.put("website", text(t, "website"));
        }
        return ok(d);
    }

    private Object qualifications(StubServer.Req r, Store.User t) {
        boolean own = r.user == t;
        JSONObject d = new JSONObject(true);
        if (t.type == 1) {
            JSONObject id = new JSONObject(true);
            id.put("id", t.profileId);
            id.put("frontIdentification", t.auth.get("frontIdentification"));
            id.put("backIdentification", t.auth.get("backIdentification"));
            id.put("identityAuthenticatedState", t.authState);
            d.put("identification", id);
        } else {
            JSONObject lic = new JSONObject(true);
            lic.put("businessLicence", t.auth.get("businessLicence"));
            lic.put("companyAuthenticatedState", t.authState);
            d.put("businessLicence", lic);
        }
        JSONArray certs = new JSONArray();
        for (Store.Cert c : t.certs) {
            if (own || c.status == 1) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.id);
                o.put("name", c.name);
                o.put("picture", c.picture);
                o.put("status", c.status);
                certs.add(o);
            }
        }
        d.put("certificationQualificationList", certs);
        return ok(d);
    }

    private Object identify(StubServer.Req r) {
        Store.User u = r.user;
        if (!u.profileDone) {
            return fail(12010, "请先填写完个人资料再申请认证");
        }
        if (u.authState == 1) {
            return fail(12011, "已认证,无需重复认证");
        }
        String[] keys = u.type == 1
                ? new String[]{"name", "idNumber", "frontIdentification", "backIdentification"}
                : new String[]{"businessLicence", "authorizedPersonName", "idNumber", "authorizedPersonOccupation",
                "authorizedPersonFrontIdentification", "authorizedPersonBackIdentification"};
        for (String k : keys) {
            if (r.get(k).isEmpty()) {
                return fail(12012, "请填写完整的认证资料");
            }
        }
        u.auth.clear();
        for (String k : keys) {
            u.auth.put(u.type == 2 && k.equals("idNumber") ? "authorizedPersonIdNumber" : k, r.get(k));
        }
        u.authState = 0;
        return ok();
    }

    // ---------------------------------------------------------------- performances, dynamics

    private Object addPerformance(StubServer.Req r) {
        if (r.get("activityName").isEmpty()) {
            return fail(12030, "请填写活动名称");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.s.id());
        m.put("artisteId", r.user.profileId);
        m.put("userId", r.user.id);
        m.put("activityName", r.get("activityName"));
        m.put("activityTime", Math.max(0, Store.parseTime(r.get("activityTime"))));
        m.put("occupationName", r.get("occupationName"));
        m.put("workContent", r.get("workContent"));
        if (!r.get("activityVideo").isEmpty()) {
            m.put("activityVideo", r.get("activityVideo"));
            m.put("activityVideoIndex", r.get("activityVideoIndex"));
        }
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            if (!r.get("activityPicture" + i).isEmpty()) {
                m.put("activityPicture" + i, r.get("activityPicture" + i));
                photos.add(r.get("activityPicture" + i));
            }
        }
        m.put("photos", photos);
        m.put("createTime", System.currentTimeMillis());
        r.user.performances.add(0, m);
        return ok();
    }

    private Object issueDynamic(StubServer.Req r) {
        List<String> photos = new ArrayList<>();
        for (String k : r.get("photo").split(",")) {
            if (!k.trim().isEmpty()) {
                photos.add(k.trim());
            }
        }
        if (r.get("Title").isEmpty() && photos.isEmpty() && r.get("video").isEmpty()) {
            return fail(12040, "请输入动态内容");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.s.id());
        m.put("title", r.get("Title"));
        m.put("photos", photos);
        m.put("video", r.get("video"));
        m.put("videoIndex", r.get("videoIndex"));
        m.put("time", System.currentTimeMillis());
        r.user.dynamics.add(0, m);
        return ok();
    }

    private Object allDynamic(StubServer.Req r) {
        List<Object[]> all = new ArrayList<>();
        for (Store.User u : r.s.users.values()) {
            for (Map<String, Object> m : u.dynamics) {
                all.add(new Object[]{u, m});
            }
        }
        all.sort(Comparator.comparingLong((Object[] o) -> (Long) ((Map<?, ?>) o[1]).get("time")).reversed());
        JSONArray list = new JSONArray();
        for (Object[] o : Store.page(all, r.page(), r.limit())) {
            Store.User u = (Store.User) o[0];
            Map<?, ?> m = (Map<?, ?>) o[1];
            JSONObject dyn = new JSONObject(true);
            dyn.put("ownerAvatar", u.str("avatar"));
            dyn.put("ownerName", u.name());
            dyn.put("title", m.get("title"));
            dyn.put("photos", m.get("photos"));
            dyn.put("video", m.get("video"));
            dyn.put("videoIndex", m.get("videoIndex"));
            JSONObject item = new JSONObject(true);
            item.put("time", Store.format((Long) m.get("time"), "yyyy-MM-dd HH:mm"));
            item.put("userId", u.id);
            item.put(u.type == 1 ? "artisteO" : "companyaddress", u.city());
            item.put(u.type == 1 ? "artisteDynamic" : "companydynamic", dyn);
            list.add(item);
        }
        return ok(list);
    }

    /** One user's dynamics, grouped by day. */
    private Object dynamic(StubServer.Req r, Store.User t) {
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (Map<String, Object> m : Store.page(t.dynamics, r.page(), r.limit())) {
            long time = (Long) m.get("time");
            JSONObject o = new JSONObject(true);
            o.put("preciseTime", Store.format(time, "HH:mm"));
            o.put("title", m.get("title"));
            o.put("video", m.get("video"));
            o.put("videoIndex", m.get("videoIndex"));
            o.put("photos", m.get("photos"));
            days.computeIfAbsent(Store.format(time, "yyyy-MM-dd"), k -> new JSONArray()).add(o);
        }
        return ok(StubServer.byDay(days, "dynamics"));
    }

    // ---------------------------------------------------------------- artists and search

    /** Artists with a finished profile, newest first, whose name or occupations contain the keyword. */
    private static List<JSONObject> artists(Store s, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        List<Store.User> users = new ArrayList<>(s.users.values());
        for (int i = users.size() - 1; i >= 0; i--) {
            Store.User u = users.get(i);
            String occupation = s.occupationNames(u);
            if (u.type != 1 || !u.profileDone || !(u.name().contains(keyword) || occupation.contains(keyword))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", u.id);
            o.put("artisteName", u.name());
            o.put("avatar", u.str("avatar"));
            o.put("rotationChart1", nonEmpty(u.str("rotationChart1")));
            o.put("occupationName", occupation);
            list.add(o);
        }
        return list;
    }

    private Object search(StubServer.Req r) {
        String keyword = r.get("keywords");
        String type = "2".equals(r.get("type")) ? "2" : "1";
        if (!keyword.isEmpty() && r.page() == 1) {
            r.s.searchCounts.computeIfAbsent(type, k -> new LinkedHashMap<>()).merge(keyword, 1, Integer::sum);
            if (r.user != null) {
                List<String> history = r.user.searchHistory.computeIfAbsent(type, k -> new ArrayList<>());
                history.remove(keyword);
                history.add(0, keyword);
                while (history.size() > 10) {
                    history.remove(10);
                }
            }
        }
        if (type.equals("1")) {
            return ok(Store.page(artists(r.s, keyword), r.page(), r.limit()));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Store.Announcement a : Announcements.newestFirst(r.s)) {
            String text = a.name + r.s.occupationNames(a.occupationId, ",") + a.form.get("activityRequireDescription")
                    + a.form.get("activityAddress");
            if (Store.publisherStatus(a) == 1 && text.contains(keyword)) {
                list.add(Announcements.listItem(r.s, a));
            }
        }
        return ok(Store.page(list, r.page(), r.limit()));
    }

    // ---------------------------------------------------------------- helpers

    /** A handler about the user whose id was sent (as "id" or "userId"). */
    private static StubServer.Handler ofUser(BiFunction<StubServer.Req, Store.User, Object> handler) {
        return r -> {
            Store.User t = r.s.users.get(r.any("id", "userId"));
            return t == null ? fail(11000, "用户不存在") : handler.apply(r, t);
        };
    }

    static JSONObject idName(String id, String name) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("name", name);
        return o;
    }

    private static String text(Store.User u, String key) {
        String v = u.str(key);
        return v == null ? "" : v;
    }

    private static String nonEmpty(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
