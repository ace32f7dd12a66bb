/*
 * Checks form input. Each method returns null when the input passes, or otherwise an error: an
 * EmailValidationError for email and a localized message from string resources for the rest.
 * Emptiness is tested with TextUtils.isEmpty, so null and "" both fail.
 */
package com.melnevia.util;

import android.content.Context;
import android.text.TextUtils;

import com.melnevia.R;
import com.melnevia.account.EmailValidationError;

import java.util.regex.Pattern;

public class Validators {

    public static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static EmailValidationError validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return EmailValidationError.EMPTY_EMAIL_FIELD;
        } else if (!EMAIL_PATTERN.matcher(email).find()) {
            return EmailValidationError.INVALID_EMAIL;
        } else {
            return null;
        }
    }

    /**
     * Same check as validateEmptyPassword; only the message resource differs.
     */
    public static String validatePassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            return context.getString(R.string.please_input_password);
        } else {
            return null;
        }
    }

    public static String validatePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return context.getString(R.string.please_input_phone);
        } else {
            return null;
        }
    }

    public static String validateUserName(Context context, String userName) {
        if (TextUtils.isEmpty(userName)) {
            return context.getString(R.string.empty_user_name);
        } else {
            return null;
        }
    }

    public static String validateEmptyPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            return context.getString(R.string.empty_password);
        } else {
            return null;
        }
    }

    public static String validateCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return context.getString(R.string.please_input_code);
        } else if (!TextUtils.isDigitsOnly(code)) {
            return context.getString(R.string.code_must_contain_only_digits);
        } else {
            return null;
        }
    }
}
