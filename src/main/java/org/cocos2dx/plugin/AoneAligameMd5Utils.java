/*
 * Computes MD5 digests of a string or byte array, as raw 16-byte arrays or as an uppercase hex
 * string. Strings become bytes in the platform default charset. Any exception is printed and gives
 * a null result.
 */
package org.cocos2dx.plugin;

import java.security.MessageDigest;

public class AoneAligameMd5Utils {
	public static String md5(String md5String) {

		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };

		try {
			byte[] strTemp = md5String.getBytes();

			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);

			byte[] md = mdTemp.digest();
			int j = md.length;

			char buf[] = new char[j * 2];
			int k = 0;

			for (int i = 0; i < j; i++) {

				byte byte0 = md[i];

				// The byte is sign-extended to int, so the mask after the unsigned shift keeps
				// only the high nibble; byte 0xAB gives 'A' here and 'B' on the next line, so 16
				// digest bytes give 32 characters.
				buf[k++] = hexDigits[byte0 >>> 4 & 0xf];

				buf[k++] = hexDigits[byte0 & 0xf];
			}

			return new String(buf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] md5_bytes(String md5String) {

		byte[] result = null;
		try {
			byte[] b = md5String.getBytes();

			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(b);

			result = md.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static byte[] md5_bytes(byte[] b) {

		byte[] result = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(b);

			result = md.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
