/*
 * Tests LostPhrendsPresenter through a fake view that holds the full seeker list and records what
 * the presenter shows. The presenter reads both the original list and the displayed rows back from
 * the view, so filtering, select-all and the selected ids all depend on what FakeView returns.
 * Three seekers with totals 4, 5 and 12 sit below, at and above the minimum the filter is expected
 * to apply.
 */
package com.melnevia.screens.chat.phrends.lost.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.event.PresenceEvent;
import com.melnevia.screens.chat.phrends.lost.LostPhrendsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LostPhrendsPresenterTest {

    /**
     * Only the first two seekers start flagged, which drives the select-all and selected-id
     * assertions.
     */
    private final SeekerStats low = seeker(1, 4, true);
    private final SeekerStats atMinimum = seeker(2, 5, true);
    private final SeekerStats high = seeker(3, 12, false);
    private final FakeView view = new FakeView(Arrays.asList(low, atMinimum, high));
    private final LostPhrendsPresenter presenter = new LostPhrendsPresenter(view);

    private static SeekerStats seeker(long id, int total, boolean flagged) {
        // Gson fills seeker_id and tot_amount; the flag is set afterwards through its setter.
        SeekerStats stats = new Gson().fromJson("{\"seeker_id\":" + id + ",\"tot_amount\":" + total + "}", SeekerStats.class);
        stats.setFlagged(flagged);
        return stats;
    }

    @Test
    public void theFilterKeepsTotalsFromTheMinimumAndSelectAllFollowsTheShownRows() {
        // Empty text falls back to a minimum that drops only the total of 4, leaving 5 and 12.
        // Select-all stays off because the seeker with 12 is not flagged.
        presenter.filterByAmountText("");
        assertEquals(Arrays.asList(atMinimum, high), view.shown);
        assertFalse(view.selectAll);

        // After the seeker with 12 is flagged, filtering at 10 leaves only flagged rows, so
        // select-all turns on.
        high.setFlagged(true);
        presenter.filterByMinAmount(10);
        assertEquals(Collections.singletonList(high), view.shown);
        assertTrue(view.selectAll);

        // No total reaches 100, so the empty state is shown.
        presenter.filterByAmountText("100");
        assertTrue(view.emptyShown);
    }

    @Test
    public void onlyFlaggedPhrendsAreSelected() {
        // Only the ids of the two flagged seekers come back, in list order; seeker 3 is left out.
        presenter.publishSelectedIds(view.original);
        assertEquals(Arrays.asList(1L, 2L), view.selectedIds);
    }

    @Test
    public void phrendsABulkMessageWentToLeaveTheList() {
        // Unregistering in finally keeps a failed post from leaving the presenter subscribed to
        // the default bus during other tests.
        presenter.registerEventBus();
        try {
            // Ids 1 and 3 leave the list, so updatePhrendsAfterSend receives only seeker 2.
            EventBus.getDefault().post(new PresenceEvent.OnlineIdsEvent(Arrays.asList(1L, 3L)));
        } finally {
            presenter.unregisterEventBus();
        }
        assertEquals(Collections.singletonList(atMinimum), view.afterSend);
    }

    private static class FakeView implements LostPhrendsContract.View {
        final List<SeekerStats> original;
        List<SeekerStats> shown;
        List<SeekerStats> afterSend;
        List<Long> selectedIds;
        boolean selectAll;
        boolean emptyShown;

        FakeView(List<SeekerStats> original) {
            this.original = original;
        }

        @Override public void setSelectedIds(List<Long> selectedIds) { this.selectedIds = selectedIds; }
        @Override public void setSelectedCount(int phrendsCount) { }
        @Override public boolean isSelectAllChecked() { return selectAll; }
        @Override public void setSelectAllChecked(boolean shouldCheck) { selectAll = shouldCheck; }
        @Override public void showPhrends(List<SeekerStats> seekerStats) { shown = seekerStats; }
        /**
         * Returns the last list passed to showPhrends, or null before any call.
         */
        @Override public List<SeekerStats> getDisplayedPhrends() { return shown; }
        @Override public void showEmptyState() { emptyShown = true; }
        @Override public List<SeekerStats> getOriginalPhrends() { return original; }
        @Override public void updatePhrendsAfterSend(ArrayList<SeekerStats> phrends) { afterSend = phrends; }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { }
    }
}
