// Stands in for the app's backend routes of UserApi, UserApi2, DeviceApi, ProfileApi, SearchApi,
// StarApi, CardSettingsApi (settings part), FeedbackApi, PromoteApi and InstagramAuthApi.
package server;

import static server.Server.bool;
import static server.Server.cents;
import static server.Server.fail;
import static server.Server.invalid;
import static server.Server.iso;
import static server.Server.lng;
import static server.Server.longs;
import static server.Server.m;
import static server.Server.money;
import static server.Server.obj;
import static server.Server.str;
import static server.Server.strs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.Server.Req;
import server.State.User;

final class Api {
    /** The text the app's phone screen compares with R.string.error_phone_in_use_response. */
    static final String PHONE_IN_USE = "Error phone in use response";
    static final List<String> FLAGS = List.of("hide_unstar_warning", "hide_close_chat_confirmation",
            "do_not_send_missed_call_reminders", "has_seen_promoted_profiles_cta");

    private Api() {}

    static void register(Server s) {
        State st = s.state;
        // accounts, sessions, devices
        s.open("GET", "/api/check_email", r -> {
            User u = st.userByEmail(r.q("email"));
            return m("exists", u != null, "user_id", u != null ? u.id : 0);
        });
        s.open("POST", "/users/sign_in.json", r -> {
            JsonObject user = obj(r.json(), "user");
            User u = st.userByEmail(str(user, "email"));
            String password = str(user, "password");
            if (u == null || u.passHash == null || password == null || !u.passHash.equals(State.hash(password, u.salt))) {
                throw fail(401, "Invalid email or password.");
            }
            return login(st, u);
        });
        s.open("POST", "/users.json", r -> {
            JsonObject user = obj(r.json(), "user");
            String email = str(user, "email"), password = str(user, "password"), name = str(user, "name");
            if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail(422, "Email is invalid");
            }
            if (st.userByEmail(email) != null) {
                throw fail(422, "Email has already been taken");
            }
            if (name == null || name.isBlank()) {
                throw invalid("name", "Name can't be blank");
            }
            if (password == null || password.length() < 8) {
                throw invalid("password", "Password is too short (minimum is 8 characters)");
            }
            User u = st.newUser(email.trim(), password, name);
            return m("id", u.id, "name", u.name, "email", u.email, "session_id", st.newSession(u), "pubnub", st.channelConfig(u));
        });
        s.open("POST", "/api/mobile/signin/third_party_auth", r -> {
            String provider = str(r.json(), "provider"), uid = str(r.json(), "uid");
            if (provider == null || uid == null || str(r.json(), "auth_token") == null) {
                throw fail(422, "Sign-in with " + provider + " failed");
            }
            User u = bySocial(st, provider, uid);
            if (u == null) {
                u = st.newUser(null, null, null);
                u.social.put(provider, uid);
            }
            return login(st, u);
        });
        s.open("POST", "/api/mobile/signin/forgot_password", r -> {
            User u = st.userByEmail(r.f("email"));
            if (u != null) {
                String token = State.hex(16);
                st.resetTokens.put(token, u.id);
                st.emails.computeIfAbsent(u.email, k -> new ArrayList<>())
                        .add("Reset your password: " + r.base + "/users/password/edit?reset_password_token=" + token);
            }
            return m("success", true);
        });
        s.open("DELETE", "/users/sign_out.json", r -> {
            if (r.session != null) {
                st.sessions.remove(r.session);
            }
            return null;
        });
        s.api("GET", "/current_user.json", r -> Views.phrendUser(st, r.user, r.user));
        s.api("POST", "/devices", r -> {
            String token = str(r.json(), "device_token");
            if (token == null || token.isBlank()) {
                throw fail(422, "Device token is missing");
            }
            st.devices.put(token, r.user.id);
            return null;
        });
        s.api("DELETE", "/devices/{token}", r -> {
            st.devices.remove(r.params.get("token"), r.user.id);
            return null;
        });
        s.api("POST", "/api/set_af_device", r -> {
            r.user.afId = r.q("af_device_id");
            return null;
        });

        // onboarding profile: basic info, GIF, phones
        s.api("PUT", "/api/mobile/profile/basic_info.json", r -> basicInfo(st, r));
        s.api("GET", "/profile/basic_info.json", r -> profile(r.user));
        s.api("POST", "/profile/profile_photo", r -> {
            JsonObject set = obj(r.json(), "profile_photo");
            List<Long> frames = new ArrayList<>();
            for (String key : List.of("1", "2", "3")) {
                String b64 = str(set, key);
                try {
                    frames.add(st.upload(Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", "")), null).id);
                } catch (RuntimeException e) {
                    throw fail(422, "Frame " + key + " is missing or not base64");
                }
            }
            boolean redo = !r.user.frames.isEmpty();
            r.user.frames = frames;
            r.user.photoSkipped = false;
            st.restatus(r.user, redo);
            return m("urls", st.images(r.user), "completed_registration", !r.user.status.endsWith("_EMPTY"));
        });
        s.api("POST", "/profile/profile_photo/skip.json", r -> {
            r.user.photoSkipped = true;
            st.restatus(r.user, false);
            return m("success", true);
        });
        s.api("GET", "/profile/profile_photo.json", r -> m("urls", st.images(r.user), "skipped", r.user.photoSkipped));
        s.api("GET", "/profile/discoverability.json", r -> {
            User u = r.user;
            State.Phone phone = st.defaultPhone(u);
            return m("id", u.id, "visibility", u.visibility, "profile_photo_status", photoStatus(u), "profile_photo", !u.frames.isEmpty(),
                    "greeting", u.greeting != null && !u.greeting.isBlank(), "quiz", u.sharedQuiz,
                    "phone", phone == null ? null : Views.phone(st, phone));
        });
        s.api("POST", "/api/user_phone", r -> addPhone(st, r));
        s.api("PUT", "/api/user_phone/verify", r -> {
            State.Phone p = myPhone(st, r);
            if (p == null || p.verifiedAt != null || p.code == null || !p.code.equals(str(r.json(), "code"))) {
                return m("id", p == null ? 0 : p.id, "error_messages", List.of(p == null ? "Phone not found" : "Invalid code"));
            }
            p.verifiedAt = State.now();
            p.code = null;
            if ((Boolean) Views.phone(st, p).get("valid_for_reward")) {
                st.transfer("reward", 0, r.user.id, 300);
                st.balanceChanged(r.user);
            }
            st.restatus(r.user, false);
            return Views.phone(st, p);
        });
        s.api("PUT", "/api/user_phone/resend_code", r -> {
            State.Phone p = myPhone(st, r);
            if (p == null || p.verifiedAt != null) {
                return m("id", p == null ? 0 : p.id, "error_messages", List.of(p == null ? "Phone not found" : "Phone is already verified"));
            }
            sendCode(st, p);
            return Views.phone(st, p);
        });
        s.api("DELETE", "/api/user_phone", r -> {
            State.Phone p = myPhone(st, r);
            if (p == null) {
                return m("id", 0, "error_messages", List.of("Phone not found"));
            }
            p.deleted = true;
            st.restatus(r.user, false);
            return Views.phone(st, p);
        });

        // search and stars
        s.api("POST", "/api/search", r -> {
            JsonObject f = r.json();
            int size = (int) (lng(f, "page_size") > 0 ? lng(f, "page_size") : 20);
            int from = (int) Math.max(0, lng(f, "page") - 1) * size;
            List<User> found = candidates(st, r.user, f);
            List<Object> results = new ArrayList<>();
            for (User u : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
                results.add(Views.searchedUser(st, u));
            }
            return m("results", results);
        });
        s.api("GET", "/api/search_defaults", r -> {
            Integer age = State.age(r.user);
            int mid = age == null ? 30 : age;
            return m("min_age", Math.max(18, mid - 10), "max_age", Math.min(99, mid + 10), "relationship_speed", List.of("0", "1", "2"),
                    "min_mdp_phone_price", 1, "max_mdp_phone_price", 60, "min_mdp_video_price", 1, "max_mdp_video_price", 60);
        });
        s.api("GET", "/api/perfect_phrends.json", r -> {
            List<Object> out = new ArrayList<>();
            for (User u : candidates(st, r.user, new JsonObject())) {
                if (out.size() < 5) {
                    Integer age = State.age(u);
                    out.add(m("id", u.id, "name", u.name, "greeting", u.greeting, "urls", st.images(u), "slug", u.slug,
                            "age", age == null ? null : String.valueOf(age)));
                }
            }
            return out;
        });
        s.api("POST", "/api/star", r -> {
            for (long id : longs(r.json(), "user_ids")) {
                User target = st.user(id);
                if (id == r.user.id || st.star(r.user.id, id) != null) {
                    continue;
                }
                State.Star star = new State.Star();
                star.id = st.nextId();
                star.from = r.user.id;
                star.to = target.id;
                star.at = State.now();
                st.stars.put(star.id, star);
                State.StarNote note = new State.StarNote();
                note.id = st.nextId();
                note.from = r.user.id;
                note.to = target.id;
                note.at = star.at;
                st.starNotes.put(note.id, note);
            }
            return null;
        });
        s.api("POST", "/api/skip", r -> {
            for (long id : longs(r.json(), "user_ids")) {
                st.skips.add(r.user.id + ":" + st.user(id).id);
            }
            return null;
        });
        s.api("POST", "/api/unstar", r -> {
            long id = lng(r.json(), "user_id");
            State.Star star = st.star(r.user.id, id);
            if (star != null) {
                st.stars.remove(star.id);
                st.starNotes.values().removeIf(n -> n.from == star.from && n.to == star.to && !n.dismissed);
            }
            return null;
        });
        s.api("GET", "/api/phrend_profile", r -> {
            User u = st.user(r.ql("user_id", 0));
            if (st.blocks.contains(u.id + ":" + r.user.id)) {
                throw fail(404, "User not found");
            }
            if (u.id != r.user.id) {
                promotedClick(st, u);
            }
            return Views.searchedProfile(st, u, r.user);
        });
        s.api("GET", "/api/match_modal", r -> {
            List<User> found = candidates(st, r.user, new JsonObject());
            if (found.isEmpty()) {
                return m();
            }
            User u = found.get(0);
            String question = u.fourWords.isEmpty() ? "What would make " + u.name + " smile today?"
                    : "Ask " + u.name + " what makes them \"" + u.fourWords.get(0).get("word") + "\"?";
            return m("question", question, "user", Views.searchedProfile(st, u, r.user));
        });
        s.api("GET", "/api/star_notifications", r -> {
            List<Object> out = new ArrayList<>();
            List<State.StarNote> notes = new ArrayList<>(st.starNotes.values());
            notes.sort(Comparator.comparingLong((State.StarNote n) -> n.id).reversed());
            for (State.StarNote n : notes) {
                if (n.to == r.user.id && !n.dismissed && !st.blocked(n.from, n.to)) {
                    User u = st.users.get(n.from);
                    boolean back = st.star(r.user.id, u.id) != null;
                    out.add(m("id", n.id, "created_at", iso(n.at), "starrer", m("id", u.id, "name", u.name, "icon_path", st.iconPath(u),
                            "slug", u.slug, "images", st.images(u), "is_profile_photo_blur", false, "age", State.age(u), "starred", back,
                            "starred_back", back, "has_public_profile", State.publicProfile(u), "greeting", u.greeting)));
                }
            }
            return out;
        });
        s.api("GET", "/api/star_notifications/count", r -> m("count",
                st.starNotes.values().stream().filter(n -> n.to == r.user.id && !n.dismissed && !st.blocked(n.from, n.to)).count()));
        s.api("PUT", "/api/star_notification/{notification_id}/dismiss", r -> {
            State.StarNote n = st.starNotes.get(r.id("notification_id"));
            if (n == null || n.to != r.user.id) {
                throw fail(404, "Notification not found");
            }
            n.dismissed = true;
            return null;
        });
        s.api("GET", "/api/starred_by_me", r -> starList(st, r, true));
        s.api("GET", "/api/starred_me", r -> starList(st, r, false));
        s.api("GET", "/api/my_matches", r -> {
            List<User> matched = new ArrayList<>();
            for (State.Star star : st.stars.values()) {
                if (star.from == r.user.id && st.star(star.to, star.from) != null && !st.blocked(star.from, star.to)
                        && star.to <= r.ql("next_id", Long.MAX_VALUE)) {
                    matched.add(st.users.get(star.to));
                }
            }
            matched.sort(Comparator.comparingLong((User u) -> u.id).reversed());
            List<Object> out = new ArrayList<>();
            for (User u : matched.subList(0, Math.min(20, matched.size()))) {
                long at = Math.max(st.star(r.user.id, u.id).at, st.star(u.id, r.user.id).at);
                out.add(starItem(st, r.user, u, u.id, at, true));
            }
            return out;
        });
        s.api("POST", "/api/stars_available", r -> starsAvailable(st, r.user, longs(r.json(), "star_ids")));
        s.api("GET", "/api/stars_available", r -> {
            List<Long> ids = new ArrayList<>();
            for (String id : r.query.getOrDefault("star_ids[]", List.of())) {
                ids.add(Long.parseLong(id));
            }
            return starsAvailable(st, r.user, ids);
        });
        s.api("POST", "/api/user_flags/add", r -> {
            String flag = str(r.json(), "flag");
            if (!FLAGS.contains(flag)) {
                throw fail(422, "Unknown flag");
            }
            r.user.flags.add(flag);
            return null;
        });

        // settings, invite, feedback, rating
        s.api("GET", "/profile/settings.json", r -> m("availability", availability(r.user)));
        s.api("PUT", "/api/availability", r -> {
            JsonObject a = obj(r.json(), "availability");
            User u = r.user;
            u.phoneOn = toggle(str(a, "phone"), u.phoneOn);
            u.videoOn = toggle(str(a, "video"), u.videoOn);
            u.showStatus = toggle(str(a, "show_status"), u.showStatus);
            u.quietTime = bool(a, "quiet_time") != null ? bool(a, "quiet_time") : u.quietTime;
            u.quietStart = str(a, "local_quiet_time_start") != null ? Math.floorMod(lng(a, "local_quiet_time_start"), 24) : u.quietStart;
            u.quietEnd = str(a, "local_quiet_time_end") != null ? Math.floorMod(lng(a, "local_quiet_time_end"), 24) : u.quietEnd;
            availabilityChanged(st, u);
            Map<String, Object> out = availability(u);
            out.put("availability", availability(u));
            return out;
        });
        s.api("GET", "/api/tell_a_friend", r -> m("code", r.user.inviteCode, "url", r.base + "/invite/" + r.user.inviteCode));
        s.api("POST", "/api/report_feedback", r -> {
            String text = r.f("feedback");
            if (text == null || text.isBlank()) {
                throw fail(422, "Feedback can't be blank");
            }
            st.feedback.add(m("user_id", r.user.id, "feedback", text, "at", State.now()));
            return null;
        });
        s.api("GET", "/api/earned_or_called", r -> {
            long id = r.user.id;
            boolean called = st.calls.values().stream().anyMatch(c -> (c.caller == id || c.receiver == id) && c.status.equals("completed"))
                    || st.relays.values().stream().anyMatch(x -> x.userId == id || x.otherId == id);
            return m("earned_or_called", r.user.earnedCents > 0 || called);
        });

        // promoted profiles
        s.api("POST", "/api/promote", r -> {
            User u = r.user;
            long bid = cents(str(r.json(), "max_bid")), budget = cents(str(r.json(), "budget"));
            if (!u.speaker || !State.publicProfile(u)) {
                throw fail(422, "Only a public profile can be promoted");
            }
            if (bid <= 0 || budget < bid) {
                throw fail(422, "The budget must cover at least one click");
            }
            State.Campaign c = st.campaigns.computeIfAbsent(u.id, k -> new State.Campaign());
            if (c.id == 0) {
                c.id = st.nextId();
                c.userId = u.id;
                c.origBidCents = bid;
                c.origBudgetCents = budget;
            }
            c.bidCents = bid;
            c.budgetCents = budget;
            c.remainingCents = budget;
            c.status = "started";
            c.latestEvent = "started";
            return Views.campaign(c, u);
        });
        s.api("GET", "/api/promote", r -> Views.campaign(st.campaigns.get(r.user.id), r.user));
        s.api("DELETE", "/api/promote", r -> {
            State.Campaign c = st.campaigns.get(r.user.id);
            if (c != null) {
                c.status = "stopped";
                c.latestEvent = "stopped";
            }
            return Views.campaign(c, r.user);
        });
        s.api("GET", "/api/leaderboard", r -> {
            List<State.Campaign> board = leaderboard(st);
            List<Object> top = new ArrayList<>(), rest = new ArrayList<>();
            String rank = String.valueOf(board.size() + 1);
            for (int i = 0; i < board.size(); i++) {
                State.Campaign c = board.get(i);
                User u = st.users.get(c.userId);
                Integer age = State.age(u);
                (i < 3 ? top : rest).add(m("age", age == null ? 0 : age, "cost_to_beat", "$" + money(c.bidCents + 10), "id", u.id,
                        "promoted_profile_score", c.bidCents / 100f + c.clicks.size() / 100f, "rank", i + 1, "name", u.name));
                if (u.id == r.user.id) {
                    rank = String.valueOf(i + 1);
                }
            }
            return m("currentUserId", r.user.id, "rank", rank, "leaderboardUsers", List.of(top, rest));
        });

        // photos from Facebook and Instagram, linked accounts
        s.api("GET", "/api/additional_photo", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Photo p : st.photos.values()) {
                if (p.userId == r.user.id) {
                    out.add(m("id", p.id, "source_id", p.sourceId, "user_id", p.userId, "url", photoUrl(r, p),
                            "photo_content_type", "image/png", "source", p.source));
                }
            }
            return out;
        });
        s.api("POST", "/api/additional_photo", r -> {
            for (JsonElement e : r.json().has("additional_photos") ? r.json().getAsJsonArray("additional_photos") : new com.google.gson.JsonArray()) {
                String source = str(e.getAsJsonObject(), "source"), sourceId = str(e.getAsJsonObject(), "source_id");
                if (!List.of("facebook", "instagram").contains(source) || sourceId == null) {
                    throw fail(422, "Unknown photo source");
                }
                if (st.photos.values().stream().noneMatch(p -> p.userId == r.user.id && p.source.equals(source) && p.sourceId.equals(sourceId))) {
                    State.Photo p = new State.Photo();
                    p.id = st.nextId();
                    p.userId = r.user.id;
                    p.source = source;
                    p.sourceId = sourceId;
                    st.photos.put(p.id, p);
                }
            }
            return null;
        });
        s.api("DELETE", "/api/additional_photo", r -> {
            State.Photo p = st.photos.get(lng(r.json(), "id"));
            if (p == null || p.userId != r.user.id) {
                throw fail(404, "Photo not found");
            }
            st.photos.remove(p.id);
            return null;
        });
        s.api("GET", "/api/additionalphotos", r -> {
            User u = st.user(r.ql("user_id", 0));
            List<String> urls = new ArrayList<>();
            for (State.Photo p : st.photos.values()) {
                if (p.userId == u.id) {
                    urls.add(photoUrl(r, p));
                }
            }
            return m("id", u.id, "additional_photo_urls", urls);
        });
        s.api("POST", "/api/users/add_update_auth_method", r -> {
            String provider = str(r.json(), "provider"), uid = str(r.json(), "uid");
            if (provider == null || uid == null || str(obj(r.json(), "user_social_info"), "access_token") == null) {
                return m("error", "The account could not be linked");
            }
            User owner = bySocial(st, provider, uid);
            if (owner != null && owner.id != r.user.id) {
                return m("error", "This account is connected to another user");
            }
            r.user.social.put(provider, uid);
            return new Server.Bytes(new byte[0], "application/json");
        });
        s.api("POST", "/api/mobile/instagram", r -> {
            String code = str(r.json(), "code");
            if (code == null || code.isBlank()) {
                throw fail(422, "Missing code");
            }
            String uid = "ig-" + code;
            User owner = bySocial(st, "instagram", uid);
            if (owner != null && owner.id != r.user.id) {
                return m();
            }
            r.user.social.put("instagram", uid);
            return m("access_token", "IG" + State.hex(16));
        });
    }

    static Map<String, Object> login(State st, User u) {
        String session = st.newSession(u);
        u.lastSeen = State.now();
        return m("id", u.id, "name", u.name, "slug", u.slug, "email", u.email, "balance", money(u.cents), "session_id", session,
                "auth_token", session, "icon_path", st.iconPath(u), "available_balance", money(u.cents),
                "has_public_profile", State.publicProfile(u), "video_call_enabled", u.videoOn, "busy_on_video_call", st.busyOnVideo(u),
                "phone_call_enabled", u.phoneOn, "busy_on_phone_call", false, "available_now", st.availableNow(u),
                "pubnub", st.channelConfig(u));
    }

    static User bySocial(State st, String provider, String uid) {
        for (User u : st.users.values()) {
            if (uid.equals(u.social.get(provider))) {
                return u;
            }
        }
        return null;
    }

    private static Object basicInfo(State st, Req r) {
        JsonObject b = obj(r.json(), "user_basic_info");
        String gender = str(b, "gender"), seeking = str(b, "seeking_gender");
        LocalDate birth;
        try {
            birth = LocalDate.of((int) lng(b, "birth_date_year"), (int) lng(b, "birth_date_month"), (int) lng(b, "birth_date_day"));
        } catch (DateTimeException e) {
            throw invalid("birth_date", "Birth date is invalid");
        }
        if (birth.plusYears(18).isAfter(LocalDate.now())) {
            throw invalid("birth_date", "You must be at least 18 years old");
        }
        if (!List.of("M", "F").contains(gender)) {
            throw fail(422, "Gender must be M or F");
        }
        User u = r.user;
        u.gender = gender;
        u.seeking = List.of("M", "F").contains(seeking) ? seeking : "U";
        u.birth = birth;
        u.tzOffset = (int) lng(b, "timezone_offset_in_seconds");
        u.ethnicities = strs(b, "ethnicity");
        u.languages = strs(b, "languages");
        u.speaker = gender.equals("F");
        st.restatus(u, true);
        return m("age", State.age(u), "basic_info", profile(u));
    }

    static Map<String, Object> profile(User u) {
        return m("id", u.id, "user_id", u.id, "profile_type", u.speaker ? "speaker" : "seeker",
                "birth_date", u.birth == null ? null : u.birth.toString(), "gender", u.gender, "seeking_gender", u.seeking,
                "ethnicity", u.ethnicities.isEmpty() ? null : String.join(",", u.ethnicities),
                "languages", u.languages.isEmpty() ? null : String.join(",", u.languages),
                "timezone", Views.timezone(u), "created_at", iso(u.createdAt), "updated_at", iso(State.now()));
    }

    static String photoStatus(User u) {
        return u.frames.isEmpty() ? "missing" : u.pending ? "pending" : u.status.equals("profile_rejected") ? "rejected"
                : State.accepted(u) ? "accepted" : "new";
    }

    private static Object addPhone(State st, Req r) {
        JsonObject p = obj(r.json(), "phone");
        String raw = str(p, "intl_formatted_phone_number");
        String number = raw == null ? "" : "+" + raw.replaceAll("\\D", "");
        if (raw == null || !raw.trim().matches("\\+?[0-9 ().-]+") || number.length() < 9 || number.length() > 16) {
            return m("id", 0, "number", raw, "error_messages", List.of("Phone number is invalid"));
        }
        for (State.Phone other : st.phones.values()) {
            if (other.number.equals(number) && other.verifiedAt != null && !other.deleted && other.userId != r.user.id) {
                return m("id", 0, "number", number, "error_messages", List.of(PHONE_IN_USE));
            }
        }
        State.Phone phone = new State.Phone();
        phone.id = st.nextId();
        phone.userId = r.user.id;
        phone.number = number;
        phone.name = str(p, "name") != null ? str(p, "name") : "Cell";
        phone.dflt = Boolean.TRUE.equals(bool(p, "default"));
        phone.calls = !Boolean.FALSE.equals(bool(p, "enabled_for_calls"));
        phone.text = !Boolean.FALSE.equals(bool(p, "enabled_for_text"));
        if (phone.dflt) {
            st.phones.values().forEach(other -> other.dflt &= other.userId != r.user.id);
        }
        st.phones.put(phone.id, phone);
        if (!Boolean.FALSE.equals(bool(p, "send_code"))) {
            sendCode(st, phone);
        }
        return Views.phone(st, phone);
    }

    private static State.Phone myPhone(State st, Req r) {
        State.Phone p = st.phones.get(lng(r.json(), "id"));
        return p != null && p.userId == r.user.id && !p.deleted ? p : null;
    }

    private static void sendCode(State st, State.Phone p) {
        p.code = String.format("%04d", State.RANDOM.nextInt(10_000));
        st.sms.computeIfAbsent(p.number, k -> new ArrayList<>()).add("Your verification code is " + p.code);
    }

    /** Search candidates for `me`, filtered and sorted as the request asks (all int filters: 0 = not set). */
    static List<User> candidates(State st, User me, JsonObject f) {
        List<String> speeds = strs(f, "relationship_speed"), available = strs(f, "available");
        List<String> ethnicities = strs(f, "ethnicities"), languages = strs(f, "languages");
        List<User> out = new ArrayList<>();
        for (User u : st.users.values()) {
            Integer age = State.age(u);
            boolean ok = u.id != me.id && State.publicProfile(u) && !u.frames.isEmpty() && !st.blocked(me.id, u.id)
                    && (me.seeking.equals("U") || me.seeking.equals(u.gender)) && (u.seeking.equals("U") || u.seeking.equals(me.gender))
                    && st.star(me.id, u.id) == null && !st.skips.contains(me.id + ":" + u.id)
                    && within(age == null ? 0 : age, lng(f, "min_age"), lng(f, "max_age"))
                    && within(u.phoneMpd, lng(f, "min_mpd_phone_price"), lng(f, "max_mpd_phone_price"))
                    && within(u.videoMpd, lng(f, "min_mpd_video_price"), lng(f, "max_mpd_video_price"))
                    && (speeds.isEmpty() || speeds.contains(u.speed))
                    && (ethnicities.isEmpty() || u.ethnicities.stream().anyMatch(ethnicities::contains))
                    && (languages.isEmpty() || u.languages.stream().anyMatch(languages::contains))
                    && (available.isEmpty() || available.contains("new_chat") && st.online(u)
                    || available.contains("phone") && u.phoneOn && st.availableNow(u)
                    || available.contains("video") && u.videoOn && st.availableNow(u) && !st.busyOnVideo(u));
            if (ok) {
                out.add(u);
            }
        }
        Comparator<User> newest = Comparator.comparingLong((User u) -> -u.createdAt);
        String sort = str(f, "sort_by") == null ? "" : str(f, "sort_by");
        switch (sort) {
            case "Newest First", "Qualified Newest Search" -> out.sort(newest);
            case "Birds of a Feather" -> out.sort(Comparator.comparingInt((User u) -> -common(me, u)).thenComparing(newest));
            case "Opposites Attract" -> out.sort(Comparator.comparingInt((User u) -> common(me, u)).thenComparing(newest));
            default -> out.sort(Comparator.comparingLong((User u) -> -promotedBid(st, u))
                    .thenComparing(u -> !st.online(u)).thenComparing(newest));
        }
        return out;
    }

    private static boolean within(long value, long min, long max) {
        return (min <= 0 || value >= min) && (max <= 0 || value <= max);
    }

    private static int common(User a, User b) {
        int n = a.speed.equals(b.speed) ? 1 : 0;
        n += (int) a.languages.stream().filter(b.languages::contains).count();
        return n + (int) a.ethnicities.stream().filter(b.ethnicities::contains).count();
    }

    private static long promotedBid(State st, User u) {
        State.Campaign c = st.campaigns.get(u.id);
        return c != null && c.status.equals("started") ? c.bidCents : 0;
    }

    /** A profile view while promoted is a click: the bid comes out of the budget and the speaker's earnings. */
    private static void promotedClick(State st, User u) {
        State.Campaign c = st.campaigns.get(u.id);
        if (c == null || !c.status.equals("started")) {
            return;
        }
        if (u.earnedCents < c.bidCents) {
            c.status = "paused";
            c.latestEvent = "out_of_funds";
            return;
        }
        c.clicks.add(new long[]{State.now(), c.bidCents});
        c.remainingCents -= c.bidCents;
        u.earnedCents -= c.bidCents;
        if (c.remainingCents < c.bidCents) {
            c.status = "paused";
            c.latestEvent = "daily_budget_depleted";
        }
    }

    static List<State.Campaign> leaderboard(State st) {
        List<State.Campaign> board = new ArrayList<>();
        for (State.Campaign c : st.campaigns.values()) {
            if (c.status.equals("started")) {
                board.add(c);
            }
        }
        board.sort(Comparator.comparingLong((State.Campaign c) -> -c.bidCents).thenComparingInt(c -> -c.clicks.size()));
        return board;
    }

    private static Object starList(State st, Req r, boolean byMe) {
        List<State.Star> list = new ArrayList<>();
        for (State.Star star : st.stars.values()) {
            if ((byMe ? star.from : star.to) == r.user.id && !st.blocked(star.from, star.to) && star.id <= r.ql("next_id", Long.MAX_VALUE)) {
                list.add(star);
            }
        }
        list.sort(Comparator.comparingLong((State.Star x) -> x.id).reversed());
        List<Object> out = new ArrayList<>();
        for (State.Star star : list.subList(0, Math.min(20, list.size()))) {
            User other = st.users.get(byMe ? star.to : star.from);
            out.add(starItem(st, r.user, other, star.id, star.at, byMe || st.star(r.user.id, other.id) != null));
        }
        return out;
    }

    /** StarredResponse, MatchesResponse and StarredAvailability share these keys. */
    private static Map<String, Object> starItem(State st, User me, User u, long id, long at, boolean starred) {
        State.Phrend p = st.phrend(me.id, u.id);
        return m("id", id, "created_at", iso(at), "user", Views.starUser(st, u), "last_message_content", p == null ? null : p.lastContent,
                "starred", starred, "user_id", u.id, "user_is_active", st.online(u));
    }

    private static Object starsAvailable(State st, User me, List<Long> ids) {
        List<Object> out = new ArrayList<>();
        for (long id : ids) {
            User u = st.users.get(id);
            if (u != null) {
                out.add(starItem(st, me, u, u.id, 0, st.star(me.id, u.id) != null));
            }
        }
        return out;
    }

    static Map<String, Object> availability(User u) {
        return m("phone", u.phoneOn ? "on" : "off", "video", u.videoOn ? "on" : "off", "show_status", u.showStatus ? "on" : "off",
                "quiet_time", u.quietTime, "quiet_time_start", u.quietStart, "quiet_time_end", u.quietEnd);
    }

    private static boolean toggle(String value, boolean current) {
        return value == null ? current : value.equals("on");
    }

    static void availabilityChanged(State st, User u) {
        st.publish("availability_" + u.id, "user:availability_change", m("user_id", u.id, "busy_on_video_call", st.busyOnVideo(u),
                "busy_on_phone_call", false, "phone", u.phoneOn ? "on" : "off", "video", u.videoOn ? "on" : "off",
                "new_chat", st.online(u) ? "on" : "off", "available_now", st.availableNow(u)));
    }

    private static String photoUrl(Req r, State.Photo p) {
        return r.base + "/media/social/" + p.source + "/" + p.sourceId + ".png";
    }
}
