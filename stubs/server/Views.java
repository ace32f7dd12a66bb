// Stands in for the app's backend serializers: the JSON shapes the app's models read
// (keys as in their @SerializedName), built per viewer from the replacement server's state.
package server;

import static server.Server.iso;
import static server.Server.m;
import static server.Server.money;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {
    private Views() {}

    /** chat/model/PhrendUser: the full user (balances only for oneself). */
    static Map<String, Object> phrendUser(State s, State.User u, State.User viewer) {
        boolean self = u.id == viewer.id;
        Map<String, Object> out = m("id", u.id, "name", u.name, "icon_path", s.iconPath(u), "slug", u.slug,
                "unread_messages", self ? s.unread(u) : 0, "active", s.online(u),
                "promoted_profiles_campaign_status", campaignStatus(s, u),
                "public_channel_name", "public", "availability_channel_name", "availability_" + u.id, "greeting", u.greeting,
                "phone_minutes_per_drink", String.valueOf(u.phoneMpd), "video_minutes_per_drink", String.valueOf(u.videoMpd),
                "audio_minutes_per_drink", String.valueOf(u.audioMpd), "age", State.age(u), "images", s.images(u),
                "is_profile_photo_blur", false, "relationship_speed", u.speed,
                "video_call_enabled", u.videoOn, "phone_call_enabled", u.phoneOn,
                "has_public_profile", State.publicProfile(u), "has_pending_profile", u.pending,
                "has_private_profile", "private".equals(u.visibility), "busy_on_video_call", s.busyOnVideo(u),
                "busy_on_phone_call", false, "available_now", s.availableNow(u), "show_spruce_profile", false,
                "gender", u.gender, "seeking_gender", u.seeking);
        long cents = self ? u.cents : 0;
        out.putAll(m("num_of_cards_with_deleted", self ? s.cardsWithDeleted(u) : 0,
                "num_of_verified_phones", s.verifiedPhones(u, false), "num_of_verified_phones_with_deleted", s.verifiedPhones(u, true),
                "shared_quiz", u.sharedQuiz, "shared_photo_contest", false, "is_speaker", u.speaker, "status", u.status,
                "available_sips", (int) (Math.max(cents, 0) / 100), "available_balance", money(cents), "deposit_balance", money(cents),
                "local_utc_midnight", iso((java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).toEpochDay() * 86_400 - u.tzOffset) * 1000),
                "flags", m("hide_unstar_warning", u.flags.contains("hide_unstar_warning"),
                        "hide_close_chat_confirmation", u.flags.contains("hide_close_chat_confirmation"),
                        "do_not_send_missed_call_reminders", u.flags.contains("do_not_send_missed_call_reminders"),
                        "has_seen_promoted_profiles_cta", u.flags.contains("has_seen_promoted_profiles_cta"))));
        return out;
    }

    static String campaignStatus(State s, State.User u) {
        State.Campaign c = s.campaigns.get(u.id);
        return c != null ? c.status : u.speaker ? "stopped" : "unavailable";
    }

    /** Search card: network/api_model/search/response/SearchedUser. */
    static Map<String, Object> searchedUser(State s, State.User u) {
        List<String> images = s.images(u);
        return m("id", u.id, "name", u.name, "greeting", u.greeting, "age", State.age(u), "slug", u.slug,
                "profile_photo_url", images.isEmpty() ? State.NO_GIF : images.get(0), "profile_photo_urls", images,
                "available", m("video", u.videoOn && s.availableNow(u), "phone", u.phoneOn && s.availableNow(u),
                        "new_chat", s.online(u), "available_now", s.availableNow(u), "busy_on_phone_call", false,
                        "busy_on_video_call", s.busyOnVideo(u), "availability_channel_name", "availability_" + u.id));
    }

    /** network/api_model/search/response/SearchedUserProfile. */
    static Map<String, Object> searchedProfile(State s, State.User u, State.User viewer) {
        Map<String, Object> out = searchedUser(s, u);
        List<Map<String, Object>> character = new ArrayList<>();
        u.traits.forEach((trait, value) -> character.add(m("trait", trait, "label", Pages.traitLabel(trait, value), "value", value)));
        List<Map<String, Object>> words = new ArrayList<>();
        for (Map<String, String> w : u.fourWords) {
            words.add(m("word", w.get("word"), "descriptiveIndex", w.get("descriptiveIndex")));
        }
        out.putAll(m("gender", u.gender, "relationship_speed", u.speed, "ethnicity", u.ethnicities, "four_words", words,
                "character_test", character, "languages", u.languages, "timezone", timezone(u),
                "profile_status", u.pending ? "pending" : u.status.equals("profile_rejected") ? "rejected" : State.accepted(u) ? "accepted" : "new",
                "rejection_reasons", u.id == viewer.id && u.rejection != null ? List.of(u.rejection) : List.of(),
                "starred", s.star(viewer.id, u.id) != null));
        return out;
    }

    static String timezone(State.User u) {
        return java.time.ZoneOffset.ofTotalSeconds(u.tzOffset).getId().replace("Z", "+00:00");
    }

    /** starred/model/User. */
    static Map<String, Object> starUser(State s, State.User u) {
        return m("id", u.id, "name", u.name, "icon_path", s.iconPath(u), "is_profile_photo_blur", false, "slug", u.slug,
                "gender", u.gender, "is_speaker", u.speaker);
    }

    /** chat/model/Chat: a phrend as the viewer sees it. */
    static Map<String, Object> chat(State s, State.Phrend p, State.User viewer) {
        State.User other = s.users.get(p.other(viewer.id));
        State.Side side = p.sides.get(viewer.id);
        return m("id", p.id, "state", side.state, "active", s.online(other), "last_message_content", p.lastContent,
                "last_activity_at", iso(p.lastActivity != 0 ? p.lastActivity : p.createdAt), "unread_messages", side.unread,
                "volley_count", p.volleyCount, "phrend_user", phrendUser(s, other, viewer));
    }

    /** chat/model/Message2. */
    static Map<String, Object> message(State.Message msg) {
        return m("id", msg.id, "sender_id", msg.from, "recipient_id", msg.to, "volley_id", msg.volleyId,
                "content", msg.content, "gift", msg.gift, "content_to_show_in_alert", msg.content, "message_type", "text",
                "message_class", msg.cls, "processed_content", msg.content == null ? null : msg.content.replace("&", "&amp;").replace("<", "&lt;"),
                "created_at", iso(msg.at), "is_system_message", false, "clean", true, "is_deleted", msg.deleted,
                "volley", msg.debited == null ? null : m("id", msg.volleyId, "initiator_debited", msg.debited, "chargeable_message_id", msg.chargeableId),
                "sender", m("id", msg.from), "recipient", m("id", msg.to));
    }

    /** api/response2/PhrendRecord. */
    static Map<String, Object> phrendRecord(State s, State.Phrend p, State.User viewer) {
        State.User other = s.users.get(p.other(viewer.id));
        long payer = s.payer(p.a, p.b, p.initiator);
        return m("id", p.id, "state", p.sides.get(viewer.id).state, "phrend_user", phrendUser(s, other, viewer),
                "last_activity_at", iso(p.lastActivity != 0 ? p.lastActivity : p.createdAt), "note", p.sides.get(viewer.id).note,
                "blocked", s.blocked(p.a, p.b), "last_message_content", p.lastContent, "volley_count", p.volleyCount,
                "can_initiate_contact", s.canInitiate(viewer, other),
                "billing_direction", m("id", p.id, "domain_id", 0, "lesser_user_id", p.a, "greater_user_id", p.b,
                        "initiator_id", payer, "responder_id", p.other(payer), "created_at", iso(p.createdAt),
                        "updated_at", iso(p.lastActivity != 0 ? p.lastActivity : p.createdAt)),
                "relationship_strength", m("sips", p.sips, "total_drinks", String.valueOf(p.sips / 10.0)),
                "user_relay_number", relay(s, viewer.id, other.id), "inverse_user_relay_number", relay(s, other.id, viewer.id));
    }

    /** chat/model/Relay, or null when none was handed out. */
    static Map<String, Object> relay(State s, long userId, long otherId) {
        for (State.Relay r : s.relays.values()) {
            if (r.userId == userId && r.otherId == otherId) {
                String d = r.number.substring(2);
                return m("id", r.id, "user_id", r.userId, "other_user_id", r.otherId, "relay_number", m("id", r.id,
                        "number", r.number, "formatted_number", "(" + d.substring(0, 3) + ") " + d.substring(3, 6) + "-" + d.substring(6)));
            }
        }
        return null;
    }

    /** api/response/PhoneNumber. */
    static Map<String, Object> phone(State s, State.Phone p) {
        boolean reward = p.verifiedAt != null;
        for (State.Phone other : s.phones.values()) {
            reward &= other == p || other.verifiedAt == null || !other.number.equals(p.number) || other.verifiedAt > p.verifiedAt;
        }
        return m("id", p.id, "name", p.name, "number", p.number, "user_id", p.userId,
                "verified_at", p.verifiedAt == null ? null : iso(p.verifiedAt), "default", String.valueOf(p.dflt),
                "enabled_for_calls", p.calls, "enabled_for_text", p.text, "verified_for_text", p.verifiedAt != null,
                "verifying_for_text", p.verifiedAt == null && p.code != null, "blocked", false, "valid_for_reward", reward);
    }

    /** chat/model/CreditCard. */
    static Map<String, Object> card(State.Card c) {
        return m("id", c.id, "user_id", c.userId, "cardholder", c.holder, "last_4_digits", c.last4, "zip", c.zip,
                "card_type", c.type, "default", c.dflt, "exp_month", c.expMonth, "exp_year", c.expYear);
    }

    /** call/model/VideoSession: the caller's copy has the secret and no receiver token, the receiver's the reverse. */
    static Map<String, Object> call(State.Call c, State.User viewer) {
        boolean caller = viewer.id == c.caller;
        return m("id", c.id, "caller_id", c.caller, "receiver_id", c.receiver, "status", c.status,
                "secret_for_caller", caller ? c.secret : null, "api_key", "46000000", "tokbox_session_id", c.tokboxSession,
                "token_for_caller", caller ? m("tokbox_token_id", c.callerToken) : null,
                "token_for_receiver", !caller && !List.of("publishing", "precharging", "requested").contains(c.status)
                        ? m("tokbox_token_id", c.receiverToken) : null,
                "funds_consumed_by_ended_conferences", money(c.consumedCents),
                "created_at", iso(c.createdAt), "updated_at", iso(c.updatedAt));
    }

    /** video/response/Conference. */
    static Map<String, Object> conference(State s, State.Conference c, State.User viewer) {
        long left = c.status.equals("started") ? Math.max(0, c.authorizedUntil - State.now()) : 0;
        return m("id", c.id, "session_id", c.sessionId, "status", c.status, "conference_type", c.type,
                "conference_type_display_name", "1".equals(c.type) ? "Audio" : "Video", "price", money(c.centsPerMinute),
                "charge", money(c.chargeCents), "authorized_seconds", left / 1000f, "authorized_until", iso(c.authorizedUntil),
                "duration_in_seconds", c.duration, "signature", c.signature, "session", call(s.calls.get(c.sessionId), viewer));
    }

    /** campaign/CampaignResponse. */
    static Map<String, Object> campaign(State.Campaign c, State.User u) {
        if (c == null) {
            return m("user_id", u.id, "status", "stopped");
        }
        return m("id", c.id, "user_id", c.userId, "max_bid", "$" + money(c.bidCents), "original_max_bid", "$" + money(c.origBidCents),
                "budget_remaining", "$" + money(c.remainingCents), "original_budget", "$" + money(c.origBudgetCents),
                "latest_event_was", c.latestEvent, "status", c.status);
    }
}
