/*
 * Each call to encryptWithPassword builds the key again, so no cipher state is shared between
 * calls. decryptWithPassword reverses the layout that encryptWithPassword writes.
 */
package com.caldanor.icity.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5) for values the app keeps on the device: Base64 of a random 16-byte IV followed
 * by the cipher text, under a key derived from the app's password.
 */
public class AESUtils {

    private static final String PASSWORD = "cn.incredit.zsyx";

    /**
     * The key is the first 16 bytes of the SHA-256 hash of PASSWORD's UTF-8 bytes, which gives an
     * AES-128 key.
     */
    private static SecretKeySpec key() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(PASSWORD.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public static String encryptWithPassword(String plain) {
        try {
            byte[] iv = new byte[16];
            // A new random IV on each call means the same text encrypts to a different string
            // every time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The IV goes in front of the cipher text. For a 5-byte text this is 16 IV bytes plus
            // one 16-byte padded block, 32 bytes in all, which Base64 turns into 44 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure becomes an unchecked exception, including a null plain text, whose
            // getBytes fails inside the try.
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /**
     * Returns "" for a value that was not made by encryptWithPassword.
     */
    public static String decryptWithPassword(String encrypted) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 decoded bytes are the IV. Input shorter than that, bad Base64, or a
            // wrong key or padding all land in the catch.
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same result as decryptWithPassword, "" included.
     */
    public static String DecryptIDCard(String encrypted) {
        return decryptWithPassword(encrypted);
    }
}
