/*
 * Request body that nests an amount inside a transaction object next to its id; for example, new
 * TransactionPayload(7, new AmountPayload(500)) serializes as
 * {"id":7,"transaction":{"amount":500}}.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

public class TransactionPayload {
    /**
     * Written under the JSON key id, not transaction_id.
     */
    @SerializedName("id")
    private long transactionId;
    @SerializedName("transaction")
    private AmountPayload transaction;

    public TransactionPayload(long transactionId, AmountPayload transaction) {
        this.transactionId = transactionId;
        this.transaction = transaction;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransaction(AmountPayload amount) {
        this.transaction = amount;
    }

    /**
     * Static nested class, so it can be built without an outer TransactionPayload instance.
     */
    public static class AmountPayload {
        @SerializedName("amount")
        private int amount;

        public AmountPayload(int amount) {
            this.amount = amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
