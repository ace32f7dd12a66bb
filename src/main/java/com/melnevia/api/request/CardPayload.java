/*
 * Request body holding only an encrypted card under the key encrypted_credit_card, which Gson
 * writes as a nested JSON object.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;
import com.melnevia.api.card.CreditCard;

public class CardPayload {
    @SerializedName("encrypted_credit_card")
    private CreditCard encryptedCreditCard;

    public CardPayload(CreditCard encryptedCreditCard) {
        this.encryptedCreditCard = encryptedCreditCard;
    }

    public void setEncryptedCreditCard(CreditCard encryptedCreditCard) {
        this.encryptedCreditCard = encryptedCreditCard;
    }
}
