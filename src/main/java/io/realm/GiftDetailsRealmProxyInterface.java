/*
 * Typed access to GiftDetails' type name and two boxed Float values, amount and commission rate,
 * which can hold null.
 */
package io.realm;

/**
 * Accessors for the stored fields of GiftDetails, one getter and one setter per field.
 */
public interface GiftDetailsRealmProxyInterface {
    String realmGet$mType();
    Float realmGet$mCommissionRate();
    Float realmGet$mAmount();
    void realmSet$mType(String type);
    void realmSet$mAmount(Float amount);
    void realmSet$mCommissionRate(Float commissionRate);
}
