/*
 * Purchase outcome events: a completed purchase carries a Leaderboard.LeaderboardUser under the
 * name receipt, while a cancelled one carries nothing.
 */
package com.melnevia.event;

import com.melnevia.campaign.Leaderboard;

public interface PurchaseEvent extends Event {

    class PurchaseCompletedEvent implements PurchaseEvent {
        private final Leaderboard.LeaderboardUser receipt;

        public PurchaseCompletedEvent(Leaderboard.LeaderboardUser receipt) {
            this.receipt = receipt;
        }

        public Leaderboard.LeaderboardUser getReceipt() {
            return receipt;
        }
    }

    class PurchaseCancelledEvent implements PurchaseEvent {
        public PurchaseCancelledEvent() {
        }
    }
}
