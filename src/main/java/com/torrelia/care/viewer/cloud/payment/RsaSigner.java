/*
 * Signs a string with an RSA private key given as Base64 PKCS#8 text, using SHA-1 with RSA over
 * the string's UTF-8 bytes. It returns the signature as Base64. Any failure is caught and printed,
 * and the method then returns null.
 */
package com.torrelia.care.viewer.cloud.payment;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA sign
 */
public class RsaSigner {

    private static final String ALGORITHM_RSA = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET_NAME = "UTF-8";

    public static String sign(String content, String privateKey) {
        try {
            // If the key text is not valid Base64, decode returns null, the key spec constructor
            // throws, and the catch below handles it.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64Coder.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey priKey = keyf.generatePrivate(spec);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            // UTF-8 here matches the _input_charset value that AlipayPayment puts in the order
            // string.
            signature.update(content.getBytes(CHARSET_NAME));
            byte[] signed = signature.sign();
            // The result is standard Base64 with padding and no line breaks.
            return Base64Coder.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when an exception was caught, so callers receive null instead of an
        // exception.
        return null;
    }
}
