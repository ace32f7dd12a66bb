/*
 * Holds one phone number record as Gson reads it from JSON, with flags for calls, text
 * verification, blocking and reward eligibility. Gson alone sets the fields, and the class exposes
 * them through getters plus one derived value, the last four digits.
 */
package com.melnevia.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("number")
    private String number;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("verified_at")
    private String verifiedAt;
    /**
     * The default flag comes as a string, not a boolean, and no getter converts it.
     */
    @SerializedName("default")
    private String defaultValue;
    @SerializedName("enabled_for_calls")
    private boolean enabledForCalls;
    @SerializedName("enabled_for_text")
    private boolean enabledForText;
    @SerializedName("verified_for_text")
    private boolean verifiedForText;
    @SerializedName("verifying_for_text")
    private boolean verifyingForText;
    @SerializedName("blocked")
    private boolean blocked;
    /**
     * Null when the JSON has no error_messages key; getErrorMessages returns this same array
     * instance.
     */
    @SerializedName("error_messages")
    private String[] errorMessages;
    @SerializedName("valid_for_reward")
    private boolean validForReward;

    public String[] getErrorMessages() {
        return errorMessages;
    }

    public long getId() {
        return id;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns at most the last four characters, so "5551234567" yields "4567". Null, an empty
     * string or a number of four or fewer characters comes back unchanged, and this check also
     * keeps substring from getting a negative start index.
     */
    public String getLastFourDigits() {
        if (TextUtils.isEmpty(number) || number.length() <= 4) {
            return getNumber();
        }

        return getNumber().substring(getNumber().length() - 4);
    }

    public long getUserId() {
        return userId;
    }

    public String getVerifiedAt() {
        return verifiedAt;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isEnabledForCalls() {
        return enabledForCalls;
    }

    public boolean isEnabledForText() {
        return enabledForText;
    }

    public boolean isValidForReward() {
        return validForReward;
    }

    public boolean isVerifiedForText() {
        return verifiedForText;
    }

    public boolean isVerifyingForText() {
        return verifyingForText;
    }
}
