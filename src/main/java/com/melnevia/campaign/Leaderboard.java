/*
 * Models a leaderboard decoded by Gson, whose users arrive grouped as a list of lists. getUsers
 * flattens those groups once into flatUsers and returns that same list on later calls. Each
 * LeaderboardUser can turn its cost-to-beat text into a number.
 */
package com.melnevia.campaign;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Leaderboard {

    @SerializedName("currentUserId")
    private long currentUserId;

    @SerializedName("rank")
    private String rank;

    /**
     * Has no SerializedName; getUsers builds it lazily from leaderboardUsers.
     */
    private List<LeaderboardUser> flatUsers;

    @SerializedName("leaderboardUsers")
    private List<List<LeaderboardUser>> leaderboardUsers;

    public long getCurrentUserId() {
        return currentUserId;
    }

    public List<List<LeaderboardUser>> getLeaderboardUsers() {
        return leaderboardUsers;
    }

    public String getRank() {
        return rank;
    }

    public List<LeaderboardUser> getUsers() {
        // Built on the first call only, with groups kept in order: [[a,b],[c]] gives [a,b,c].
        // Later changes to leaderboardUsers do not show up in the list.
        if (flatUsers == null) {
            flatUsers = new ArrayList<>();
            for (List<LeaderboardUser> userList : leaderboardUsers) {
                flatUsers.addAll(userList);
            }
        }
        return flatUsers;
    }

    public static final class LeaderboardUser implements Serializable {
        @SerializedName("age")
        private int age;

        @SerializedName("cost_to_beat")
        private String costToBeat;

        @SerializedName("id")
        private long id;

        @SerializedName("promoted_profile_score")
        private float promotedProfileScore;

        @SerializedName("rank")
        private int rank;

        @SerializedName("name")
        private String name;

        public int getAge() {
            return age;
        }

        public float getCostToBeatAmount() {
            // Strips every dollar sign before parsing, so "$4.50" gives 4.5. A value that was only
            // "$" becomes empty and yields 0.
            String cost = costToBeat.replace("$", "");
            return TextUtils.isEmpty(cost) ? 0 : Float.parseFloat(cost);
        }

        public String getCostToBeat() {
            return costToBeat;
        }

        public long getId() {
            return id;
        }

        public float getPromotedProfileScore() {
            return promotedProfileScore;
        }

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }
    }

}
