/*
 * Two stateless helpers: rsaEncrypt turns a string into base64 ciphertext under the embedded
 * public key, and sha1 turns a string into a hex digest. Every call rebuilds its key, cipher or
 * digest, so nothing is shared between calls or threads.
 */
package com.melnevia.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Card fields are RSA-encrypted with the server's public key; signatures are SHA-1 hex digests.
 */
public class Crypto {

    /**
     * The server's RSA public key, X.509 DER in base64.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArjGDESnJluU6ZCt09zd6aKlC14dnsGHmjs3by0NfhEVkYl"
            + "jWoV4Z4cchv5EMjW8/yHXIF1wW/Ji6P22Sx6i5m1vX6NdGEdQgLmxXJVN6Bznz31bWNRHCwmtfC+3X1g4rB9Qv8XLT"
            + "cGy9zNJN9ShX1RwBtBAUjNOh4tZ7BskYc9cNBk1FeU6JnDKQ9qStVpYRupNdz09YCtFnE0qzKUVcRRuRF6g1p1F3Gg"
            + "W+OU7NyNbWzP3gMbPbJioEkSYv8HrJ5aAWj0F69XbP1gCZbPjaaMNiS/T7pGv/OWq2O6J8uwLSBo+UH0R4vKosptOk"
            + "qWQJawPf2XdJy6j/QaXvwgzPXwIDAQAB";

    private Crypto() {
    }

    public static String rsaEncrypt(String value) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidKeySpecException,
            UnsupportedEncodingException {
        // The key is decoded and parsed on each call, and any checked failure along the way goes
        // to the caller.
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        // PKCS#1 v1.5 padding is random, so the same value encrypts differently on each call. The
        // UTF-8 bytes must fit within the key's byte length minus 11, or doFinal throws
        // IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Lowercase hex of the SHA-1 digest of the UTF-8 bytes.
     */
    public static String sha1(String value) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        // %x applied to a Byte prints its unsigned value, so each byte yields exactly two digits
        // and the result is always 40 characters.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
