/*
 * Carries a payment card's holder name, number, security code, expiry and postal code for Gson to
 * serialize under the snake-case keys given on each field. The class has only a constructor and
 * setters, so Gson reads the values by reflection, and nothing here checks their format or length.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

public class CardDetails {

    @SerializedName("cardholder")
    private String cardholder;

    @SerializedName("number")
    private String number;

    @SerializedName("cvv")
    private String cvv;

    @SerializedName("expiration")
    private String expiration;

    @SerializedName("zip")
    private String zip;

    public CardDetails(String cardholder, String number, String cvv, String expiration, String zip) {
        this.cardholder = cardholder;
        this.number = number;
        this.cvv = cvv;
        this.expiration = expiration;
        this.zip = zip;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
