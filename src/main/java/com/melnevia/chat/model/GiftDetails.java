/*
 * Stores a gift's type, amount and commission rate as a Realm object filled from JSON, and turns
 * the stored type string into a GiftType. getGiftType first asks the shared Gson instance to match
 * the string against the enum's serialized names, then tries it as a constant name, then falls
 * back to UNDEFINED. Getters read through the realmGet$ accessors that a managed proxy overrides.
 */
package com.melnevia.chat.model;

import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.melnevia.network.client.gson.GsonProvider;

import io.realm.RealmObject;
import io.realm.GiftDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GiftDetails extends RealmObject implements GiftDetailsRealmProxyInterface {

    /**
     * Indexed in Realm, which speeds up queries that filter on the type string.
     */
    @SerializedName("type") @io.realm.annotations.Index
    private String type;

    /**
     * Boxed Float, so a missing amount or rate stays null instead of becoming 0.
     */
    @SerializedName("amount")
    private Float amount;

    @SerializedName("commission_rate")
    private Float commissionRate;

    public Float getAmount() {
        return realmGet$mAmount();
    }

    public Float getCommissionRate() {
        return realmGet$mCommissionRate();
    }

    public GiftDetails() {
        // Managed Realm proxies need their object context set up on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Examples: "white rose" gives ROSE, "ROSES" gives ROSES, and a null or unrecognized type such
     * as "teddy bear" gives UNDEFINED, because valueOf then throws NullPointerException or
     * IllegalArgumentException and both are caught.
     */
    public GiftType getGiftType() {
        String value = realmGet$mType();
        // Gson maps the serialized names given on the constants.
        GiftType giftType = value == null ? null : GsonProvider.getGson().fromJson(new JsonPrimitive(value), GiftType.class);
        if (giftType != null) {
            return giftType;
        }
        try {
            return GiftDetails.GiftType.valueOf(value);
        } catch (IllegalArgumentException | NullPointerException exception) {
            return GiftType.UNDEFINED;
        }
    }
    
    public String getType() {
        return realmGet$mType();
    }
    
    @Override
    public String toString() {
        return "GiftDetails(" +
                "mType=" + getType() +
                ", mAmount=" + getAmount() +
                ", mCommissionRate=" + getCommissionRate() +
                ")";
    }

    @Override
    public String realmGet$mType() {
        return type;
    }

    @Override
    public Float realmGet$mCommissionRate() {
        return commissionRate;
    }

    @Override
    public Float realmGet$mAmount() {
        return amount;
    }

    @Override
    public void realmSet$mType(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$mAmount(Float amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$mCommissionRate(Float commissionRate) {
        this.commissionRate = commissionRate;
    }

    public enum GiftType {
        @SerializedName("white rose")
        ROSE,
        @SerializedName("bunch of cheery balloons")
        BALLOONS,
        @SerializedName("dozen red roses")
        ROSES,
        @SerializedName("bottle of champagne")
        CHAMPAGNE,
        @SerializedName("box of chocolates")
        CHOCOLATES,
        /**
         * Has no serialized name; getGiftType returns it only as the fallback.
         */
        UNDEFINED
    }

}
