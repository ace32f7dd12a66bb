/*
 * Declares the three GiftDetails properties as accessor pairs, with amount and commission rate
 * boxed so they may be null.
 */
package io.realm;

public interface GiftDetailsProxyInterface {
    public String getType();
    public void setType(String value);
    public java.lang.Float getAmount();
    public void setAmount(java.lang.Float value);
    public java.lang.Float getCommissionRate();
    public void setCommissionRate(java.lang.Float value);

}
