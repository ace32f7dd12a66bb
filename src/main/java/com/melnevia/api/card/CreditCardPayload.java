/*
 * Wraps a card so that Gson nests its encrypted fields under "encrypted_credit_card".
 */
package com.melnevia.api.card;

import com.google.gson.annotations.SerializedName;

public class CreditCardPayload {
    @SerializedName("encrypted_credit_card")
    private final CreditCard creditCard;

    public CreditCardPayload(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }
}
