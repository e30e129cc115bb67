// Stand-in for the app's backend and OSS: the in-memory data every endpoint of the stand-in works on.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the stand-in stores. Amounts are in fen. The members the tests look at are public;
 * read them under {@code synchronized (store)} while the server runs.
 */
public class Store {

    /** Deposit an artist needs to take part, and a publisher needs to publish with paid commission. */
    static final long PARTICIPANT_DEPOSIT = 10000;
    static final long PUBLISHER_DEPOSIT = 50000;
    /** Platform fee on prepaid commission, in percent. */
    static final long PLATFORM_FEE_PERCENT = 10;

    /** Occupation catalogue: id → name (ids "1".."10"; every other id comes from {@link #id()}). */
    final Map<String, String> occupations = new LinkedHashMap<>();

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, Announcement> announcements = new LinkedHashMap<>();
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    /** OSS objects by key, and the STS tokens handed out (token → expiry ms). */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    final Map<String, Long> stsTokens = new HashMap<>();
    /** Search keywords by type ("1" artists, "2" announcements) → count, for the hot list. */
    final Map<String, Map<String, Integer>> searchCounts = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();

    private final AtomicLong seq = new AtomicLong(10000);

    Store() {
        String[] names = {"演员", "模特", "歌手", "舞者", "主持人", "礼仪", "主播", "群演", "乐手", "配音"};
        for (int i = 0; i < names.length; i++) {
            occupations.put(String.valueOf(i + 1), names[i]);
        }
    }

    static class Sms {
        String code;
        long time;
    }

    public static class User {
        public String id;
        public String phone;
        public String password;
        /** 1 personal (artist), 2 company. */
        public int type;
        public String registrationId;
        /** Person: artiste id; company: company id. Sent as ArtistInformation.id / CompanyInformation.id. */
        public String profileId;
        public boolean profileDone;
        /** Profile fields as sent by the profile screens (sex int, birthday/establishTime ms). */
        public final Map<String, Object> profile = new LinkedHashMap<>();
        public final List<String> occupationIds = new ArrayList<>();
        /** Identity (person) or licence (company) review: 0 none or under review, 1 passed, 2 failed. */
        public int authState;
        public final Map<String, String> auth = new LinkedHashMap<>();
        public final List<Cert> certs = new ArrayList<>();
        public final List<Map<String, Object>> performances = new ArrayList<>();
        public final List<Map<String, Object>> dynamics = new ArrayList<>();
        public final LinkedHashSet<String> collects = new LinkedHashSet<>();
        public final List<Map<String, Object>> drafts = new ArrayList<>();
        public final Map<String, List<String>> searchHistory = new HashMap<>();
        public final List<Message> messages = new ArrayList<>();
        public long wallet;
        public long deposit;
        public String payPassword;
        String bankName;
        public String bankAccount;
        String accountName;
        /** Newest first. bizType: the wallet stream codes of the app (1 deposit paid ... 11 platform fee). */
        final List<Entry> walletStream = new ArrayList<>();
        /** Newest first. bizType holds the deposit streamType (0 top-up, 2 refund). */
        final List<Entry> depositStream = new ArrayList<>();
        /** Per-announcement order ledger, newest first. */
        final List<Entry> orders = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        /** Set by a verified /api/verifyCurrentPhone, needed by /api/ChangePhone. */
        long phoneVerifiedAt;

        public String name() {
            Object n = profile.get(type == 1 ? "stageName" : "name");
            return n == null || n.toString().isEmpty() ? phone : n.toString();
        }

        public String str(String key) {
            Object v = profile.get(key);
            return v == null ? null : v.toString();
        }

        String city() {
            String c = str("cityId");
            return c == null ? "" : c;
        }

        /** Whether a qualification certificate of the user passed review. */
        boolean certified() {
            for (Cert c : certs) {
                if (c.status == 1) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class Cert {
        String id;
        public String name;
        public String picture;
        /** 0 under review, 1 passed, 2 failed. */
        public int status;
    }

    public static class Announcement {
        String id;
        public String publisherId;
        long createTime;
        /** The form as sent by ReleaseActivity (text fields). */
        public final Map<String, String> form = new LinkedHashMap<>();
        public String name;
        String occupationId;
        public long start;
        public long end;
        public long deadline;
        public long emolument;
        int number;
        int days;
        int sex;
        /** 0 free, 1 prepaid commission. */
        int publishType;
        /** False until the prepaid commission is paid. */
        public boolean published;
        public final List<String> pictures = new ArrayList<>();
        /** Participations by artist user id, in the order they started. */
        public final Map<String, Part> parts = new LinkedHashMap<>();
    }

    /** An artist's place in an announcement. */
    public static class Part {
        String userId;
        /** 1 signed up, 9 invited, 12 confirmed, 15 cancelled. */
        public int status;
        public boolean invited;
        /** Set when the artist refused the invitation (status stays 9) or cancelled. */
        boolean refused;
        public String reason;
        long time;
        long invitedAt;
    }

    public static class Message {
        /** App message types: 1 authentication, 4 qualification, 6 sign-up, 12 invitation,
         *  13 accepted, 14 refused, 16 cancelled, 21 payment, 29 collected. */
        public int type;
        /** Category: 1 system, 2 announcements, 3 orders. */
        int showType;
        String linkId;
        String title;
        String content;
        public boolean read;
        long time;
    }

    static class Entry {
        String announcementId;
        String announcementName;
        int bizType;
        /** 0 wallet, 1 WeChat, 2 Alipay, 3 deposit. */
        int accountType;
        /** 1 in, 2 out. */
        int fundDirection;
        long amount;
        String thirdPartyOrderId;
        long time;
    }

    public static class PayOrder {
        String id;
        public String userId;
        /** "wallet", "alipay" or "wxpay". */
        String channel;
        /** 0 activity fee, 1 announcement commission, 2 deposit. */
        int bizType;
        String announcementId;
        public long amount;
        long commision;
        long platformFee;
        public boolean paid;
        long time;
    }

    // ---------------------------------------------------------------- shared operations

    String id() {
        return String.valueOf(seq.incrementAndGet());
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose artiste/company id this is. */
    User userByProfileId(String profileId) {
        for (User u : users.values()) {
            if (u.profileId.equals(profileId)) {
                return u;
            }
        }
        return null;
    }

    void message(User to, int type, String linkId, String title, String content) {
        Message m = new Message();
        m.type = type;
        m.showType = type == 21 ? 3 : (type == 6 || (type >= 12 && type <= 16)) ? 2 : 1;
        m.linkId = linkId;
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        to.messages.add(0, m);
    }

    Entry entry(User u, Announcement a, int bizType, int accountType, int direction, long amount, String thirdParty) {
        Entry e = new Entry();
        e.announcementId = a == null ? null : a.id;
        e.announcementName = a == null ? null : a.name;
        e.bizType = bizType;
        e.accountType = accountType;
        e.fundDirection = direction;
        e.amount = amount;
        e.thirdPartyOrderId = thirdParty;
        e.time = System.currentTimeMillis();
        return e;
    }

    /** The names of the user's occupations, separated by spaces. */
    String occupationNames(User u) {
        return occupationNames(String.join(",", u.occupationIds), " ");
    }

    String occupationNames(String ids, String separator) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (String id : ids.split(",")) {
                String n = occupations.get(id.trim());
                if (n != null) {
                    sb.append(sb.length() == 0 ? "" : separator).append(n);
                }
            }
        }
        return sb.toString();
    }

    /** What the publisher sees: 0 to publish (unpaid), 1 inviting, 2 running, 3 to settle. */
    static int publisherStatus(Announcement a) {
        long now = System.currentTimeMillis();
        return !a.published ? 0 : now < a.start ? 1 : now < a.end ? 2 : 3;
    }

    /** What an artist sees: 1 signed up or invited, 4 to attend, 5 running, 6 to settle, 8 over; -1 none. */
    static int participantStatus(Announcement a, Part p) {
        if (p == null || p.refused || p.status == 15) {
            return -1;
        }
        if (p.status != 12) {
            return 1;
        }
        long now = System.currentTimeMillis();
        return now < a.start ? 4 : now < a.end ? 5 : 6;
    }

    static long confirmedCount(Announcement a) {
        long n = 0;
        for (Part p : a.parts.values()) {
            if (p.status == 12) {
                n++;
            }
        }
        return n;
    }

    /** Prepaid commission of an announcement: emolument × number × days, and the platform fee on it. */
    static long commission(Announcement a) {
        return a.emolument * a.number * Math.max(1, a.days);
    }

    static long platformFee(Announcement a) {
        return commission(a) * PLATFORM_FEE_PERCENT / 100;
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or epoch ms; -1 when none fits. */
    static long parseTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            return -1;
        }
        String t = text.trim();
        if (t.matches("\\d{9,}")) {
            return Long.parseLong(t);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (java.text.ParseException ignored) {
                // next pattern
            }
        }
        return -1;
    }

    static int age(Object birthday) {
        if (!(birthday instanceof Long)) {
            return 0;
        }
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis((Long) birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(0, age);
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
