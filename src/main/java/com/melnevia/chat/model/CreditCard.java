/*
 * Describes a saved payment card as returned in JSON, exposing only the last four digits, holder,
 * card type, postal code and expiry month and year as strings. Its natural ordering ranks a
 * default card ahead of the others and treats all non-default cards as equal.
 */
package com.melnevia.chat.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditCard implements Serializable, Comparable<CreditCard> {

    @SerializedName("id")
    private long id;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("cardholder")
    private String cardholder;

    @SerializedName("last_4_digits")
    private String last4Digits;

    @SerializedName("zip")
    private String zip;

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("default")
    private boolean defaultCard;

    @SerializedName("exp_month")
    private String expMonth;

    @SerializedName("exp_year")
    private String expYear;

    /**
     * Returns -1 when this card is default, else 1 when the other one is, else 0. Example: sorting
     * [A, B(default), C] with a stable sort such as Collections.sort gives [B, A, C].
     */
    @Override
    public int compareTo(@NonNull CreditCard card) {
        if (isDefaultCard()) {
            return -1;
        }
        if (card.isDefaultCard()) {
            return 1;
        }
        return 0;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardholder() {
        return cardholder;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public long getId() {
        return id;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public long getUserId() {
        return userId;
    }

    public String getZip() {
        return zip;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    /**
     * The default flag is the only mutable field, so a caller can move the default locally and
     * sort again.
     */
    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

}
