/*
 * Decrypts a Base64 string with AES in CBC mode with PKCS5 padding, using the static key and IV,
 * and returns the plaintext decoded as UTF-8.
 */
package com.quabeno.live.ui.subscription;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    private static String key = "";
    private static String iv = "";

    /**
     * Any exception from key setup, Base64 decoding or decryption makes the method return its
     * input unchanged, so a caller cannot tell a failed decrypt from a successful one.
     */
    public static String decrypt(String encrypted) {
        try {
            byte[] e = key.getBytes("ASCII");
            SecretKeySpec k = new SecretKeySpec(e, "AES");
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
            byte decryptedValue[] = c.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            String decryptedValue64 = new String(decryptedValue, "utf-8");
            return decryptedValue64;
        } catch (Exception e) {
            return encrypted;
        }
    }
}
