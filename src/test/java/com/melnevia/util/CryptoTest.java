/*
 * Runs Crypto's SHA-1 hashing and RSA encryption under Robolectric. It uses a plain Application,
 * so the app's own application class is not started.
 */
package com.melnevia.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoTest {

    @Test
    public void sha1IsLowercaseHexOfUtf8() throws Exception {
        // 40 lowercase hex digits are the 20-byte SHA-1 digest written out.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Crypto.sha1("abc"));
    }

    @Test
    public void rsaEncryptGivesOneBlockOfTheServerKey() throws Exception {
        String encrypted = Crypto.rsaEncrypt("4111111111111111");

        // RSA output is as long as the key modulus, so 256 decoded bytes means a 2048-bit key and
        // a single encrypted block.
        assertEquals(256, Base64.decode(encrypted, Base64.NO_WRAP).length);
    }
}
