/*
 * Encrypts text with an RSA public key and returns the ciphertext as Base64 text. encryptRsa gets
 * the key from loadPublicKey, which Base64-decodes the X.509 key text built by getPublicKeyString
 * from a constant part and a string resource. Any failure while loading the key or encrypting
 * makes encryptRsa return an empty string.
 */
package app.util;

import android.util.Base64;

import com.caldanor.icity.base.R;
import com.caldanor.icity.base.app.BaseApplication;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * @desc rsa加密
 */
public class RsaUtil {
    /**
     * The only id getPublicKeyString recognises; any other id yields an empty key string.
     */
    public static final String CRYPTO_KEY_ID = "AES_LOGIN";

    public static String encryptRsa(String text) {

        try {
            RSAPublicKey pubKey = loadPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);

            // The text is turned into bytes with the platform default charset. PKCS#1 padding
            // limits the input to the key's modulus length in bytes minus 11; longer input throws,
            // and the catch below turns that into an empty result.
            byte[] textbyte = cipher.doFinal(text.getBytes());

            // NO_WRAP keeps the Base64 output on a single line with no line breaks.
            return android.util.Base64.encodeToString(textbyte, Base64.NO_WRAP);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes each byte as two uppercase hex digits: masking with 0xff makes the byte -1 become
     * "FF", and the zero padding makes 10 become "0A".
     */
    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() == 1)
                plainText = "0" + plainText;
            buffer.append(plainText.toUpperCase());
        }

        return buffer.toString();
    }

    public static String getStringById(int id) {
        return BaseApplication.getInstance().getResources().getString(id);
    }


    public static RSAPublicKey loadPublicKey() throws Exception {
        // Base64.DEFAULT tolerates line breaks in the key text. A malformed key makes the decode
        // or generatePublic call throw, and the exception passes on to the caller.
        byte[] buffer = android.util.Base64.decode(getPublicKeyString(CRYPTO_KEY_ID), Base64.DEFAULT);

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);

        return key;
    }

    public static String getPublicKeyString(String id) {
        String publicKey = "";
        switch (id) {
            case CRYPTO_KEY_ID:
                // The key text is the constant prefix followed by the string resource, so changing
                // either part changes the key.
                publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuxXrQs+p+LphaPKYWPkflsQLd4QL6xjbSOvaYW82eazinbO5dIcRNYgnh" +
                        "1g5+BqLdKQITuUjGN0vS0/KBbNzV1tOs4HdMTJg0eolJIupSndwnNozY3SpBjxPGmdHXldjsGQ3QZYvvTHw0rTOd3Z6AWC" +
                        "qPzGo3+lHctYUoZS4uOsZcwlXrUsZCf/y4pQ28Zc6YgPJMA77DtuBECVFFRjq" + getStringById(R.string.aes_login2);
                break;
        }
        return publicKey;
    }

}
