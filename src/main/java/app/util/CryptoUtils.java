/*
 * Encrypts bytes with DES in CBC mode using a key string and returns the ciphertext as uppercase
 * hex, or an empty string on any failure.
 */
package app.util;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoUtils {

    /**
     * 加密
     * @param key
     * @return 返回密文
     */
	public static String encryptDes(String key, byte[] data) {
		try {

			// DESKeySpec uses the first 8 bytes of the key's default-charset encoding; a key
			// shorter than 8 bytes throws, which ends in the empty-string return.
			DESKeySpec desKeySpec  = new DESKeySpec(key.getBytes());
			SecretKeyFactory desKeyFactory    = SecretKeyFactory.getInstance("DES");
			SecretKey        secretKey        = desKeyFactory.generateSecret(desKeySpec);

			Cipher cipher       = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// The IV is the same on every call, so equal key and data always give equal output.
			IvParameterSpec ips = new IvParameterSpec("12345678".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, ips);

			return toHexString(cipher.doFinal(data));
		} catch (Exception e) {
			e.printStackTrace();
			// PKCS5 padding makes even empty input encrypt to 8 bytes, so an empty result only
			// ever means failure.
			return "";
		}

	}

	public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; (bytes != null) && (i < bytes.length); i++) {
            // Masking gives the unsigned value; byte -1 becomes "ff", and 0x0A becomes "a", which
            // is padded to "0a".
            String str = Integer.toHexString(0xFF & bytes[i]);
            if (str.length() == 1)
                builder.append('0');
            builder.append(str);
        }
        // Null input gives "". Uppercasing only affects the digits a to f.
        return builder.toString().toUpperCase(Locale.CHINA);
    }
}
