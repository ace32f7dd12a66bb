/*
 * Checks Validators with a plain Application context under Robolectric. Email validation returns
 * an EmailValidationError value, or null when the address passes. The code, password, user name
 * and phone checks return the matching string resource as the error text, or null when the input
 * passes.
 */
package com.melnevia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.melnevia.R;
import com.melnevia.account.EmailValidationError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidatorsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emailMustBePresentAndWellFormed() {
        assertEquals(EmailValidationError.EMPTY_EMAIL_FIELD, Validators.validateEmail(""));
        // A domain without a dot is rejected, while mixed case, a plus tag and a multi-part domain
        // are accepted.
        assertEquals(EmailValidationError.INVALID_EMAIL, Validators.validateEmail("anna@example"));
        assertNull(Validators.validateEmail("Anna.Lee+x@Example.co.uk"));
    }

    @Test
    public void codeMustBeDigits() {
        // null is treated like empty input and asks for a code rather than throwing.
        assertEquals(context.getString(R.string.please_input_code), Validators.validateCode(context, null));
        // One letter among digits is enough to fail with the digits-only message.
        assertEquals(context.getString(R.string.code_must_contain_only_digits), Validators.validateCode(context, "12a4"));
        assertNull(Validators.validateCode(context, "1234"));
    }

    @Test
    public void textFieldsOnlyNeedText() {
        assertEquals(context.getString(R.string.please_input_password), Validators.validatePassword(context, ""));
        assertEquals(context.getString(R.string.empty_user_name), Validators.validateUserName(context, null));
        // A single digit passes, so the phone check asks for nothing beyond non-empty input.
        assertNull(Validators.validatePhone(context, "5"));
    }
}
