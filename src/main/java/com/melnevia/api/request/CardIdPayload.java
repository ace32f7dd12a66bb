/*
 * Request body that pairs a numeric id with an encrypted card, serialized by Gson as {"id": ...,
 * "encrypted_credit_card": {...}}.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;
import com.melnevia.api.card.CreditCard;

public class CardIdPayload {
    @SerializedName("id")
    private long id;
    @SerializedName("encrypted_credit_card")
    private CreditCard encryptedCreditCard;

    /**
     * The setters can replace either value later, and the values held at serialization time are
     * the ones written.
     */
    public CardIdPayload(long id, CreditCard encryptedCreditCard) {
        this.id = id;
        this.encryptedCreditCard = encryptedCreditCard;
    }

    public void setEncryptedCreditCard(CreditCard encryptedCreditCard) {
        this.encryptedCreditCard = encryptedCreditCard;
    }

    public void setId(long id) {
        this.id = id;
    }
}
