/*
 * Parsed balance or card response whose fields Gson fills from whichever keys the JSON holds;
 * absent keys leave strings null, ints 0 and booleans false. Money values arrive as strings, and a
 * nested BalanceDetails under balance_payload carries its own balance and available balance apart
 * from the top-level balance.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {
    /**
     * Static nested type, so Gson can create it without an outer BalanceResponse.
     */
    public static class BalanceDetails {
        @SerializedName("balance")
        private String balance;

        @SerializedName("available_balance")
        private String availableBalance;

        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getBalance() {
            return balance;
        }
    }

    @SerializedName("result")
    private String result;

    @SerializedName("balance")
    private String balance;

    @SerializedName("dollar_balance")
    private String dollarBalance;

    @SerializedName("last_4_digits")
    private String last4Digits;

    @SerializedName("card_type")
    private String cardType;

    /**
     * Being a primitive, an absent amount and a zero amount both read as 0.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("drinks")
    private String drinks;

    /**
     * The getter is isUnique(), reusing the field name rather than adding a second is prefix.
     */
    @SerializedName("is_unique")
    private boolean isUnique;

    @SerializedName("new_card")
    private boolean newCard;

    @SerializedName("card_count")
    private int cardCount;

    @SerializedName("balance_payload")
    private BalanceDetails balancePayload;

    public BalanceResponse() {
    }

    public int getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public BalanceDetails getBalancePayload() {
        return balancePayload;
    }

    public int getCardCount() {
        return cardCount;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDollarBalance() {
        return dollarBalance;
    }

    public String getDrinks() {
        return drinks;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public String getResult() {
        return result;
    }

    public boolean isNewCard() {
        return newCard;
    }

    public boolean isUnique() {
        return isUnique;
    }
}
