/*
 * Encrypts and decrypts strings with AES in ECB mode and ISO10126 padding, using a key returned by
 * the native getKey from the library loaded in the static block. Ciphertext travels as uppercase
 * hex. encrypt takes plaintext bytes through encryptBytes and then bytesToHex, and decrypt
 * reverses this through hexToBytes and decryptBytes.
 */
package com.melnevia.util;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("GetInstance")
public class AesUtils {
    static
    {
        // getKey is native, so its library has to be loaded before the first key request; doing it
        // in the class initializer means it runs once, on first use of the class.
        System.loadLibrary("key");
    }

    private static final String HEX_CHARS = "0123456789ABCDEF";

    /**
     * Writes one byte as two hex digits, high nibble first; the 0xF masks make negative bytes
     * work, e.g. -1 (0xFF) gives "FF".
     */
    private static void appendHexByte(StringBuffer buffer, byte b)
    {
        buffer.append(HEX_CHARS.charAt((b >> 4) & 0xF));
        buffer.append(HEX_CHARS.charAt(b & 0xF));
    }

    public static String decrypt(String encrypted) throws Exception
    {
        // The decrypted bytes are read with the platform default charset, matching
        // plainText.getBytes() in encrypt.
        return new String(decryptBytes(hexToBytes(encrypted)));
    }

    private static byte[] decryptBytes(byte[] toDecode) throws Exception
    {
        SecretKeySpec secretKeySpec = new SecretKeySpec(getKey(), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/ISO10126Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(toDecode);
    }

    public static String encrypt(String plainText) throws Exception
    {
        return bytesToHex(encryptBytes(getKeyBytes(), plainText.getBytes()));
    }

    private static byte[] encryptBytes(byte[] key, byte[] toEncode) throws Exception
    {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/ISO10126Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return cipher.doFinal(toEncode);
    }

    native static byte[] getKey();

    private static byte[] getKeyBytes()
    {
        // Round-trips the native key through SecretKeySpec to get its encoded bytes for
        // encryption; decryptBytes passes getKey straight to its own SecretKeySpec.
        return new SecretKeySpec(getKey(), "AES").getEncoded();
    }

    private static byte[] hexToBytes(String str) {
        // Takes two hex digits per byte, in either case; an odd-length string drops its last
        // character, e.g. "ABC" gives the single byte 0xAB. byteValue keeps the low 8 bits, so
        // "FF" becomes -1, and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2),16).byteValue();
        }
        return bytes;
    }

    private static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        else
        {
            StringBuffer buf = new StringBuffer(bytes.length * 2);

            for (byte b : bytes)
            {
                appendHexByte(buf, b);
            }

            return buf.toString();
        }
    }
}
