/*
 * Encrypts text with AES in CBC mode with PKCS5 padding. encrypt converts text and key to UTF-8
 * bytes, encryptBytes hands them to crypt in encrypt mode, and the ciphertext comes back as
 * Base642 text. encryptSafe wraps encrypt and catches its checked exceptions, and each call builds
 * its own Cipher.
 */
package com.quabeno.live.network.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String encrypt(String clearText, String key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        byte[] data = encryptBytes(clearText.getBytes("UTF-8"), key.getBytes("UTF-8"));
        return Base642.encode(data);
    }

    public static byte[] encryptBytes(byte[] clearText, byte[] key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {

        // 1 is the value of Cipher.ENCRYPT_MODE, so this path always encrypts.
        return crypt(clearText, key, 1);
    }

    private static byte[] crypt(byte[] clearText, byte[] key, int mode)
            throws UnsupportedEncodingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        // The UTF-8 key bytes are used directly as the AES key, so they must be 16, 24 or 32 bytes
        // long, or init throws InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        // The IV bytes are the same on every call, so decryption must use the same 16 bytes, which
        // also match the AES block size that CBC requires.
        byte[] initVector = "0101010101010101".getBytes("UTF-8");
        IvParameterSpec ivSpec = new IvParameterSpec(initVector);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, keySpec, ivSpec);
        // Padding always adds at least one byte: 5 input bytes give 16 bytes of ciphertext, and 16
        // give 32.
        return cipher.doFinal(clearText);
    }

    public static String encryptSafe(String clearText, String key) {
        // Left at this initial value when a listed exception is caught, so callers see that value
        // plus a printed stack trace; a null argument still throws NullPointerException.
        String encryptedText = "";
        try {
            encryptedText = encrypt(clearText, key);
        } catch (InvalidKeyException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e1) {
            e1.printStackTrace();
        } catch (InvalidAlgorithmParameterException e1) {
            e1.printStackTrace();
        } catch (IllegalBlockSizeException e1) {
            e1.printStackTrace();
        } catch (BadPaddingException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return encryptedText;
    }
}
