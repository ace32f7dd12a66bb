/*
 * Tests the rank picker adapter with a leaderboard parsed from JSON, where the current user is id
 * 7. The users come in two groups, [5, 7] and [9], and the adapter puts a header before them. The
 * test lays out a real RecyclerView so the view holders exist. It then taps rows with synthetic
 * touches and records the rank of each user chosen. The current user's row uses its own holder,
 * and tapping it chooses nothing.
 */
package com.melnevia.screens.promotion.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnevia.R;
import com.melnevia.campaign.Leaderboard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing a rank: a header, then one row per ranked user; the current user's row cannot be chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectRankAdapterTest {

    /**
     * Sends a down event and then an up event at the same point, 50 ms apart. This makes the
     * view's own touch handling produce the click, as a finger would, rather than calling
     * performClick.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void rowsFollowTheHeaderAndATapChoosesThatRowsUser() {
        // The groups are flattened in order, giving user 5 at rank 1, user 7 at rank 2 and user 9
        // at rank 3.
        Leaderboard board = new Gson().fromJson("{\"currentUserId\":7,\"leaderboardUsers\":[[{\"id\":5,\"rank\":1,"
                + "\"cost_to_beat\":\"$2.10\"},{\"id\":7,\"rank\":2,\"cost_to_beat\":\"$1.20\"}],[{\"id\":9,\"rank\":3,"
                + "\"name\":\"Ann\",\"cost_to_beat\":\"$0.60\"}]]}", Leaderboard.class);
        SelectRankAdapter adapter = new SelectRankAdapter(RuntimeEnvironment.getApplication(),
                board.getCurrentUserId(), board.getUsers());
        List<Integer> chosen = new ArrayList<>();
        // Records only the rank, which is enough to tell which row was chosen.
        adapter.setOnRankClickListener(user -> chosen.add(user.getRank()));

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Measuring and laying out the list makes it create and bind its holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        // There is 1 header and 3 users.
        assertEquals(4, adapter.getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof SelectRankAdapter.HeaderViewHolder);
        // Position 2 holds user 7, the current user, so it gets the MeViewHolder.
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof SelectRankAdapter.MeViewHolder);
        View third = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Ann", ((TextView) third.findViewById(R.id.ranked_user_name)).getText().toString());
        // The row shows the user's cost to beat as given in the JSON.
        assertEquals("$0.60", ((TextView) third.findViewById(R.id.ranked_user_bid)).getText().toString());

        // Tapping the current user's row adds nothing to chosen.
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        tap(third);
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Only the taps on rank 3 and then rank 1 were recorded, in tap order.
        assertEquals(List.of(3, 1), chosen);
    }
}
