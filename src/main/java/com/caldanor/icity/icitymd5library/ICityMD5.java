/*
 * Turns a string into its MD5 digest, written as 32 lower-case hex characters.
 */
package com.caldanor.icity.icitymd5library;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex text.
 */
public class ICityMD5 {

    public static String MD5Message(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // A null argument is hashed as if it were the empty string; the text is hashed as
            // UTF-8 bytes.
            for (byte b : MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps the leading zero, so the byte 0x0a becomes "0a" and 16 digest bytes
                // give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }
}
