/*
 * Hashes a string's default-charset bytes with MD5 and returns the 32-character uppercase hex
 * form, or an empty string if hashing throws.
 */
package com.torrelia.care.viewer.utils;

import java.security.MessageDigest;

public class Md5Util {

	public static String toMd5Hex(String str) {
		String result = new String("");
		char[] HEX_CHARS = "0123456789abcdef".toCharArray();
		try {
			byte[] strTemp = str.getBytes();
			// 使用MD5创建MessageDigest对象
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			// digest()最后确定返回md5 hash值
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char hex[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended before the shift, and the mask keeps only the high
				// nibble, so -13 (0xF3) gives 'f' and then '3'.
				hex[k++] = HEX_CHARS[(byte0 >>> 4) & 0xf];
				hex[k++] = HEX_CHARS[byte0 & 0xf];
			}
			result = new String(hex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result.toUpperCase();
	}
}
