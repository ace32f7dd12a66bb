/*
 * Holds one payment card's plain values next to their RSA-encrypted forms, and Gson serializes
 * only the encrypted ones because the plain fields are transient. Callers get an inner builder
 * from newBuilder() and call setters on it. Each setter stores the plain value and at once
 * re-encrypts it through Crypto.rsaEncrypt, so both forms stay in step. Month and year share a
 * single encrypted "month/year" value. The builder's validity checks read the enclosing card's
 * fields, and build() hands back that same card.
 */
package com.melnevia.api.card;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melnevia.util.Crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CreditCard {
    // Encrypted values, serialized to JSON
    @SerializedName("number")
    String encryptedNumber;

    @SerializedName("cardholder")
    String encryptedCardholder;

    @SerializedName("expiration")
    String encryptedExpiration;

    @SerializedName("cvv")
    String encryptedCvv;

    @SerializedName("zip")
    String encryptedZip;

    // Plain values, kept out of JSON
    private transient String number;
    private transient String expirationMonth;
    private transient String expirationYear;
    private transient String cardholder;
    private transient String cvv;
    private transient String zip;

    /**
     * The builder is a non-static inner class, so it must be created from a card instance. Each
     * builder is therefore bound to its own new card.
     */
    public static CreditCardBuilder newBuilder() {
        return new CreditCard().new CreditCardBuilder();
    }

    public String getEncryptedCardholder() {
        return encryptedCardholder;
    }

    public String getEncryptedCvv() {
        return encryptedCvv;
    }

    public String getEncryptedExpiration() {
        return encryptedExpiration;
    }

    public String getEncryptedNumber() {
        return encryptedNumber;
    }

    public String getCardholder() {
        return cardholder;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getNumber() {
        return number;
    }

    public String getZip() {
        return zip;
    }

    public String getEncryptedZip() {
        return encryptedZip;
    }

    public class CreditCardBuilder {
        /**
         * Only a lower bound on length: there is no upper bound and no digit check on the number.
         */
        private static final int MIN_NUMBER_LENGTH = 13;
        private static final int MIN_CVV_LENGTH = 3;

        // Month and year, combined into one encrypted expiration value
        private final String[] expirationParts = new String[2];

        private CreditCardBuilder() {
        }

        /**
         * If rsaEncrypt throws any of these checked exceptions, the stack trace is printed and
         * null is returned. The matching encrypted field then becomes null while the plain value
         * stays set.
         */
        private String encrypt(String value) {
            try {
                return Crypto.rsaEncrypt(value);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                    | IllegalBlockSizeException | BadPaddingException | InvalidKeySpecException
                    | UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Cardholder and zip take no part here; isComplete checks them only for emptiness.
         */
        private boolean isValid() {
            return isNumberValid() && isCvvValid() && isExpirationMonthValid() && isExpirationYearValid();
        }

        private boolean isValidWithoutNumber() {
            return isCvvValid() && isExpirationMonthValid() && isExpirationYearValid();
        }

        /**
         * Returns the enclosing card itself rather than a copy, so later setter calls on this
         * builder still change the card already returned.
         */
        public CreditCard build() {
            return CreditCard.this;
        }

        public boolean isNumberValid() {
            // Length alone decides: any 13-character string, such as "1234567890123", passes.
            return CreditCard.this.number != null && CreditCard.this.number.length() >= MIN_NUMBER_LENGTH;
        }

        /**
         * Requires all six plain values to be non-empty, and then the number, CVV, month and year
         * format checks as well.
         */
        public boolean isComplete() {
            return !TextUtils.isEmpty(CreditCard.this.number)
                    && !TextUtils.isEmpty(CreditCard.this.cardholder)
                    && !TextUtils.isEmpty(CreditCard.this.expirationMonth)
                    && !TextUtils.isEmpty(CreditCard.this.expirationYear)
                    && !TextUtils.isEmpty(CreditCard.this.zip)
                    && !TextUtils.isEmpty(CreditCard.this.cvv)
                    && isValid();
        }

        public boolean isExpirationMonthValid() {
            // isDigitsOnly rejects strings such as "-1" or " 5", so parseInt below only ever sees
            // plain digits.
            if (CreditCard.this.expirationMonth == null || TextUtils.isEmpty(CreditCard.this.expirationMonth)
                    || !TextUtils.isDigitsOnly(CreditCard.this.expirationMonth)) {

                return false;
            }

            final int month = Integer.parseInt(CreditCard.this.expirationMonth);

            // "07" parses to 7 and passes; "00" gives 0 and "13" gives 13, and both fail.
            return month > 0 && month <= 12;
        }

        /**
         * No range check is applied: any non-empty all-digit string passes, whether two or four
         * digits long.
         */
        public boolean isExpirationYearValid() {
            return CreditCard.this.expirationYear != null && !TextUtils.isEmpty(CreditCard.this.expirationYear)
                    && TextUtils.isDigitsOnly(CreditCard.this.expirationYear);
        }

        /**
         * Same as isComplete but without the number, for cases where the number is not re-entered.
         */
        public boolean isCompleteWithoutNumber() {
            return !TextUtils.isEmpty(CreditCard.this.cardholder)
                    && !TextUtils.isEmpty(CreditCard.this.expirationMonth)
                    && !TextUtils.isEmpty(CreditCard.this.expirationYear)
                    && !TextUtils.isEmpty(CreditCard.this.zip)
                    && !TextUtils.isEmpty(CreditCard.this.cvv)
                    && isValidWithoutNumber();
        }

        public boolean isCvvValid() {
            // Only length is tested, so "abc" passes; there is no upper bound.
            return CreditCard.this.cvv != null && CreditCard.this.cvv.length() >= MIN_CVV_LENGTH;
        }

        public CreditCardBuilder setCardholder(String cardholder) {
            CreditCard.this.cardholder = cardholder;
            CreditCard.this.encryptedCardholder = encrypt(cardholder);
            return this;
        }

        /**
         * Like the other setters, it encrypts whatever is passed, including null, and overwrites
         * any earlier encrypted value.
         */
        public CreditCardBuilder setNumber(String number) {
            CreditCard.this.number = number;
            CreditCard.this.encryptedNumber = encrypt(number);
            return this;
        }

        public CreditCardBuilder setCvv(String cvv) {
            CreditCard.this.cvv = cvv;
            CreditCard.this.encryptedCvv = encrypt(cvv);
            return this;
        }

        public CreditCardBuilder setExpirationMonth(String expirationMonth) {
            CreditCard.this.expirationMonth = expirationMonth;
            expirationParts[0] = expirationMonth;
            // Until both parts are set, the missing one formats as "null": calling
            // setExpirationMonth("07") first encrypts "07/null". The later year setter re-encrypts
            // the full pair, so the last call decides the stored value.
            CreditCard.this.encryptedExpiration = encrypt(String.format("%1$s/%2$s", expirationParts[0], expirationParts[1]));
            return this;
        }

        public CreditCardBuilder setExpirationYear(String expirationYear) {
            CreditCard.this.expirationYear = expirationYear;
            expirationParts[1] = expirationYear;
            CreditCard.this.encryptedExpiration = encrypt(String.format("%1$s/%2$s", expirationParts[0], expirationParts[1]));
            return this;
        }

        public CreditCardBuilder setZip(String zip) {
            CreditCard.this.zip = zip;
            CreditCard.this.encryptedZip = encrypt(zip);
            return this;
        }
    }
}
