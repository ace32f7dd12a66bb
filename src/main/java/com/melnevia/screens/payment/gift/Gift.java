/*
 * A serializable value object describing one purchasable gift: its display name, a preformatted
 * price string, an integer price amount and a type code. Lombok generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.melnevia.screens.payment.gift;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "m")
public class Gift implements Serializable {

    public static final int GIFT_TYPE_0 = 0;
    public static final int GIFT_TYPE_1 = 1;
    public static final int GIFT_TYPE_2 = 2;
    public static final int GIFT_TYPE_3 = 3;
    public static final int GIFT_TYPE_4 = 4;

    /**
     * Source retention makes this a lint-time check only; nothing stops any other int from
     * reaching the constructor at runtime.
     */
    @IntDef({GIFT_TYPE_0, GIFT_TYPE_1, GIFT_TYPE_2, GIFT_TYPE_3, GIFT_TYPE_4})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GiftTypeDef {}

    private String mName;
    private String mPriceFormatted;
    private int mPriceAmount;
    @GiftTypeDef private int mGiftType;

    public Gift(String name, String priceFormatted, int priceAmount, @GiftTypeDef int giftType) {
        this.mName = name;
        this.mPriceFormatted = priceFormatted;
        this.mPriceAmount = priceAmount;
        this.mGiftType = giftType;
    }
}
