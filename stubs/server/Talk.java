// Stands in for the app's backend routes of ChatApi, PhrendChatApi, CardSettingsApi (cards part),
// PhoneRelayApi and VideoChatApi: phrends, messages with read and volley state, gifts, cards and the
// drinks balance, relay numbers, video sessions and conferences.
package server;

import static server.Server.card;
import static server.Server.fail;
import static server.Server.lng;
import static server.Server.longs;
import static server.Server.m;
import static server.Server.messaging;
import static server.Server.money;
import static server.Server.obj;
import static server.Server.str;
import static server.Server.video;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;

import server.Server.Req;
import server.State.Call;
import server.State.Conference;
import server.State.Message;
import server.State.Phrend;
import server.State.User;

final class Talk {
    /** Private half of the key the app's util.Crypto.rsaEncrypt encrypts card fields with (PKCS#8 DER, base64). */
    private static final String CARD_KEY = ""
            + "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCuMYMRKcmW5TpkK3T3N3poqULXh2ewYeaOzdvLQ1+ERWRi"
            + "WNahXhnhxyG/kQyNbz/IdcgXXBb8mLo/bZLHqLmbW9fo10YR1CAubFclU3oHOfPfVtY1EcLCa18L7dfWDisH1C/xctNwbL3M"
            + "0k31KFfVHAG0EBSM06Hi1nsGyRhz1w0GTUV5TomcMpD2pK1WlhG6k13PT1gK0WcTSrMpRVxFG5EXqDWnUXcaBb45Ts3I1tbM"
            + "/eAxs9smKgSRJi/wesnloBaPQXr1ds/WAJls+Npow2JL9Puka/85arY7ony7AtIGj5QfRHi8qiym06SpZAlrA9/Zd0nLqP9B"
            + "pe/CDM9fAgMBAAECggEAOPpvEeUmUJpokC161AasnqGHALME4rgTT3DczU8bZkvAez7t7di3BJg7XMsYXQcfyPVl3uY7iqJ2"
            + "gZrY4UA6fiv7oukPvXMyl5zOoKH+j3CQaeSgqrlFiIzQiTliWV1HDAeHKyZRLTwUlXPRFjj9CfNgR0LfRfVPxcA8e8q5meIa"
            + "zlmIXtGZaDkPYvoj7Sam3kPfDp0sVVoq6CuavoJN0I1mz3zNstbanJy6npYxN49rL+lJmO60xd9xREhvorDDdP1LQLs4whM9"
            + "4jDTf4kmGK1jr3nqIjF37vGT9ma15A2SYqYEFrjriL8sWH2tTjrn9Og6lg+pa9kZLkEgKY288QKBgQDdTyFZevGmXKI7Q5ck"
            + "u7shL9ZbUIiB8kx+aES9RPiuiIN6hr77sHsv+BlBZ8PfY06RuqBA0ytNpJD4L379XXMPII2Gt2jb6/epgSVyh1XBTUiTDj6V"
            + "KcK34XKxol5SqzPq8IbiJUQMvPhC8g9dkLodATfDRMO5vtF/LkCAku8OyQKBgQDJf69k8xoX80jtK8GJO/5GkqixTtOyzQ1I"
            + "dmaeraDs5kTcOAsjr0xLgnh05bDotxafALW2Xeu14AhJQMGsgySCCVX1n88MxK/iqcFHBD+jRytqPMw5ExHE992diizvBgKh"
            + "S2jnIiaDgSxdYUrFRru9GfaJGyQiRgOEnxb4eQa45wKBgHSYnBlojKf5Zf+TPK49ufliGq1BYKoV3fc7N/v/uoU5pwuGslgo"
            + "Qr6jF6s94BRxXZOpn4SHvOjLKxWW8HDMKzJtFCNFvhkf2PuU7wXIB4YwEWxotNAhkFUQkjzELq2fRVsiHe5Hc/LCHIoova+t"
            + "8GAXpClcsUHLJtS6qYET6J8BAoGBAJLzFsPlcwsyduXYul1OLmPjgzlEBqnoVx6YksB4WdtLF78O9DjDGD4dWaHO/VTKaanu"
            + "B5eHKWbLit95ZYVdYtue2Vy3fnWOX8NLD9St6Yc3WRcyXbHmEVh3d9zzr09mL7bX2xptUm8nXmZ/lNsIedQwQha9f32rV9d5"
            + "enQdN2TTAoGBAMNQoXXA0/9PPb+T/93vOjkuT/VI2Xhi83Ttee9mlzw8YYbBkYTPr1Pfi5juoGZj8Gz1BHjbHqkkHDtEikkF"
            + "Z26K1YVMkjPuSf+lWaRLMnwfLw6s/zJBuKnQYug/7oZ4x11nkXLddHar8YiEZPNX8HqOaHF8F4pOJxN+XoGy+hob";
    static final Map<Integer, String> GIFTS = Map.of(5, "white rose", 10, "bunch of cheery balloons", 25, "box of chocolates",
            50, "dozen red roses", 100, "bottle of champagne");
    static final long LOST_AFTER_MS = 7L * 86_400_000;
    static final long CALL_TIMEOUT_MS = 60_000;

    private Talk() {}

    static void register(Server s) {
        State st = s.state;
        // phrends
        s.api("GET", "/phrends.json", r -> {
            long size = r.ql("page_size", 15) > 0 ? r.ql("page_size", 15) : 15;
            List<Phrend> list = phrendsOf(st, r.user, p -> p.lastActivity != 0 && p.sides.get(r.user.id).state.equals("active"));
            long from = Math.max(0, r.ql("page", 1) - 1) * size;
            return home(st, r.user, list.subList((int) Math.min(from, list.size()), (int) Math.min(from + size, list.size())));
        });
        s.api("GET", "/get_phrends", r -> {
            String name = r.q("search_name") == null ? "" : r.q("search_name").toLowerCase();
            return home(st, r.user, phrendsOf(st, r.user, p -> st.users.get(p.other(r.user.id)).name.toLowerCase().contains(name)));
        });
        s.api("GET", "/phrends/closed_chats", r -> {
            List<Object> out = new ArrayList<>();
            for (Phrend p : phrendsOf(st, r.user, p -> p.sides.get(r.user.id).state.equals("closed"))) {
                out.add(Views.chat(st, p, r.user));
            }
            return out;
        });
        s.api("PUT", "/api/phrend/{id}/close", r -> {
            st.phrendByAnyId(r.user, r.id("id")).sides.get(r.user.id).state = "closed";
            return null;
        });
        s.api("POST", "/api/phrend/{id}/note", r -> {
            st.phrendByAnyId(r.user, r.id("id")).sides.get(r.user.id).note = str(r.json(), "note");
            return null;
        });
        s.api("GET", "/phrends/{id}/show", r -> Views.phrendRecord(st, st.phrendByAnyId(r.user, r.id("id")), r.user));
        s.api("GET", "/phrends/{slug}", r -> {
            User other = st.users.values().stream().filter(u -> u.slug.equals(r.params.get("slug"))).findFirst()
                    .orElseThrow(() -> fail(404, "User not found"));
            if (other.id == r.user.id || st.blocks.contains(other.id + ":" + r.user.id)) {
                throw fail(404, "User not found");
            }
            Phrend p = st.phrendFor(r.user.id, other.id);
            boolean any = !phrendsOf(st, r.user, x -> x.lastActivity != 0).isEmpty();
            return m("has_phrends", any, "current_user", Views.phrendUser(st, r.user, r.user),
                    "selected_user", Views.phrendUser(st, other, r.user), "selected_phrend", Views.phrendRecord(st, p, r.user),
                    "current_tab", "chat", "prepopulated_text", "", "is_last_page", true, "initiate_video_chat", false,
                    "initiate_phone_chat", false, "show_notes", true, "show_debugging", false);
        });
        s.api("POST", "/phrends/fetch_availabilities", r -> {
            List<Object> out = new ArrayList<>();
            for (long id : longs(r.json(), "phrends_ids")) {
                Phrend p = st.phrends.get(id);
                User other = p != null && p.sides.containsKey(r.user.id) ? st.users.get(p.other(r.user.id)) : st.users.get(id);
                if (other != null) {
                    out.add(m("user_id", other.id, "active", st.online(other)));
                }
            }
            return out;
        });

        // messages
        s.api("GET", "/text_chat/messages.json", r -> {
            Phrend p = st.phrend(r.user.id, r.ql("selected_user_id", 0));
            long max = r.ql("max_id", 0), per = r.ql("per_page", 40) > 0 ? r.ql("per_page", 40) : 40;
            List<Message> list = new ArrayList<>();
            for (Message msg : st.messages.values()) {
                if (p != null && msg.phrendId == p.id && !msg.deleted && (max == 0 || msg.id < max)) {
                    list.add(msg);
                }
            }
            list.sort(Comparator.comparingLong((Message x) -> x.id).reversed());
            List<Object> out = new ArrayList<>();
            list.stream().limit(per).forEach(msg -> out.add(Views.message(msg)));
            return out;
        });
        s.api("POST", "/text_chat/messages", r -> {
            Message msg = deliver(st, r.user, lng(r.json(), "recipient_id"), "message", str(r.json(), "content"), null);
            return m("message", Views.message(msg), "ref_id", msg.id);
        });
        s.api("POST", "/text_chat/photo_messages.json", r -> {
            Map<String, Server.Part> parts = r.parts();
            Server.Part photo = parts.get("photo_message[]");
            if (photo == null || photo.data().length == 0) {
                throw messaging(1, "The photo is missing", null);
            }
            if (photo.data().length > 10 << 20) {
                throw fail(413, "The photo is too large");
            }
            long to = parts.containsKey("receiver_id") ? Long.parseLong(parts.get("receiver_id").text().trim()) : 0;
            String url = st.uploadUrl(st.upload(photo.data(), photo.type()).id);
            Message msg = deliver(st, r.user, to, "photo_message", "::img|" + url + "|" + url + "|", null);
            return m("message", Views.message(msg), "ref_id", msg.id);
        });
        s.api("DELETE", "/text_chat/messages/{message_id}", r -> {
            Message msg = st.messages.get(r.id("message_id"));
            if (msg == null || msg.deleted || (msg.from != r.user.id && msg.to != r.user.id)) {
                throw fail(404, "Message not found");
            }
            if (msg.from != r.user.id) {
                throw fail(403, "Only the sender can delete a message");
            }
            msg.deleted = true;
            if (!msg.cls.equals("gift_message")) {
                msg.content = "";
            }
            return m("message", Views.message(msg), "ref_id", msg.id);
        });
        s.api("PUT", "/text_chat/message_counts/{chat_id}/reset_unread_messages", r -> {
            Phrend p = st.phrendByAnyId(r.user, r.id("chat_id"));
            p.sides.get(r.user.id).unread = 0;
            return null;
        });
        s.api("POST", "/text_chat/message_streams/typing", r -> {
            User to = st.users.get(lng(r.json(), "recipient_id"));
            if (to != null && !st.blocked(r.user.id, to.id)) {
                st.toUser(to, "text_chat.typing", m("sender_id", r.user.id));
            }
            return null;
        });
        s.api("GET", "/icebreakers/suggest_message", r -> {
            User to = st.user(r.ql("user_id", 0));
            Phrend p = st.phrend(r.user.id, to.id);
            long sent = p == null ? 0 : st.messages.values().stream().filter(x -> x.phrendId == p.id).count();
            String[] ideas = {
                to.greeting == null || to.greeting.isBlank() ? "Your profile caught my eye. What are you up to this week?"
                        : "I liked your greeting: \"" + to.greeting + "\". What's the story behind it?",
                "What does a perfect weekend look like for you?",
                "If you could be anywhere right now, where would it be?"};
            String text = ideas[(int) (sent % ideas.length)];
            return m("message", "true".equals(r.q("salutation")) ? "Hi " + to.name + ", " + text : text);
        });
        s.api("POST", "/api/block", r -> {
            for (long id : longs(r.json(), "user_ids")) {
                User other = st.user(id);
                st.blocks.add(r.user.id + ":" + other.id);
                Phrend p = st.phrend(r.user.id, other.id);
                if (p != null) {
                    p.sides.values().forEach(side -> side.state = "closed");
                }
            }
            return m("blockings_count", st.blocks.stream().filter(b -> b.startsWith(r.user.id + ":")).count());
        });
        s.api("POST", "/api/abuse_notification", r -> {
            User other = st.user(lng(r.json(), "reported_user_id"));
            st.reports.add(m("reporter_id", r.user.id, "reported_user_id", other.id, "reason", str(r.json(), "reason"),
                    "description", str(r.json(), "description"), "at", State.now()));
            return null;
        });
        s.api("GET", "/lost.json", r -> {
            List<Object> out = new ArrayList<>();
            long min = Server.cents(r.q("minimum_earn"));
            for (Phrend p : phrendsOf(st, r.user, p -> true)) {
                User seeker = st.users.get(p.other(r.user.id));
                long paid = st.paid(seeker.id, r.user.id, null);
                long idle = State.now() - (p.lastActivity != 0 ? p.lastActivity : p.createdAt);
                if (st.payer(p.a, p.b, p.initiator) == seeker.id && paid >= min
                        && (idle >= LOST_AFTER_MS || p.sides.get(seeker.id).state.equals("closed"))
                        && (!"true".equals(r.q("verified_only")) || st.verifiedPhones(seeker, false) > 0)) {
                    out.add(m("seeker", seeker.name, "seeker_id", seeker.id, "profile_photo_url", st.iconPath(seeker),
                            "days_since_last", (int) (idle / 86_400_000),
                            "card_on_file", (int) st.cards.values().stream().filter(c -> c.userId == seeker.id && !c.deleted).count(),
                            "tot_amount", paid / 100f, "calls_amount", 0f, "gifts_amount", st.paid(seeker.id, r.user.id, "gift") / 100f,
                            "paid_messages_amount", st.paid(seeker.id, r.user.id, "volley") / 100f,
                            "video_chat_amount", st.paid(seeker.id, r.user.id, "video") / 100f));
                }
            }
            return "true".equals(r.q("count_only")) ? m("count", out.size()) : out;
        });
        s.api("POST", "/lost/message.json", r -> {
            for (long id : longs(r.json(), "user_ids")) {
                deliver(st, r.user, id, "message", str(r.json(), "message_text"), null);
            }
            return null;
        });

        // cards, drinks, gifts
        s.api("GET", "/api/my_credit_cards", r -> {
            List<Object> out = new ArrayList<>();
            myCards(st, r.user).forEach(c -> out.add(Views.card(c)));
            return out;
        });
        s.api("POST", "/api/add_card", r -> {
            State.Card c = new State.Card();
            c.id = st.nextId();
            c.userId = r.user.id;
            fillCard(c, obj(r.json(), "encrypted_credit_card"), "add_card", true);
            c.dflt = myCards(st, r.user).isEmpty();
            st.cards.put(c.id, c);
            return balance(st, r.user, c, 0, true);
        });
        s.api("PATCH", "/api/update_card", r -> {
            State.Card c = myCard(st, r.user, lng(r.json(), "id"), "update_card");
            JsonObject fields = obj(r.json(), "encrypted_credit_card");
            fillCard(c, fields, "update_card", str(fields, "number") != null);
            return balance(st, r.user, c, 0, false);
        });
        s.api("POST", "/api/set_default_card.json", r -> {
            setDefault(st, r.user, myCard(st, r.user, lng(r.json(), "id"), "set_default_card"));
            return m("success", true);
        });
        s.api("DELETE", "/api/delete_card.json", r -> {
            deleteCard(st, r.user, myCard(st, r.user, lng(r.json(), "id"), "delete_card"));
            return m("success", true);
        });
        s.api("POST", "/api/charge_my_card.json", r -> {
            State.Card c = myCard(st, r.user, lng(r.json(), "id"), "charge");
            long amount = lng(obj(r.json(), "transaction"), "amount");
            if (amount <= 0 || amount > 1000) {
                throw card("charge", "The amount must be between $1 and $1000");
            }
            if (!st.chargesAccepted()) {
                throw card("charge", "Your card was not charged: the payment was not completed");
            }
            st.transfer("charge", 0, r.user.id, amount * 100);
            st.balanceChanged(r.user);
            resumeCalls(st, r.user);
            return balance(st, r.user, c, amount, false);
        });
        s.api("POST", "/api/send_gift.json", r -> {
            int amount = (int) lng(r.json(), "amount");
            if (!GIFTS.containsKey(amount)) {
                throw messaging(1, "Unknown gift", null);
            }
            Message msg = deliver(st, r.user, lng(r.json(), "receiver_id"), "gift_message", "::gift::" + amount,
                    m("type", GIFTS.get(amount), "amount", (float) amount, "commission_rate", 0.1f));
            return m("message", Views.message(msg), "ref_id", msg.chargeableId);
        });

        // calls
        s.api("GET", "/users/{id}/can_be_phoned_check", r -> callCheck(st, r.user, st.user(r.id("id")), false));
        s.api("GET", "/users/{id}/can_be_videoed_check", r -> callCheck(st, r.user, st.user(r.id("id")), true));
        s.api("POST", "/user_relay_numbers.json", r -> {
            User other = st.user(lng(r.json(), "other_user_id"));
            if (st.defaultPhone(r.user) == null || st.defaultPhone(other) == null || !other.phoneOn || st.blocked(r.user.id, other.id)) {
                throw fail(404, "No verified phone number to connect");
            }
            if (Views.relay(st, r.user.id, other.id) == null) {
                State.Relay relay = new State.Relay();
                relay.id = st.nextId();
                relay.userId = r.user.id;
                relay.otherId = other.id;
                relay.number = String.format("+1555%07d", 100_000 + st.relays.size());
                st.relays.put(relay.id, relay);
            }
            return Views.relay(st, r.user.id, other.id);
        });
        s.api("POST", "/video_chat/sessions", r -> createCall(st, r));
        s.api("PUT", "/video_chat/sessions/{id}/published", r -> {
            Call c = myCall(st, r, "id", true, false);
            if (c.status.equals("precharging") && st.users.get(payer(st, c)).cents >= rate(st, c, "0")) {
                c.status = "publishing";
            }
            if (c.status.equals("precharging")) {
                throw video("caller_cant_video:insufficient_funds", "Add drinks to start the call");
            }
            if (c.status.equals("publishing")) {
                setStatus(c, "requested");
                User caller = st.users.get(c.caller), receiver = st.users.get(c.receiver);
                Phrend p = st.phrendFor(caller.id, receiver.id);
                st.toUser(receiver, "realtime.video_chat_alert", m("id", c.id, "status", c.status,
                        "caller", Views.phrendUser(st, caller, receiver), "receiver", Views.phrendUser(st, receiver, receiver),
                        "inverse_phrend", m("id", p.id, "user_id", receiver.id, "phrend_user_id", caller.id),
                        "funds_consumed_by_ended_conferences", money(c.consumedCents)));
                st.push(receiver, m("type", "session", "id", c.id, "user_id", receiver.id, "phrend_id", p.id, "phrend_state", "active",
                        "phrend_user_id", caller.id, "image_url", st.iconPath(caller), "session_caller_name", caller.name));
            } else if (!c.status.equals("requested")) {
                throw video("session_not_active", "The call has ended");
            }
            return Views.call(c, r.user);
        });
        s.api("GET", "/video_chat/sessions/{session_id}", r -> Views.call(myCall(st, r, "session_id", false, false), r.user));
        s.api("PUT", "/video_chat/sessions/{id}/accept", r -> {
            Call c = myCall(st, r, "id", false, true);
            if (!c.status.equals("requested")) {
                throw video("session_not_requested", "The call is no longer ringing");
            }
            setStatus(c, "started");
            c.lastBeat = State.now();
            st.toUser(st.users.get(c.caller), "phrends.video_chat_request_accept", m("id", c.id));
            Api.availabilityChanged(st, st.users.get(c.caller));
            Api.availabilityChanged(st, r.user);
            return Views.call(c, r.user);
        });
        s.api("PUT", "/video_chat/sessions/{id}/decline", r -> {
            Call c = myCall(st, r, "id", false, true);
            if (c.status.equals("requested")) {
                setStatus(c, "declined");
                st.toUser(st.users.get(c.caller), "phrends.video_chat_request_decline", m("id", c.id));
            }
            return null;
        });
        s.api("PUT", "/video_chat/sessions/{session_id}/heartbeat", r -> {
            Call c = myCall(st, r, "session_id", false, false);
            c.lastBeat = State.now();
            Conference conf = st.conferences.get(r.ql("conference_id", 0));
            if (conf != null && conf.sessionId == c.id && conf.status.equals("started") && conf.authorizedUntil < State.now()) {
                endConference(st, conf);
            }
            return null;
        });
        s.api("PUT", "/video_chat/sessions/{session_id}/initiate_recharge", r -> {
            Call c = myCall(st, r, "session_id", false, false);
            if (c.status.equals("started")) {
                setStatus(c, "recharging");
                st.toUser(st.users.get(c.caller), "video_chat.recharge_initiated_as_caller", m("id", c.id));
                st.toUser(st.users.get(c.receiver), "video_chat.recharge_initiated_as_receiver", m("id", c.id));
            }
            return null;
        });
        s.api("PUT", "/video_chat/sessions/{id}/complete", r -> {
            Call c = myCall(st, r, "id", false, false);
            endCall(st, c, "completed");
            User other = st.users.get(c.caller == r.user.id ? c.receiver : c.caller);
            st.toUser(other, "video_chat.session_completed", m("id", c.id));
            return null;
        });
        s.api("POST", "/video_chat/conferences", r -> {
            Call c = st.calls.get(lng(r.json(), "session_id"));
            if (c == null || (c.caller != r.user.id && c.receiver != r.user.id)) {
                throw video("session_not_found", "The call was not found");
            }
            if (!List.of("started", "recharging").contains(c.status)) {
                throw video("session_not_started", "The call has not started");
            }
            Conference conf = new Conference();
            conf.id = st.nextId();
            conf.sessionId = c.id;
            conf.type = "1".equals(str(r.json(), "conference_type")) ? "1" : "0";
            conf.centsPerMinute = rate(st, c, conf.type);
            st.conferences.put(conf.id, conf);
            return Views.conference(st, conf, r.user);
        });
        s.api("PUT", "/video_chat/conferences/{conferenceId}/start", r -> {
            Conference conf = myConference(st, r, "conferenceId");
            Call c = st.calls.get(conf.sessionId);
            String signature = str(r.json(), "signature");
            if (signature == null || !signature.equalsIgnoreCase(sha1(c.secret + conf.id))) {
                throw video("conference:invalid_signature", "Invalid signature");
            }
            if (conf.status.equals("requested")) {
                conf.signature = signature;
                conf.startedAt = State.now();
                authorize(st, conf);
                conf.status = "started";
            }
            return Views.conference(st, conf, r.user);
        });
        s.api("PUT", "/video_chat/conferences/{conference_id}/authorize", r -> {
            Conference conf = myConference(st, r, "conference_id");
            if (!conf.status.equals("started")) {
                throw video("conference:not_started", "The conference is not running");
            }
            authorize(st, conf);
            return Views.conference(st, conf, r.user);
        });
        s.api("PUT", "/video_chat/conferences/{id}/end", r -> {
            Conference conf = myConference(st, r, "id");
            endConference(st, conf);
            return Views.conference(st, conf, r.user);
        });
    }

    private static List<Phrend> phrendsOf(State st, User me, java.util.function.Predicate<Phrend> keep) {
        List<Phrend> list = new ArrayList<>();
        for (Phrend p : st.phrends.values()) {
            if (p.sides.containsKey(me.id) && !st.blocks.contains(me.id + ":" + p.other(me.id)) && keep.test(p)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingLong((Phrend p) -> -Math.max(p.lastActivity, p.createdAt)));
        return list;
    }

    private static Map<String, Object> home(State st, User me, List<Phrend> list) {
        List<Object> chats = new ArrayList<>();
        list.forEach(p -> chats.add(Views.chat(st, p, me)));
        return m("current_user", Views.phrendUser(st, me, me), "phrends", chats);
    }

    /** Sends one message, gift or photo: contact rules, volley billing, unread counts, realtime and push. */
    static Message deliver(State st, User from, long toId, String cls, String content, Map<String, Object> gift) {
        User to = st.users.get(toId);
        if (to == null || to.id == from.id || st.blocked(from.id, to.id)) {
            throw messaging(8, "This person can't be reached", null);
        }
        if (content == null || content.isBlank() || content.length() > 2000) {
            throw messaging(1, "A message must have 1 to 2000 characters", null);
        }
        if (!st.canInitiate(from, to)) {
            throw messaging(13, "You can't start a conversation with this person", null);
        }
        String refill = st.base + "/settings?phone=1&nav=0&refill=1";
        Phrend p = st.phrendFor(from.id, to.id);
        Message msg = new Message();
        msg.id = st.nextId();
        msg.phrendId = p.id;
        msg.from = from.id;
        msg.to = to.id;
        msg.cls = cls;
        msg.content = content;
        msg.gift = gift;
        boolean charged = false;
        if (gift != null) {
            long price = Math.round((Float) gift.get("amount") * 100);
            if (from.cents < price) {
                throw messaging(2, "You need more drinks to send this gift", refill);
            }
            msg.chargeableId = st.transfer("gift", from.id, to.id, price).id;
            charged = true;
        } else if (st.payer(p.a, p.b, p.initiator) == from.id) {
            if (p.volleyId == 0 || p.volleyAnswered) {
                if (from.cents < 100) {
                    throw messaging(2, "You need more drinks to send this message", refill);
                }
                st.transfer("volley", from.id, to.id, 100);
                charged = true;
                p.volleyId = st.nextId();
                p.volleyMessageId = msg.id;
                p.volleyAnswered = false;
                p.volleyCount++;
                p.sips++;
            }
            msg.debited = charged ? "1.0" : "0.0";
        } else if (p.volleyId != 0) {
            p.volleyAnswered = true;
            msg.debited = "0.0";
        }
        if (msg.debited != null) {
            msg.volleyId = p.volleyId;
            msg.chargeableId = p.volleyMessageId;
        }
        st.messages.put(msg.id, msg);
        p.lastContent = cls.equals("message") ? content : cls.equals("gift_message") ? "Sent a gift" : "Sent a photo";
        p.lastActivity = msg.at;
        p.sides.values().forEach(side -> side.state = "active");
        p.sides.get(to.id).unread++;
        Map<String, Object> view = Views.message(msg);
        st.toUser(from, "realtime.new_message_for_sender", m("message", view, "phrend", Views.chat(st, p, from)));
        st.toUser(to, "realtime.new_message_for_recipient", m("message", view, "phrend", Views.chat(st, p, to)));
        st.push(to, m("type", "message", "id", msg.id, "user_id", to.id, "phrend_id", p.id, "phrend_state", "active",
                "phrend_user_id", from.id, "image_url", st.iconPath(from), "unread_messages", st.unread(to),
                "is_profile_photo_blur", false, "message_sender_name", from.name, "message", p.lastContent));
        if (charged) {
            st.balanceChanged(from);
        }
        return msg;
    }

    private static List<State.Card> myCards(State st, User u) {
        List<State.Card> out = new ArrayList<>();
        for (State.Card c : st.cards.values()) {
            if (c.userId == u.id && !c.deleted) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing((State.Card c) -> !c.dflt));
        return out;
    }

    static void setDefault(State st, User u, State.Card card) {
        myCards(st, u).forEach(other -> other.dflt = other == card);
    }

    /** Soft delete (num_of_cards_with_deleted still counts it); another card becomes the default. */
    static void deleteCard(State st, User u, State.Card card) {
        card.deleted = true;
        List<State.Card> left = myCards(st, u);
        if (card.dflt && !left.isEmpty()) {
            left.get(0).dflt = true;
        }
        card.dflt = false;
    }

    private static State.Card myCard(State st, User u, long id, String operation) {
        State.Card c = st.cards.get(id);
        if (c == null || c.userId != u.id || c.deleted) {
            throw card(operation, "Card not found");
        }
        return c;
    }

    /** Decrypts the RSA-encrypted card fields the app sends and checks them as a card processor would. */
    private static void fillCard(State.Card c, JsonObject fields, String operation, boolean withNumber) {
        String number = withNumber ? decrypt(str(fields, "number"), operation) : null;
        String holder = decrypt(str(fields, "cardholder"), operation), expiration = decrypt(str(fields, "expiration"), operation);
        String cvv = decrypt(str(fields, "cvv"), operation), zip = decrypt(str(fields, "zip"), operation);
        if (withNumber && (number == null || !number.replaceAll("[ -]", "").matches("\\d{13,19}") || !luhn(number.replaceAll("[ -]", "")))) {
            throw card(operation, "Card number is invalid");
        }
        if (holder == null || holder.isBlank() || zip == null || zip.isBlank()) {
            throw card(operation, "Cardholder and zip are required");
        }
        if (cvv == null || !cvv.matches("\\d{3,4}")) {
            throw card(operation, "Security code is invalid");
        }
        String[] exp = expiration == null ? new String[0] : expiration.split("/");
        int month = exp.length == 2 && exp[0].matches("\\d{1,2}") ? Integer.parseInt(exp[0]) : 0;
        int year = exp.length == 2 && exp[1].matches("\\d{2}|\\d{4}") ? Integer.parseInt(exp[1]) : 0;
        year += year < 100 ? 2000 : 0;
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            throw card(operation, "Expiration date is invalid");
        }
        if (number != null) {
            String digits = number.replaceAll("[ -]", "");
            c.last4 = digits.substring(digits.length() - 4);
            c.type = switch (digits.charAt(0)) {
                case '4' -> "Visa";
                case '5', '2' -> "MasterCard";
                case '3' -> "American Express";
                case '6' -> "Discover";
                default -> "Card";
            };
        }
        c.holder = holder.trim();
        c.zip = zip.trim();
        c.expMonth = String.format("%02d", month);
        c.expYear = String.valueOf(year);
    }

    private static String decrypt(String base64, String operation) {
        if (base64 == null) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(CARD_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw card(operation, "The card details could not be read");
        }
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static Map<String, Object> balance(State st, User u, State.Card c, long amount, boolean newCard) {
        boolean unique = st.cards.values().stream().noneMatch(o -> o != c && o.userId != u.id && c.last4.equals(o.last4)
                && c.type.equals(o.type) && c.expYear.equals(o.expYear) && c.expMonth.equals(o.expMonth));
        return m("result", "success", "balance", money(u.cents), "dollar_balance", "$" + money(u.cents), "last_4_digits", c.last4,
                "card_type", c.type, "amount", (int) amount, "drinks", String.valueOf(amount / 10), "is_unique", unique,
                "new_card", newCard, "card_count", myCards(st, u).size(),
                "balance_payload", m("balance", money(u.cents), "available_balance", money(u.cents)));
    }

    private static Map<String, Object> callCheck(State st, User me, User other, boolean video) {
        Phrend p = st.phrend(me.id, other.id);
        boolean talked = p != null && st.messages.values().stream().anyMatch(x -> x.phrendId == p.id && !x.deleted);
        boolean reachable = st.availableNow(other) && (video ? other.videoOn && !st.busyOnVideo(other) : other.phoneOn);
        String result = other.id == me.id || !st.canInitiate(me, other) ? "cant_initiate_contact"
                : !talked ? "receiver_requires_message_first" : !reachable ? "not_online_now" : "success";
        return m("result", result, "data", m("receiver", m("icon_path", st.iconPath(other), "age", State.age(other),
                "gender", other.gender, "greeting", other.greeting, "id", other.id, "name", other.name, "visibility", other.visibility)));
    }

    private static Object createCall(State st, Req r) {
        User me = r.user, receiver = st.users.get(lng(r.json(), "receiver_id"));
        if (receiver == null || receiver.id == me.id || !st.canInitiate(me, receiver)) {
            throw video("caller_cant_video_receiver:cant_initiate_contact", "You can't call this person");
        }
        if (!receiver.videoOn || !st.availableNow(receiver)) {
            throw video("caller_cant_video_receiver:not_available", receiver.name + " is not available for video now");
        }
        if ("true".equals(str(r.json(), "terminate_other_video_calls"))) {
            for (Call other : st.calls.values()) {
                if (other.caller == me.id && active(other)) {
                    endCall(st, other, "ended");
                }
            }
        }
        if (st.busyOnVideo(me) || st.busyOnVideo(receiver)) {
            throw video("caller_cant_video:busy_on_video_call", "Already on a video call");
        }
        Call c = new Call();
        c.id = st.nextId();
        c.caller = me.id;
        c.receiver = receiver.id;
        c.secret = State.hex(16);
        c.tokboxSession = "2_MX4" + State.hex(12);
        c.callerToken = "T1==" + State.hex(20);
        c.receiverToken = "T1==" + State.hex(20);
        st.calls.put(c.id, c);
        c.status = st.users.get(payer(st, c)).cents >= rate(st, c, "0") ? "publishing" : "precharging";
        return m("session", Views.call(c, me), "refill_link", c.status.equals("precharging") ? r.base + "/settings?phone=1&nav=0&refill=1" : null);
    }

    private static Call myCall(State st, Req r, String param, boolean callerOnly, boolean receiverOnly) {
        Call c = st.calls.get(r.id(param));
        if (c == null || (c.caller != r.user.id && c.receiver != r.user.id)) {
            throw video("session_not_found", "The call was not found");
        }
        if ((callerOnly && c.caller != r.user.id) || (receiverOnly && c.receiver != r.user.id)) {
            throw video("session_wrong_party", "Not allowed for this side of the call");
        }
        return c;
    }

    private static Conference myConference(State st, Req r, String param) {
        Conference conf = st.conferences.get(r.id(param));
        Call c = conf == null ? null : st.calls.get(conf.sessionId);
        if (c == null || (c.caller != r.user.id && c.receiver != r.user.id)) {
            throw video("conference_not_found", "The conference was not found");
        }
        return conf;
    }

    static boolean active(Call c) {
        return !List.of("ended", "failed", "missed", "declined", "completed").contains(c.status);
    }

    private static void setStatus(Call c, String status) {
        c.status = status;
        c.updatedAt = State.now();
    }

    private static long payer(State st, Call c) { return st.payer(c.caller, c.receiver, c.caller); }

    /** Cents per minute the payer pays: a drink ($10) buys the payee's minutes-per-drink. */
    private static long rate(State st, Call c, String type) {
        long payer = payer(st, c);
        User payee = st.users.get(payer == c.caller ? c.receiver : c.caller);
        return 1000 / Math.max(1, "1".equals(type) ? payee.audioMpd : payee.videoMpd);
    }

    private static long accrued(Conference conf, long until) {
        long seconds = (long) Math.ceil(Math.max(0, until - conf.startedAt) / 1000.0);
        return seconds * conf.centsPerMinute / 60;
    }

    private static void authorize(State st, Conference conf) {
        long funds = st.users.get(payer(st, st.calls.get(conf.sessionId))).cents - accrued(conf, State.now());
        long seconds = Math.min(120, funds * 60 / Math.max(1, conf.centsPerMinute));
        if (seconds <= 0) {
            throw video("conference:not_enough_funds", "Not enough funds");
        }
        conf.authorizedUntil = State.now() + seconds * 1000;
    }

    /** Bills the time talked (capped by the payer's funds) and ends the conference. */
    static void endConference(State st, Conference conf) {
        if (!List.of("requested", "started").contains(conf.status)) {
            return;
        }
        Call c = st.calls.get(conf.sessionId);
        if (conf.status.equals("started")) {
            long end = Math.min(State.now(), conf.authorizedUntil);
            User payer = st.users.get(payer(st, c));
            conf.duration = (int) Math.ceil(Math.max(0, end - conf.startedAt) / 1000.0);
            conf.chargeCents = Math.min(Math.max(payer.cents, 0), accrued(conf, end));
            if (conf.chargeCents > 0) {
                st.transfer("video", payer.id, payer.id == c.caller ? c.receiver : c.caller, conf.chargeCents);
                st.balanceChanged(payer);
            }
            c.consumedCents += conf.chargeCents;
        }
        conf.status = "ended";
        st.toUser(st.users.get(c.caller), "video_chat.conference_ended", m("id", conf.id));
        st.toUser(st.users.get(c.receiver), "video_chat.conference_ended", m("id", conf.id));
    }

    static void endCall(State st, Call c, String status) {
        for (Conference conf : st.conferences.values()) {
            if (conf.sessionId == c.id) {
                endConference(st, conf);
            }
        }
        boolean wasBusy = List.of("started", "recharging").contains(c.status);
        setStatus(c, status);
        if (wasBusy) {
            Api.availabilityChanged(st, st.users.get(c.caller));
            Api.availabilityChanged(st, st.users.get(c.receiver));
        }
    }

    /** Timeouts, evaluated lazily before each request: unanswered rings are missed, silent calls end. */
    static void expire(State st) {
        long now = State.now();
        for (Call c : st.calls.values()) {
            if (c.status.equals("requested") && now - c.updatedAt > CALL_TIMEOUT_MS) {
                setStatus(c, "missed");
                st.toUser(st.users.get(c.caller), "phrends.video_chat_request_miss", m("id", c.id));
            } else if (active(c) && !c.status.equals("requested") && now - Math.max(c.lastBeat, c.updatedAt) > CALL_TIMEOUT_MS) {
                endCall(st, c, "ended");
            }
        }
    }

    /** After a refill: a call waiting for the payer's funds goes on. */
    private static void resumeCalls(State st, User u) {
        for (Call c : st.calls.values()) {
            if (payer(st, c) != u.id || u.cents < rate(st, c, "0")) {
                continue;
            }
            if (c.status.equals("precharging")) {
                setStatus(c, "publishing");
            } else if (c.status.equals("recharging")) {
                setStatus(c, "started");
                c.lastBeat = State.now();
                st.toUser(st.users.get(c.caller), "video_chat.recharge_completed_as_caller", m("id", c.id));
                st.toUser(st.users.get(c.receiver), "video_chat.recharge_completed_as_receiver", m("id", c.id));
            }
        }
    }

    static String sha1(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
