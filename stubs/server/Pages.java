// Stands in for the app's backend web pages (the WebView screens: settings, availability, edit profile,
// promote overview/clicks/bids/breakdown) and its media: plain HTML with an inline jQuery-like `$`
// for the click hooks the app injects, form posts that change the same state as the API.
package server;

import static server.Server.iso;
import static server.Server.money;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

import server.Server.Html;
import server.Server.Redirect;
import server.Server.Req;
import server.State.User;

final class Pages {
    /** The quiz: trait → {question, low label, high label}; character_test labels come from here. */
    static final Map<String, String[]> TRAITS = new LinkedHashMap<>();

    static {
        TRAITS.put("extraversion", new String[]{"A night out with friends leaves me full of energy.", "reserved", "outgoing"});
        TRAITS.put("emotional_stability", new String[]{"I stay calm when plans fall apart.", "sensitive", "calm"});
        TRAITS.put("openness_to_experiences", new String[]{"I love trying things I have never done.", "traditional", "adventurous"});
        TRAITS.put("accommodation", new String[]{"I would rather find a compromise than win an argument.", "direct", "easygoing"});
        TRAITS.put("conscientiousness", new String[]{"I plan my week ahead.", "spontaneous", "organised"});
    }

    static final String[] LEVELS = {"a little", "somewhat", "quite", "very", "extremely"};

    /** $(document).on(event, selector, fn) with :contains(), $(selector).trigger(event): what the app's scripts call. */
    static final String SHIM = "(function(){"
            + "function parts(s){return s.split(',').map(function(p){var t=[];p=p.replace(/:contains\\(([^)]*)\\)/g,"
            + "function(_,x){t.push(x.replace(/^[\"']|[\"']$/g,''));return '';}).trim();return {css:p||'*',texts:t};});}"
            + "function has(el,p){return p.texts.every(function(x){return el.textContent.indexOf(x)>=0;});}"
            + "function is(el,s){return el.nodeType===1&&parts(s).some(function(p){return el.matches(p.css)&&has(el,p);});}"
            + "function all(s){var out=[];parts(s).forEach(function(p){document.querySelectorAll(p.css).forEach(function(el){"
            + "if(has(el,p)&&out.indexOf(el)<0)out.push(el);});});return out;}"
            + "function Q(els){this.els=els;}"
            + "Q.prototype.on=function(ev,s,fn){this.els.forEach(function(root){root.addEventListener(ev,function(e){"
            + "for(var el=e.target;el&&el!==root;el=el.parentNode){if(is(el,s)){fn.call(el,e);return;}}});});return this;};"
            + "Q.prototype.trigger=function(ev){this.els.forEach(function(el){if(ev==='click'&&el.click)el.click();"
            + "else el.dispatchEvent(new Event(ev,{bubbles:true}));});return this;};"
            + "window.$=window.jQuery=function(x){return new Q(x&&(x.nodeType||x===window)?[x]:all(x));};"
            + "window.show=function(id){document.getElementById(id).hidden=false;};"
            + "})();";
    static final String CSS = "body{font-family:sans-serif;margin:16px;color:#222}section{margin:16px 0}"
            + ".btn{padding:6px 12px;border:1px solid #888;border-radius:4px;background:#eee}.btn-primary{background:#3b6fd8;color:#fff}"
            + ".notice{background:#fff3c4;padding:8px}table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:4px 8px}"
            + "img.gif-me-bg{width:160px;height:160px}";

    private Pages() {}

    static void register(Server s) {
        State st = s.state;
        s.pub("GET", "/uploads/{id}", r -> {
            State.Upload u = st.uploads.get(r.id("id"));
            if (u == null) {
                throw Server.fail(404, "Not found");
            }
            return new Server.Bytes(u.data, u.type);
        });
        s.pub("GET", "/images/gif-me-bg.gif", r -> new Server.Bytes(image("gif", 0), "image/gif"));
        s.pub("GET", "/media/social/{source}/{file}", r -> new Server.Bytes(image("png", r.params.get("file").hashCode()), "image/png"));
        s.pub("GET", "/users/sign_in", r -> page("Sign in", "<h1>Sign in</h1><p>Please sign in with the app.</p>"));
        s.web("GET", "/users/sign_out", r -> {
            st.sessions.remove(r.session);
            return new Redirect("/users/sign_in");
        });
        s.pub("GET", "/users/password/edit", r -> page("New password", "<h1>Choose a new password</h1>"
                + "<form method='post' action='/users/password'><input type='hidden' name='reset_password_token' value='"
                + esc(r.q("reset_password_token")) + "'><input type='password' name='password' minlength='8'>"
                + "<button class='btn'>Save</button></form>"));
        s.pub("POST", "/users/password", r -> {
            Long id = st.resetTokens.get(r.f("reset_password_token"));
            String password = r.f("password");
            if (id == null || password == null || password.length() < 8) {
                return page("New password", "<h1>Password not changed</h1><p>The link has expired or the password is shorter than 8 characters.</p>");
            }
            st.resetTokens.remove(r.f("reset_password_token"));
            State.setPassword(st.users.get(id), password);
            st.sessions.values().removeIf(id::equals);
            return page("New password", "<h1>Password changed</h1><p>Sign in with the app using your new password.</p>");
        });
        s.pub("GET", "/instagram/oauth_callback", r -> page("Instagram", "<p>Instagram connected. Returning to the app…</p>"));
        s.pub("GET", "/legal/privacy", r -> page("Privacy", "<h1>Privacy policy</h1><p>We keep your profile, messages and payments "
                + "only to run the service, and never sell them.</p>"));
        s.pub("GET", "/legal/terms", r -> page("Terms", "<h1>Terms of service</h1><p>Be kind, be 18 or older, pay for what you use.</p>"));
        s.pub("GET", "/invite/{code}", r -> {
            User u = st.users.values().stream().filter(x -> x.inviteCode.equals(r.params.get("code"))).findFirst().orElse(null);
            return page("Invite", u == null ? "<h1>Invite not found</h1>"
                    : "<h1>" + esc(u.name) + " invites you</h1><p>Sign up in the app with the code <b>" + esc(u.inviteCode) + "</b>.</p>");
        });

        s.web("GET", "/settings", r -> settings(st, r, null));
        s.web("GET", "/settings/add_credit_card_modal", r -> page("Add a card", "<h1>Add a card</h1><p>Cards are added in the app.</p>"));
        s.web("POST", "/settings/cards", r -> {
            State.Card c = st.cards.get(r.fl("id"));
            if (c != null && c.userId == r.user.id && !c.deleted) {
                if ("delete".equals(r.f("action"))) {
                    Talk.deleteCard(st, r.user, c);
                } else {
                    Talk.setDefault(st, r.user, c);
                }
            }
            return new Redirect("/settings?phone=1&nav=0#balance");
        });
        s.web("POST", "/settings/refill", r -> {
            long drinks = r.fl("drinks");
            State.Card card = st.cards.values().stream().filter(c -> c.userId == r.user.id && !c.deleted && c.dflt).findFirst().orElse(null);
            String problem = card == null ? "Add a card first." : drinks < 1 || drinks > 100 ? "Choose how many drinks."
                    : !st.chargesAccepted() ? "Your card was not charged: the payment was not completed." : null;
            if (problem == null) {
                st.transfer("charge", 0, r.user.id, drinks * 1000);
                st.balanceChanged(r.user);
            }
            return settings(st, r, problem != null ? problem : drinks + " drinks added.");
        });
        s.web("GET", "/profile/discoverability", r -> discoverability(st, r.user));
        s.web("POST", "/profile/discoverability", r -> {
            if (List.of("public", "private").contains(r.f("visibility"))) {
                r.user.visibility = r.f("visibility");
            }
            return new Redirect("/profile/discoverability?phone=1");
        });
        s.web("GET", "/profile", r -> profile(st, r.user));
        s.web("POST", "/profile", r -> {
            User u = r.user;
            switch (String.valueOf(r.f("section"))) {
                case "greeting" -> u.greeting = r.f("greeting") == null || r.f("greeting").isBlank() ? null
                        : r.f("greeting").trim().substring(0, Math.min(300, r.f("greeting").trim().length()));
                case "four_words" -> {
                    List<Map<String, String>> words = new ArrayList<>();
                    for (int i = 1; i <= 4; i++) {
                        String word = r.f("word" + i), level = r.f("level" + i);
                        if (word != null && !word.isBlank()) {
                            words.add(Map.of("word", word.trim(), "descriptiveIndex",
                                    level != null && level.matches("[0-4]") ? level : "2"));
                        }
                    }
                    u.fourWords = words;
                }
                case "quiz" -> {
                    for (String trait : TRAITS.keySet()) {
                        String answer = r.f(trait);
                        if (answer == null || !answer.matches("[1-5]")) {
                            return profile(st, u);
                        }
                        u.traits.put(trait, (Integer.parseInt(answer) - 1) / 4f);
                    }
                    u.sharedQuiz = true;
                }
                default -> {
                    return profile(st, u);
                }
            }
            st.restatus(u, true);
            return new Redirect("/profile?phone=1&nav=0");
        });
        s.web("GET", "/settings/promote/{tab}", r -> promote(st, r.user, r.params.get("tab")));
    }

    static String traitLabel(String trait, float value) {
        String[] t = TRAITS.get(trait);
        return t == null ? trait : "Mostly: " + (value >= 0.5f ? t[2] : t[1]);
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Every page loads SHIM, whose `$` differs from jQuery: it has only `on` and `trigger`, and
     * `$(fn)` is not a ready callback. A delegated handler runs only for the first matching
     * ancestor of the target, and a `false` return is ignored rather than stopping the event.
     * `trigger('click')` calls the native `click()` even on links, so an `href` is followed, while
     * jQuery does not follow links on a triggered click.
     */
    static Html page(String title, String body) {
        return new Html("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title><style>" + CSS + "</style><script>" + SHIM + "</script></head><body>" + body + "</body></html>");
    }

    static byte[] image(String format, long seed) throws IOException {
        BufferedImage img = new BufferedImage(250, 250, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(seed, 360) / 360f, 0.45f, 0.85f));
        g.fillRect(0, 0, 250, 250);
        g.setColor(Color.WHITE);
        g.fillOval(75, 50, 100, 100);
        g.fillOval(45, 160, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private static Html settings(State st, Req r, String notice) {
        User u = r.user;
        StringBuilder b = new StringBuilder("<h1>Settings</h1><div class='settingsp__menu'><ul><li><a href='#account'>Account</a></li>"
                + "<li><a href='#balance'>Balance</a></li>");
        if ("1".equals(r.q("pp")) && u.speaker && State.publicProfile(u)) {
            b.append("<li><a href='/settings/promote/overview?phone=1'>Promote my profile</a></li>");
        }
        if ("1".equals(r.q("friendLink"))) {
            b.append("<li><a href='https://rewards.company.example/invite/").append(esc(u.inviteCode)).append("'>Free drinks</a></li>");
        }
        b.append("</ul></div>");
        if (notice != null || "1".equals(r.q("refill"))) {
            b.append("<p class='notice'>").append(esc(notice != null ? notice : "You need more drinks to go on. Add some below.")).append("</p>");
        }
        State.Phone phone = st.defaultPhone(u);
        b.append("<section id='account'><h2>Account</h2><p>").append(esc(u.name)).append("<br>").append(esc(u.email))
                .append("<br>Phone: ").append(phone == null ? "none" : esc(phone.number)).append("</p>")
                .append("<ul><li class='li--settings'><a href='/users/sign_out'>Log out</a></li></ul></section>")
                .append("<section id='balance'><h2>Balance</h2><p>$").append(money(u.cents)).append(" (")
                .append(u.cents / 1000).append(" drinks)");
        if (u.speaker) {
            b.append("<br>Earned: $").append(money(u.earnedCents));
        }
        b.append("</p><form method='post' action='/settings/refill'><select name='drinks'>");
        for (int n : new int[]{1, 2, 5, 10}) {
            b.append("<option value='").append(n).append("'>").append(n).append(n == 1 ? " drink" : " drinks").append("</option>");
        }
        b.append("</select> <button class='btn btn-primary btn-sm' data-toggle='modal' data-target='#refill_modal'>Add to Account</button></form>")
                .append("<h3>Cards</h3><ul>");
        for (State.Card c : st.cards.values()) {
            if (c.userId == u.id && !c.deleted) {
                b.append("<li>").append(esc(c.type)).append(" •••• ").append(esc(c.last4)).append(" ").append(c.expMonth).append("/")
                        .append(c.expYear).append(c.dflt ? " (default)" : "").append("<form method='post' action='/settings/cards'>")
                        .append("<input type='hidden' name='id' value='").append(c.id).append("'>")
                        .append(c.dflt ? "" : "<button class='btn' name='action' value='default'>Make default</button> ")
                        .append("<button class='btn' name='action' value='delete'>Delete</button></form></li>");
            }
        }
        b.append("</ul><form method='get' action='/settings/add_credit_card_modal'>")
                .append("<button class='btn btn-primary btn-sm' data-toggle='modal' data-target='#add_credit_card_modal'>Add Card</button></form>")
                .append("<p><a href='#add_credit_card_modal' data-toggle='modal'>Need a card on file?</a></p></section>")
                .append("<section id='invite'><h2>Invite friends</h2><p>").append(esc(r.base + "/invite/" + u.inviteCode)).append("</p></section>");
        return page("Settings", b.toString());
    }

    private static Html discoverability(State st, User u) {
        StringBuilder b = new StringBuilder("<h1>Who can see me</h1><form method='post' action='/profile/discoverability'>");
        for (String v : List.of("public", "private")) {
            b.append("<label><input type='radio' name='visibility' value='").append(v).append("'")
                    .append(v.equals(u.visibility) ? " checked" : "").append("> ")
                    .append(v.equals("public") ? "Public: anyone can find me" : "Private: only people I write to").append("</label><br>");
        }
        b.append("<button class='btn'>Save</button></form><p>Profile: ").append(esc(Api.photoStatus(u)))
                .append(State.publicProfile(u) ? ", visible in search" : ", not visible in search").append("</p>");
        if (!State.complete(u)) {
            b.append("<div class='pending_profile'><p>Finish your profile to be seen:</p><ul>");
            if (u.greeting == null || u.greeting.isBlank()) {
                b.append("<li><a href='/profile?phone=1&nav=0#greeting'>Greeting</a></li>");
            }
            if (!u.sharedQuiz) {
                b.append("<li><a href='/profile?phone=1&nav=0#quiz'>Personality Quiz</a></li>");
            }
            if (u.frames.isEmpty()) {
                b.append("<li><a href='/profile?phone=1&nav=0'>Gif Booth</a></li>");
            }
            b.append("</ul></div>");
        }
        return page("Availability", b.toString());
    }

    private static Html profile(State st, User u) {
        StringBuilder b = new StringBuilder("<h1>").append(esc(u.name)).append("</h1><div><img class='gif-me-bg' src='")
                .append(esc(st.iconPath(u))).append("' alt='GIF'><br><button class='btn btn-redo-gif-mobile'>Redo GIF</button> ")
                .append("<button class='btn btn-takeanother'>Take another</button></div>")
                .append("<section id='greeting'><h2>Greeting</h2><form method='post' action='/profile'>")
                .append("<input type='hidden' name='section' value='greeting'><textarea name='greeting' maxlength='300'>")
                .append(esc(u.greeting)).append("</textarea><br><button class='btn'>Save greeting</button></form></section>")
                .append("<section id='four-words'><h2>My four words</h2><div class='four-words-container'><ul>");
        for (Map<String, String> w : u.fourWords) {
            b.append("<li><a href='#four-words-form' onclick=\"show('four-words-form')\">").append(esc(w.get("word"))).append("</a> (")
                    .append(LEVELS[Integer.parseInt(w.get("descriptiveIndex"))]).append(")</li>");
        }
        if (u.fourWords.isEmpty()) {
            b.append("<li><a href='#four-words-form' onclick=\"show('four-words-form')\">Pick four words</a></li>");
        }
        b.append("</ul><button class='btn' type='button' onclick=\"show('four-words-form')\">Edit words</button></div>")
                .append("<form id='four-words-form' hidden method='post' action='/profile'><input type='hidden' name='section' value='four_words'>");
        for (int i = 1; i <= 4; i++) {
            Map<String, String> w = u.fourWords.size() >= i ? u.fourWords.get(i - 1) : Map.of("word", "", "descriptiveIndex", "2");
            b.append("<input name='word").append(i).append("' value='").append(esc(w.get("word"))).append("'><select name='level").append(i).append("'>");
            for (int l = 0; l < LEVELS.length; l++) {
                b.append("<option value='").append(l).append("'").append(w.get("descriptiveIndex").equals(String.valueOf(l)) ? " selected" : "")
                        .append(">").append(LEVELS[l]).append("</option>");
            }
            b.append("</select><br>");
        }
        b.append("<button class='btn'>Save words</button></form></section><section id='quiz'><h2>Personality</h2><ul>");
        u.traits.forEach((trait, value) -> b.append("<li>").append(esc(traitLabel(trait, value))).append("</li>"));
        b.append("</ul><a id='anchor-quiz' href='#quiz-form' onclick=\"show('quiz-form')\">Take the personality quiz</a>")
                .append("<form id='quiz-form' hidden method='post' action='/profile'><input type='hidden' name='section' value='quiz'>");
        TRAITS.forEach((trait, t) -> {
            b.append("<p>").append(esc(t[0])).append("<br>");
            for (int a = 1; a <= 5; a++) {
                b.append("<label><input type='radio' name='").append(trait).append("' value='").append(a).append("'> ").append(a).append("</label> ");
            }
            b.append("</p>");
        });
        b.append("<button class='btn'>Share my results</button></form></section>")
                .append("<div class='personality_links'><a class='btn btn-primary' href='#quiz'>See my matches</a></div>");
        return page("My profile", b.toString());
    }

    private static Html promote(State st, User u, String tab) {
        State.Campaign c = st.campaigns.get(u.id);
        StringBuilder b = new StringBuilder("<div class='popover-content'><div><a href='/users/sign_out'>Log out</a></div></div>");
        List<State.Campaign> board = Api.leaderboard(st);
        switch (tab) {
            case "overview" -> {
                b.append("<h1>My promotion</h1>");
                if (c == null) {
                    b.append("<p>No campaign yet. Start one to rank higher in search.</p>");
                } else {
                    int rank = board.indexOf(c) + 1;
                    b.append("<p>Status: ").append(c.status).append("<br>Bid per click: $").append(money(c.bidCents))
                            .append("<br>Budget left: $").append(money(c.remainingCents)).append(" of $").append(money(c.budgetCents))
                            .append("<br>Clicks: ").append(c.clicks.size()).append("<br>Rank: ").append(rank > 0 ? rank : "–").append("</p>");
                }
            }
            case "clicks" -> {
                b.append("<h1>Clicks</h1><table><tr><th>When</th><th>Cost</th></tr>");
                for (long[] click : c == null ? List.<long[]>of() : c.clicks) {
                    b.append("<tr><td>").append(iso(click[0])).append("</td><td>$").append(money(click[1])).append("</td></tr>");
                }
                b.append("</table>");
            }
            case "bids" -> {
                b.append("<h1>Bids</h1><table><tr><th>Rank</th><th>Name</th><th>Bid</th></tr>");
                for (int i = 0; i < board.size(); i++) {
                    State.Campaign o = board.get(i);
                    b.append("<tr><td>").append(i + 1).append("</td><td>").append(esc(st.users.get(o.userId).name))
                            .append("</td><td>$").append(money(o.bidCents)).append("</td></tr>");
                }
                b.append("</table>");
            }
            case "breakdown" -> {
                Map<String, long[]> days = new TreeMap<>();
                for (long[] click : c == null ? List.<long[]>of() : c.clicks) {
                    long[] day = days.computeIfAbsent(Instant.ofEpochMilli(click[0]).atZone(ZoneOffset.UTC).toLocalDate().toString(), k -> new long[2]);
                    day[0]++;
                    day[1] += click[1];
                }
                b.append("<h1>Spend by day</h1><table><tr><th>Day</th><th>Clicks</th><th>Spent</th></tr>");
                days.forEach((day, v) -> b.append("<tr><td>").append(day).append("</td><td>").append(v[0]).append("</td><td>$")
                        .append(money(v[1])).append("</td></tr>"));
                b.append("</table>");
            }
            default -> throw Server.fail(404, "Not found");
        }
        return page("Promote", b.toString());
    }
}
