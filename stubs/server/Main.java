// Stands in for the app's backend process: starts the replacement server (stubs/server) on loopback,
// port from the first argument or -Dserver.port (default 8080, as R.string.prod_url), with demo members.
package server;

import java.util.List;
import java.util.Map;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        seed(server.state);
        int port = server.start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080")));
        System.out.println("Server on http://localhost:" + port + "/ (demo sign-ins: demo1@example.com … demo6@example.com, password demo-pass)");
    }

    /** Six finished public profiles (four speakers, two seekers) with phones, GIF frames, greetings and quiz results. */
    public static void seed(State st) throws Exception {
        String[][] people = {{"Anna", "F", "M", "Coffee first, then adventures."}, {"Bella", "F", "M", "Ask me about my last trip."},
            {"Chloe", "F", "M", "Bookworm with a loud laugh."}, {"Dana", "F", "M", "Let's find the best tacos in town."},
            {"Eric", "M", "F", "Hiker, cook, bad at puns."}, {"Frank", "M", "F", "New in town, show me around?"}};
        for (int i = 0; i < people.length; i++) {
            State.User u = st.newUser("demo" + (i + 1) + "@example.com", "demo-pass", people[i][0]);
            u.gender = people[i][1];
            u.seeking = people[i][2];
            u.speaker = u.gender.equals("F");
            u.birth = java.time.LocalDate.now().minusYears(24 + 3 * i).minusDays(40);
            u.ethnicities = List.of(i % 2 == 0 ? "caucasian" : "hispanic");
            u.languages = i % 3 == 0 ? List.of("English", "Spanish") : List.of("English");
            u.speed = String.valueOf(i % 3);
            u.greeting = people[i][3];
            u.fourWords = List.of(Map.of("word", "curious", "descriptiveIndex", "3"), Map.of("word", "kind", "descriptiveIndex", "4"),
                    Map.of("word", "funny", "descriptiveIndex", "2"), Map.of("word", "honest", "descriptiveIndex", "3"));
            int k = i;
            Pages.TRAITS.keySet().forEach(trait -> u.traits.put(trait, ((k + trait.length()) % 5) / 4f));
            u.sharedQuiz = true;
            for (int f = 0; f < 3; f++) {
                u.frames.add(st.upload(Pages.image("png", 60L * i + 12 * f), "image/png").id);
            }
            State.Phone phone = new State.Phone();
            phone.id = st.nextId();
            phone.userId = u.id;
            phone.number = "+1555020" + String.format("%04d", i);
            phone.name = "Cell";
            phone.dflt = phone.calls = phone.text = true;
            phone.verifiedAt = State.now();
            st.phones.put(phone.id, phone);
            u.cents = 0;
            u.lastSeen = State.now();
            st.restatus(u, false);
        }
    }
}
