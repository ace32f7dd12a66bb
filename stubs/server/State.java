// Stands in for the app's backend store and its outside services: the in-memory state of the
// replacement server, plus what SMS, e-mail, FCM and PubNub would carry away (kept here for tests).
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class State {
    static final String PREFIX = "melnevia-local";
    static final String NO_GIF = "/images/gif-me-bg.gif";
    static final long ONLINE_MS = 5 * 60_000;
    static final SecureRandom RANDOM = new SecureRandom();

    /** Billing stand-in: card charges answer unpaid until a test's own call sets this. */
    private boolean chargesAccepted;

    public void setChargesAccepted(boolean accept) { chargesAccepted = accept; }

    boolean chargesAccepted() { return chargesAccepted; }

    // ---- what would leave through SMS, e-mail, FCM and PubNub ----
    /** Phone number → texts sent to it. */
    public final Map<String, List<String>> sms = new HashMap<>();
    /** E-mail address → mails sent to it. */
    public final Map<String, List<String>> emails = new HashMap<>();
    /** User id → FCM data messages (the keys of fcm/message/FcmMessage). */
    public final Map<Long, List<Map<String, String>>> pushes = new HashMap<>();
    /** Full PubNub channel name ("melnevia-local:private_7_…") → {action, payload} messages. */
    public final Map<String, List<JsonObject>> realtime = new HashMap<>();

    // ---- entities ----
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    public final Map<String, Long> devices = new HashMap<>();
    public final Map<Long, Phone> phones = new LinkedHashMap<>();
    public final Map<Long, Star> stars = new LinkedHashMap<>();
    public final Map<Long, StarNote> starNotes = new LinkedHashMap<>();
    public final Set<String> skips = new HashSet<>();
    public final Set<String> blocks = new HashSet<>();
    public final Map<Long, Phrend> phrends = new LinkedHashMap<>();
    public final Map<Long, Message> messages = new LinkedHashMap<>();
    public final Map<Long, Upload> uploads = new HashMap<>();
    public final Map<Long, Card> cards = new LinkedHashMap<>();
    public final List<Txn> ledger = new ArrayList<>();
    public final Map<Long, Photo> photos = new LinkedHashMap<>();
    public final Map<Long, Relay> relays = new LinkedHashMap<>();
    public final Map<Long, Call> calls = new LinkedHashMap<>();
    public final Map<Long, Conference> conferences = new LinkedHashMap<>();
    public final Map<Long, Campaign> campaigns = new LinkedHashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final Map<String, Long> resetTokens = new HashMap<>();

    /** Scheme, host and port of the request being handled, for absolute URLs. */
    String base = "http://127.0.0.1:8080";
    private long seq = 1;

    /** One sequence for every entity, so a user id never equals a phrend id (paths take either). */
    public long nextId() { return seq++; }

    static long now() { return System.currentTimeMillis(); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    public static class User {
        public long id, lastSeen, createdAt = now(), cents, earnedCents;
        public String email, name, slug, salt, passHash, afId, inviteCode, channel, greeting, rejection;
        public String gender = "U", seeking = "U", status = "PERSONAL_INFO_EMPTY", visibility = "public", speed = "1";
        public LocalDate birth;
        public int tzOffset, phoneMpd = 10, videoMpd = 10, audioMpd = 10, quietStart = 22, quietEnd = 7;
        public boolean speaker, pending, photoSkipped, sharedQuiz, phoneOn = true, videoOn = true, showStatus = true, quietTime;
        public List<String> ethnicities = new ArrayList<>(), languages = new ArrayList<>();
        public List<Long> frames = new ArrayList<>();
        public List<Map<String, String>> fourWords = new ArrayList<>();
        public Map<String, Float> traits = new LinkedHashMap<>();
        public final Set<String> flags = new HashSet<>();
        public final Map<String, String> social = new HashMap<>();
    }

    public static class Phone {
        public long id, userId;
        public Long verifiedAt;
        public String number, name, code;
        public boolean dflt, calls, text, deleted;
    }

    public static class Star { public long id, from, to, at; }

    public static class StarNote { public long id, from, to, at; public boolean dismissed; }

    public static class Side { public String state = "active", note; public int unread; }

    public static class Phrend {
        public long id, a, b, initiator, createdAt = now(), lastActivity, volleyId, volleyMessageId;
        public String lastContent;
        public int volleyCount, sips;
        public boolean volleyAnswered;
        public final Map<Long, Side> sides = new HashMap<>();

        long other(long me) { return me == a ? b : a; }
    }

    public static class Message {
        public long id, phrendId, from, to, at = now(), volleyId, chargeableId;
        public String cls = "message", content, debited;
        public Map<String, Object> gift;
        public boolean deleted;
    }

    public static class Upload { public long id; public byte[] data; public String type; }

    public static class Card {
        public long id, userId;
        public String holder, last4, type, zip, expMonth, expYear;
        public boolean dflt, deleted;
    }

    /** Money moved: kind charge|reward|volley|gift|video; from/to 0 = outside. */
    public static class Txn { public long id, from, to, cents, at = now(); public String kind; }

    public static class Photo { public long id, userId; public String source, sourceId; }

    public static class Relay { public long id, userId, otherId; public String number; }

    public static class Call {
        public long id, caller, receiver, consumedCents, createdAt = now(), updatedAt = now(), lastBeat = now();
        public String status, secret, tokboxSession, callerToken, receiverToken;
    }

    public static class Conference {
        public long id, sessionId, centsPerMinute, createdAt = now(), startedAt, authorizedUntil, chargeCents;
        public String type, status = "requested", signature;
        public int duration;
    }

    public static class Campaign {
        public long id, userId, bidCents, origBidCents, budgetCents, origBudgetCents, remainingCents;
        public String status = "stopped", latestEvent;
        public final List<long[]> clicks = new ArrayList<>();
    }

    // ---- accounts and sessions ----

    User userForSession(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    String newSession(User u) {
        String token = hex(16);
        sessions.put(token, u.id);
        return token;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw Server.fail(404, "User not found");
        }
        return u;
    }

    User newUser(String email, String password, String name) {
        User u = new User();
        u.id = nextId();
        u.email = email;
        u.name = name != null && !name.isBlank() ? name.trim() : "Member " + u.id;
        u.slug = u.name.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "") + "-" + u.id;
        u.inviteCode = hex(4);
        u.channel = "private_" + u.id + "_" + hex(4);
        if (password != null) {
            setPassword(u, password);
        }
        users.put(u.id, u);
        return u;
    }

    static void setPassword(User u, String password) {
        u.salt = hex(8);
        u.passHash = hash(password, u.salt);
    }

    static String hash(String password, String salt) {
        try {
            var spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10_000, 256);
            return HexFormat.of().formatHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Object> channelConfig(User u) {
        return Server.m("channel_prefix", PREFIX, "subscribe_key", "sub-c-local", "public_channel_name", "public",
                "private_channel_name", u.channel, "availability_channel_name", "availability_" + u.id);
    }

    // ---- derived values ----

    static Integer age(User u) {
        return u.birth == null ? null : Period.between(u.birth, LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    static boolean accepted(User u) { return u.status.startsWith("profile_accepted"); }

    static boolean publicProfile(User u) { return "public".equals(u.visibility) && accepted(u) && !u.pending; }

    static boolean complete(User u) {
        return !u.frames.isEmpty() && u.greeting != null && !u.greeting.isBlank() && u.sharedQuiz;
    }

    boolean online(User u) { return u.showStatus && now() - u.lastSeen < ONLINE_MS; }

    static boolean quiet(User u) {
        if (!u.quietTime) {
            return false;
        }
        int hour = (int) Math.floorMod((now() / 1000 + u.tzOffset) / 3600, 24L);
        return u.quietStart <= u.quietEnd ? hour >= u.quietStart && hour < u.quietEnd : hour >= u.quietStart || hour < u.quietEnd;
    }

    boolean availableNow(User u) { return online(u) && !quiet(u); }

    boolean busyOnVideo(User u) {
        for (Call c : calls.values()) {
            if ((c.caller == u.id || c.receiver == u.id) && List.of("started", "recharging").contains(c.status)) {
                return true;
            }
        }
        return false;
    }

    int verifiedPhones(User u, boolean withDeleted) {
        int n = 0;
        for (Phone p : phones.values()) {
            n += p.userId == u.id && p.verifiedAt != null && (withDeleted || !p.deleted) ? 1 : 0;
        }
        return n;
    }

    Phone defaultPhone(User u) {
        Phone found = null;
        for (Phone p : phones.values()) {
            if (p.userId == u.id && !p.deleted && p.verifiedAt != null && (found == null || p.dflt)) {
                found = p;
            }
        }
        return found;
    }

    int cardsWithDeleted(User u) {
        int n = 0;
        for (Card c : cards.values()) {
            n += c.userId == u.id ? 1 : 0;
        }
        return n;
    }

    String iconPath(User u) { return u.frames.isEmpty() ? NO_GIF : uploadUrl(u.frames.get(0)); }

    List<String> images(User u) {
        List<String> out = new ArrayList<>();
        for (long id : u.frames) {
            out.add(uploadUrl(id));
        }
        return out;
    }

    String uploadUrl(long id) { return base + "/uploads/" + id; }

    Upload upload(byte[] data, String type) {
        Upload u = new Upload();
        u.id = nextId();
        u.data = data;
        u.type = type != null ? type : data.length > 3 && data[0] == (byte) 0x89 && data[1] == 'P' ? "image/png"
                : data.length > 3 && data[0] == 'G' && data[1] == 'I' ? "image/gif" : "image/jpeg";
        uploads.put(u.id, u);
        return u;
    }

    /** Moves a profile along PERSONAL_INFO_EMPTY → PHONE_EMPTY → GIF_EMPTY → profile_new → accepted (review passes at once). */
    void restatus(User u, boolean edited) {
        if (accepted(u) || u.status.equals("profile_rejected")) {
            if (edited && accepted(u)) {
                u.status = "profile_accepted_edited";
            }
            return;
        }
        u.status = u.birth == null ? "PERSONAL_INFO_EMPTY"
                : verifiedPhones(u, false) == 0 ? "PHONE_EMPTY"
                : u.frames.isEmpty() && !u.photoSkipped ? "GIF_EMPTY"
                : complete(u) ? "profile_accepted" : "profile_new";
    }

    boolean blocked(long a, long b) { return blocks.contains(a + ":" + b) || blocks.contains(b + ":" + a); }

    Star star(long from, long to) {
        for (Star s : stars.values()) {
            if (s.from == from && s.to == to) {
                return s;
            }
        }
        return null;
    }

    Phrend phrend(long a, long b) {
        for (Phrend p : phrends.values()) {
            if ((p.a == a && p.b == b) || (p.a == b && p.b == a)) {
                return p;
            }
        }
        return null;
    }

    Phrend phrendFor(long me, long other) {
        Phrend p = phrend(me, other);
        if (p == null) {
            p = new Phrend();
            p.id = nextId();
            p.a = Math.min(me, other);
            p.b = Math.max(me, other);
            p.initiator = me;
            p.sides.put(me, new Side());
            p.sides.put(other, new Side());
            phrends.put(p.id, p);
        }
        return p;
    }

    /** The app names a conversation by the phrend id in some places and by the other user's id in others. */
    Phrend phrendByAnyId(User me, long id) {
        Phrend p = phrends.get(id);
        if (p != null && (p.a == me.id || p.b == me.id)) {
            return p;
        }
        p = users.containsKey(id) ? phrend(me.id, id) : null;
        if (p != null) {
            return p;
        }
        throw Server.fail(404, "Conversation not found");
    }

    boolean hasMessageFrom(Phrend p, long from) {
        for (Message m : messages.values()) {
            if (m.phrendId == p.id && m.from == from && !m.deleted) {
                return true;
            }
        }
        return false;
    }

    /** Seekers pay and speakers earn; between two of a kind, whoever opened the phrend pays. */
    long payer(long x, long y, long initiator) {
        boolean sx = users.get(x).speaker, sy = users.get(y).speaker;
        return sx == sy ? initiator : sx ? y : x;
    }

    /** Whether `from` may open contact with `to` (messages, calls): the server's contact rule. */
    boolean canInitiate(User from, User to) {
        if (blocked(from.id, to.id)) {
            return false;
        }
        Phrend p = phrend(from.id, to.id);
        if (p != null && hasMessageFrom(p, to.id)) {
            return true;
        }
        return publicProfile(from) && !"private".equals(to.visibility);
    }

    int unread(User u) {
        int n = 0;
        for (Phrend p : phrends.values()) {
            Side s = p.sides.get(u.id);
            n += s != null ? s.unread : 0;
        }
        return n;
    }

    /** Moves money between users (0 = outside); the payee earns it less a 10 % commission. */
    Txn transfer(String kind, long from, long to, long amount) {
        Txn t = new Txn();
        t.id = nextId();
        t.kind = kind;
        t.from = from;
        t.to = to;
        t.cents = amount;
        ledger.add(t);
        if (from != 0) {
            users.get(from).cents -= amount;
        }
        if (to != 0 && from != 0) {
            users.get(to).earnedCents += amount * 9 / 10;
        } else if (to != 0) {
            users.get(to).cents += amount;
        }
        return t;
    }

    long paid(long from, long to, String kind) {
        long n = 0;
        for (Txn t : ledger) {
            n += t.from == from && t.to == to && (kind == null || kind.equals(t.kind)) ? t.cents : 0;
        }
        return n;
    }

    // ---- outbox ----

    void publish(String channel, String action, Object payload) {
        JsonObject event = new JsonObject();
        event.addProperty("action", action);
        event.add("payload", Server.GSON.toJsonTree(payload));
        realtime.computeIfAbsent(PREFIX + ":" + channel, k -> new ArrayList<>()).add(event);
    }

    void toUser(User u, String action, Object payload) { publish(u.channel, action, payload); }

    /** An FCM data message (string values) to a user with a registered device. */
    void push(User u, Map<String, Object> data) {
        if (devices.containsValue(u.id)) {
            Map<String, String> strings = new LinkedHashMap<>();
            data.forEach((k, v) -> strings.put(k, String.valueOf(v)));
            pushes.computeIfAbsent(u.id, k -> new ArrayList<>()).add(strings);
        }
    }

    void balanceChanged(User u) {
        toUser(u, "users.balance_change", Server.m("balance", Server.money(u.cents), "available_balance", Server.money(u.cents),
                "available_sips", (int) (Math.max(u.cents, 0) / 100), "deposit_balance", Server.money(u.cents)));
        toUser(u, "users.private_user_change", Views.phrendUser(this, u, u));
    }
}
